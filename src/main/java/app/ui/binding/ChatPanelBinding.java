/*
 * Holds typed references to the views of the chat_panel layout, so callers can reach them without
 * their own id lookups. Either inflate overload builds the tree from R.layout.chat_panel and
 * passes it to bind. Calling bind directly wraps a tree inflated elsewhere. bind finds every
 * required child view by id in a fixed sequence and hands them to the constructor, which only
 * stores them. A binding is created only when every lookup succeeds, so each field is non-null for
 * the life of the instance, and the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.gallarex.say.common.view.CusContentContainer;
import com.gallarex.say.common.widget.MarqueeTextView;
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView;
import com.gallarex.say.im.widget.IMEditTxt;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ChatPanelBinding implements ViewBinding {
  /**
   * Top of the inflated chat_panel tree. bind casts the view it receives to ConstraintLayout, so a
   * layout with any other root type fails there with ClassCastException and no binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout btnAudio;

  @NonNull
  public final ConstraintLayout btnGift;

  @NonNull
  public final ConstraintLayout btnPick;

  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final CusContentContainer chatContainer;

  /**
   * Bound to R.id.edit_content, not to an id spelled like the field, so a search of the layout for
   * the field name finds nothing.
   */
  @NonNull
  public final IMEditTxt etText;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final FrameLayout frameGame;

  @NonNull
  public final FrameLayout frameInvite;

  /**
   * A ConstraintLayout Group found under R.id.group_tips. It draws nothing itself; calling
   * setVisibility on it applies the change to the views it references in the layout.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageContactGift;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageInvite;

  /**
   * The one image slot typed as LottieAnimationView rather than ImageView. The view under
   * R.id.image_invite_anim must be that class, or the assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView imageInviteAnim;

  @NonNull
  public final ImageView imagePick;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to R.id.iv_emo.
   */
  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ConstraintLayout layComment;

  @NonNull
  public final LinearLayout llEditBottom;

  /**
   * Declared as plain View, so any view class under R.id.ll_edit_top binds here, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View llEditTop;

  /**
   * panelContainer, panelEmotion and panelRoot come from R.id.panel_container, R.id.panel_emotion
   * and R.id.panel_root, typed with the panel library's own classes.
   */
  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelRoot;

  /**
   * Bound to R.id.recycler_view. RecyclerTextBinding uses the same id in its own layout; there is
   * no clash because each bind searches only the tree it is given.
   */
  @NonNull
  public final AutoHidePanelRecyclerView recyclerGiftItems;

  @NonNull
  public final RecyclerView radioBody;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tucao1;

  @NonNull
  public final TextView tucao2;

  @NonNull
  public final TextView tvBeauty;

  /**
   * Bound to R.id.tv_comment_count.
   */
  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final TextView tvCount0;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final MarqueeTextView tvTitleValue;

  @NonNull
  public final BLTextView tvTucao;

  /**
   * Stores each reference as given and checks nothing. The parameter order differs from the field
   * order: tvBeauty through tvTitleTip come before tucao1 and tucao2, and tvCount1 and tvCount2
   * come after them. Many neighbours are TextView, so a positional mix-up would still compile;
   * callers must follow this list, as bind does.
   */
  public ChatPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout btnAudio, @NonNull ConstraintLayout btnGift,
      @NonNull ConstraintLayout btnPick, @NonNull ConstraintLayout btnVideo,
      @NonNull CusContentContainer chatContainer, @NonNull IMEditTxt etText,
      @NonNull FrameLayout frameBanner, @NonNull FrameLayout frameGame,
      @NonNull FrameLayout frameInvite, @NonNull Group groupTips, @NonNull ImageView imageAudio,
      @NonNull ImageView imageClose, @NonNull ImageView imageContactGift,
      @NonNull ImageView imageGift, @NonNull ImageView imageInvite,
      @NonNull LottieAnimationView imageInviteAnim, @NonNull ImageView imagePick,
      @NonNull ImageView imageVideo, @NonNull ImageView ivClose, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivLike, @NonNull ConstraintLayout layComment,
      @NonNull LinearLayout llEditBottom, @NonNull View llEditTop,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelRoot,
      @NonNull AutoHidePanelRecyclerView recyclerGiftItems, @NonNull RecyclerView radioBody,
      @NonNull TextView tvSend, @NonNull TextView tvBeauty, @NonNull TextView tvCommentTip,
      @NonNull TextView tvCount0, @NonNull TextView tvRadio, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip, @NonNull TextView tucao1, @NonNull TextView tucao2,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull MarqueeTextView tvTitleValue, @NonNull BLTextView tvTucao) {
    // Assignment is by name, so the parameter and field orders can differ without effect here.
    this.rootView = rootView;
    this.banner = banner;
    this.btnAudio = btnAudio;
    this.btnGift = btnGift;
    this.btnPick = btnPick;
    this.btnVideo = btnVideo;
    this.chatContainer = chatContainer;
    this.etText = etText;
    this.frameBanner = frameBanner;
    this.frameGame = frameGame;
    this.frameInvite = frameInvite;
    this.groupTips = groupTips;
    this.imageAudio = imageAudio;
    this.imageClose = imageClose;
    this.imageContactGift = imageContactGift;
    this.imageGift = imageGift;
    this.imageInvite = imageInvite;
    this.imageInviteAnim = imageInviteAnim;
    this.imagePick = imagePick;
    this.imageVideo = imageVideo;
    this.ivClose = ivClose;
    this.ivEmotion = ivEmotion;
    this.ivLike = ivLike;
    this.layComment = layComment;
    this.llEditBottom = llEditBottom;
    this.llEditTop = llEditTop;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelRoot = panelRoot;
    this.recyclerGiftItems = recyclerGiftItems;
    this.radioBody = radioBody;
    this.tvSend = tvSend;
    this.tucao1 = tucao1;
    this.tucao2 = tucao2;
    this.tvBeauty = tvBeauty;
    this.tvCommentTip = tvCommentTip;
    this.tvCount0 = tvCount0;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvRadio = tvRadio;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvTitleValue = tvTitleValue;
    this.tvTucao = tvTucao;
  }

  /**
   * Returns the same ConstraintLayout on every call. Every other field is a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout's root layout parameters are therefore not resolved
   * against any container, and the result is detached.
   */
  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to parent
    // without attaching. The add happens below only on request.
    View root = inflater.inflate(R.layout.chat_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is absent, root may already be inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed sequence. The first one not found stops
   * the search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static ChatPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so after a break leaves this labeled block, id holds
    // exactly the view that was not found. For example, if image_close is absent, the lookups
    // before it succeed, id is left at R.id.image_close, and that name reaches the message; the
    // later ids are never searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic over the target type. A view of an unrelated class under this
      // id is found, but fails with ClassCastException on this assignment rather than taking the
      // missing-id path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ConstraintLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ConstraintLayout btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_pick;
      ConstraintLayout btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ConstraintLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.chat_container;
      CusContentContainer chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.edit_content;
      IMEditTxt etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.frame_banner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.frame_game;
      FrameLayout frameGame = ViewBindings.findChildViewById(rootView, id);
      if (frameGame == null) {
        break missingId;
      }

      id = R.id.frame_invite;
      FrameLayout frameInvite = ViewBindings.findChildViewById(rootView, id);
      if (frameInvite == null) {
        break missingId;
      }

      id = R.id.group_tips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.image_audio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_contact_gift;
      ImageView imageContactGift = ViewBindings.findChildViewById(rootView, id);
      if (imageContactGift == null) {
        break missingId;
      }

      id = R.id.image_gift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.image_invite;
      ImageView imageInvite = ViewBindings.findChildViewById(rootView, id);
      if (imageInvite == null) {
        break missingId;
      }

      id = R.id.image_invite_anim;
      LottieAnimationView imageInviteAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageInviteAnim == null) {
        break missingId;
      }

      id = R.id.image_pick;
      ImageView imagePick = ViewBindings.findChildViewById(rootView, id);
      if (imagePick == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_emo;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      ConstraintLayout layComment = ViewBindings.findChildViewById(rootView, id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.ll_edit_bottom;
      LinearLayout llEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEditBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit_top;
      View llEditTop = ViewBindings.findChildViewById(rootView, id);
      if (llEditTop == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_root;
      PanelSwitchLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      // Bound to R.id.recycler_view, not to an id spelled like the field.
      id = R.id.recycler_view;
      AutoHidePanelRecyclerView recyclerGiftItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftItems == null) {
        break missingId;
      }

      id = R.id.radio_body;
      RecyclerView radioBody = ViewBindings.findChildViewById(rootView, id);
      if (radioBody == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.tv_count0;
      TextView tvCount0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount0 == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      TextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tucao1;
      TextView tucao1 = ViewBindings.findChildViewById(rootView, id);
      if (tucao1 == null) {
        break missingId;
      }

      id = R.id.tucao2;
      TextView tucao2 = ViewBindings.findChildViewById(rootView, id);
      if (tucao2 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_title_value;
      MarqueeTextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_tucao;
      BLTextView tvTucao = ViewBindings.findChildViewById(rootView, id);
      if (tvTucao == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order, not the field declaration order.
      return new ChatPanelBinding((ConstraintLayout) rootView, banner, btnAudio, btnGift, btnPick,
          btnVideo, chatContainer, etText, frameBanner, frameGame, frameInvite, groupTips,
          imageAudio, imageClose, imageContactGift, imageGift, imageInvite, imageInviteAnim,
          imagePick, imageVideo, ivClose, ivEmotion, ivLike, layComment, llEditBottom,
          llEditTop, panelContainer, panelEmotion, panelRoot, recyclerGiftItems, radioBody, tvSend,
          tvBeauty, tvCommentTip, tvCount0, tvRadio, tvTitle, tvTitleTip, tucao1, tucao2,
          tvCount1, tvCount2, tvTitleValue, tvTucao);
    }
    // Turns the id left by the failed step into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
