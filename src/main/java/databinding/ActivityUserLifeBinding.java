/*
 * Typed access to the activity_user_life layout: an EditTitleBar and a feed image under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind, which requires both
 * children, checking title_bar first, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.EditTitleBar;

import app.R;

/**
 * Typed references to the views of the activity_user_life layout.
 */
public final class ActivityUserLifeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as EditTitleBar, so a view of another class under title_bar throws ClassCastException in
   * bind.
   */
  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final ImageView ivFeed;

  public ActivityUserLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTitleBar titleBar, @NonNull ImageView ivFeed) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivFeed = ivFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; a passed parent only provides layout params and attaching is done
    // manually.
    View root = inflater.inflate(R.layout.activity_user_life, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      ImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFeed == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to ConstraintLayout.
      return new ActivityUserLifeBinding((ConstraintLayout) rootView, titleBar, ivFeed);
    }
    // Resource name of the missing id, for example the title_bar entry if that lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
