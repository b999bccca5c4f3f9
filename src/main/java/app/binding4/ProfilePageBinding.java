/*
 * Connects the profile_page layout to typed fields, two of which are nested bindings. bind looks
 * up eight children by id in order. The two include roots it finds are handed to
 * IncludedHeaderBinding.bind and IncludedFooterBinding.bind. The results go, with the
 * ConstraintLayout root, into final fields through the constructor. The first id not found ends
 * bind with a NullPointerException naming it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import app.R;
import binding2.IncludedFooterBinding;
import binding2.IncludedHeaderBinding;
import com.noober.background.view.BLConstraintLayout;

/**
 * 以 ConstraintLayout 为根视图的视图绑定
 */
public final class ProfilePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The view with content_layout must be a BLConstraintLayout, or the assignment of the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * A nested binding for the header include; its views are reached through this object, not
   * directly.
   */
  @NonNull
  public final IncludedHeaderBinding includedHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final IncludedFooterBinding includedFooter;

  public ProfilePageBinding(@NonNull ConstraintLayout root,
      @NonNull BLConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView coverImage, @NonNull IncludedHeaderBinding includedHeader,
      @NonNull NestedScrollView scrollView, @NonNull TextView nameText, @NonNull TextView bioText,
      @NonNull IncludedFooterBinding includedFooter) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.includedHeader = includedHeader;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.bioText = bioText;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.profile_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.content_layout;
      BLConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.big_pictrure;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Only the include's root is null-checked here. The nested bind is then called on it, and
      // anything it throws propagates out of this method unchanged.
      id = R.id.includedHeaderLayout;
      View includedHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderLayout == null) {
        break missingId;
      }
      IncludedHeaderBinding includedHeader = IncludedHeaderBinding.bind(includedHeaderLayout);

      id = R.id.layout_detailsScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.details_of_edit_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      // The footer include follows the same pattern. Its nested bind runs only after its root is
      // found, and after the header's bind has already run.
      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      IncludedFooterBinding includedFooter = IncludedFooterBinding.bind(includedLayout);

      // Reached only when all eight lookups and both nested binds have completed. The cast
      // requires a ConstraintLayout root.
      return new ProfilePageBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          coverImage, includedHeader, scrollView, nameText, bioText, includedFooter);
    }
    // Turns the recorded id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
