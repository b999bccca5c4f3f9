/*
 * Holds typed references to a list item layout: a ConstraintLayout root, an inner background
 * ConstraintLayout, a level image and level text, and title, subtitle and now text. The
 * one-argument inflate delegates with no parent. The three-argument inflate creates the view
 * detached, attaches it on request, and passes it to bind. bind checks the six children in order
 * and throws, naming the first id it cannot find.
 */
package imbinding;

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
 * Typed references to the views of the item_im_qinmi layout.
 */
public final class ItemImQinmiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvNow;

  public ItemImQinmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull ImageView ivLevel, @NonNull TextView tvLevel,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout parameters declared on the XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and addView runs below, so the return value stays the item
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_im_qinmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImQinmiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. If only tv_now
    // is absent, five lookups succeed first.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The cast assumes the item layout root is a ConstraintLayout.
      return new ItemImQinmiBinding((ConstraintLayout) rootView, layoutBg, ivLevel, tvLevel, tvTitle,
          tvSubTitle, tvNow);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
