/*
 * Typed access to the activity_web_protocol layout: a title bar, a progress bar, a WebView from
 * the com.tencent.smtt SDK rather than the platform one, and an included error layout, all under a
 * RelativeLayout root. inflate builds the tree and delegates to bind, which checks the four
 * children in order and wraps the error view in its own WebErrorBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.tencent.smtt.sdk.WebView;

import app.R;

/**
 * Typed references to the views of the activity_web_protocol layout.
 */
public final class ActivityWebProtocolBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so callers work with
   * that SDK's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Binding of the included error layout rather than a raw view.
   */
  @NonNull
  public final WebErrorBinding errorView;

  public ActivityWebProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar titleBar, @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull WebErrorBinding errorView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.webView = webView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_web_protocol, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found as a plain View, since it is the root of an included layout, then wrapped by
      // WebErrorBinding.bind.
      View errorViewView = ViewBindings.findChildViewById(rootView, id);
      if (errorViewView == null) {
        break missingId;
      }
      WebErrorBinding errorView = WebErrorBinding.bind(errorViewView);

      // Only reached when title bar, progress bar, web view and error view were all found; the
      // root must be a RelativeLayout for this cast.
      return new ActivityWebProtocolBinding((RelativeLayout) rootView, titleBar, progressBar, webView,
          errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
