/*
 * Wraps the user_life layout, a FrameLayout root holding one required FeedListLayout. It is built
 * through inflate or bind, and bind throws a NullPointerException naming list_layout if that view
 * is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.feed.view.FeedListLayout;

import app.R;

/**
 * Typed references to the views of the user_life layout.
 */
public final class UserLifeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The view under list_layout must be a FeedListLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FeedListLayout listLayout;

  public UserLifeBinding(@NonNull FrameLayout rootView, @NonNull FeedListLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_life, parent, false);
    // parent is dereferenced here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_layout;
      FeedListLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new UserLifeBinding((FrameLayout) rootView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
