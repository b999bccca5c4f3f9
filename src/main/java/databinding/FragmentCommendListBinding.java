/*
 * Binds the fragment_commend_list layout, whose root view is itself the PageLayout. No child
 * lookup happens, so both fields reference one object. The three-argument inflate builds the tree
 * and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallarex.say.common.view.PageLayout;

import app.R;

/**
 * Typed references to the views of the fragment_commend_list layout.
 */
public final class FragmentCommendListBinding implements ViewBinding {
  @NonNull
  public final PageLayout rootView;

  @NonNull
  public final PageLayout pageLayout;

  public FragmentCommendListBinding(@NonNull PageLayout rootView, @NonNull PageLayout pageLayout) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
  }

  @Override
  @NonNull
  public PageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params for that parent; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_commend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommendListBinding bind(@NonNull View rootView) {
    // A root of another class throws ClassCastException here. bind searches for nothing, so it has
    // no missing-id path.
    PageLayout pageLayout = (PageLayout) rootView;
    return new FragmentCommendListBinding(pageLayout, pageLayout);
  }
}
