/*
 * Gives typed access to the web_error layout: its FrameLayout root, a LinearLayout and a TextView.
 * Both inflate overloads end in bind. bind looks up each child by ID and throws if one is absent,
 * so a WebErrorBinding exists only once every view has been found.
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
 * Typed references to the views of the web_error layout.
 */
public final class WebErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView retryButton;

  public WebErrorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the parent still supplies
    // layout params while the returned root stays the layout's own. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, breaking out of this block leaves id naming the view that was being
    // searched for. The lines after the block turn that id into the exception message.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new WebErrorBinding((FrameLayout) rootView, errorLayout, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
