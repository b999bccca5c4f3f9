/*
 * Wraps the web_error_view layout: a FrameLayout root holding an errorView LinearLayout and an
 * errorRetry TextView. It is built either standalone through inflate or from an already-inflated
 * view through bind; WebTranslucentBinding uses bind to wrap its error_layout child. bind fails
 * with a NullPointerException naming the first missing child.
 */
package app.ui.binding2;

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
 * Typed references to the views of the web_error_view layout.
 */
public final class WebErrorViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView errorRetry;

  public WebErrorViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorView,
      @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // error_view is checked first; if it and error_retry are both missing, only error_view
      // appears in the message.
      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      // The FrameLayout cast also applies when this runs on a nested view, so any view bound this
      // way from another layout must be a FrameLayout.
      return new WebErrorViewBinding((FrameLayout) rootView, errorView, errorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
