/*
 * Binds the item_two_double_e layout, whose LinearLayout root also serves as the content container
 * and holds two required TextViews. inflate builds the tree and calls bind. bind takes the root as
 * contentLayout, looks up the two texts by ID, and throws NullPointerException naming the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root, because bind passes the cast rootView for both arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to R.id.first_text.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Bound to R.id.second_text.
   */
  @NonNull
  public final TextView subtitleView;

  public TwoTextItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the view itself afterwards; a null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_double_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one casts the root before any lookup, so a root that is not a
   * LinearLayout throws ClassCastException before a missing child can be reported.
   */
  @NonNull
  public static TwoTextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // No ID is involved here, so this step can never leave the block; id is first set by the
      // lookup below.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.first_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new TwoTextItemBinding((LinearLayout) rootView, contentLayout, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
