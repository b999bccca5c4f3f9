/*
 * Binds the tabbed_list layout: a ConstraintLayout root with a RecyclerView, a MagicIndicator, a
 * bottom LinearLayout and two BLTextView buttons. inflate creates the tree and calls bind. bind
 * checks the five children in order and throws NullPointerException naming the first ID it cannot
 * find; otherwise it builds the binding. The fields are final, so a binding always refers to the
 * one tree it was made from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.noober.background.view.BLTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.listView, the same ID DoubleListBinding uses for rvCount.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Bound to R.id.tab_indicator, the same ID DoubleListBinding uses for its indicator.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Bound to R.id.bottom_layout and found by searching the whole tree, so the two buttons need not
   * sit inside it for bind to succeed.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BLTextView leftButton;

  /**
   * Bound to R.id.right_button and looked up last.
   */
  @NonNull
  public final BLTextView rightButton;

  public TabbedListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView listView,
      @NonNull MagicIndicator tabIndicator, @NonNull LinearLayout bottomLayout,
      @NonNull BLTextView leftButton, @NonNull BLTextView rightButton) {
    this.root = root;
    this.listView = listView;
    this.tabIndicator = tabIndicator;
    this.bottomLayout = bottomLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent, so the root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static TabbedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view itself when attachToParent is true; a null parent
   * with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static TabbedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabbed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these IDs, but the root must be a ConstraintLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static TabbedListBinding bind(@NonNull View rootView) {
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

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.left_button;
      BLTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      BLTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new TabbedListBinding((ConstraintLayout) rootView, listView, tabIndicator,
          bottomLayout, leftButton, rightButton);
    }
    // id holds the ID whose lookup returned null, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
