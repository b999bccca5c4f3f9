/*
 * Binds the user_item hierarchy: a ConstraintLayout root whose fourteen required children are a
 * ConstraintLayout, five ImageViews, four TextViews, one plain View, a GenderAgeView, a
 * LinearLayout and a RecyclerView. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves the children by ID in declaration order and builds the instance only when
 * none is missing; the first missing one raises a NullPointerException that names its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.GenderAgeView;

import app.R;

/**
 * Typed references to the views of the user_item layout.
 */
public final class UserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView portraitView;

  /**
   * Typed as plain View, so whatever class the layout uses under online_dot is accepted without a
   * cast failure.
   */
  @NonNull
  public final View onlineDot;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ImageView realPortraitView;

  @NonNull
  public final TextView newUserTag;

  @NonNull
  public final ImageView honorView;

  @NonNull
  public final TextView signView;

  @NonNull
  public final LinearLayout introduceLayout;

  @NonNull
  public final TextView tagsView;

  @NonNull
  public final RecyclerView picsRecycler;

  @NonNull
  public final ImageView likeButton;

  /**
   * Does no validation; the null checks are performed only in bind.
   */
  public UserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView portraitView,
      @NonNull View onlineDot, @NonNull TextView nameView, @NonNull GenderAgeView genderAgeView,
      @NonNull ImageView vipView, @NonNull ImageView realPortraitView,
      @NonNull TextView newUserTag, @NonNull ImageView honorView, @NonNull TextView signView,
      @NonNull LinearLayout introduceLayout, @NonNull TextView tagsView,
      @NonNull RecyclerView picsRecycler, @NonNull ImageView likeButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.portraitView = portraitView;
    this.onlineDot = onlineDot;
    this.nameView = nameView;
    this.genderAgeView = genderAgeView;
    this.vipView = vipView;
    this.realPortraitView = realPortraitView;
    this.newUserTag = newUserTag;
    this.honorView = honorView;
    this.signView = signView;
    this.introduceLayout = introduceLayout;
    this.tagsView = tagsView;
    this.picsRecycler = picsRecycler;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item's own root; a non-null parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    // If this binds a RecyclerView item, attachToParent must be false, because RecyclerView
    // attaches item views itself; a true value also needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out here, skipping the remaining lookups
    // and the return, with id left on the ID that failed.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.portrait_view;
      ImageView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.online_dot;
      // Because the target type is View, only absence can make this lookup fail, never the
      // implicit cast.
      View onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.gender_age_view;
      // The view found under gender_age_view must be a GenderAgeView or a subclass, or the
      // implicit cast on this assignment throws ClassCastException.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.real_portrait_view;
      ImageView realPortraitView = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitView == null) {
        break missingId;
      }

      id = R.id.new_user_tag;
      TextView newUserTag = ViewBindings.findChildViewById(rootView, id);
      if (newUserTag == null) {
        break missingId;
      }

      id = R.id.honor_view;
      ImageView honorView = ViewBindings.findChildViewById(rootView, id);
      if (honorView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.introduce_layout;
      LinearLayout introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.pics_recycler;
      // bind leaves picsRecycler without an adapter or layout manager; it only locates the view.
      RecyclerView picsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (picsRecycler == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several neighbours are ImageViews or TextViews,
      // so a swap would compile and bind the wrong view.
      return new UserItemBinding((ConstraintLayout) rootView, contentView, portraitView, onlineDot,
          nameView, genderAgeView, vipView, realPortraitView, newUserTag, honorView, signView,
          introduceLayout, tagsView, picsRecycler, likeButton);
    }
    // Example: if name_view and honor_view are both absent, lookups stop at name_view and the
    // message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
