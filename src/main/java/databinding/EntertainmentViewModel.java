/*
 * Binds the activity_video_chat layout, whose root is a DragSmallVideoLayout, to one public final
 * field per id: two TextureViews, avatar, name and timer views, warning and gift lists, a nested
 * LayoutChargeTipBinding, and CheckedTextView controls arranged under male calling, male called,
 * male connect, female called and female connect containers plus a female calling group. The
 * inflate overloads build the tree and hand it to bind. bind resolves every id in a fixed order
 * and either passes all the views to the constructor or throws NullPointerException naming the
 * first id it could not find. All fields are final, so a binding never changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.gallarex.say.im.widget.DragSmallVideoLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import app.R;

/**
 * Typed references to the views of the activity_video_chat layout.
 */
public final class EntertainmentViewModel implements ViewBinding {
  /**
   * Same object as dragSmallVideoLayout: bind passes the root for both, so getRoot, rootView and
   * dragSmallVideoLayout all return one reference.
   */
  @NonNull
  public final DragSmallVideoLayout rootView;

  @NonNull
  public final DragSmallVideoLayout dragSmallVideoLayout;

  /**
   * A TextureView bound from tv_big_player; unlike tvNickname or tvRemark, the tv prefix here does
   * not mean a TextView.
   */
  @NonNull
  public final TextureView tvBigPlayer;

  /**
   * Also a TextureView, from tv_small_player; it is looked up separately from tvBigPlayer, so
   * their stacking comes only from the layout XML.
   */
  @NonNull
  public final TextureView tvSmallPlayer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSmallAvatar;

  /**
   * faceUnityLayout and faceUnityView are resolved independently from the root; bind does not
   * check that the FaceUnityEffectsView sits inside this FrameLayout.
   */
  @NonNull
  public final FrameLayout faceUnityLayout;

  @NonNull
  public final FaceUnityEffectsView faceUnityView;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemark;

  /**
   * A Chronometer, not a plain TextView, bound from tv_time; Chronometer extends TextView, so text
   * calls still work, but its ticking is driven through the Chronometer API.
   */
  @NonNull
  public final Chronometer tvTime;

  /**
   * MarqueeView from marquee_view; bind only stores the reference and gives it no content.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * clWarning and tvWarning are separate lookups against the root, so showing the container and
   * setting the warning text are two distinct operations on two fields.
   */
  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final TextView tvWarning;

  /**
   * bind gives neither RecyclerView an adapter or layout manager; a RecyclerView shows no items
   * until callers attach both.
   */
  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final RecyclerView rvTopGift;

  @NonNull
  public final TextView tvExperiencePrice;

  @NonNull
  public final TextView tvCallHint;

  @NonNull
  public final TextView tvCharge;

  /**
   * Nested binding built from the view with id layout_charge; the views inside it belong to
   * LayoutChargeTipBinding rather than to fields of this class.
   */
  @NonNull
  public final LayoutChargeTipBinding layoutCharge;

  /**
   * Container for the male calling state; the ctvMaleCalling fields after it are looked up from
   * the root, not from this container, so they stay reachable whichever container is shown.
   */
  @NonNull
  public final ConstraintLayout clMaleCalling;

  @NonNull
  public final CheckedTextView ctvMaleCallingBeauty;

  @NonNull
  public final CheckedTextView ctvMaleCallingClose;

  @NonNull
  public final CheckedTextView ctvMaleCallingCamera;

  /**
   * Container for the male called state, with answer, refuse and camera controls as separate
   * CheckedTextView fields.
   */
  @NonNull
  public final ConstraintLayout clMaleCalled;

  @NonNull
  public final CheckedTextView ctvMaleCalledAnswer;

  @NonNull
  public final CheckedTextView ctvMaleCalledRefuse;

  @NonNull
  public final CheckedTextView ctvMaleCalledCamera;

  /**
   * Container for the male connect state; its six CheckedTextView fields are resolved one by one,
   * in the order declared here.
   */
  @NonNull
  public final ConstraintLayout clMaleConnect;

  @NonNull
  public final CheckedTextView ctvMaleConnectMic;

  @NonNull
  public final CheckedTextView ctvMaleConnectSpeaker;

  @NonNull
  public final CheckedTextView ctvMaleConnectCamera;

  @NonNull
  public final CheckedTextView ctvMaleConnectBeauty;

  @NonNull
  public final CheckedTextView ctvMaleConnectGift;

  @NonNull
  public final CheckedTextView ctvMaleConnectClose;

  /**
   * Female counterpart of clMaleCalled, with answer and refuse controls but no camera control
   * among the fields.
   */
  @NonNull
  public final ConstraintLayout clFemaleCalled;

  @NonNull
  public final CheckedTextView ctvFemaleCalledAnswer;

  @NonNull
  public final CheckedTextView ctvFemaleCalledRefuse;

  /**
   * A LinearLayout, the one state container here that is not a ConstraintLayout;
   * ctvFemaleCallingBeauty is bound as its own field rather than reached through it.
   */
  @NonNull
  public final LinearLayout llFemaleCallingBeauty;

  @NonNull
  public final CheckedTextView ctvFemaleCallingBeauty;

  @NonNull
  public final CheckedTextView ctvFemaleCallingClose;

  @NonNull
  public final ConstraintLayout clFemaleConnect;

  @NonNull
  public final CheckedTextView ctvFemaleConnectMic;

  /**
   * Bound from ctv_connect_speaker; unlike the female connect fields around it, neither the id nor
   * the field name has a female part, yet it is stored between ctvFemaleConnectMic and
   * ctvFemaleConnectBeauty.
   */
  @NonNull
  public final CheckedTextView ctvConnectSpeaker;

  @NonNull
  public final CheckedTextView ctvFemaleConnectBeauty;

  @NonNull
  public final CheckedTextView ctvFemaleConnectGift;

  @NonNull
  public final CheckedTextView ctvFemaleConnectClose;

  public EntertainmentViewModel(@NonNull DragSmallVideoLayout rootView,
      @NonNull DragSmallVideoLayout dragSmallVideoLayout, @NonNull TextureView tvBigPlayer,
      @NonNull TextureView tvSmallPlayer, @NonNull ImageView ivBg,
      @NonNull ImageView ivSmallAvatar, @NonNull FrameLayout faceUnityLayout,
      @NonNull FaceUnityEffectsView faceUnityView, @NonNull ImageView ivLeftAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvRemark, @NonNull Chronometer tvTime,
      @NonNull MarqueeView marqueeView, @NonNull ImageView ivTopClose,
      @NonNull ImageView ivShrink, @NonNull ImageView ivReport, @NonNull ImageView ivSwitchCamera,
      @NonNull ConstraintLayout clWarning, @NonNull TextView tvWarning,
      @NonNull RecyclerView rvTipList, @NonNull RecyclerView rvTopGift,
      @NonNull TextView tvExperiencePrice, @NonNull TextView tvCallHint,
      @NonNull TextView tvCharge, @NonNull LayoutChargeTipBinding layoutCharge,
      @NonNull ConstraintLayout clMaleCalling, @NonNull CheckedTextView ctvMaleCallingBeauty,
      @NonNull CheckedTextView ctvMaleCallingClose, @NonNull CheckedTextView ctvMaleCallingCamera,
      @NonNull ConstraintLayout clMaleCalled, @NonNull CheckedTextView ctvMaleCalledAnswer,
      @NonNull CheckedTextView ctvMaleCalledRefuse, @NonNull CheckedTextView ctvMaleCalledCamera,
      @NonNull ConstraintLayout clMaleConnect, @NonNull CheckedTextView ctvMaleConnectMic,
      @NonNull CheckedTextView ctvMaleConnectSpeaker,
      @NonNull CheckedTextView ctvMaleConnectCamera,
      @NonNull CheckedTextView ctvMaleConnectBeauty, @NonNull CheckedTextView ctvMaleConnectGift,
      @NonNull CheckedTextView ctvMaleConnectClose, @NonNull ConstraintLayout clFemaleCalled,
      @NonNull CheckedTextView ctvFemaleCalledAnswer,
      @NonNull CheckedTextView ctvFemaleCalledRefuse, @NonNull LinearLayout llFemaleCallingBeauty,
      @NonNull CheckedTextView ctvFemaleCallingBeauty,
      @NonNull CheckedTextView ctvFemaleCallingClose, @NonNull ConstraintLayout clFemaleConnect,
      @NonNull CheckedTextView ctvFemaleConnectMic, @NonNull CheckedTextView ctvConnectSpeaker,
      @NonNull CheckedTextView ctvFemaleConnectBeauty,
      @NonNull CheckedTextView ctvFemaleConnectGift,
      @NonNull CheckedTextView ctvFemaleConnectClose) {
    this.rootView = rootView;
    this.dragSmallVideoLayout = dragSmallVideoLayout;
    this.tvBigPlayer = tvBigPlayer;
    this.tvSmallPlayer = tvSmallPlayer;
    this.ivBg = ivBg;
    this.ivSmallAvatar = ivSmallAvatar;
    this.faceUnityLayout = faceUnityLayout;
    this.faceUnityView = faceUnityView;
    this.ivLeftAvatar = ivLeftAvatar;
    this.tvNickname = tvNickname;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.marqueeView = marqueeView;
    this.ivTopClose = ivTopClose;
    this.ivShrink = ivShrink;
    this.ivReport = ivReport;
    this.ivSwitchCamera = ivSwitchCamera;
    this.clWarning = clWarning;
    this.tvWarning = tvWarning;
    this.rvTipList = rvTipList;
    this.rvTopGift = rvTopGift;
    this.tvExperiencePrice = tvExperiencePrice;
    this.tvCallHint = tvCallHint;
    this.tvCharge = tvCharge;
    this.layoutCharge = layoutCharge;
    this.clMaleCalling = clMaleCalling;
    this.ctvMaleCallingBeauty = ctvMaleCallingBeauty;
    this.ctvMaleCallingClose = ctvMaleCallingClose;
    this.ctvMaleCallingCamera = ctvMaleCallingCamera;
    this.clMaleCalled = clMaleCalled;
    this.ctvMaleCalledAnswer = ctvMaleCalledAnswer;
    this.ctvMaleCalledRefuse = ctvMaleCalledRefuse;
    this.ctvMaleCalledCamera = ctvMaleCalledCamera;
    this.clMaleConnect = clMaleConnect;
    this.ctvMaleConnectMic = ctvMaleConnectMic;
    this.ctvMaleConnectSpeaker = ctvMaleConnectSpeaker;
    this.ctvMaleConnectCamera = ctvMaleConnectCamera;
    this.ctvMaleConnectBeauty = ctvMaleConnectBeauty;
    this.ctvMaleConnectGift = ctvMaleConnectGift;
    this.ctvMaleConnectClose = ctvMaleConnectClose;
    this.clFemaleCalled = clFemaleCalled;
    this.ctvFemaleCalledAnswer = ctvFemaleCalledAnswer;
    this.ctvFemaleCalledRefuse = ctvFemaleCalledRefuse;
    this.llFemaleCallingBeauty = llFemaleCallingBeauty;
    this.ctvFemaleCallingBeauty = ctvFemaleCallingBeauty;
    this.ctvFemaleCallingClose = ctvFemaleCallingClose;
    this.clFemaleConnect = clFemaleConnect;
    this.ctvFemaleConnectMic = ctvFemaleConnectMic;
    this.ctvConnectSpeaker = ctvConnectSpeaker;
    this.ctvFemaleConnectBeauty = ctvFemaleConnectBeauty;
    this.ctvFemaleConnectGift = ctvFemaleConnectGift;
    this.ctvFemaleConnectClose = ctvFemaleConnectClose;
  }

  /**
   * Returns the DragSmallVideoLayout root, the same object as dragSmallVideoLayout.
   */
  @Override
  @NonNull
  public DragSmallVideoLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params for, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static EntertainmentViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntertainmentViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent
    // without adding it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntertainmentViewModel bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still names the view that was not
    // found, for the message after this block.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another class fails with
      // ClassCastException rather than the missing-id message.
      DragSmallVideoLayout dragSmallVideoLayout = (DragSmallVideoLayout) rootView;

      // Each lookup searches under rootView through ViewBindings.findChildViewById and stops at
      // the first null. Because the order is fixed, a tree with tv_big_player but without
      // tv_small_player reports tv_small_player, even if later ids are absent too.
      id = R.id.tv_big_player;
      TextureView tvBigPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPlayer == null) {
        break missingId;
      }

      id = R.id.tv_small_player;
      TextureView tvSmallPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlayer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_small_avatar;
      ImageView ivSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAvatar == null) {
        break missingId;
      }

      id = R.id.face_unity_layout;
      FrameLayout faceUnityLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityLayout == null) {
        break missingId;
      }

      id = R.id.face_unity_view;
      // The result is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException here instead of breaking out.
      FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // A view with id tv_time that is not a Chronometer fails at this assignment, not with the
      // missing-id message.
      Chronometer tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_shrink;
      ImageView ivShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.rv_tip_list;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.rv_top_gift;
      RecyclerView rvTopGift = ViewBindings.findChildViewById(rootView, id);
      if (rvTopGift == null) {
        break missingId;
      }

      id = R.id.tv_experience_price;
      TextView tvExperiencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExperiencePrice == null) {
        break missingId;
      }

      id = R.id.tv_call_hint;
      TextView tvCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHint == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      // Looked up as a plain View because this class only needs it to exist; the layout's inner
      // views are resolved by the nested binding.
      View layoutChargeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeView == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutChargeTipBinding.bind never receives a null
      // view.
      LayoutChargeTipBinding layoutCharge = LayoutChargeTipBinding.bind(layoutChargeView);

      // From here the state containers and their controls are looked up in declaration order, and
      // each one is searched under the root rather than inside its container.
      id = R.id.cl_male_calling;
      ConstraintLayout clMaleCalling = ViewBindings.findChildViewById(rootView, id);
      if (clMaleCalling == null) {
        break missingId;
      }

      id = R.id.ctv_male_calling_beauty;
      CheckedTextView ctvMaleCallingBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCallingBeauty == null) {
        break missingId;
      }

      id = R.id.ctv_male_calling_close;
      CheckedTextView ctvMaleCallingClose = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCallingClose == null) {
        break missingId;
      }

      id = R.id.ctv_male_calling_camera;
      CheckedTextView ctvMaleCallingCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCallingCamera == null) {
        break missingId;
      }

      id = R.id.cl_male_called;
      ConstraintLayout clMaleCalled = ViewBindings.findChildViewById(rootView, id);
      if (clMaleCalled == null) {
        break missingId;
      }

      id = R.id.ctv_male_called_answer;
      CheckedTextView ctvMaleCalledAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCalledAnswer == null) {
        break missingId;
      }

      id = R.id.ctv_male_called_refuse;
      CheckedTextView ctvMaleCalledRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCalledRefuse == null) {
        break missingId;
      }

      id = R.id.ctv_male_called_camera;
      CheckedTextView ctvMaleCalledCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCalledCamera == null) {
        break missingId;
      }

      id = R.id.cl_male_connect;
      ConstraintLayout clMaleConnect = ViewBindings.findChildViewById(rootView, id);
      if (clMaleConnect == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_mic;
      CheckedTextView ctvMaleConnectMic = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectMic == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_speaker;
      CheckedTextView ctvMaleConnectSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectSpeaker == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_camera;
      CheckedTextView ctvMaleConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectCamera == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_beauty;
      CheckedTextView ctvMaleConnectBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectBeauty == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_gift;
      CheckedTextView ctvMaleConnectGift = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectGift == null) {
        break missingId;
      }

      id = R.id.ctv_male_connect_close;
      CheckedTextView ctvMaleConnectClose = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectClose == null) {
        break missingId;
      }

      id = R.id.cl_female_called;
      ConstraintLayout clFemaleCalled = ViewBindings.findChildViewById(rootView, id);
      if (clFemaleCalled == null) {
        break missingId;
      }

      id = R.id.ctv_female_called_answer;
      CheckedTextView ctvFemaleCalledAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleCalledAnswer == null) {
        break missingId;
      }

      id = R.id.ctv_female_called_refuse;
      CheckedTextView ctvFemaleCalledRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleCalledRefuse == null) {
        break missingId;
      }

      // ll_female_calling_beauty is the one state container looked up as a LinearLayout; if its
      // view in the XML is a different container class, the assignment throws ClassCastException.
      id = R.id.ll_female_calling_beauty;
      LinearLayout llFemaleCallingBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llFemaleCallingBeauty == null) {
        break missingId;
      }

      id = R.id.ctv_female_calling_beauty;
      CheckedTextView ctvFemaleCallingBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleCallingBeauty == null) {
        break missingId;
      }

      id = R.id.ctv_female_calling_close;
      CheckedTextView ctvFemaleCallingClose = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleCallingClose == null) {
        break missingId;
      }

      id = R.id.cl_female_connect;
      ConstraintLayout clFemaleConnect = ViewBindings.findChildViewById(rootView, id);
      if (clFemaleConnect == null) {
        break missingId;
      }

      id = R.id.ctv_female_connect_mic;
      CheckedTextView ctvFemaleConnectMic = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleConnectMic == null) {
        break missingId;
      }

      // This id has no female part, unlike the female connect ids around it; a search for
      // ctv_female_connect_speaker will not find it.
      id = R.id.ctv_connect_speaker;
      CheckedTextView ctvConnectSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ctvConnectSpeaker == null) {
        break missingId;
      }

      id = R.id.ctv_female_connect_beauty;
      CheckedTextView ctvFemaleConnectBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleConnectBeauty == null) {
        break missingId;
      }

      id = R.id.ctv_female_connect_gift;
      CheckedTextView ctvFemaleConnectGift = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleConnectGift == null) {
        break missingId;
      }

      id = R.id.ctv_female_connect_close;
      CheckedTextView ctvFemaleConnectClose = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleConnectClose == null) {
        break missingId;
      }

      // rootView is cast again and also passed as dragSmallVideoLayout. The argument order mirrors
      // the constructor, which is the one place where a swap between same-typed views would go
      // unnoticed.
      return new EntertainmentViewModel((DragSmallVideoLayout) rootView, dragSmallVideoLayout,
          tvBigPlayer, tvSmallPlayer, ivBg, ivSmallAvatar, faceUnityLayout, faceUnityView, ivLeftAvatar,
          tvNickname, tvRemark, tvTime, marqueeView, ivTopClose, ivShrink, ivReport, ivSwitchCamera,
          clWarning, tvWarning, rvTipList, rvTopGift, tvExperiencePrice, tvCallHint, tvCharge,
          layoutCharge, clMaleCalling, ctvMaleCallingBeauty, ctvMaleCallingClose, ctvMaleCallingCamera,
          clMaleCalled, ctvMaleCalledAnswer, ctvMaleCalledRefuse, ctvMaleCalledCamera, clMaleConnect,
          ctvMaleConnectMic, ctvMaleConnectSpeaker, ctvMaleConnectCamera, ctvMaleConnectBeauty,
          ctvMaleConnectGift, ctvMaleConnectClose, clFemaleCalled, ctvFemaleCalledAnswer,
          ctvFemaleCalledRefuse, llFemaleCallingBeauty, ctvFemaleCallingBeauty, ctvFemaleCallingClose,
          clFemaleConnect, ctvFemaleConnectMic, ctvConnectSpeaker, ctvFemaleConnectBeauty,
          ctvFemaleConnectGift, ctvFemaleConnectClose);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
