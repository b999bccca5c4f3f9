/*
 * Binds the refresh_list_header layout. A ConstraintLayout root holds three ImageViews, a
 * RefreshEmptyRecyclerView and two header TextViews. inflate creates the tree and delegates to
 * bind. bind checks the six children in order and throws NullPointerException naming the first
 * missing ID; otherwise it passes them to the constructor, which keeps them as final fields.
 * Nothing here sets listeners or data, so callers wire the icons and list after binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.gallarex.say.common.view.RefreshEmptyRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.left_icon, the first ID checked.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Bound to R.id.refresh_list; it is looked up after the three icons, so a missing icon is
   * reported first even if this view is also absent.
   */
  @NonNull
  public final RefreshEmptyRecyclerView refreshList;

  /**
   * Bound to R.id.header_title, not to an ID named after the field.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Bound to R.id.header_subtitle.
   */
  @NonNull
  public final TextView subtitleView;

  /**
   * Stores the references without checking them; bind is what guarantees they are non-null.
   */
  public RefreshListBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView moreIcon,
      @NonNull RefreshEmptyRecyclerView refreshList, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.refreshList = refreshList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no container LayoutParams.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then calls addView itself when asked; with a null
   * parent, attachToParent must stay false or addView throws NullPointerException.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after every child is found; a different root type
   * throws ClassCastException at that point.
   */
  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      RefreshEmptyRecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, leftIcon, shareIcon, moreIcon,
          refreshList, titleView, subtitleView);
    }
    // id is left at the last ID attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
