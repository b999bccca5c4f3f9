/*
 * Wraps the inflated included_footer layout, whose root must be a LinearLayout. Both inflate
 * overloads inflate R.layout.included_footer and pass the view to bind. bind only casts the root,
 * so a root of any other type fails with ClassCastException.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Typed references to the views of the included_footer layout.
 */
public final class IncludedFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludedFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. The view is added
    // below instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.included_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFooterBinding bind(@NonNull View rootView) {
    return new IncludedFooterBinding((LinearLayout) rootView);
  }
}
