/*
 * Wraps an inflated included_layout root so callers get it typed as a LinearLayout. Both inflate
 * overloads end in bind, which only casts the root, so no child views are looked up or checked.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Typed references to the views of the included_layout layout.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludedLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent only supplying layout params, and is attached
    // in the next step; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.included_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    return new IncludedLayoutBinding((LinearLayout) rootView);
  }
}
