/*
 * Holds typed views of the fragment_entertainment layout, plus a LayoutRefreshBinding for the view
 * at id layout_refresh. bind finds each view by id under the root, stops at the first missing one,
 * and throws a NullPointerException naming it. The root is cast to ConstraintLayout.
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
 * Typed references to the views of the fragment_entertainment layout.
 */
public final class FragmentEntertainmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabEntertainmentFragment;

  @NonNull
  public final TextView matchTv;

  @NonNull
  public final ViewPager2 vpType;

  @NonNull
  public final TextView tvTipGo;

  /**
   * Wraps the view at id layout_refresh, which LayoutRefreshBinding.bind has already checked for
   * its own btn_refresh.
   */
  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  public FragmentEntertainmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator tabEntertainmentFragment, @NonNull TextView matchTv,
      @NonNull ViewPager2 vpType, @NonNull TextView tvTipGo,
      @NonNull LayoutRefreshBinding layoutRefresh) {
    this.rootView = rootView;
    this.tabEntertainmentFragment = tabEntertainmentFragment;
    this.matchTv = matchTv;
    this.vpType = vpType;
    this.tvTipGo = tvTipGo;
    this.layoutRefresh = layoutRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true the root is added by hand, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntertainmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view's id and falls through to the throw.
    missingId: {
      id = R.id.tab_entertainment_fragment;
      MagicIndicator tabEntertainmentFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabEntertainmentFragment == null) {
        break missingId;
      }

      id = R.id.match_tv;
      TextView matchTv = ViewBindings.findChildViewById(rootView, id);
      if (matchTv == null) {
        break missingId;
      }

      id = R.id.vp_type;
      ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
      if (vpType == null) {
        break missingId;
      }

      id = R.id.tv_tip_go;
      TextView tvTipGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGo == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // Found as a plain View because the nested binding does the typed work:
      // LayoutRefreshBinding.bind casts it to LinearLayout and looks up btn_refresh inside it.
      View layoutRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshView == null) {
        break missingId;
      }
      // Throws from the nested bind when btn_refresh is missing, so the message then names
      // btn_refresh, not layout_refresh.
      LayoutRefreshBinding layoutRefresh = LayoutRefreshBinding.bind(layoutRefreshView);

      return new FragmentEntertainmentBinding((ConstraintLayout) rootView, tabEntertainmentFragment,
          matchTv, vpType, tvTipGo, layoutRefresh);
    }
    // Example: with tv_tip_go absent, id equals R.id.tv_tip_go and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
