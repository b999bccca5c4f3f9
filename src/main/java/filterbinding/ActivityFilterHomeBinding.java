/*
 * Gives typed access to the activity_filter_home layout: a LinearLayout root with an edit title
 * bar, a SeekBarPressure and five TextView items. bind resolves all seven children by ID in field
 * order and builds the object only after the last one is found. The first absent ID stops the
 * search and becomes the exception message.
 */
package filterbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.SeekBarPressure;
import com.gallarex.say.common.widget.EditTitleBar;

import app.R;

/**
 * Typed references to the views of the activity_filter_home layout.
 */
public final class ActivityFilterHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final SeekBarPressure seekBar;

  @NonNull
  public final TextView itemHeight;

  @NonNull
  public final TextView itemHometown;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemTarget;

  @NonNull
  public final TextView itemAssets;

  /**
   * Building the binding directly skips the ID checks in bind, so every argument must already be
   * non-null.
   */
  public ActivityFilterHomeBinding(@NonNull LinearLayout rootView, @NonNull EditTitleBar titleBar,
      @NonNull SeekBarPressure seekBar, @NonNull TextView itemHeight,
      @NonNull TextView itemHometown, @NonNull TextView itemAddress, @NonNull TextView itemTarget,
      @NonNull TextView itemAssets) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.seekBar = seekBar;
    this.itemHeight = itemHeight;
    this.itemHometown = itemHometown;
    this.itemAddress = itemAddress;
    this.itemTarget = itemTarget;
    this.itemAssets = itemAssets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; the root is added to it next when
    // attachToParent is true. The returned binding's root is always the layout root.
    View root = inflater.inflate(R.layout.activity_filter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title_bar, seek_bar, item_height, item_hometown, item_address,
    // item_target, item_assets. If item_height and item_target are both missing, item_height is
    // the one named.
    missingId: {
      id = R.id.title_bar;
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBarPressure seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.item_height;
      TextView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_hometown;
      TextView itemHometown = ViewBindings.findChildViewById(rootView, id);
      if (itemHometown == null) {
        break missingId;
      }

      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_target;
      TextView itemTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemTarget == null) {
        break missingId;
      }

      id = R.id.item_assets;
      TextView itemAssets = ViewBindings.findChildViewById(rootView, id);
      if (itemAssets == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new ActivityFilterHomeBinding((LinearLayout) rootView, titleBar, seekBar, itemHeight,
          itemHometown, itemAddress, itemTarget, itemAssets);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, for
    // example a name ending in id/item_assets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
