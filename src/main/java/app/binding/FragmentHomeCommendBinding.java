/*
 * Holds typed references to the views of fragment_home_commend: a ConstraintLayout root with an
 * edit-tips row (container, text and close button), a diamond row (container, icon and task text)
 * and a ViewPager2. The inflate method inflates without attaching, adds the root to the parent
 * only when asked, and then binds. bind looks up the seven children in a fixed order and stops at
 * the first one missing, throwing NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

/**
 * Typed references to the views of the fragment_home_commend layout.
 */
public final class FragmentHomeCommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout editTipsView;

  @NonNull
  public final TextView editTipsText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout diamondView;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final TextView diamondTaskText;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeCommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editTipsView, @NonNull TextView editTipsText,
      @NonNull ImageView closeButton, @NonNull LinearLayout diamondView,
      @NonNull ImageView diamondIcon, @NonNull TextView diamondTaskText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editTipsView = editTipsView;
    this.editTipsText = editTipsText;
    this.closeButton = closeButton;
    this.diamondView = diamondView;
    this.diamondIcon = diamondIcon;
    this.diamondTaskText = diamondTaskText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that binding can fail before anything is added to the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_commend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCommendBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this label. A break skips the constructor and reaches the throw with id
    // still set to the lookup that failed.
    missingId: {
      // The lookups run in this order: edit_tips_view, edit_tips_text, close_button, diamond_view,
      // diamond_icon, diamond_task_text, view_pager.
      id = R.id.edit_tips_view;
      LinearLayout editTipsView = ViewBindings.findChildViewById(rootView, id);
      if (editTipsView == null) {
        break missingId;
      }

      id = R.id.edit_tips_text;
      TextView editTipsText = ViewBindings.findChildViewById(rootView, id);
      if (editTipsText == null) {
        break missingId;
      }

      // For example, if both edit-tips views are found but close_button is missing, id is
      // close_button at the break, and the message ends with ".../id/close_button". Later ids are
      // never checked.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.diamond_view;
      LinearLayout diamondView = ViewBindings.findChildViewById(rootView, id);
      if (diamondView == null) {
        break missingId;
      }

      id = R.id.diamond_icon;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.diamond_task_text;
      TextView diamondTaskText = ViewBindings.findChildViewById(rootView, id);
      if (diamondTaskText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view found under view_pager must be a ViewPager2 for this assignment to hold.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws. The arguments follow the
      // constructor's parameter order.
      return new FragmentHomeCommendBinding((ConstraintLayout) rootView, editTipsView, editTipsText,
          closeButton, diamondView, diamondIcon, diamondTaskText, viewPager);
    }
    // Only the first missing view is reported, not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
