/*
 * Gives typed access to the buy_diamond_list views: a service text, two RecyclerViews, an
 * agreement CheckBox, a protocol text and a pay button text. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up the six child ids in order and throws, naming
 * the id, on the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the buy_diamond_list layout.
 */
public final class BuyDiamondListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvService;

  /**
   * rvGoods and rvExtra are two separate lists that bind finds under different ids, so neither one
   * can stand in for the other.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvExtra;

  /**
   * Stored as a CheckBox, so bind fails with ClassCastException if cb_agree is some other kind of
   * view.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvPay;

  /**
   * Keeps the references exactly as passed and checks none of them.
   */
  public BuyDiamondListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvService,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvExtra, @NonNull CheckBox cbAgree,
      @NonNull TextView protocolTv, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.tvService = tvService;
    this.rvGoods = rvGoods;
    this.rvExtra = rvExtra;
    this.cbAgree = cbAgree;
    this.protocolTv = protocolTv;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDiamondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDiamondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added by hand below, after
    // inflation.
    View root = inflater.inflate(R.layout.buy_diamond_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate goes through bind, so a missing id fails right away.
    return bind(root);
  }

  @NonNull
  public static BuyDiamondListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error path can report it.
    int id;
    // Breaking out of this block jumps past the return to the exception code.
    missingId: {
      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      RecyclerView rvExtra = ViewBindings.findChildViewById(rootView, id);
      if (rvExtra == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast requires the top view of buy_diamond_list to be a ConstraintLayout.
      return new BuyDiamondListBinding((ConstraintLayout) rootView, tvService, rvGoods, rvExtra,
          cbAgree, protocolTv, tvPay);
    }
    // Builds the message from the failing id's resource name, for example for tv_pay when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
