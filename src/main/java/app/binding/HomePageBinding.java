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

public final class HomePageBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind(). Its type is fixed by the cast in
   * bind(), so the outermost element of the layout must stay a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final BLConstraintLayout blLayout;

  @NonNull
  public final ConstraintLayout cardLayoutA;

  @NonNull
  public final BLConstraintLayout cardLayoutD;

  @NonNull
  public final ConstraintLayout cardLayoutF;

  @NonNull
  public final ConstraintLayout cardLayoutTop;

  @NonNull
  public final FrameLayout frameLayoutA;

  @NonNull
  public final ConstraintLayout cardLayoutTwo;

  @NonNull
  public final FrameLayout frameLayoutB;

  @NonNull
  public final FrameLayout frameLayoutC;

  @NonNull
  public final FrameLayout frameLayoutD;

  @NonNull
  public final BLConstraintLayout cardLayoutE;

  @NonNull
  public final FrameLayout frameLayoutTag;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PortraitView portraitViewLogo;

  @NonNull
  public final ImageView sexImageC;

  @NonNull
  public final ImageView tagImageA;

  @NonNull
  public final ImageView tagImageB;

  @NonNull
  public final ConstraintLayout viewLayoutE;

  @NonNull
  public final LinearLayout vpHeaderLayout;

  @NonNull
  public final NestedScrollView vpHeaderScrollView;

  @NonNull
  public final BLConstraintLayout vpHeaderVpLayout;

  @NonNull
  public final LinearLayout vpHeaderVpLayoutA;

  @NonNull
  public final LinearLayout vpHeaderVpLayoutB;

  @NonNull
  public final BLLinearLayout vpHeaderVpLayoutC;

  @NonNull
  public final BLLinearLayout vpHeaderVpLayoutD;

  @NonNull
  public final SmartRefreshLayout vpHeaderVpRefreshLayout;

  @NonNull
  public final NoTouchRV vpHeaderVpRv;

  @NonNull
  public final FrameLayout vpHeaderVpViewEmpty;

  @NonNull
  public final TextView vpViewTextViewContent;

  @NonNull
  public final TextView vpViewTextViewContentA;

  @NonNull
  public final TextView vpViewTextViewContentB;

  @NonNull
  public final TwoLineTextView vpViewTextViewContentA0;

  @NonNull
  public final TextView vpViewTextViewContentA1;

  @NonNull
  public final TextView vpViewTextViewContentA2;

  @NonNull
  public final TwoLineTextView vpViewTextViewContentA3;

  @NonNull
  public final TwoLineTextView vpViewTextViewContentA4;

  @NonNull
  public final TwoLineTextView vpViewTextViewContentA5;

  @NonNull
  public final TextView vpViewTextViewContentA6;

  @NonNull
  public final FrameLayout vpViewViewEmpty;

  @NonNull
  public final TextView vpViewViewEmpty1;

  @NonNull
  public final BLConstraintLayout vpViewViewEmpty1Layout;

  @NonNull
  public final TextView vpViewViewEmpty1ViewAText;

  @NonNull
  public final TextView vpViewViewEmpty1ViewBText;

  @NonNull
  public final TextView vpViewViewEmpty1ViewCText;

  @NonNull
  public final TextView vpViewViewEmpty1ViewDText;

  @NonNull
  public final FrameLayout vpViewViewEmpty2;

  @NonNull
  public final TwoLineTextView vpViewViewEmpty2ViewEest;

  @NonNull
  public final TwoLineTextView vpViewViewEmpty2ViewEest2;

  @NonNull
  public final FrameLayout vpViewViewEmpty3;

  @NonNull
  public final BLTextView vpViewViewEmpty4Bl;

  @NonNull
  public final TextView vpViewViewEmpty4BlContentTTv;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbB;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbContent;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbContentTTv;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbContentTTv0;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbN;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbTagTTv;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbTagTTv0;

  @NonNull
  public final TextView vpViewViewEmpty4BlWbTagTTv1;

  @NonNull
  public final BLTextView vpViewViewEmpty4Bll;

  @NonNull
  public final TextView vpViewViewEmpty5;

  @NonNull
  public final FrameLayout vpViewViewLike;

  /**
   * Many parameters share a type, and over twenty are plain TextView. Swapping two of them here or
   * at the call in bind() still compiles, but it binds a field to the wrong view without any
   * error. When adding or reordering a view, keep the field list, this parameter list, the
   * assignments below and the argument list in bind() in the same order.
   */
  public HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView bgImage, @NonNull BLConstraintLayout blLayout,
      @NonNull ConstraintLayout cardLayoutA, @NonNull BLConstraintLayout cardLayoutD,
      @NonNull ConstraintLayout cardLayoutF, @NonNull ConstraintLayout cardLayoutTop,
      @NonNull FrameLayout frameLayoutA, @NonNull ConstraintLayout cardLayoutTwo,
      @NonNull FrameLayout frameLayoutB, @NonNull FrameLayout frameLayoutC,
      @NonNull FrameLayout frameLayoutD, @NonNull BLConstraintLayout cardLayoutE,
      @NonNull FrameLayout frameLayoutTag, @NonNull ImageView img,
      @NonNull PortraitView portraitViewLogo, @NonNull ImageView sexImageC,
      @NonNull ImageView tagImageA, @NonNull ImageView tagImageB,
      @NonNull ConstraintLayout viewLayoutE, @NonNull LinearLayout vpHeaderLayout,
      @NonNull NestedScrollView vpHeaderScrollView, @NonNull BLConstraintLayout vpHeaderVpLayout,
      @NonNull LinearLayout vpHeaderVpLayoutA, @NonNull LinearLayout vpHeaderVpLayoutB,
      @NonNull BLLinearLayout vpHeaderVpLayoutC, @NonNull BLLinearLayout vpHeaderVpLayoutD,
      @NonNull SmartRefreshLayout vpHeaderVpRefreshLayout, @NonNull NoTouchRV vpHeaderVpRv,
      @NonNull FrameLayout vpHeaderVpViewEmpty, @NonNull TextView vpViewTextViewContent,
      @NonNull TextView vpViewTextViewContentA, @NonNull TextView vpViewTextViewContentB,
      @NonNull TwoLineTextView vpViewTextViewContentA0, @NonNull TextView vpViewTextViewContentA1,
      @NonNull TextView vpViewTextViewContentA2, @NonNull TwoLineTextView vpViewTextViewContentA3,
      @NonNull TwoLineTextView vpViewTextViewContentA4, @NonNull TwoLineTextView vpViewTextViewContentA5,
      @NonNull TextView vpViewTextViewContentA6, @NonNull FrameLayout vpViewViewEmpty,
      @NonNull TextView vpViewViewEmpty1, @NonNull BLConstraintLayout vpViewViewEmpty1Layout,
      @NonNull TextView vpViewViewEmpty1ViewAText, @NonNull TextView vpViewViewEmpty1ViewBText,
      @NonNull TextView vpViewViewEmpty1ViewCText, @NonNull TextView vpViewViewEmpty1ViewDText,
      @NonNull FrameLayout vpViewViewEmpty2, @NonNull TwoLineTextView vpViewViewEmpty2ViewEest,
      @NonNull TwoLineTextView vpViewViewEmpty2ViewEest2, @NonNull FrameLayout vpViewViewEmpty3,
      @NonNull BLTextView vpViewViewEmpty4Bl, @NonNull TextView vpViewViewEmpty4BlContentTTv,
      @NonNull TextView vpViewViewEmpty4BlWbB, @NonNull TextView vpViewViewEmpty4BlWbContent,
      @NonNull TextView vpViewViewEmpty4BlWbContentTTv,
      @NonNull TextView vpViewViewEmpty4BlWbContentTTv0, @NonNull TextView vpViewViewEmpty4BlWbN,
      @NonNull TextView vpViewViewEmpty4BlWbTagTTv, @NonNull TextView vpViewViewEmpty4BlWbTagTTv0,
      @NonNull TextView vpViewViewEmpty4BlWbTagTTv1,
      @NonNull BLTextView vpViewViewEmpty4Bll, @NonNull TextView vpViewViewEmpty5,
      @NonNull FrameLayout vpViewViewLike) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgImage = bgImage;
    this.blLayout = blLayout;
    this.cardLayoutA = cardLayoutA;
    this.cardLayoutD = cardLayoutD;
    this.cardLayoutF = cardLayoutF;
    this.cardLayoutTop = cardLayoutTop;
    this.frameLayoutA = frameLayoutA;
    this.cardLayoutTwo = cardLayoutTwo;
    this.frameLayoutB = frameLayoutB;
    this.frameLayoutC = frameLayoutC;
    this.frameLayoutD = frameLayoutD;
    this.cardLayoutE = cardLayoutE;
    this.frameLayoutTag = frameLayoutTag;
    this.img = img;
    this.portraitViewLogo = portraitViewLogo;
    this.sexImageC = sexImageC;
    this.tagImageA = tagImageA;
    this.tagImageB = tagImageB;
    this.viewLayoutE = viewLayoutE;
    this.vpHeaderLayout = vpHeaderLayout;
    this.vpHeaderScrollView = vpHeaderScrollView;
    this.vpHeaderVpLayout = vpHeaderVpLayout;
    this.vpHeaderVpLayoutA = vpHeaderVpLayoutA;
    this.vpHeaderVpLayoutB = vpHeaderVpLayoutB;
    this.vpHeaderVpLayoutC = vpHeaderVpLayoutC;
    this.vpHeaderVpLayoutD = vpHeaderVpLayoutD;
    this.vpHeaderVpRefreshLayout = vpHeaderVpRefreshLayout;
    this.vpHeaderVpRv = vpHeaderVpRv;
    this.vpHeaderVpViewEmpty = vpHeaderVpViewEmpty;
    this.vpViewTextViewContent = vpViewTextViewContent;
    this.vpViewTextViewContentA = vpViewTextViewContentA;
    this.vpViewTextViewContentB = vpViewTextViewContentB;
    this.vpViewTextViewContentA0 = vpViewTextViewContentA0;
    this.vpViewTextViewContentA1 = vpViewTextViewContentA1;
    this.vpViewTextViewContentA2 = vpViewTextViewContentA2;
    this.vpViewTextViewContentA3 = vpViewTextViewContentA3;
    this.vpViewTextViewContentA4 = vpViewTextViewContentA4;
    this.vpViewTextViewContentA5 = vpViewTextViewContentA5;
    this.vpViewTextViewContentA6 = vpViewTextViewContentA6;
    this.vpViewViewEmpty = vpViewViewEmpty;
    this.vpViewViewEmpty1 = vpViewViewEmpty1;
    this.vpViewViewEmpty1Layout = vpViewViewEmpty1Layout;
    this.vpViewViewEmpty1ViewAText = vpViewViewEmpty1ViewAText;
    this.vpViewViewEmpty1ViewBText = vpViewViewEmpty1ViewBText;
    this.vpViewViewEmpty1ViewCText = vpViewViewEmpty1ViewCText;
    this.vpViewViewEmpty1ViewDText = vpViewViewEmpty1ViewDText;
    this.vpViewViewEmpty2 = vpViewViewEmpty2;
    this.vpViewViewEmpty2ViewEest = vpViewViewEmpty2ViewEest;
    this.vpViewViewEmpty2ViewEest2 = vpViewViewEmpty2ViewEest2;
    this.vpViewViewEmpty3 = vpViewViewEmpty3;
    this.vpViewViewEmpty4Bl = vpViewViewEmpty4Bl;
    this.vpViewViewEmpty4BlContentTTv = vpViewViewEmpty4BlContentTTv;
    this.vpViewViewEmpty4BlWbB = vpViewViewEmpty4BlWbB;
    this.vpViewViewEmpty4BlWbContent = vpViewViewEmpty4BlWbContent;
    this.vpViewViewEmpty4BlWbContentTTv = vpViewViewEmpty4BlWbContentTTv;
    this.vpViewViewEmpty4BlWbContentTTv0 = vpViewViewEmpty4BlWbContentTTv0;
    this.vpViewViewEmpty4BlWbN = vpViewViewEmpty4BlWbN;
    this.vpViewViewEmpty4BlWbTagTTv = vpViewViewEmpty4BlWbTagTTv;
    this.vpViewViewEmpty4BlWbTagTTv0 = vpViewViewEmpty4BlWbTagTTv0;
    this.vpViewViewEmpty4BlWbTagTTv1 = vpViewViewEmpty4BlWbTagTTv1;
    this.vpViewViewEmpty4Bll = vpViewViewEmpty4Bll;
    this.vpViewViewEmpty5 = vpViewViewEmpty5;
    this.vpViewViewLike = vpViewViewLike;
  }

  /**
   * Returns the inflated or bound root, so a caller can hand it to setContentView, return it from
   * a fragment's view factory, or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created without layout params from any container.
   * LayoutInflater then ignores the root element's layout_* attributes until the view is added
   * somewhere.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView
   * below. When attachToParent is false, parent may be null or non-null and is used only during
   * inflation.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that the root gets layout params built for that container type. The
    // attach flag given to the inflater is always false, because attaching is done below. That way
    // the root view itself is what gets bound, not the parent that inflate() returns when asked to
    // attach.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    // addView runs before bind(), so if a required view is missing the root has already been added
    // to the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() checks every ID again even for a fresh inflation. Any view removed from the layout
    // file or given a different ID shows up here as an exception, not later as a null field.
    return bind(root);
  }

  /**
   * rootView must be the root of a home_page layout or a view that contains all of its IDs. Each
   * lookup searches the descendants of rootView. A view whose ID matches but whose class differs
   * from the declared type causes a ClassCastException at that assignment, not the missing-view
   * exception. After all lookups succeed, a rootView that is not a ConstraintLayout fails the cast
   * in the constructor call.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed. The code after the block needs it for the message.
    int id;
    // Each lookup below follows the same pattern: record the ID, look the view up, and leave the
    // block on null. Only a full pass reaches the return. Any break skips it and falls through to
    // the throw at the end, so one exit point covers all the lookups.
    missingId: {
      // The ID has to be assigned before the lookup, not after, so that a failed lookup reports
      // its own ID and not the one before it.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // Only the first missing ID in this order is reported. If several views are missing,
        // fixing the reported one exposes the next one on the following run.
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bl_layout;
      BLConstraintLayout blLayout = ViewBindings.findChildViewById(rootView, id);
      if (blLayout == null) {
        break missingId;
      }

      id = R.id.card_layoutA;
      ConstraintLayout cardLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutA == null) {
        break missingId;
      }

      id = R.id.card_layoutD;
      BLConstraintLayout cardLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutD == null) {
        break missingId;
      }

      id = R.id.card_layoutF;
      ConstraintLayout cardLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutF == null) {
        break missingId;
      }

      id = R.id.card_layout_top;
      ConstraintLayout cardLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutTop == null) {
        break missingId;
      }

      id = R.id.frame_layoutA;
      FrameLayout frameLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutA == null) {
        break missingId;
      }

      id = R.id.card_layout_two;
      ConstraintLayout cardLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutTwo == null) {
        break missingId;
      }

      id = R.id.frame_layoutB;
      FrameLayout frameLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutB == null) {
        break missingId;
      }

      id = R.id.frame_layoutC;
      FrameLayout frameLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutC == null) {
        break missingId;
      }

      id = R.id.frame_layoutD;
      FrameLayout frameLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutD == null) {
        break missingId;
      }

      id = R.id.card_layoutE;
      BLConstraintLayout cardLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutE == null) {
        break missingId;
      }

      id = R.id.frame_layout_tag;
      FrameLayout frameLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTag == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.portrait_view_logo;
      PortraitView portraitViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (portraitViewLogo == null) {
        break missingId;
      }

      id = R.id.sex_image_c;
      ImageView sexImageC = ViewBindings.findChildViewById(rootView, id);
      if (sexImageC == null) {
        break missingId;
      }

      id = R.id.tag_image_a;
      ImageView tagImageA = ViewBindings.findChildViewById(rootView, id);
      if (tagImageA == null) {
        break missingId;
      }

      id = R.id.tag_image_b;
      ImageView tagImageB = ViewBindings.findChildViewById(rootView, id);
      if (tagImageB == null) {
        break missingId;
      }

      id = R.id.view_layout_e;
      ConstraintLayout viewLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutE == null) {
        break missingId;
      }

      id = R.id.vp_header_layout;
      LinearLayout vpHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderLayout == null) {
        break missingId;
      }

      id = R.id.vp_header_scroll_view;
      NestedScrollView vpHeaderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderScrollView == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layout;
      BLConstraintLayout vpHeaderVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayout == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_layoutA;
      LinearLayout vpHeaderVpLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpLayoutA == null) {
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

      id = R.id.vp_header_vp_refresh_layout;
      SmartRefreshLayout vpHeaderVpRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_rv;
      NoTouchRV vpHeaderVpRv = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpRv == null) {
        break missingId;
      }

      id = R.id.vp_header_vp_view_empty;
      FrameLayout vpHeaderVpViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vpHeaderVpViewEmpty == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content;
      TextView vpViewTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContent == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_contentA;
      TextView vpViewTextViewContentA = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_contentB;
      TextView vpViewTextViewContentB = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentB == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a0;
      TwoLineTextView vpViewTextViewContentA0 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA0 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a1;
      TextView vpViewTextViewContentA1 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA1 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a2;
      TextView vpViewTextViewContentA2 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA2 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a3;
      TwoLineTextView vpViewTextViewContentA3 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA3 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a4;
      TwoLineTextView vpViewTextViewContentA4 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA4 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a5;
      TwoLineTextView vpViewTextViewContentA5 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA5 == null) {
        break missingId;
      }

      id = R.id.vp_view_text_view_content_a6;
      TextView vpViewTextViewContentA6 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewTextViewContentA6 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty;
      FrameLayout vpViewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty == null) {
        break missingId;
      }

      // vp_view_view_empty1 and vp_view_view_empty_1_layout are separate IDs. They differ only by
      // an underscore, and they bind to different types: a TextView and a BLConstraintLayout.
      id = R.id.vp_view_view_empty1;
      TextView vpViewViewEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1 == null) {
        break missingId;
      }

      // Each of the four IDs from here through vp_view_view_empty_1_viewDText must be present in
      // the layout as its own view, even though they share a prefix.
      id = R.id.vp_view_view_empty_1_layout;
      BLConstraintLayout vpViewViewEmpty1Layout = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1Layout == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewAText;
      TextView vpViewViewEmpty1ViewAText = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1ViewAText == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewBText;
      TextView vpViewViewEmpty1ViewBText = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1ViewBText == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewCText;
      TextView vpViewViewEmpty1ViewCText = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1ViewCText == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_1_viewDText;
      TextView vpViewViewEmpty1ViewDText = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty1ViewDText == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_2;
      FrameLayout vpViewViewEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty2 == null) {
        break missingId;
      }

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

      // vp_view_view_empty_4_bl and vp_view_view_empty_4_bll are both BLTextView and differ by one
      // letter. Watch for that when matching them to fields and constructor arguments.
      id = R.id.vp_view_view_empty_4_bl;
      BLTextView vpViewViewEmpty4Bl = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4Bl == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_content_t_tv;
      TextView vpViewViewEmpty4BlContentTTv = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlContentTTv == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_b;
      TextView vpViewViewEmpty4BlWbB = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbB == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content;
      TextView vpViewViewEmpty4BlWbContent = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbContent == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content_t_tv;
      TextView vpViewViewEmpty4BlWbContentTTv = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbContentTTv == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_content_t_tv0;
      TextView vpViewViewEmpty4BlWbContentTTv0 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbContentTTv0 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_n;
      TextView vpViewViewEmpty4BlWbN = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbN == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv;
      TextView vpViewViewEmpty4BlWbTagTTv = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbTagTTv == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv0;
      TextView vpViewViewEmpty4BlWbTagTTv0 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbTagTTv0 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bl_wb_tag_t_tv1;
      TextView vpViewViewEmpty4BlWbTagTTv1 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4BlWbTagTTv1 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_4_bll;
      BLTextView vpViewViewEmpty4Bll = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty4Bll == null) {
        break missingId;
      }

      id = R.id.vp_view_view_empty_5;
      TextView vpViewViewEmpty5 = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewEmpty5 == null) {
        break missingId;
      }

      id = R.id.vp_view_view_like;
      FrameLayout vpViewViewLike = ViewBindings.findChildViewById(rootView, id);
      if (vpViewViewLike == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The argument order must
      // match the constructor's parameter order exactly. The cast is the last check and throws
      // ClassCastException if the root element's type changes.
      return new HomePageBinding((ConstraintLayout) rootView, banner, bgImage, blLayout,
          cardLayoutA, cardLayoutD, cardLayoutF, cardLayoutTop, frameLayoutA, cardLayoutTwo,
          frameLayoutB, frameLayoutC, frameLayoutD, cardLayoutE, frameLayoutTag, img,
          portraitViewLogo, sexImageC, tagImageA, tagImageB, viewLayoutE, vpHeaderLayout,
          vpHeaderScrollView, vpHeaderVpLayout, vpHeaderVpLayoutA, vpHeaderVpLayoutB,
          vpHeaderVpLayoutC, vpHeaderVpLayoutD, vpHeaderVpRefreshLayout, vpHeaderVpRv,
          vpHeaderVpViewEmpty, vpViewTextViewContent, vpViewTextViewContentA, vpViewTextViewContentB,
          vpViewTextViewContentA0, vpViewTextViewContentA1, vpViewTextViewContentA2,
          vpViewTextViewContentA3, vpViewTextViewContentA4, vpViewTextViewContentA5,
          vpViewTextViewContentA6, vpViewViewEmpty, vpViewViewEmpty1, vpViewViewEmpty1Layout,
          vpViewViewEmpty1ViewAText, vpViewViewEmpty1ViewBText, vpViewViewEmpty1ViewCText,
          vpViewViewEmpty1ViewDText, vpViewViewEmpty2, vpViewViewEmpty2ViewEest,
          vpViewViewEmpty2ViewEest2, vpViewViewEmpty3, vpViewViewEmpty4Bl,
          vpViewViewEmpty4BlContentTTv, vpViewViewEmpty4BlWbB, vpViewViewEmpty4BlWbContent,
          vpViewViewEmpty4BlWbContentTTv, vpViewViewEmpty4BlWbContentTTv0, vpViewViewEmpty4BlWbN,
          vpViewViewEmpty4BlWbTagTTv, vpViewViewEmpty4BlWbTagTTv0, vpViewViewEmpty4BlWbTagTTv1,
          vpViewViewEmpty4Bll, vpViewViewEmpty5, vpViewViewLike);
    }
    // Turns the numeric ID back into its resource name, so the message names the layout ID that is
    // missing rather than a bare integer. The lookup goes through rootView's resources, which are
    // the ones the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound instance. The message contains the full resource name of the first ID that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
