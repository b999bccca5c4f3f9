/*
 * Wraps the layout_charge_tip layout, a ConstraintLayout root with a ConstraintLayout, two
 * TextViews and an ImageView as required children. bind looks them up in the order
 * cl_notification, tv_content, tv_go_charge, iv_close and throws a NullPointerException naming the
 * first id that is absent. Both inflate overloads route through bind.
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
 * Typed references to the views of the layout_charge_tip layout.
 */
public final class LayoutChargeTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final TextView tvContent;

  /**
   * Filled from the tv_go_charge id, so the field name and the layout id do not match; search the
   * layout for tv_go_charge when changing this view.
   */
  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final ImageView ivClose;

  public LayoutChargeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull TextView tvContent,
      @NonNull TextView tvCharge, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.tvContent = tvContent;
    this.tvCharge = tvCharge;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charge_tip, parent, false);
    // parent is dereferenced here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargeTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The field tvCharge takes this lookup; if it fails, the message names tv_go_charge, not
      // tv_charge.
      id = R.id.tv_go_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new LayoutChargeTipBinding((ConstraintLayout) rootView, clNotification, tvContent,
          tvCharge, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
