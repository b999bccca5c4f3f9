/*
 * Wraps the layout_svga layout, whose ConstraintLayout root holds a single required SVGAImageView.
 * inflate builds the tree and calls bind, which looks the view up by R.id.svgaImage. bind either
 * returns a binding with both references or throws NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.svgaImage, the only child this binding requires.
   */
  @NonNull
  public final SVGAImageView svgaView;

  public SvgaBinding(@NonNull ConstraintLayout root, @NonNull SVGAImageView svgaView) {
    this.root = root;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; the view is attached by addView
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast throws ClassCastException once the child has
   * been found.
   */
  @NonNull
  public static SvgaBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.svgaImage;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new SvgaBinding((ConstraintLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
