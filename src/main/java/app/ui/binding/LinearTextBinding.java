/*
 * Wraps the linear_text layout, exposing the BLTextView found under R.id.tv_text as tvTitle0 once
 * inflate or bind has confirmed it exists under a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.noober.background.view.BLTextView;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.tv_text, not to an id spelled like the field.
   */
  @NonNull
  public final BLTextView tvTitle0;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvTitle0) {
    this.rootView = rootView;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the single lookup, so if the view is absent the message names tv_text. A
    // root that is not a LinearLayout fails the cast below with ClassCastException.
    missingId: {
      id = R.id.tv_text;
      BLTextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, tvTitle0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
