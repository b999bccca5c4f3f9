/*
 * Gives typed access to the eleven required children of the settings_screen layout and to its
 * RelativeLayout root. These include an ItemView, a Button, a RadioGroup, a RecyclerView, a
 * NestedScrollView and a BaseTitleBar. inflate creates the tree and passes it to bind. bind
 * resolves each child once, in a fixed order, and returns a complete binding or throws for the
 * first absent id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.gallarex.say.common.widget.itemview.ItemView;

import resources.R;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final LinearLayout clBA;

  @NonNull
  public final LinearLayout clService;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView recordTv;

  /**
   * Found under the item_view id. The view there must be an ItemView, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ItemView itemView;

  /**
   * Declared as Button and filled from confirm_button, so any Button subclass under that id is
   * accepted.
   */
  @NonNull
  public final Button protocolTv;

  /**
   * Filled from choice_group and typed as RadioGroup.
   */
  @NonNull
  public final RadioGroup clUpdate;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Stores each argument unchanged. Only bind guarantees they are non-null children of the given
   * root.
   */
  public SettingsScreenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView titleLayout, @NonNull LinearLayout clBA,
      @NonNull LinearLayout clService, @NonNull TextView versionTv,
      @NonNull TextView recordTv, @NonNull ItemView itemView,
      @NonNull Button protocolTv, @NonNull RadioGroup clUpdate,
      @NonNull RecyclerView itemList, @NonNull NestedScrollView scrollContainer,
      @NonNull BaseTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.clBA = clBA;
    this.clService = clService;
    this.versionTv = versionTv;
    this.recordTv = recordTv;
    this.itemView = itemView;
    this.protocolTv = protocolTv;
    this.clUpdate = clUpdate;
    this.itemList = itemList;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, while parent still supplies layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups go in this order, with id overwritten each time. A break therefore reports the
      // earliest absent child. For example, if right_panel and title_bar are both missing,
      // right_panel is named.
      id = R.id.title_text;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout clBA = ViewBindings.findChildViewById(rootView, id);
      if (clBA == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.item_view;
      // The assignment to ItemView casts the generic lookup result, so a view of another class
      // fails here rather than breaking out.
      ItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.choice_group;
      RadioGroup clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // title_bar is the last of the eleven lookups.
      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only after all eleven children are found is the root cast to RelativeLayout. Another root
      // type throws ClassCastException here.
      return new SettingsScreenBinding((RelativeLayout) rootView, titleLayout, clBA, clService,
          versionTv, recordTv, itemView, protocolTv, clUpdate, itemList, scrollContainer, titleBar);
    }
    // getResourceName yields the package:type/entry name. A missing scroll_container therefore
    // gives a message ending in id/scroll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
