/*
 * Binds the fragment_entertainment_list layout: inflate creates the tree, and bind finds the
 * PageLayout page_layout under the FrameLayout root. It returns a binding holding both, or throws
 * NullPointerException with that id's resource name.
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

import com.gallarex.say.common.view.PageLayout;

import app.R;

/**
 * Typed references to the views of the fragment_entertainment_list layout.
 */
public final class FragmentEntertainmentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageLayout pageLayout;

  public FragmentEntertainmentListBinding(@NonNull FrameLayout rootView,
      @NonNull PageLayout pageLayout) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntertainmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntertainmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent;
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entertainment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntertainmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_layout;
      // A view with this id but another class fails with ClassCastException at this assignment
      // rather than with the missing-id message.
      PageLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      // The FrameLayout root cast runs only after page_layout is found.
      return new FragmentEntertainmentListBinding((FrameLayout) rootView, pageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
