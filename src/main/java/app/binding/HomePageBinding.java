/*
 * Looks up a fixed set of 64 descendant views of the home_page layout by resource id and keeps
 * them in public final fields, so callers reach each view without calling findViewById themselves.
 * Either inflate overload inflates the layout and passes the root to bind. bind searches the ids
 * in a fixed order and stops at the first id that finds nothing; otherwise it passes every found
 * view to the constructor. The constructor only stores references, so one instance stays tied to
 * the one tree it was built from. A missing id ends binding with a NullPointerException that names
 * the resource, and no binding with null fields is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.gallarex.say.common.view.NoTouchRV;
import com.gallarex.say.common.view.PortraitView;
import com.gallarex.say.common.view.TwoLineTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so getRoot exposes the top of the tree, and instances come only from the
 * constructor, inflate or bind. Several field names differ from the ids and view kinds they hold;
 * for example tvTitle is an ImageView bound from sex_image_c. Read bind before relying on a name.
 */
public final class HomePageBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * An ImageView bound from R.id.bg_image, not from an id matching the field name.
   */
  @NonNull
  public final ImageView ivVip;

  /**
   * A BLConstraintLayout bound from R.id.bl_layout.
   */
  @NonNull
  public final BLConstraintLayout itemUrl;

  @NonNull
  public final ConstraintLayout layoutSign;

  @NonNull
  public final BLConstraintLayout itemBenefit;

  @NonNull
  public final ConstraintLayout clPortrait;

  @NonNull
  public final ConstraintLayout clWhoTop;

  @NonNull
  public final FrameLayout itemTask;

  @NonNull
  public final ConstraintLayout itemLevel;

  @NonNull
  public final FrameLayout itemInvite;

  @NonNull
  public final FrameLayout itemReportList;

  @NonNull
  public final FrameLayout itemInviteCode;

  /**
   * A BLConstraintLayout bound from R.id.card_layoutE, despite the ll prefix.
   */
  @NonNull
  public final BLConstraintLayout llUserStatus;

  @NonNull
  public final FrameLayout bottomRealName;

  @NonNull
  public final ImageView ivEditReward;

  @NonNull
  public final PortraitView portraitView;

  /**
   * Despite the tv prefix this is an ImageView, bound from R.id.sex_image_c.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final ImageView ivUserStatus;

  /**
   * Also an ImageView, bound from R.id.tag_image_b.
   */
  @NonNull
  public final ImageView tvTopupTips;

  @NonNull
  public final ConstraintLayout clWhoCenter;

  /**
   * A LinearLayout bound from R.id.vp_header_layout.
   */
  @NonNull
  public final LinearLayout llEditReward;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A BLConstraintLayout from R.id.vp_header_vp_layout; the A to D variants of that id fill
   * tvNewReport and the vpHeaderVpLayoutB, C and D fields.
   */
  @NonNull
  public final BLConstraintLayout vpHeaderVpLayout;

  /**
   * A LinearLayout bound from R.id.vp_header_vp_layoutA, not a TextView as the prefix might
   * suggest.
   */
  @NonNull
  public final LinearLayout tvNewReport;

  @NonNull
  public final LinearLayout vpHeaderVpLayoutB;

  @NonNull
  public final BLLinearLayout vpHeaderVpLayoutC;

  @NonNull
  public final BLLinearLayout vpHeaderVpLayoutD;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A NoTouchRV bound from R.id.vp_header_vp_rv.
   */
  @NonNull
  public final NoTouchRV rvSignIn;

  @NonNull
  public final FrameLayout vpHeaderVpViewEmpty;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TwoLineTextView tvFollow;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TwoLineTextView tvFriend;

  @NonNull
  public final TwoLineTextView tvCloseFriend;

  @NonNull
  public final TwoLineTextView tvFans;

  @NonNull
  public final TextView tvRealPhoto;

  @NonNull
  public final FrameLayout vpViewViewEmpty;

  /**
   * A TextView bound from R.id.vp_view_view_empty1; compare vpViewViewEmpty, a FrameLayout from
   * vp_view_view_empty.
   */
  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final BLConstraintLayout vpViewViewEmpty1Layout;

  @NonNull
  public final TextView tvTopup;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvPriceSetting;

  @NonNull
  public final TextView tvTaTaID;

  @NonNull
  public final FrameLayout vpViewViewEmpty2;

  /**
   * A TwoLineTextView from vp_view_view_empty_2_view_eest; the next field comes from the _2
   * variant of the same id.
   */
  @NonNull
  public final TwoLineTextView vpViewViewEmpty2ViewEest;

  @NonNull
  public final TwoLineTextView vpViewViewEmpty2ViewEest2;

  @NonNull
  public final FrameLayout vpViewViewEmpty3;

  /**
   * A BLTextView bound from vp_view_view_empty_4_bl; the other BLTextView, tvSignDays, comes from
   * vp_view_view_empty_4_bll.
   */
  @NonNull
  public final BLTextView tvWord;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvVipButton;

  @NonNull
  public final TextView tvVipExplain;

  @NonNull
  public final TextView tvNewLookMe;

  @NonNull
  public final TextView tvNewLookMe1;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final BLTextView tvSignDays;

  @NonNull
  public final TextView tvSignIn;

  /**
   * The last view that bind looks up; if vp_view_view_like is missing, binding fails even when
   * every earlier lookup succeeded.
   */
  @NonNull
  public final FrameLayout vpViewViewLike;

  public HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivVip, @NonNull BLConstraintLayout itemUrl,
      @NonNull ConstraintLayout layoutSign, @NonNull BLConstraintLayout itemBenefit,
      @NonNull ConstraintLayout clPortrait, @NonNull ConstraintLayout clWhoTop,
      @NonNull FrameLayout itemTask, @NonNull ConstraintLayout itemLevel,
      @NonNull FrameLayout itemInvite, @NonNull FrameLayout itemReportList,
      @NonNull FrameLayout itemInviteCode, @NonNull BLConstraintLayout llUserStatus,
      @NonNull FrameLayout bottomRealName, @NonNull ImageView ivEditReward,
      @NonNull PortraitView portraitView, @NonNull ImageView tvTitle,
      @NonNull ImageView ivUserStatus, @NonNull ImageView tvTopupTips,
      @NonNull ConstraintLayout clWhoCenter, @NonNull LinearLayout llEditReward,
      @NonNull NestedScrollView scrollView, @NonNull BLConstraintLayout vpHeaderVpLayout,
      @NonNull LinearLayout tvNewReport, @NonNull LinearLayout vpHeaderVpLayoutB,
      @NonNull BLLinearLayout vpHeaderVpLayoutC, @NonNull BLLinearLayout vpHeaderVpLayoutD,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NoTouchRV rvSignIn,
      @NonNull FrameLayout vpHeaderVpViewEmpty, @NonNull TextView tvInviteContent,
      @NonNull TextView tvEditData, @NonNull TextView tvMoney,
      @NonNull TwoLineTextView tvFollow, @NonNull TextView tvSetting,
      @NonNull TextView tvHelp, @NonNull TwoLineTextView tvFriend,
      @NonNull TwoLineTextView tvCloseFriend, @NonNull TwoLineTextView tvFans,
      @NonNull TextView tvRealPhoto, @NonNull FrameLayout vpViewViewEmpty,
      @NonNull TextView tvRealname, @NonNull BLConstraintLayout vpViewViewEmpty1Layout,
      @NonNull TextView tvTopup, @NonNull TextView tvBeauty,
      @NonNull TextView tvPriceSetting, @NonNull TextView tvTaTaID,
      @NonNull FrameLayout vpViewViewEmpty2, @NonNull TwoLineTextView vpViewViewEmpty2ViewEest,
      @NonNull TwoLineTextView vpViewViewEmpty2ViewEest2, @NonNull FrameLayout vpViewViewEmpty3,
      @NonNull BLTextView tvWord, @NonNull TextView tvNickname,
      @NonNull TextView tvCharmLevel, @NonNull TextView tvTaskText,
      @NonNull TextView tvTaskType,
      @NonNull TextView tvVipButton, @NonNull TextView tvVipExplain,
      @NonNull TextView tvNewLookMe, @NonNull TextView tvNewLookMe1,
      @NonNull TextView tvUserStatus,
      @NonNull BLTextView tvSignDays, @NonNull TextView tvSignIn,
      @NonNull FrameLayout vpViewViewLike) {
    // Only assignments happen here; no view is touched or reconfigured, so building a binding has
    // no visible effect on the tree.
    this.rootView = rootView;
    this.banner = banner;
    this.ivVip = ivVip;
    this.itemUrl = itemUrl;
    this.layoutSign = layoutSign;
    this.itemBenefit = itemBenefit;
    this.clPortrait = clPortrait;
    this.clWhoTop = clWhoTop;
    this.itemTask = itemTask;
    this.itemLevel = itemLevel;
    this.itemInvite = itemInvite;
    this.itemReportList = itemReportList;
    this.itemInviteCode = itemInviteCode;
    this.llUserStatus = llUserStatus;
    this.bottomRealName = bottomRealName;
    this.ivEditReward = ivEditReward;
    this.portraitView = portraitView;
    this.tvTitle = tvTitle;
    this.ivUserStatus = ivUserStatus;
    this.tvTopupTips = tvTopupTips;
    this.clWhoCenter = clWhoCenter;
    this.llEditReward = llEditReward;
    this.scrollView = scrollView;
    this.vpHeaderVpLayout = vpHeaderVpLayout;
    this.tvNewReport = tvNewReport;
    this.vpHeaderVpLayoutB = vpHeaderVpLayoutB;
    this.vpHeaderVpLayoutC = vpHeaderVpLayoutC;
    this.vpHeaderVpLayoutD = vpHeaderVpLayoutD;
    this.refreshLayout = refreshLayout;
    this.rvSignIn = rvSignIn;
    this.vpHeaderVpViewEmpty = vpHeaderVpViewEmpty;
    this.tvInviteContent = tvInviteContent;
    this.tvEditData = tvEditData;
    this.tvMoney = tvMoney;
    this.tvFollow = tvFollow;
    this.tvSetting = tvSetting;
    this.tvHelp = tvHelp;
    this.tvFriend = tvFriend;
    this.tvCloseFriend = tvCloseFriend;
    this.tvFans = tvFans;
    this.tvRealPhoto = tvRealPhoto;
    this.vpViewViewEmpty = vpViewViewEmpty;
    this.tvRealname = tvRealname;
    this.vpViewViewEmpty1Layout = vpViewViewEmpty1Layout;
    this.tvTopup = tvTopup;
    this.tvBeauty = tvBeauty;
    this.tvPriceSetting = tvPriceSetting;
    this.tvTaTaID = tvTaTaID;
    this.vpViewViewEmpty2 = vpViewViewEmpty2;
    this.vpViewViewEmpty2ViewEest = vpViewViewEmpty2ViewEest;
    this.vpViewViewEmpty2ViewEest2 = vpViewViewEmpty2ViewEest2;
    this.vpViewViewEmpty3 = vpViewViewEmpty3;
    this.tvWord = tvWord;
    this.tvNickname = tvNickname;
    this.tvCharmLevel = tvCharmLevel;
    this.tvTaskText = tvTaskText;
    this.tvTaskType = tvTaskType;
    this.tvVipButton = tvVipButton;
    this.tvVipExplain = tvVipExplain;
    this.tvNewLookMe = tvNewLookMe;
    this.tvNewLookMe1 = tvNewLookMe1;
    this.tvUserStatus = tvUserStatus;
    this.tvSignDays = tvSignDays;
    this.tvSignIn = tvSignIn;
    this.vpViewViewLike = vpViewViewLike;
  }

  /**
   * Returns the same view object that was passed to bind, so holding the binding keeps the whole
   * tree reachable.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. With no parent the inflater ignores the root's
   * layout_ attributes, so the caller adds the root to a container and supplies params itself.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot as false to the inflater, then calls addView itself when
   * attachToParent is true. The parent still supplies layout params during inflation, so the root
   * keeps its layout_ attributes in both cases.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R.layout.home_page must produce a tree with a ConstraintLayout root that contains every id
    // checked in bind.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    // Attaching happens before bind, so the root is already in the parent if a missing id later
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach and does all the lookups; its exception passes straight
    // through to the caller.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order, then builds the binding. It also
   * works on a tree inflated elsewhere, as long as that tree has a ConstraintLayout root and every
   * id below.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After an early break it still names the lookup that failed,
    // and the error code after the block reads it.
    int id;
    // Labeled block: any break skips the constructor call and lands on the error code after the
    // closing brace, while a full pass returns from inside the block.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view carries the id. The result goes into a typed local, so a view with the right id but
      // an incompatible class fails with ClassCastException rather than the missing-id error.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if banner is found but bg_image is not, id
      // still equals R.id.bg_image, no later id is tried, and only that first gap is reported.
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.bl_layout;
      BLConstraintLayout itemUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemUrl == null) {
        break missingId;
      }

      id = R.id.card_layoutA;
      ConstraintLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.card_layoutD;
      BLConstraintLayout itemBenefit = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefit == null) {
        break missingId;
      }

      id = R.id.card_layoutF;
      ConstraintLayout clPortrait = ViewBindings.findChildViewById(rootView, id);
      if (clPortrait == null) {
        break missingId;
      }

      id = R.id.card_layout_top;
      ConstraintLayout clWhoTop = ViewBindings.findChildViewById(rootView, id);
      if (clWhoTop == null) {
        break missingId;
      }

      id = R.id.frame_layoutA;
      FrameLayout itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      id = R.id.card_layout_two;
      ConstraintLayout itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.frame_layoutB;
      FrameLayout itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.frame_layoutC;
      FrameLayout itemReportList = ViewBindings.findChildViewById(rootView, id);
      if (itemReportList == null) {
        break missingId;
      }

      id = R.id.frame_layoutD;
      FrameLayout itemInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteCode == null) {
        break missingId;
      }

      id = R.id.card_layoutE;
      BLConstraintLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      id = R.id.frame_layout_tag;
      FrameLayout bottomRealName = ViewBindings.findChildViewById(rootView, id);
      if (bottomRealName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView ivEditReward = ViewBindings.findChildViewById(rootView, id);
      if (ivEditReward == null) {
        break missingId;
      }

      // The lookup accepts any view with this id that can be cast to PortraitView; the layout must
      // declare that type or a subclass.
      id = R.id.portrait_view_logo;
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.sex_image_c;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tag_image_a;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.tag_image_b;
      ImageView tvTopupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupTips == null) {
        break missingId;
      }

      id = R.id.view_layout_e;
      ConstraintLayout clWhoCenter = ViewBindings.findChildViewById(rootView, id);
      if (clWhoCenter == null) {
        break missingId;
      }

      id = R.id.vp_header_layout;
      LinearLayout llEditReward = ViewBindings.findChildViewById(rootView, id);
      if (llEditReward == null) {
        break missingId;
      }

      id = R.id.vp_header_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layout;
      BLConstraintLayout vpHeaderVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayout == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layoutA;
      LinearLayout tvNewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvNewReport == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layoutB;
      LinearLayout vpHeaderVpLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayoutB == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layoutC;
      BLLinearLayout vpHeaderVpLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayoutC == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layoutD;
      BLLinearLayout vpHeaderVpLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayoutD == null) {
        break missingId;
      }

      // Views nested deep inside other containers, such as the refresh layout, are still searched
      // from rootView. Where an id sits in the tree does not matter, only that it is present.
      id = R.id.vp_header_vp_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_rv;
      NoTouchRV rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_view_empty;
      FrameLayout vpHeaderVpViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpViewEmpty == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content;
      TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContent == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_contentA;
      TextView tvEditData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_contentB;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a0;
      TwoLineTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a1;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a2;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a3;
      TwoLineTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a4;
      TwoLineTextView tvCloseFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFriend == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a5;
      TwoLineTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a6;
      TextView tvRealPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPhoto == null) {
        break missingId;
      }

      // vp_view_view_empty, vp_view_view_empty1 and vp_view_view_empty_1_layout are three distinct
      // ids bound to three different view kinds; the underscore placement is part of each id.
      id = R.id.vp_view_view_empty;
      FrameLayout vpViewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty1;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_layout;
      BLConstraintLayout vpViewViewEmpty1Layout = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1Layout == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewAText;
      TextView tvTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvTopup == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewBText;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewCText;
      TextView tvPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSetting == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewDText;
      TextView tvTaTaID = ViewBindings.findChildViewById(rootView, id);
      if (tvTaTaID == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_2;
      FrameLayout vpViewViewEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty2 == null) {
        break missingId;
      }

      // Both eest ids must hold TwoLineTextView. If a layout change made either a plain TextView,
      // this assignment would throw ClassCastException.
      id = R.id.vp_view_view_empty_2_view_eest;
      TwoLineTextView vpViewViewEmpty2ViewEest = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty2ViewEest == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_2_view_eest_2;
      TwoLineTextView vpViewViewEmpty2ViewEest2 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty2ViewEest2 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_3;
      FrameLayout vpViewViewEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty3 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl;
      BLTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_content_t_tv;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_b;
      TextView tvCharmLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content;
      TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskText == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content_t_tv;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content_t_tv0;
      TextView tvVipButton = ViewBindings.findChildViewById(rootView, id);
      if (tvVipButton == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_n;
      TextView tvVipExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExplain == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv;
      TextView tvNewLookMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLookMe == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv0;
      TextView tvNewLookMe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLookMe1 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv1;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bll;
      BLTextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_5;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.vp_view_view_like;
      FrameLayout vpViewViewLike = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewLike == null) {
        break missingId;
      }

      // Reached only when all 64 lookups succeeded. The root is cast to ConstraintLayout here, so
      // a layout whose root is another type fails with ClassCastException even though every child
      // was found. Argument order must match the constructor exactly.
      return new HomePageBinding((ConstraintLayout) rootView, banner, ivVip, itemUrl,
          layoutSign, itemBenefit, clPortrait, clWhoTop, itemTask, itemLevel,
          itemInvite, itemReportList, itemInviteCode, llUserStatus, bottomRealName, ivEditReward,
          portraitView, tvTitle, ivUserStatus, tvTopupTips, clWhoCenter, llEditReward,
          scrollView, vpHeaderVpLayout, tvNewReport, vpHeaderVpLayoutB,
          vpHeaderVpLayoutC, vpHeaderVpLayoutD, refreshLayout, rvSignIn,
          vpHeaderVpViewEmpty, tvInviteContent, tvEditData, tvMoney,
          tvFollow, tvSetting, tvHelp,
          tvFriend, tvCloseFriend, tvFans,
          tvRealPhoto, vpViewViewEmpty, tvRealname, vpViewViewEmpty1Layout,
          tvTopup, tvBeauty, tvPriceSetting,
          tvTaTaID, vpViewViewEmpty2, vpViewViewEmpty2ViewEest,
          vpViewViewEmpty2ViewEest2, vpViewViewEmpty3, tvWord,
          tvNickname, tvCharmLevel, tvTaskText,
          tvTaskType, tvVipButton, tvVipExplain,
          tvNewLookMe, tvNewLookMe1, tvUserStatus,
          tvSignDays, tvSignIn, vpViewViewLike);
    }
    // Turns the numeric id into its resource name in the package:id/entry form, for example with
    // bg_image as the entry when that lookup failed, so the message needs no mapping from numbers
    // back to names.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view. It is unchecked, and callers of
    // inflate and bind receive no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
