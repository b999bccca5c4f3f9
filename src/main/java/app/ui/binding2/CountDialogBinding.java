/*
 * Wraps the count_dialog layout, whose root is a LinearLayout holding one RecyclerView found by
 * rv_count. inflate builds the layout and routes it through bind, which throws if rv_count is
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the count_dialog layout.
 */
public final class CountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCount;

  public CountDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCount) {
    this.rootView = rootView;
    this.rvCount = rvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent from which LayoutParams can
    // be made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.count_dialog, parent, false);
    // Adding the view here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. A break sends control to the exception below instead of the return.
    missingId: {
      id = R.id.rv_count;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of count_dialog is not a LinearLayout.
      return new CountDialogBinding((LinearLayout) rootView, rvCount);
    }
    // Names the missing id, here only ever rv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
