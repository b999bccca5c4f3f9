/*
 * Wraps the list_page layout. inflate produces the tree, bind finds five required child views by
 * id, and the constructor keeps them with the ConstraintLayout root in final fields. A failed
 * lookup ends bind at once with a NullPointerException naming the missing id; ids after it are not
 * checked.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import app.R;
import com.gallarex.say.common.widget.BaseTitleBar;

/**
 * 以 ConstraintLayout 为根视图的视图绑定
 */
public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Only stores references; bind is what ensures each argument came from the layout.
   */
  public ListPageBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView textView) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the view bound is always the list_page root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id still set to the failed lookup. A
    // layout missing layout_listScroll reports that id even if textview_title is also missing.
    missingId: {
      id = R.id.itemListLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.layout_listRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_listScroll;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is of another type.
      return new ListPageBinding((ConstraintLayout) rootView, linearLayout, recyclerView,
          nestedScrollView, titleBar, textView);
    }
    // The resource name is the full package:type/name form of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
