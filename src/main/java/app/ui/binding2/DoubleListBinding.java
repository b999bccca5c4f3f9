package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import annotations.NonNull;
import annotations.Nullable;
import app.R;
import com.noober.background.view.BLTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import support.ViewBinding;
import support.ViewBindings;

/**
 * Binds double_list: two lists, a tab indicator, a title and one action button, all required.
 */
public final class DoubleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BLTextView actionButton;

  public DoubleListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView listView,
      @NonNull MagicIndicator tabIndicator, @NonNull RecyclerView secondListView,
      @NonNull TextView titleView, @NonNull BLTextView actionButton) {
    this.root = root;
    this.listView = listView;
    this.tabIndicator = tabIndicator;
    this.secondListView = secondListView;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below only on request.
    View root = inflater.inflate(R.layout.double_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.secondListView;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      // titleView is found under list_title, and actionButton below under right_button.
      id = R.id.list_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.right_button;
      BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // listView and secondListView are both RecyclerView, so swapping them still compiles but
      // binds the wrong lists. The root must be a ConstraintLayout.
      return new DoubleListBinding((ConstraintLayout) rootView, listView, tabIndicator,
          secondListView, titleView, actionButton);
    }
    // Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
