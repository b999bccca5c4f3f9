/*
 * Gives typed access to the twelve required children of the list_screen layout and to its
 * RelativeLayout root. Several are library or app widget classes such as BLTextView, BLButton,
 * RecyclerView and BaseTitleBar. inflate creates the tree and delegates to bind. bind resolves the
 * children in a fixed order and returns a complete binding, or throws for the first absent id.
 */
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

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final LinearLayout layoutApproved;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from the action_text id. The view found there must be a BLTextView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView btnEdit;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Filled from confirm_button, which must be a BLButton.
   */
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
  public final TextView tvContactHint;

  /**
   * Each argument is stored unchanged. bind passes only non-null views found under the root, but
   * direct callers of this constructor must meet the same rule themselves.
   */
  public ListScreenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView tvApproved, @NonNull TextView tvRejected,
      @NonNull LinearLayout layoutApproved, @NonNull TextView footerText,
      @NonNull BLTextView btnEdit, @NonNull ImageView ivAvatar,
      @NonNull BLButton confirmButton, @NonNull RecyclerView itemList,
      @NonNull RadioGroup optionGroup,
      @NonNull NestedScrollView scrollContainer, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvContactHint) {
    this.rootLayout = rootLayout;
    this.tvApproved = tvApproved;
    this.tvRejected = tvRejected;
    this.layoutApproved = layoutApproved;
    this.footerText = footerText;
    this.btnEdit = btnEdit;
    this.ivAvatar = ivAvatar;
    this.confirmButton = confirmButton;
    this.itemList = itemList;
    this.optionGroup = optionGroup;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.tvContactHint = tvContactHint;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params; add getRoot() to a container before
    // use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent. parent is still
    // used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup. If several children are absent, the one earliest in this
      // order is reported. For example, if both footer_text and hint_text are absent, footer_text
      // is named.
      id = R.id.title_text;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout layoutApproved = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproved == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.action_text;
      // The generic lookup is cast to BLTextView at this assignment. A wrong view class fails here
      // with ClassCastException instead of breaking out.
      BLTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      BLButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // hint_text is the last of the twelve lookups; passing it means every required child exists.
      id = R.id.hint_text;
      TextView tvContactHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHint == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type shows up only when no child is
      // missing.
      return new ListScreenBinding((RelativeLayout) rootView, tvApproved, tvRejected, layoutApproved,
          footerText, btnEdit, ivAvatar, confirmButton, itemList, optionGroup, scrollContainer,
          titleBar, tvContactHint);
    }
    // The message uses the resource name, such as one ending in id/item_list, rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
