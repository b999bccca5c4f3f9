/*
 * Resolves the activity_user_detail hierarchy into one object holding its CoordinatorLayout root
 * and thirty-four child views, from app bar parts and a banner through name and age text and
 * several icons, a tab indicator with a ViewPager2, down to the bottom chat row. Callers get an
 * instance from either inflate overload, both of which end in bind, or from bind on a root
 * inflated elsewhere. bind looks up every child by ID one after another and builds the instance
 * only when all are present, so each field is non-null. The first absent ID stops the whole
 * binding with a NullPointerException.
 */
package app.binding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.say.common.view.PrettyNumberView;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the activity_user_detail layout.
 */
public final class UserDetailBinding implements ViewBinding {
  /**
   * This view is not looked up by ID: bind receives it and casts it, and every other field was
   * found under it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RecyclerView rvSmall;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView pendantIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvRawName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final ImageView honorIv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final ImageView goddessLevelIv;

  @NonNull
  public final PrettyNumberView cuteNumberView;

  @NonNull
  public final TextView tvTtno;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView tvRealPhoto;

  @NonNull
  public final TextView realPortraitTv;

  @NonNull
  public final LinearLayout voiceSignLayout;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final TextView tvVoiceLength;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutIndicator;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 vpType;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final ImageView ivChat;

  /**
   * Stores its arguments without checking them; the null checks are done in bind, so code that
   * calls this constructor directly must itself pass non-null views to honour the annotations.
   */
  public UserDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout layoutTop,
      @NonNull Banner bannerView, @NonNull RecyclerView rvSmall, @NonNull BaseTitleBar titleBar,
      @NonNull ConstraintLayout layoutInfo, @NonNull ImageView ivHead,
      @NonNull ImageView pendantIv, @NonNull TextView nameTv, @NonNull TextView tvRawName,
      @NonNull TextView tvAge, @NonNull ImageView vipIv, @NonNull ImageView honorIv,
      @NonNull ImageView levelIv, @NonNull ImageView goddessLevelIv,
      @NonNull PrettyNumberView cuteNumberView, @NonNull TextView tvTtno,
      @NonNull LinearLayout verifyLayout, @NonNull TextView tvRealPhoto,
      @NonNull TextView realPortraitTv, @NonNull LinearLayout voiceSignLayout,
      @NonNull ImageView ivVoicePlay, @NonNull TextView tvVoiceLength,
      @NonNull TextView tvEditInfo, @NonNull ImageView ivCover,
      @NonNull FrameLayout layoutIndicator, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager2 vpType, @NonNull TextView emptyTv, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutChat, @NonNull ImageView ivChatIcon, @NonNull TextView tvChat,
      @NonNull ImageView ivChat) {
    // The fields are final and set once here, so the binding keeps these exact view objects and
    // never reads the hierarchy again after construction.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutTop = layoutTop;
    this.bannerView = bannerView;
    this.rvSmall = rvSmall;
    this.titleBar = titleBar;
    this.layoutInfo = layoutInfo;
    this.ivHead = ivHead;
    this.pendantIv = pendantIv;
    this.nameTv = nameTv;
    this.tvRawName = tvRawName;
    this.tvAge = tvAge;
    this.vipIv = vipIv;
    this.honorIv = honorIv;
    this.levelIv = levelIv;
    this.goddessLevelIv = goddessLevelIv;
    this.cuteNumberView = cuteNumberView;
    this.tvTtno = tvTtno;
    this.verifyLayout = verifyLayout;
    this.tvRealPhoto = tvRealPhoto;
    this.realPortraitTv = realPortraitTv;
    this.voiceSignLayout = voiceSignLayout;
    this.ivVoicePlay = ivVoicePlay;
    this.tvVoiceLength = tvVoiceLength;
    this.tvEditInfo = tvEditInfo;
    this.ivCover = ivCover;
    this.layoutIndicator = layoutIndicator;
    this.tabIndicator = tabIndicator;
    this.vpType = vpType;
    this.emptyTv = emptyTv;
    this.layoutBottom = layoutBottom;
    this.layoutChat = layoutChat;
    this.ivChatIcon = ivChatIcon;
    this.tvChat = tvChat;
    this.ivChat = ivChat;
  }

  /**
   * Returns CoordinatorLayout instead of View, which narrows the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only contributes layout
    // parameters, and the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; it is still set after a break, which lets the
    // code after the labelled block report which view was absent.
    int id;
    missingId: {
      // The lookup order decides which ID the error names when several are missing; reordering
      // these blocks changes that message but not whether bind succeeds.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to AppBarLayout happens at this assignment; a
      // view of another class under this ID throws ClassCastException instead of the missing-view
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID exists under the root, and the break skips all
      // the remaining lookups.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // layoutTop and layoutInfo are both ConstraintLayout, so mixing up their IDs would not fail
      // the cast; only the ID keeps them apart.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rvSmall;
      // bind sets no adapter or layout manager on rvSmall; configuring it is left to the code that
      // holds the binding.
      RecyclerView rvSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pendantIv;
      ImageView pendantIv = ViewBindings.findChildViewById(rootView, id);
      if (pendantIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvRawName;
      TextView tvRawName = ViewBindings.findChildViewById(rootView, id);
      if (tvRawName == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.honorIv;
      ImageView honorIv = ViewBindings.findChildViewById(rootView, id);
      if (honorIv == null) {
        break missingId;
      }

      id = R.id.levelIv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.goddessLevelIv;
      ImageView goddessLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (goddessLevelIv == null) {
        break missingId;
      }

      id = R.id.cuteNumberView;
      // The same cast rule applies here: the view under cuteNumberView must be a PrettyNumberView
      // or a subclass of it.
      PrettyNumberView cuteNumberView = ViewBindings.findChildViewById(rootView, id);
      if (cuteNumberView == null) {
        break missingId;
      }

      id = R.id.tvTtno;
      TextView tvTtno = ViewBindings.findChildViewById(rootView, id);
      if (tvTtno == null) {
        break missingId;
      }

      id = R.id.verifyLayout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.tvRealPhoto;
      TextView tvRealPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPhoto == null) {
        break missingId;
      }

      id = R.id.realPortraitTv;
      TextView realPortraitTv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitTv == null) {
        break missingId;
      }

      id = R.id.voiceSignLayout;
      LinearLayout voiceSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignLayout == null) {
        break missingId;
      }

      id = R.id.ivVoicePlay;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      FrameLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // tabIndicator and vpType are located independently; bind does not connect them, so any link
      // between indicator and pager is made after binding.
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.vpType;
      ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
      if (vpType == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      // This view is required like every other child here; none is optional, so a layout variant
      // without emptyTv cannot be bound by this class.
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.ivChatIcon;
      ImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as ivHead and pendantIv, or vipIv, honorIv and levelIv, so a swap still compiles and
      // quietly binds the wrong views.
      return new UserDetailBinding((CoordinatorLayout) rootView, appBarLayout, layoutTop, bannerView,
          rvSmall, titleBar, layoutInfo, ivHead, pendantIv, nameTv, tvRawName, tvAge, vipIv, honorIv,
          levelIv, goddessLevelIv, cuteNumberView, tvTtno, verifyLayout, tvRealPhoto, realPortraitTv,
          voiceSignLayout, ivVoicePlay, tvVoiceLength, tvEditInfo, ivCover, layoutIndicator,
          tabIndicator, vpType, emptyTv, layoutBottom, layoutChat, ivChatIcon, tvChat, ivChat);
    }
    // Example: if tvAge and vipIv are both absent, the tvAge lookup breaks first, id still holds
    // R.id.tvAge, and the message names only tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is thrown from bind, and so also from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
