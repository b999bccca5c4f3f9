/*
 * Gives typed access to the two children of the refresh_empty_list layout, an empty-state TextView
 * and a RefreshEmptyRecyclerView, under a RelativeLayout root. inflate builds the tree and bind
 * resolves both children or throws for the first absent one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.RefreshEmptyRecyclerView;

import resources.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RefreshEmptyRecyclerView itemList;

  public RefreshListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView emptyText, @NonNull RefreshEmptyRecyclerView itemList) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root needs attachToRoot false. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // empty_text is checked before refresh_recycler, so if both are absent the error names
      // empty_text.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_recycler;
      // The result must be a RefreshEmptyRecyclerView, or this assignment throws
      // ClassCastException.
      RefreshEmptyRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after both lookups succeed.
      return new RefreshListBinding((RelativeLayout) rootView, emptyText, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
