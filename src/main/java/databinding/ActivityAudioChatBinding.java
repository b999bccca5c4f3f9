/*
 * Typed access to every view of the activity_audio_chat layout: portrait, caller info, call timer,
 * tip list, recharge panel, mute and speaker toggles and the hang-up and answer controls. inflate
 * creates the view tree and passes its root to bind, which looks up each required child by id in a
 * fixed order and builds the binding only when every one is present. The charge panel is an
 * included layout, so it is wrapped in its own LayoutChargeBinding rather than held as a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the activity_audio_chat layout.
 */
public final class ActivityAudioChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAudioContent;

  /**
   * A Chronometer rather than a plain TextView, so the call timer counts elapsed time by itself
   * once started.
   */
  @NonNull
  public final Chronometer tvChronometerTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * Binding of the included charge layout, giving typed access to its children through a second
   * binding object.
   */
  @NonNull
  public final LayoutChargeBinding layoutCharge;

  @NonNull
  public final CheckedTextView tvMute;

  @NonNull
  public final CheckedTextView tvSpeaker;

  @NonNull
  public final LinearLayout rvToDown;

  @NonNull
  public final LinearLayout rvToClose;

  @NonNull
  public final LinearLayout llAudioAgree;

  @NonNull
  public final LinearLayout llAudioAnswer;

  @NonNull
  public final LinearLayout rvToAnswer;

  /**
   * Stores the views as given without checking them; only bind verifies that each one exists
   * before calling this.
   */
  public ActivityAudioChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvAudioContent, @NonNull Chronometer tvChronometerTime,
      @NonNull TextView tvTip, @NonNull RecyclerView rvTipList, @NonNull LinearLayout llFloat,
      @NonNull LinearLayout llRecharge, @NonNull LayoutChargeBinding layoutCharge,
      @NonNull CheckedTextView tvMute, @NonNull CheckedTextView tvSpeaker,
      @NonNull LinearLayout rvToDown, @NonNull LinearLayout rvToClose,
      @NonNull LinearLayout llAudioAgree, @NonNull LinearLayout llAudioAnswer,
      @NonNull LinearLayout rvToAnswer) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvAudioContent = tvAudioContent;
    this.tvChronometerTime = tvChronometerTime;
    this.tvTip = tvTip;
    this.rvTipList = rvTipList;
    this.llFloat = llFloat;
    this.llRecharge = llRecharge;
    this.layoutCharge = layoutCharge;
    this.tvMute = tvMute;
    this.tvSpeaker = tvSpeaker;
    this.rvToDown = rvToDown;
    this.rvToClose = rvToClose;
    this.llAudioAgree = llAudioAgree;
    this.llAudioAnswer = llAudioAnswer;
    this.rvToAnswer = rvToAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given, so the parent only
    // supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_chat, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so if a view is missing the error below can name
    // exactly that id.
    int id;
    // Labelled block: any missing view breaks out to the error path after it, and falling through
    // to the return means every lookup succeeded. For example, if tv_tip is absent the block exits
    // with id set to R.id.tv_tip and rv_tip_list and the later lookups never run.
    missingId: {
      id = R.id.iv_portrait;
      // findChildViewById searches the children of rootView, so the root itself never matches one
      // of these ids.
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_audio_content;
      TextView tvAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_chronometer_time;
      Chronometer tvChronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChronometerTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.rv_tip_list;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      // Fetched as a plain View because it is the root of an included layout, then wrapped by
      // LayoutChargeBinding.bind.
      View layoutChargeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeView == null) {
        break missingId;
      }
      LayoutChargeBinding layoutCharge = LayoutChargeBinding.bind(layoutChargeView);

      id = R.id.tv_mute;
      CheckedTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      CheckedTextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.rv_to_down;
      LinearLayout rvToDown = ViewBindings.findChildViewById(rootView, id);
      if (rvToDown == null) {
        break missingId;
      }

      id = R.id.rv_to_close;
      LinearLayout rvToClose = ViewBindings.findChildViewById(rootView, id);
      if (rvToClose == null) {
        break missingId;
      }

      id = R.id.ll_audio_agree;
      LinearLayout llAudioAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAudioAgree == null) {
        break missingId;
      }

      id = R.id.ll_audio_answer;
      LinearLayout llAudioAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAudioAnswer == null) {
        break missingId;
      }

      id = R.id.rv_to_answer;
      LinearLayout rvToAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvToAnswer == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups succeeded.
      return new ActivityAudioChatBinding((ConstraintLayout) rootView, ivPortrait, ivAvatar, tvNickname,
          tvAudioContent, tvChronometerTime, tvTip, rvTipList, llFloat, llRecharge, layoutCharge,
          tvMute, tvSpeaker, rvToDown, rvToClose, llAudioAgree, llAudioAnswer, rvToAnswer);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
