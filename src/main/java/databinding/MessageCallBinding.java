/*
 * Wraps the dialog_message_call layout, a LinearLayout root with ten required children: two
 * ConstraintLayouts, three ImageViews and five TextViews. bind checks the ten ids in field order
 * and throws a NullPointerException naming the first one absent. Both inflate overloads end in
 * bind, and the constructor stores the views as given.
 */
package databinding;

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

import app.R;

/**
 * Typed references to the views of the dialog_message_call layout.
 */
public final class MessageCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every child is searched for from the root, not from this layout, so callIconIv and callTitleTv
   * are found wherever they sit below the root.
   */
  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final ImageView callIconIv;

  @NonNull
  public final TextView callTitleTv;

  @NonNull
  public final ImageView effectIv;

  /**
   * Like callLayout, this is a ConstraintLayout field; giving this id to a view of another type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ImageView inviteIconIv;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final TextView tvVipUse;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView noticeView;

  public MessageCallBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout callLayout,
      @NonNull ImageView callIconIv, @NonNull TextView callTitleTv, @NonNull ImageView effectIv,
      @NonNull ConstraintLayout inviteLayout, @NonNull ImageView inviteIconIv,
      @NonNull TextView inviteTitleTv, @NonNull TextView tvVipUse, @NonNull TextView tipView,
      @NonNull TextView noticeView) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.callIconIv = callIconIv;
    this.callTitleTv = callTitleTv;
    this.effectIv = effectIv;
    this.inviteLayout = inviteLayout;
    this.inviteIconIv = inviteIconIv;
    this.inviteTitleTv = inviteTitleTv;
    this.tvVipUse = tvVipUse;
    this.tipView = tipView;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_call, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.call_layout;
      // findChildViewById searches the root's children and their descendants and returns null when
      // nothing matches, which sends control to the error path.
      ConstraintLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.call_icon_iv;
      ImageView callIconIv = ViewBindings.findChildViewById(rootView, id);
      if (callIconIv == null) {
        break missingId;
      }

      id = R.id.call_title_tv;
      TextView callTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (callTitleTv == null) {
        break missingId;
      }

      id = R.id.effect_iv;
      ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_icon_iv;
      ImageView inviteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteIconIv == null) {
        break missingId;
      }

      id = R.id.invite_title_tv;
      TextView inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_vip_use;
      TextView tvVipUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUse == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new MessageCallBinding((LinearLayout) rootView, callLayout, callIconIv, callTitleTv,
          effectIv, inviteLayout, inviteIconIv, inviteTitleTv, tvVipUse, tipView, noticeView);
    }
    // For example, if tip_view is absent, the first eight checks pass, notice_view is never looked
    // up, and the message ends with the resource name of tip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
