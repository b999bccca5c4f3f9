/*
 * Binds the item_text_icon layout, a LinearLayout root holding a TextView and an ImageView.
 * inflate builds the tree and passes it to bind. bind looks up R.id.item_text and then
 * R.id.item_icon, and throws NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.item_text.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Bound to R.id.item_icon, checked only after the text view is found.
   */
  @NonNull
  public final ImageView iconView;

  public TextImageItemBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
      @NonNull ImageView iconView) {
    this.root = root;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException after
   * both lookups succeed.
   */
  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new TextImageItemBinding((LinearLayout) rootView, titleView, iconView);
    }
    // Names the ID of the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
