/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a
 * DragSmallVideoLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds every required descendant by id in a fixed order, casts the root for the root-typed
 * fields, wraps one child in a CardItemBinding and passes everything to the constructor. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource id, so no partial binding is ever built. Every field is final and set once, so a
 * binding keeps the references found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gallarex.say.im.widget.DragSmallVideoLayout;
import com.noober.background.view.BLConstraintLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import app.R;
import app.binding.CardItemBinding;

public final class VideoRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. It is the same object as dragLayout,
   * because bind fills both from the one root view.
   */
  @NonNull
  public final DragSmallVideoLayout rootView;

  @NonNull
  public final ConstraintLayout faceUnityLayout;

  @NonNull
  public final ConstraintLayout ivHangUp;

  @NonNull
  public final ConstraintLayout ivMaleHangUp;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ConstraintLayout ivFemaleHangUp;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final BLConstraintLayout clMaleConnect;

  @NonNull
  public final BLConstraintLayout clMaleCalled;

  @NonNull
  public final CheckedTextView ivSwitch;

  @NonNull
  public final CheckedTextView tvRecharge;

  @NonNull
  public final CheckedTextView ctvFemaleCallingBeauty;

  @NonNull
  public final CheckedTextView ctvCallingCamera;

  @NonNull
  public final CheckedTextView ctvMicOn;

  @NonNull
  public final CheckedTextView ctvSpeakerOff;

  /**
   * Typed as LottieAnimationView although most neighbouring toggles are CheckedTextView. The cast
   * on the lookup result in bind enforces this class for the view carrying its id.
   */
  @NonNull
  public final LottieAnimationView ivMore;

  @NonNull
  public final CheckedTextView ivLocalSwitch;

  @NonNull
  public final CheckedTextView ivRejectCall;

  @NonNull
  public final CheckedTextView ctvMaleCalledCamera;

  @NonNull
  public final CheckedTextView ctvMaleCallingCamera;

  @NonNull
  public final CheckedTextView ctvMaleConnectCamera;

  @NonNull
  public final CheckedTextView ctvCamera;

  @NonNull
  public final CheckedTextView ctvCallingMic;

  @NonNull
  public final CheckedTextView ctvMicOff;

  @NonNull
  public final CheckedTextView ctvSpeakerOn;

  @NonNull
  public final LottieAnimationView ivBeauty;

  @NonNull
  public final CheckedTextView femaleMoreTip;

  @NonNull
  public final CheckedTextView seventeenthToggle;

  /**
   * Not looked up by id. bind casts the root itself into this field, so dragLayout and rootView
   * are one instance and a change made through either shows in both.
   */
  @NonNull
  public final DragSmallVideoLayout dragLayout;

  @NonNull
  public final RelativeLayout clMaleCalling;

  @NonNull
  public final FaceUnityEffectsView faceUnityView;

  @NonNull
  public final TextView maleMoreTip;

  @NonNull
  public final FrameLayout clFemaleConnect;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ShapeableImageView ivReject;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final ImageView ivSmallAvatar;

  /**
   * Holds a nested binding rather than a view. bind finds the child with id R.id.Pa and passes it
   * to CardItemBinding.bind, and only the result of that call is kept here.
   */
  @NonNull
  public final CardItemBinding layoutCharge;

  @NonNull
  public final LinearLayout clFemaleCalled;

  @NonNull
  public final LinearLayout llFemaleCallingBeauty;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Found directly by id, with no adapter or layout manager set in this class. Callers get the
   * RecyclerView exactly as the layout defines it.
   */
  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final RecyclerView rvTopGift;

  /**
   * One of two TextureView fields, the other being tvBigPlayer. Because the types match, swapping
   * them in the constructor call would still compile, so the argument order matters.
   */
  @NonNull
  public final TextureView tvSmallPlayer;

  @NonNull
  public final TextView tvExperiencePrice;

  @NonNull
  public final TextView tvCallNickname;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextureView tvBigPlayer;

  /**
   * Looked up with R.id.Ao, the same constant RowInfoBinding uses for a TextView. Each lookup
   * searches only its own root, so the two bindings do not clash.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  /**
   * Declared as plain View, as is secondView. Any view class carrying the id is accepted, and only
   * its absence makes bind fail.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Stores each reference as given, with no checks of its own. bind calls it only after every
   * lookup has succeeded. The argument order must match the parameters exactly, because many
   * neighbours share a type, such as seventeen CheckedTextView parameters, and a swap would still
   * compile but bind the wrong views.
   */
  public VideoRoomBinding(@NonNull DragSmallVideoLayout rootView,
      @NonNull ConstraintLayout faceUnityLayout, @NonNull ConstraintLayout ivHangUp,
      @NonNull ConstraintLayout ivMaleHangUp, @NonNull ConstraintLayout clWarning,
      @NonNull ConstraintLayout ivFemaleHangUp, @NonNull ConstraintLayout clUser,
      @NonNull BLConstraintLayout clMaleConnect,
      @NonNull BLConstraintLayout clMaleCalled,
      @NonNull CheckedTextView ivSwitch, @NonNull CheckedTextView tvRecharge,
      @NonNull CheckedTextView ctvFemaleCallingBeauty, @NonNull CheckedTextView ctvCallingCamera,
      @NonNull CheckedTextView ctvMicOn, @NonNull CheckedTextView ctvSpeakerOff,
      @NonNull LottieAnimationView ivMore, @NonNull CheckedTextView ivLocalSwitch,
      @NonNull CheckedTextView ivRejectCall, @NonNull CheckedTextView ctvMaleCalledCamera,
      @NonNull CheckedTextView ctvMaleCallingCamera, @NonNull CheckedTextView ctvMaleConnectCamera,
      @NonNull CheckedTextView ctvCamera, @NonNull CheckedTextView ctvCallingMic,
      @NonNull CheckedTextView ctvMicOff, @NonNull CheckedTextView ctvSpeakerOn,
      @NonNull LottieAnimationView ivBeauty, @NonNull CheckedTextView femaleMoreTip,
      @NonNull CheckedTextView seventeenthToggle, @NonNull DragSmallVideoLayout dragLayout,
      @NonNull RelativeLayout clMaleCalling, @NonNull FaceUnityEffectsView faceUnityView,
      @NonNull TextView maleMoreTip,
      @NonNull FrameLayout clFemaleConnect, @NonNull Guideline guideline, @NonNull ImageView ivBg,
      @NonNull ImageView ivLeftAvatar, @NonNull ShapeableImageView ivReject,
      @NonNull ImageView ivTopClose,
      @NonNull ImageView ivRefuse, @NonNull ImageView ivAnswer, @NonNull ImageView ivHandUp,
      @NonNull ImageView ivSmallAvatar, @NonNull CardItemBinding layoutCharge,
      @NonNull LinearLayout clFemaleCalled,
      @NonNull LinearLayout llFemaleCallingBeauty, @NonNull TextView tvWarning,
      @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView rvTipList, @NonNull RecyclerView rvTopGift,
      @NonNull TextureView tvSmallPlayer,
      @NonNull TextView tvExperiencePrice, @NonNull TextView tvCallNickname,
      @NonNull TextView tvCallContent, @NonNull TextView tvCallStatus,
      @NonNull TextView seventhTextView, @NonNull TextureView tvBigPlayer,
      @NonNull Chronometer chronometer,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView,
      @NonNull View firstView, @NonNull View secondView) {
    // Plain assignments in declaration order. Nothing here checks for null, so the @NonNull
    // contract on every field depends on the caller passing non-null views.
    this.rootView = rootView;
    this.faceUnityLayout = faceUnityLayout;
    this.ivHangUp = ivHangUp;
    this.ivMaleHangUp = ivMaleHangUp;
    this.clWarning = clWarning;
    this.ivFemaleHangUp = ivFemaleHangUp;
    this.clUser = clUser;
    this.clMaleConnect = clMaleConnect;
    this.clMaleCalled = clMaleCalled;
    this.ivSwitch = ivSwitch;
    this.tvRecharge = tvRecharge;
    this.ctvFemaleCallingBeauty = ctvFemaleCallingBeauty;
    this.ctvCallingCamera = ctvCallingCamera;
    this.ctvMicOn = ctvMicOn;
    this.ctvSpeakerOff = ctvSpeakerOff;
    this.ivMore = ivMore;
    this.ivLocalSwitch = ivLocalSwitch;
    this.ivRejectCall = ivRejectCall;
    this.ctvMaleCalledCamera = ctvMaleCalledCamera;
    this.ctvMaleCallingCamera = ctvMaleCallingCamera;
    this.ctvMaleConnectCamera = ctvMaleConnectCamera;
    this.ctvCamera = ctvCamera;
    this.ctvCallingMic = ctvCallingMic;
    this.ctvMicOff = ctvMicOff;
    this.ctvSpeakerOn = ctvSpeakerOn;
    this.ivBeauty = ivBeauty;
    this.femaleMoreTip = femaleMoreTip;
    this.seventeenthToggle = seventeenthToggle;
    this.dragLayout = dragLayout;
    this.clMaleCalling = clMaleCalling;
    this.faceUnityView = faceUnityView;
    this.maleMoreTip = maleMoreTip;
    this.clFemaleConnect = clFemaleConnect;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivReject = ivReject;
    this.ivTopClose = ivTopClose;
    this.ivRefuse = ivRefuse;
    this.ivAnswer = ivAnswer;
    this.ivHandUp = ivHandUp;
    this.ivSmallAvatar = ivSmallAvatar;
    this.layoutCharge = layoutCharge;
    this.clFemaleCalled = clFemaleCalled;
    this.llFemaleCallingBeauty = llFemaleCallingBeauty;
    this.tvWarning = tvWarning;
    this.marqueeView = marqueeView;
    this.rvTipList = rvTipList;
    this.rvTopGift = rvTopGift;
    this.tvSmallPlayer = tvSmallPlayer;
    this.tvExperiencePrice = tvExperiencePrice;
    this.tvCallNickname = tvCallNickname;
    this.tvCallContent = tvCallContent;
    this.tvCallStatus = tvCallStatus;
    this.seventhTextView = seventhTextView;
    this.tvBigPlayer = tvBigPlayer;
    this.chronometer = chronometer;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * Narrows the View return type of ViewBinding to DragSmallVideoLayout, so callers reach the
   * root's own methods without a cast.
   */
  @Override
  @NonNull
  public DragSmallVideoLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached. With a null parent, LayoutInflater
   * ignores the root's layout_ attributes until the caller adds the root to a parent.
   */
  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so inflater.inflate returns the layout root itself rather
   * than parent. bind can then treat that result as the DragSmallVideoLayout root. Passing parent
   * still lets the inflater build LayoutParams suited to that parent's type.
   */
  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c0, parent, false);
    // Attaching is a separate step after inflating, so the returned root is the same either way.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required descendant in a fixed order and stops at the first missing one, so the
   * order decides which id is reported when several are absent. For example, if R.id.b3 resolves
   * but R.id.c3 does not, id still holds R.id.c3 at the break and the exception names that
   * resource.
   */
  @NonNull
  public static VideoRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves the labeled block with id still set to the failing lookup. Running off the
    // end of the block cannot happen because it ends in a return, so the code after the block runs
    // only on a missing view.
    missingId: {
      id = R.id.b3;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared local type at this assignment. A view with the right id but the
      // wrong class therefore throws ClassCastException here instead of yielding null.
      ConstraintLayout faceUnityLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityLayout == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.e3;
      ConstraintLayout ivMaleHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleHangUp == null) {
        break missingId;
      }

      id = R.id.f3;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.g3;
      ConstraintLayout ivFemaleHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleHangUp == null) {
        break missingId;
      }

      id = R.id.V2;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.X2;
      BLConstraintLayout clMaleConnect = ViewBindings.findChildViewById(rootView, id);
      if (clMaleConnect == null) {
        break missingId;
      }

      id = R.id.Y2;
      BLConstraintLayout clMaleCalled = ViewBindings.findChildViewById(rootView, id);
      if (clMaleCalled == null) {
        break missingId;
      }

      id = R.id.N3;
      CheckedTextView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.W3;
      CheckedTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.X3;
      CheckedTextView ctvFemaleCallingBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ctvFemaleCallingBeauty == null) {
        break missingId;
      }

      id = R.id.O3;
      CheckedTextView ctvCallingCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvCallingCamera == null) {
        break missingId;
      }

      id = R.id.P3;
      CheckedTextView ctvMicOn = ViewBindings.findChildViewById(rootView, id);
      if (ctvMicOn == null) {
        break missingId;
      }

      id = R.id.Q3;
      CheckedTextView ctvSpeakerOff = ViewBindings.findChildViewById(rootView, id);
      if (ctvSpeakerOff == null) {
        break missingId;
      }

      id = R.id.Z3;
      LottieAnimationView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.a4;
      CheckedTextView ivLocalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalSwitch == null) {
        break missingId;
      }

      id = R.id.b4;
      CheckedTextView ivRejectCall = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectCall == null) {
        break missingId;
      }

      id = R.id.c4;
      CheckedTextView ctvMaleCalledCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCalledCamera == null) {
        break missingId;
      }

      id = R.id.d4;
      CheckedTextView ctvMaleCallingCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleCallingCamera == null) {
        break missingId;
      }

      id = R.id.e4;
      CheckedTextView ctvMaleConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvMaleConnectCamera == null) {
        break missingId;
      }

      id = R.id.f4;
      CheckedTextView ctvCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvCamera == null) {
        break missingId;
      }

      id = R.id.R3;
      CheckedTextView ctvCallingMic = ViewBindings.findChildViewById(rootView, id);
      if (ctvCallingMic == null) {
        break missingId;
      }

      id = R.id.h4;
      CheckedTextView ctvMicOff = ViewBindings.findChildViewById(rootView, id);
      if (ctvMicOff == null) {
        break missingId;
      }

      id = R.id.S3;
      CheckedTextView ctvSpeakerOn = ViewBindings.findChildViewById(rootView, id);
      if (ctvSpeakerOn == null) {
        break missingId;
      }

      id = R.id.i4;
      LottieAnimationView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.j4;
      CheckedTextView femaleMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleMoreTip == null) {
        break missingId;
      }

      id = R.id.T3;
      CheckedTextView seventeenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthToggle == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a DragSmallVideoLayout
      // throws ClassCastException at this point, only after every earlier lookup has succeeded. id
      // is not updated here, so a later missing view still reports its own id.
      DragSmallVideoLayout dragLayout = (DragSmallVideoLayout) rootView;

      id = R.id.C6;
      RelativeLayout clMaleCalling = ViewBindings.findChildViewById(rootView, id);
      if (clMaleCalling == null) {
        break missingId;
      }

      id = R.id.D6;
      FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.H6;
      TextView maleMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (maleMoreTip == null) {
        break missingId;
      }

      id = R.id.c7;
      FrameLayout clFemaleConnect = ViewBindings.findChildViewById(rootView, id);
      if (clFemaleConnect == null) {
        break missingId;
      }

      id = R.id.C7;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.w9;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.R8;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.S9;
      ShapeableImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.b9;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.oa;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.pa;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView ivHandUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.wa;
      ImageView ivSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAvatar == null) {
        break missingId;
      }

      id = R.id.Pa;
      View tipListView = ViewBindings.findChildViewById(rootView, id);
      if (tipListView == null) {
        break missingId;
      }
      // The child found above is not stored; only the binding built from it is. Any exception
      // thrown by CardItemBinding.bind leaves this bind as it is, without the missing-id message
      // below.
      CardItemBinding layoutCharge = CardItemBinding.bind(tipListView);

      id = R.id.ub;
      LinearLayout clFemaleCalled = ViewBindings.findChildViewById(rootView, id);
      if (clFemaleCalled == null) {
        break missingId;
      }

      id = R.id.Lb;
      LinearLayout llFemaleCallingBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llFemaleCallingBeauty == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.jc;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.dh;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.mh;
      RecyclerView rvTopGift = ViewBindings.findChildViewById(rootView, id);
      if (rvTopGift == null) {
        break missingId;
      }

      id = R.id.rm;
      TextureView tvSmallPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlayer == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView tvExperiencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExperiencePrice == null) {
        break missingId;
      }

      id = R.id.Dm;
      TextView tvCallNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNickname == null) {
        break missingId;
      }

      id = R.id.Wm;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.Bn;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.Zn;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.qo;
      TextureView tvBigPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPlayer == null) {
        break missingId;
      }

      id = R.id.Ao;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.cm;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.dm;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      // Only the null check guards this view, because its declared type is View and any class
      // passes the cast. The same holds for the lookup under R.id.fq.
      id = R.id.Up;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fq;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The cast root is passed twice, first as rootView and again as dragLayout, and every other
      // argument follows the constructor's parameter order. This line runs only when every lookup
      // above has returned a view.
      return new VideoRoomBinding((DragSmallVideoLayout) rootView, faceUnityLayout, ivHangUp,
          ivMaleHangUp, clWarning, ivFemaleHangUp, clUser, clMaleConnect,
          clMaleCalled, ivSwitch, tvRecharge, ctvFemaleCallingBeauty, ctvCallingCamera,
          ctvMicOn, ctvSpeakerOff, ivMore, ivLocalSwitch, ivRejectCall, ctvMaleCalledCamera,
          ctvMaleCallingCamera, ctvMaleConnectCamera, ctvCamera, ctvCallingMic, ctvMicOff,
          ctvSpeakerOn, ivBeauty, femaleMoreTip, seventeenthToggle, dragLayout,
          clMaleCalling, faceUnityView, maleMoreTip, clFemaleConnect, guideline, ivBg,
          ivLeftAvatar, ivReject, ivTopClose, ivRefuse, ivAnswer, ivHandUp,
          ivSmallAvatar, layoutCharge, clFemaleCalled, llFemaleCallingBeauty, tvWarning,
          marqueeView, rvTipList, rvTopGift, tvSmallPlayer, tvExperiencePrice,
          tvCallNickname, tvCallContent, tvCallStatus, seventhTextView, tvBigPlayer,
          chronometer, eighthTextView, ninthTextView, firstView, secondView);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message names the missing view instead of a raw number. If
    // the id has no resource name, getResourceName throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, with the resource name appended to a
    // fixed prefix by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
