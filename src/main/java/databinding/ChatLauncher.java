/*
 * Typed access to the dialog_gift layout's views: two MagicIndicator strips, a ViewPager2, a
 * RecyclerView and five TextViews under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which checks all nine children in order and throws naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the dialog_gift layout.
 */
public final class ChatLauncher implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Top tab strip; a separate MagicIndicator, indicator, is bound below, and this class does not
   * connect either one to vpGift.
   */
  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final ViewPager2 vpGift;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Only located here; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSend;

  public ChatLauncher(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator tab,
      @NonNull TextView tvDiamond, @NonNull TextView tvRecharge, @NonNull ViewPager2 vpGift,
      @NonNull MagicIndicator indicator, @NonNull RecyclerView rvCount, @NonNull TextView tvCount,
      @NonNull TextView tvAmount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tab = tab;
    this.tvDiamond = tvDiamond;
    this.tvRecharge = tvRecharge;
    this.vpGift = vpGift;
    this.indicator = indicator;
    this.rvCount = rvCount;
    this.tvCount = tvCount;
    this.tvAmount = tvAmount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLauncher inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLauncher inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_gift unattached; a given parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLauncher bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error path can name it.
    int id;
    // A missing view breaks out of this block; without rv_count, id remains R.id.rv_count and
    // tv_count, tv_amount and tv_send are skipped.
    missingId: {
      id = R.id.tab;
      // The generic lookup casts to MagicIndicator on assignment, so another view class under
      // R.id.tab throws ClassCastException.
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_count;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root element must be a ConstraintLayout
      // for the cast.
      return new ChatLauncher((ConstraintLayout) rootView, tab, tvDiamond, tvRecharge, vpGift,
          indicator, rvCount, tvCount, tvAmount, tvSend);
    }
    // Maps the id to its package:type/name string; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
