/*
 * Wraps the title_list layout, a ConstraintLayout root, in typed references to a header
 * LinearLayout, a RecyclerView, a SmartRefreshLayout, a BaseTitleBar and an empty-state TextView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind searches for the five
 * children in a fixed order. It builds the holder once all five are found and otherwise throws a
 * NullPointerException that names the first missing id. Callers then reach the views directly
 * through final fields and getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind creates instances only after all five children are found, so a binding obtained through
 * bind or inflate has no null field.
 */
public final class TitleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerBar;

  /**
   * bind configures neither the list nor the refresh layout; both are exposed only as found.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Bound under empty_text; bind does not change its visibility.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Parameters follow bind's lookup order; the assignments below store them as given, with no
   * run-time null check.
   */
  public TitleListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerBar,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView emptyText) {
    this.rootView                                                                                    =
                                                                                                  rootView;
    this.headerBar                                                                                   =
                                                                                                  headerBar;
    this.listView                                                                                    =
                                                                                                  listView;
    this.refreshLayout                                                                               =
                                                                                                  refreshLayout;
    this.titleBar                                                                                    =
                                                                                                  titleBar;
    this.emptyText                                                                                   =
                                                                                                  emptyText;
  }

  /**
   * Returns the ConstraintLayout root, the view a caller adds to a container or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created from the root's layout_ attributes until it
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams, and attachToRoot stays false so
    // that bind receives this layout's root, not the parent.
    View root                   =inflater.inflate(app.R.layout.title_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The label and the String local after the block share a name, which Java allows because
    // labels and variables are kept apart.
    missingId                            :
    {
      // Each step records its id before searching. Example: if header_bar and list_view are
      // present but refresh_layout is absent, the block exits with id equal to
      // app.R.id.refresh_layout.
      id = app.R.id.header_bar;
      LinearLayout headerBar                                                                         =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (headerBar                                                                                  ==
          null) {
        break missingId;
      }

      id = app.R.id.list_view;
      RecyclerView listView                                                                          =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (listView                                                                                   ==
          null) {
        break missingId;
      }

      id = app.R.id.refresh_layout;
      // The implicit cast on assignment means a view of another class under refresh_layout throws
      // ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshLayout                                                               =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (refreshLayout                                                                              ==
          null) {
        break missingId;
      }

      id = app.R.id.title_bar;
      BaseTitleBar titleBar                                                                          =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (titleBar                                                                                   ==
          null) {
        break missingId;
      }

      // Last lookup; passing it means all five children were found.
      id = app.R.id.empty_text;
      TextView emptyText                                                                             =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (emptyText                                                                                  ==
          null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new TitleListBinding((ConstraintLayout) rootView, headerBar, listView, refreshLayout,
              titleBar, emptyText);
    }
    // Converts the id left by the break into its package:type/entry name for the message.
    String missingId                         =
                                             rootView.getResources().getResourceName(id);
    // Only the earliest missing view in lookup order is reported, since bind stops at the first
    // gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
