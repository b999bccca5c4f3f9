/*
 * Holds typed references to the fourteen child views of item_recent_conversation under a
 * ConstraintLayout root. The children are two AvatarViews, ten TextViews, one ImageView, one
 * LinearLayout and a plain View. The inflate method inflates without attaching, adds the root to
 * the parent only when asked, and then binds. bind checks the children one by one in declaration
 * order. It stops at the first missing id and throws NullPointerException with that id's full
 * resource name, so a partly built binding never escapes.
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

import com.gallarex.say.common.view.AvatarView;

import app.R;

/**
 * Typed references to the views of the item_recent_conversation layout.
 */
public final class ItemRecentConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivPortrait;

  @NonNull
  public final AvatarView ivWatchMe;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewbie;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvHeartbeat;

  /**
   * This field is typed as a plain View, so any view class under view_online is accepted.
   */
  @NonNull
  public final View viewOnline;

  /**
   * This field maps to the id tv_gf.
   */
  @NonNull
  public final TextView tvGF;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llIntimacy;

  @NonNull
  public final TextView tvIntimacy;

  public ItemRecentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivPortrait, @NonNull AvatarView ivWatchMe, @NonNull TextView tvGo,
      @NonNull TextView tvTime, @NonNull TextView tvName, @NonNull TextView tvNewbie,
      @NonNull TextView tvUnreadCount, @NonNull TextView tvHeartbeat, @NonNull View viewOnline,
      @NonNull TextView tvGF, @NonNull TextView tvContent, @NonNull ImageView ivContent,
      @NonNull LinearLayout llIntimacy, @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivWatchMe = ivWatchMe;
    this.tvGo = tvGo;
    this.tvTime = tvTime;
    this.tvName = tvName;
    this.tvNewbie = tvNewbie;
    this.tvUnreadCount = tvUnreadCount;
    this.tvHeartbeat = tvHeartbeat;
    this.viewOnline = viewOnline;
    this.tvGF = tvGF;
    this.tvContent = tvContent;
    this.ivContent = ivContent;
    this.llIntimacy = llIntimacy;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that a failed bind leaves the parent untouched.
    View root = inflater.inflate(R.layout.item_recent_conversation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentConversationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks to this label on null, and id keeps the id of the failed lookup
    // for the message.
    missingId: {
      // The lookups run in this order: iv_portrait, iv_watch_me, tv_go, tv_time, tv_name,
      // tv_newbie, tv_unread_count, tv_heartbeat, view_online, tv_gf, tv_content, iv_content,
      // ll_intimacy, tv_intimacy.
      id = R.id.iv_portrait;
      // The view found under this id must be an AvatarView for the assignment to hold.
      AvatarView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_watch_me;
      AvatarView ivWatchMe = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchMe == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_newbie;
      TextView tvNewbie = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbie == null) {
        break missingId;
      }

      // For example, if every id up to tv_newbie is found but tv_unread_count is missing, the
      // break happens with id set to tv_unread_count, and the later eight ids are never checked.
      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_heartbeat;
      TextView tvHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.view_online;
      // The result is assigned as a plain View, so no cast is required here.
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      id = R.id.tv_gf;
      TextView tvGF = ViewBindings.findChildViewById(rootView, id);
      if (tvGF == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_intimacy;
      LinearLayout llIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (llIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws. The argument order matches the
      // constructor's parameter order, and swapping two views of the same type would compile but
      // bind them to the wrong fields.
      return new ItemRecentConversationBinding((ConstraintLayout) rootView, ivPortrait, ivWatchMe, tvGo,
          tvTime, tvName, tvNewbie, tvUnreadCount, tvHeartbeat, viewOnline, tvGF, tvContent, ivContent,
          llIntimacy, tvIntimacy);
    }
    // The message names only the first missing view, in the "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
