/*
 * Wraps the refresh_list_single layout, a ConstraintLayout root with a single
 * RefreshEmptyRecyclerView child, in typed references. The inflate overloads pass the inflated
 * root to bind, which looks up that one child and either builds the holder or throws a
 * NullPointerException naming the missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.RefreshEmptyRecyclerView;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through the refresh_layout id, so the layout must use that id for this view.
   */
  @NonNull
  public final RefreshEmptyRecyclerView listView;

  /**
   * Stores both references without checking them.
   */
  public RefreshListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull RefreshEmptyRecyclerView listView) {
    this.rootView                                                                                    =
                                                                                                  rootView;
    this.listView                                                                                    =
                                                                                                  listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToRoot stays false so that bind gets this
    // layout's root rather than the parent.
    View root                   =
                                inflater.inflate(app.R.layout.refresh_list_single, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId                         :
    {
      id = app.R.id.refresh_layout;
      // A view of a different class under refresh_layout throws ClassCastException on this
      // assignment instead of breaking out.
      RefreshEmptyRecyclerView listView                                                              =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (listView                                                                                   ==
          null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new RefreshListBinding3((ConstraintLayout) rootView, listView);
    }
    // With only one lookup, this is reached only when refresh_layout was not found, so the message
    // always names it.
    String missingId                      =
                                          rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
