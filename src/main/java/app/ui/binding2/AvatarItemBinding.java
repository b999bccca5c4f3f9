/*
 * Holds typed references to the views of the item_double_content layout, so callers reach its nine
 * required children without looking them up again. The inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID, stops at the first one that is absent, and hands
 * the found views to the constructor. The resulting object only exposes them as final fields.
 * Callers either inflate a fresh tree or call bind on a view they already hold, and getRoot gives
 * back the outer LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by R.id.content_layout among the root's children, so it is a separate view from root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to R.id.cover_image; the field name and the ID differ, so search by ID when tracing it
   * in the layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  /**
   * Stores the views exactly as given and checks nothing; only bind ensures each one is non-null
   * and comes from the same tree.
   */
  public AvatarItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView, @NonNull RelativeLayout badgeLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull CircleImageView avatar,
      @NonNull TextView nameView, @NonNull ImageView iconView, @NonNull TextView timeView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.badgeLayout = badgeLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  /**
   * Returns the same LinearLayout that bind cast rootView to, so this is the view to attach or
   * display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached to
   * nothing.
   */
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach always false, so parent only supplies LayoutParams. The
   * view is added by addView afterwards, before binding. Passing attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_double_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException. Example: if
   * badge_layout is absent, id still holds R.id.badge_layout when the block is left, so the
   * exception names that resource even though the first two views were found.
   */
  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new AvatarItemBinding((LinearLayout) rootView, contentLayout, imageView, badgeLayout,
          titleView, subtitleView, avatar, nameView, iconView, timeView);
    }
    // id is reassigned just before each lookup, so it holds exactly the ID that failed;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
