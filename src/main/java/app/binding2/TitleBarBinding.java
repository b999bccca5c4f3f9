/*
 * Binds the title_bar layout: a RelativeLayout root holding three left icons, a title text and a
 * BaseTitleBar, each found by id. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind checks the views in declaration order and throws a
 * NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;

import resources.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView leftIcon2;

  @NonNull
  public final ImageView leftIcon3;

  @NonNull
  public final TextView title;

  /**
   * A separate child found by the title_bar id, not the root; rootView is the RelativeLayout.
   */
  @NonNull
  public final BaseTitleBar titleBar;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView leftIcon2, @NonNull ImageView leftIcon3, @NonNull TextView title,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftIcon2 = leftIcon2;
    this.leftIcon3 = leftIcon3;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // If both left_icon2 and title are absent, the exception names left_icon2, because each break
    // leaves id at the first lookup that failed.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_icon2;
      ImageView leftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon2 == null) {
        break missingId;
      }

      id = R.id.left_icon3;
      ImageView leftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException.
      return new TitleBarBinding((RelativeLayout) rootView, leftIcon, leftIcon2, leftIcon3, title,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
