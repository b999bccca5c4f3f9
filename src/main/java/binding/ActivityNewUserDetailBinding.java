/*
 * Holds typed references to the views of the activity_new_user_detail layout. inflate creates the
 * layout and hands it to bind. bind looks up each required view by id under the root, stops at the
 * first one that is missing, and then passes all the views to the constructor. A missing view ends
 * in a NullPointerException naming its id. The root itself is cast to ConstraintLayout, so a
 * layout with another root type fails with a ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.say.common.view.GenderAgeView;
import com.gallarex.say.common.view.TagGroupView;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.youth.banner.Banner;

import app.R;

/**
 * Typed references to the views of the activity_new_user_detail layout.
 */
public final class ActivityNewUserDetailBinding implements ViewBinding {
  /**
   * This is the layout root; it is cast, not looked up by id, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id nested_scroll_view. Like every field, it is public, final and never null once
   * bind returns, so one binding always refers to the views of a single inflation.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final RecyclerView rvSmall;

  @NonNull
  public final ImageView ivSmallHeader;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvRawName;

  @NonNull
  public final GenderAgeView ageView;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final ImageView goddessLevelIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final LinearLayout realPortraitLayout;

  @NonNull
  public final ImageView ivRealPortrait;

  @NonNull
  public final TextView realPortraitTv;

  @NonNull
  public final LinearLayout voiceSignLayout;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final TextView tvAudioLength;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ConstraintLayout clDream;

  @NonNull
  public final TagGroupView tagsView;

  @NonNull
  public final TextView tvFeedCount;

  @NonNull
  public final ViewPager2 vpType;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSmallChat;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final TextView tvBottomText;

  /**
   * Only stores the given views and checks nothing. bind is the path that supplies views that were
   * all found.
   */
  public ActivityNewUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout layoutTop,
      @NonNull Banner topBanner, @NonNull RecyclerView rvSmall, @NonNull ImageView ivSmallHeader,
      @NonNull TextView nameTv, @NonNull TextView tvRawName, @NonNull GenderAgeView ageView,
      @NonNull ImageView vipIv, @NonNull ImageView levelIv, @NonNull ImageView goddessLevelIv,
      @NonNull TextView idTv, @NonNull TextView tvEditInfo, @NonNull LinearLayout realNameLayout,
      @NonNull ImageView ivRealName, @NonNull LinearLayout realPortraitLayout,
      @NonNull ImageView ivRealPortrait, @NonNull TextView realPortraitTv,
      @NonNull LinearLayout voiceSignLayout, @NonNull ImageView ivVoicePlay,
      @NonNull TextView tvAudioLength, @NonNull TextView tvSign,
      @NonNull ConstraintLayout clDream, @NonNull TagGroupView tagsView,
      @NonNull TextView tvFeedCount, @NonNull ViewPager2 vpType, @NonNull TextView emptyTv,
      @NonNull BaseTitleBar titleBar, @NonNull LinearLayout layoutBottom,
      @NonNull ImageView ivChat, @NonNull ImageView ivSmallChat, @NonNull LinearLayout bottomBtn,
      @NonNull ImageView ivBottomIcon, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.layoutTop = layoutTop;
    this.topBanner = topBanner;
    this.rvSmall = rvSmall;
    this.ivSmallHeader = ivSmallHeader;
    this.nameTv = nameTv;
    this.tvRawName = tvRawName;
    this.ageView = ageView;
    this.vipIv = vipIv;
    this.levelIv = levelIv;
    this.goddessLevelIv = goddessLevelIv;
    this.idTv = idTv;
    this.tvEditInfo = tvEditInfo;
    this.realNameLayout = realNameLayout;
    this.ivRealName = ivRealName;
    this.realPortraitLayout = realPortraitLayout;
    this.ivRealPortrait = ivRealPortrait;
    this.realPortraitTv = realPortraitTv;
    this.voiceSignLayout = voiceSignLayout;
    this.ivVoicePlay = ivVoicePlay;
    this.tvAudioLength = tvAudioLength;
    this.tvSign = tvSign;
    this.clDream = clDream;
    this.tagsView = tagsView;
    this.tvFeedCount = tvFeedCount;
    this.vpType = vpType;
    this.emptyTv = emptyTv;
    this.titleBar = titleBar;
    this.layoutBottom = layoutBottom;
    this.ivChat = ivChat;
    this.ivSmallChat = ivSmallChat;
    this.bottomBtn = bottomBtn;
    this.ivBottomIcon = ivBottomIcon;
    this.tvBottomText = tvBottomText;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not applied and the result
   * stays detached.
   */
  @NonNull
  public static ActivityNewUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root itself when attachToParent is
   * true; parent must then be non-null. Passing parent still lets its type build the root's layout
   * params even when the root is not attached.
   */
  @NonNull
  public static ActivityNewUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so an id missing from the XML fails right at inflation.
    return bind(root);
  }

  /**
   * Any root can be passed, but every id below must be found under it.
   */
  @NonNull
  public static ActivityNewUserDetailBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the first missing view.
    int id;
    // Every break out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.nested_scroll_view;
      // findChildViewById searches the views under rootView, not rootView itself. A match of
      // another type fails with a ClassCastException at this assignment.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Example: if top_banner is absent, id is R.id.top_banner when the break runs, and the views
      // after it are not searched.
      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.rv_small;
      // rv_small, like every lookup here, is required: no view in this binding is optional, so a
      // layout without it cannot be bound.
      RecyclerView rvSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.iv_small_header;
      ImageView ivSmallHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHeader == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_raw_name;
      TextView tvRawName = ViewBindings.findChildViewById(rootView, id);
      if (tvRawName == null) {
        break missingId;
      }

      id = R.id.age_view;
      // bind needs the id age_view to resolve to a GenderAgeView from the common view package.
      GenderAgeView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // The lookup uses id iv_ninth; the field name levelIv plays no part in finding the view.
      id = R.id.iv_ninth;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      // Looked up by id iv_therd and stored as goddessLevelIv.
      id = R.id.iv_therd;
      ImageView goddessLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (goddessLevelIv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      // Id ll_edit must resolve to a TextView, or the assignment throws ClassCastException.
      id = R.id.ll_edit;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.real_name_layout;
      LinearLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.real_portrait_layout;
      LinearLayout realPortraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitLayout == null) {
        break missingId;
      }

      id = R.id.iv_real_portrait;
      ImageView ivRealPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPortrait == null) {
        break missingId;
      }

      id = R.id.real_portrait_tv;
      TextView realPortraitTv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitTv == null) {
        break missingId;
      }

      // Id ll_voice supplies voiceSignLayout.
      id = R.id.ll_voice;
      LinearLayout voiceSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignLayout == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_audio_length;
      TextView tvAudioLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLength == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.cl_dream;
      ConstraintLayout clDream = ViewBindings.findChildViewById(rootView, id);
      if (clDream == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TagGroupView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_feed_count;
      TextView tvFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCount == null) {
        break missingId;
      }

      id = R.id.vp_type;
      // The fragment_entertainment binding uses the id vp_type too; each lookup stays inside its
      // own root.
      ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
      if (vpType == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // title_bar is searched under the same root as the scroll content. findViewById descends
      // through each child's whole subtree, so nesting depth does not matter.
      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      // Id bottom_btn_container must resolve to an ImageView; it becomes ivSmallChat.
      id = R.id.bottom_btn_container;
      ImageView ivSmallChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallChat == null) {
        break missingId;
      }

      // bottom_btn and bottom_btn_container are distinct ids, and each is checked on its own.
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the views go to the constructor in field
      // order.
      return new ActivityNewUserDetailBinding((ConstraintLayout) rootView, nestedScrollView, layoutTop,
          topBanner, rvSmall, ivSmallHeader, nameTv, tvRawName, ageView, vipIv, levelIv, goddessLevelIv,
          idTv, tvEditInfo, realNameLayout, ivRealName, realPortraitLayout, ivRealPortrait,
          realPortraitTv, voiceSignLayout, ivVoicePlay, tvAudioLength, tvSign, clDream, tagsView,
          tvFeedCount, vpType, emptyTv, titleBar, layoutBottom, ivChat, ivSmallChat, bottomBtn,
          ivBottomIcon, tvBottomText);
    }
    // Resolves the id to its full resource name, such as package:id/top_banner, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
