/*
 * Holds typed references to the views of commend_banner_item: a FrameLayout root containing a
 * youth Banner with id banner_view. The inflate method inflates without attaching, adds the root
 * to the parent itself when asked, and then binds. bind throws NullPointerException naming the id
 * when the Banner is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.R;

/**
 * Typed references to the views of the commend_banner_item layout.
 */
public final class CommendBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  public CommendBannerItemBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommendBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind runs before the view joins the parent.
    View root = inflater.inflate(R.layout.commend_banner_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommendBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id holding the id that was not found.
    missingId: {
      id = R.id.banner_view;
      // The view found under banner_view must be a Banner for this assignment to hold.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new CommendBannerItemBinding((FrameLayout) rootView, bannerView);
    }
    // The message gives the full resource name, for example "package:id/banner_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
