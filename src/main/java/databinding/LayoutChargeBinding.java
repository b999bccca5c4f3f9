/*
 * Wraps the layout_charge layout, a ConstraintLayout root with four required children: two
 * ConstraintLayouts, an ImageView and a TextView. Both inflate overloads end in bind, which checks
 * the ids one after another and throws a NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the layout_charge layout.
 */
public final class LayoutChargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ConstraintLayout clNotification;

  public LayoutChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull ConstraintLayout clNotification) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.clNotification = clNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charge, parent, false);
    // The view is added by hand here rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so when a check breaks out of the labelled block the
    // message below names exactly that view.
    int id;
    missingId: {
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        // Leaving the block skips the return and reaches the error path with id still equal to
        // layout_container; later ids are never looked up.
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      return new LayoutChargeBinding((ConstraintLayout) rootView, layoutContainer, ivClose, tvContent,
          clNotification);
    }
    // Turns the numeric id into its resource name; for example, a failure at the third check
    // reports the name for tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
