/*
 * Gives typed access to an item_pay_platform row: a FrameLayout root containing a LinearLayout
 * item container, an icon ImageView and a name TextView. Both inflate overloads produce an
 * unattached view, optionally add it to the parent, and pass it to bind. bind resolves the three
 * children in order and stops at the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the item_pay_platform layout.
 */
public final class ItemPayPlatformBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  public ItemPayPlatformBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_layout;
      // Children are searched below rootView, not on rootView itself; a null result jumps out of
      // the block with id still set to item_layout.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // All three views exist here; casting the root assumes the layout's top element is a
      // FrameLayout.
      return new ItemPayPlatformBinding((FrameLayout) rootView, itemLayout, iconIv, nameTv);
    }
    // The labeled break lands here only on failure, converting the remembered id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
