/*
 * Holds typed views of the gift_tab2 layout: a MagicIndicator tab strip, text views, a plain View
 * at view_bag_dot and a ViewPager2. bind looks them up in field order under the root and throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the gift_tab2 layout.
 */
public final class GiftTab2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final TextView btnBag;

  /**
   * Typed as a plain View, so any view class at id view_bag_dot is accepted.
   */
  @NonNull
  public final View viewBagDot;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ViewPager2 vpGift;

  /**
   * Stores the references as given; bind is the path that ensures each one was found.
   */
  public GiftTab2(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator tab,
      @NonNull TextView btnBag, @NonNull View viewBagDot, @NonNull TextView tvDiamond,
      @NonNull TextView tvAmount, @NonNull ViewPager2 vpGift) {
    this.rootView = rootView;
    this.tab = tab;
    this.btnBag = btnBag;
    this.viewBagDot = viewBagDot;
    this.tvDiamond = tvDiamond;
    this.tvAmount = tvAmount;
    this.vpGift = vpGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTab2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTab2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the root is added to parent afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.gift_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTab2 bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still naming the view that was searched
    // for.
    missingId: {
      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.btn_bag;
      TextView btnBag = ViewBindings.findChildViewById(rootView, id);
      if (btnBag == null) {
        break missingId;
      }

      id = R.id.view_bag_dot;
      // Any View subclass satisfies this lookup; only its absence stops the bind.
      View viewBagDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBagDot == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView is cast, not searched.
      return new GiftTab2((ConstraintLayout) rootView, tab, btnBag, viewBagDot, tvDiamond, tvAmount,
          vpGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
