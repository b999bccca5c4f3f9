/*
 * Gives typed access to the web_translucent layout: a RelativeLayout root holding a title bar, a
 * progress bar, the SDK WebView and an included error container. bind resolves the four children
 * in turn and wraps the last one in its own WebErrorContainerBinding. The whole tree is therefore
 * checked before this object is built.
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
 * Typed references to the views of the web_translucent layout.
 */
public final class WebTranslucentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * A nested binding rather than a single view. Its root is the child with ID error_layout, and
   * its own fields reach the retry button.
   */
  @NonNull
  public final WebErrorContainerBinding errorLayout;

  public WebTranslucentBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleBar titleBar,
      @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull WebErrorContainerBinding errorLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.webView = webView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebTranslucentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title_bar, progress_bar, web_view, error_layout, and the first one
    // missing is the ID reported.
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

      id = R.id.error_layout;
      // Found as a plain View because the nested bind does the typing. If error_container or
      // retry_button is missing inside it, the exception comes from WebErrorContainerBinding.bind
      // with that inner ID, not from this method.
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      WebErrorContainerBinding errorLayout = WebErrorContainerBinding.bind(errorLayoutView);

      // The cast requires a RelativeLayout root.
      return new WebTranslucentBinding((RelativeLayout) rootView, titleBar, progressBar, webView,
          errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
