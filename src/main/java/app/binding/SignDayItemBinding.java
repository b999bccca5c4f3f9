/*
 * Holds typed references to the views of sign_day_item: a FrameLayout root with two plain
 * background views, a day label, an icon, a number text and a signed marker. The inflate method
 * inflates without attaching, adds the root to the parent only when asked, and then binds. bind
 * checks the six children in declaration order and throws NullPointerException naming the first id
 * that is missing, so no binding is returned with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the sign_day_item layout.
 */
public final class SignDayItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field and vBgStroke1 are typed as plain View, so any view class is accepted under their
   * ids.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View vBgStroke1;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final ImageView ivSigned;

  public SignDayItemBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull View vBgStroke1, @NonNull TextView tvDayLabel, @NonNull ImageView ivIcon,
      @NonNull TextView tvNumText, @NonNull ImageView ivSigned) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.vBgStroke1 = vBgStroke1;
    this.tvDayLabel = tvDayLabel;
    this.ivIcon = ivIcon;
    this.tvNumText = tvNumText;
    this.ivSigned = ivSigned;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that a failed bind does not leave a stray child in the
    // parent.
    View root = inflater.inflate(R.layout.sign_day_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks to this label on null, and id keeps the id of the failed lookup.
    missingId: {
      // The lookups run in this order: bg_view, v_bg_stroke1, tv_day_label, iv_icon, tv_num_text,
      // iv_signed.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.v_bg_stroke1;
      View vBgStroke1 = ViewBindings.findChildViewById(rootView, id);
      if (vBgStroke1 == null) {
        break missingId;
      }

      id = R.id.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      // For example, if iv_icon is missing, the first three lookups succeed, the break happens
      // with id set to iv_icon, and tv_num_text and iv_signed are never checked.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.iv_signed;
      ImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivSigned == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws. The arguments follow the constructor's
      // parameter order.
      return new SignDayItemBinding((FrameLayout) rootView, bgView, vBgStroke1, tvDayLabel, ivIcon,
          tvNumText, ivSigned);
    }
    // The message gives the full resource name of the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
