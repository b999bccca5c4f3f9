/*
 * Holds typed views of the gift_view layout, whose root is a FrameLayout holding layoutAB, an
 * SVGAImageView and a second FrameLayout, layoutFly. inflate builds the layout and passes it to
 * bind, which finds the three children by id and throws, naming the id, on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import app.R;

/**
 * Typed references to the views of the gift_view layout.
 */
public final class GiftViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id layout_ab, whose spelling differs from this field name.
   */
  @NonNull
  public final LinearLayout layoutAB;

  /**
   * Stored as the SVGAImageView type from com.opensource.svgaplayer. The view at svga_view_s must
   * be of that type, or the assignment in bind fails.
   */
  @NonNull
  public final SVGAImageView svgaViewS;

  /**
   * layoutFly is a FrameLayout nested below the root FrameLayout, separate from rootView.
   */
  @NonNull
  public final FrameLayout layoutFly;

  public GiftViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutAB,
      @NonNull SVGAImageView svgaViewS, @NonNull FrameLayout layoutFly) {
    this.rootView = rootView;
    this.layoutAB = layoutAB;
    this.svgaViewS = svgaViewS;
    this.layoutFly = layoutFly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_view, parent, false);
    // When attaching, parent must be non-null, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.layout_ab;
      LinearLayout layoutAB = ViewBindings.findChildViewById(rootView, id);
      if (layoutAB == null) {
        break missingId;
      }

      id = R.id.svga_view_s;
      SVGAImageView svgaViewS = ViewBindings.findChildViewById(rootView, id);
      if (svgaViewS == null) {
        break missingId;
      }

      id = R.id.layout_fly;
      FrameLayout layoutFly = ViewBindings.findChildViewById(rootView, id);
      if (layoutFly == null) {
        break missingId;
      }

      // The cast requires the root of gift_view to be a FrameLayout.
      return new GiftViewBinding((FrameLayout) rootView, layoutAB, svgaViewS, layoutFly);
    }
    // A missing svga_view_s, for example, is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
