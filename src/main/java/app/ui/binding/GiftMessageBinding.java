/*
 * Pairs the gift_message views into a left set and a right set, each made of a container, a gift
 * icon, a price, a number and a label. bind is the only way in: it looks up every id under a given
 * root and stops at the first one absent, throwing an exception that names it. The root itself
 * must be a ConstraintLayout, or the final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the gift_message layout.
 */
public final class GiftMessageBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so that getRoot can return it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Left and Right fields form two matching sets. This class only stores them and sets no
   * visibility on either side.
   */
  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ImageView ivGiftIconRight;

  @NonNull
  public final TextView tvGiftPriceRight;

  @NonNull
  public final TextView tvGiftNumberRight;

  @NonNull
  public final TextView tvLabelRight;

  @NonNull
  public final ImageView ivGiftIconLeft;

  @NonNull
  public final TextView tvGiftPriceLeft;

  @NonNull
  public final TextView tvGiftNumberLeft;

  @NonNull
  public final TextView tvLabelLeft;

  /**
   * Takes views that have already been found and checks none of them; bind is what makes sure each
   * one is present.
   */
  public GiftMessageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull ImageView ivGiftIconRight,
      @NonNull TextView tvGiftPriceRight, @NonNull TextView tvGiftNumberRight,
      @NonNull TextView tvLabelRight, @NonNull ImageView ivGiftIconLeft,
      @NonNull TextView tvGiftPriceLeft, @NonNull TextView tvGiftNumberLeft,
      @NonNull TextView tvLabelLeft) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.ivGiftIconRight = ivGiftIconRight;
    this.tvGiftPriceRight = tvGiftPriceRight;
    this.tvGiftNumberRight = tvGiftNumberRight;
    this.tvLabelRight = tvLabelRight;
    this.ivGiftIconLeft = ivGiftIconLeft;
    this.tvGiftPriceLeft = tvGiftPriceLeft;
    this.tvGiftNumberLeft = tvGiftNumberLeft;
    this.tvLabelLeft = tvLabelLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each id under rootView in field order, and builds the binding only when all ten are
   * found.
   */
  @NonNull
  public static GiftMessageBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break leaves this labelled block early and skips the return, which lands control on the
    // error code below.
    missingId: {
      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_right;
      ImageView ivGiftIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_price_right;
      TextView tvGiftPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_number_right;
      TextView tvGiftNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumberRight == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      TextView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_left;
      ImageView ivGiftIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_price_left;
      TextView tvGiftPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_number_left;
      TextView tvGiftNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumberLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      TextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new GiftMessageBinding((ConstraintLayout) rootView, layoutLeft, layoutRight,
          ivGiftIconRight, tvGiftPriceRight, tvGiftNumberRight, tvLabelRight, ivGiftIconLeft,
          tvGiftPriceLeft, tvGiftNumberLeft, tvLabelLeft);
    }
    // Turns the failing id into its resource name. A missing tv_label_right, for example, is
    // reported by that name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails when bind is called, not later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
