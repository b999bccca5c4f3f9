package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

import resources.R;

/**
 * Holds the views of R.layout.list_screen, found once in bind. Every field is final and non-null
 * because bind builds an instance only when every lookup succeeds.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BLButton confirmButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView hintText;

  public ListScreenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull TextView footerText,
      @NonNull BLTextView actionText, @NonNull ImageView iconImage,
      @NonNull BLButton confirmButton, @NonNull RecyclerView itemList,
      @NonNull RadioGroup optionGroup,
      @NonNull NestedScrollView scrollContainer, @NonNull BaseTitleBar titleBar,
      @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.itemList = itemList;
    this.optionGroup = optionGroup;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.hintText = hintText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id always holds the last ID tried, so after a break it names the first view that was not
    // found. Reordering these steps changes which ID the message reports when several views are
    // absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.action_text;
      BLTextView actionText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // iconImage is read from R.id.header_image, whose name differs from the field.
      id = R.id.header_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      BLButton confirmButton = (BLButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException rather than the missing-view error.
      return new ListScreenBinding((RelativeLayout) rootView, titleText, subtitleText, contentLayout,
          footerText, actionText, iconImage, confirmButton, itemList, optionGroup, scrollContainer,
          titleBar, hintText);
    }
    // This is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
