/*
 * Gives typed access to the web_error_container layout, whose FrameLayout root holds a
 * LinearLayout and a TextView. WebTranslucentBinding calls bind on the view it finds as
 * error_layout, so this class also serves as the nested binding for that included container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the web_error_container layout.
 */
public final class WebErrorContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView retryButton;

  public WebErrorContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the root's layout params be built for
    // that parent without adding it. The root is added on the next line only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.web_error_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_container;
      // Lookups run in field order and stop at the first miss, so if both children are absent the
      // message names error_container.
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here instead
      // of the missing-view error.
      return new WebErrorContainerBinding((FrameLayout) rootView, errorContainer, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
