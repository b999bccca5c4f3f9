/*
 * Binds the double_list layout. inflate builds the tree, and bind resolves five required children
 * by ID, throwing on the first one missing. The constructor then keeps them, with the
 * ConstraintLayout root, as final fields. The two RecyclerViews, the MagicIndicator, the title
 * TextView and the BLTextView button are exposed for callers to set up directly, because the
 * binding itself configures nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.noober.background.view.BLTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.listView and looked up first, so a layout lacking it is reported before any
   * other child is checked.
   */
  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Bound to R.id.secondListView, a different view from rvCount; each list has to be given its own
   * setup.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView titleView;

  /**
   * Bound to R.id.right_button, the same ID TabbedListBinding uses for its rightButton.
   */
  @NonNull
  public final BLTextView btnSend;

  public DoubleListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvCount,
      @NonNull MagicIndicator indicator, @NonNull RecyclerView rvGift,
      @NonNull TextView titleView, @NonNull BLTextView btnSend) {
    this.root = root;
    this.rvCount = rvCount;
    this.indicator = indicator;
    this.rvGift = rvGift;
    this.titleView = titleView;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no LayoutParams come from a container and the view is left
   * unattached.
   */
  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve LayoutParams during inflation; attaching is done separately
   * with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.double_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all five lookups have succeeded.
   */
  @NonNull
  public static DoubleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.secondListView;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.right_button;
      BLTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      return new DoubleListBinding((ConstraintLayout) rootView, rvCount, indicator,
          rvGift, titleView, btnSend);
    }
    // Reports the one ID whose lookup just failed, because id is overwritten before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
