/*
 * Binds the five child views of the list_item_info layout to final fields. A binding comes either
 * from inflate, which inflates the layout and then calls bind, or from bind on an existing root.
 * bind looks the views up by id in order and throws a NullPointerException naming the first
 * missing one; the root must be a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ListItemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up by the info_subtitle id; contentTv comes from info_title.
   */
  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView value;

  /**
   * bind passes arguments by position in this order, which differs from the field order. Three
   * parameters are TextViews, so a swap among them would still compile.
   */
  public ListItemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView icon, @NonNull TextView buttonAgree, @NonNull TextView value,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.icon = icon;
    this.buttonAgree = buttonAgree;
    this.value = value;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens next, so bind gets the item's
    // own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.info_title;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_subtitle;
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.info_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ListItemInfoBinding((LinearLayout) rootView, contentTv, icon, buttonAgree, value,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
