/*
 * Turns the detail_page layout into typed references. inflate builds the view tree and hands its
 * root to bind, which looks up fourteen child views by resource id in a fixed order and passes
 * them, with the root, to the constructor. Every lookup must succeed: the first id not found stops
 * the chain and is named in a NullPointerException. The included header is handed to
 * IncludedHeaderBinding.bind, so this object holds a nested binding for it rather than a plain
 * view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import app.R;
import binding2.IncludedHeaderBinding;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.noober.background.view.BLTextView;

/**
 * 以 ConstraintLayout 为根视图的视图绑定
 */
public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Holds the nested binding built from the included header's root, so the header's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludedHeaderBinding noNetworkLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  public DetailPageBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
      @NonNull BLTextView blTextView, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull IncludedHeaderBinding noNetworkLayout,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recyclerView,
      @NonNull TextView protocolTv, @NonNull RecyclerView recyclerView2,
      @NonNull RelativeLayout relativeLayout, @NonNull BaseTitleBar titleBar,
      @NonNull TextView infoText, @NonNull TextView priceText, @NonNull TextView countText) {
    this.root = root;
    this.checkBox = checkBox;
    this.blTextView = blTextView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.noNetworkLayout = noNetworkLayout;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.protocolTv = protocolTv;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.infoText = infoText;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout parameters from a container until it is added to one.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the inflater uses the parent only to build the root's layout
    // parameters and returns the layout root itself. The next step does the attaching, and when
    // attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was absent.
    int id;
    // Any failed lookup breaks out of this labeled block, so only a run where all views are found
    // reaches the return inside it. If both checkbox_details and titleBar are absent,
    // checkbox_details is reported because it is looked up first.
    missingId: {
      id = R.id.checkbox_details;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.do_some_text;
      BLTextView blTextView = ViewBindings.findChildViewById(rootView, id);
      if (blTextView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Only the include's root is null-checked here. The nested bind then runs on that view, and
      // anything it throws propagates out of this method unchanged.
      id = R.id.includedHeaderLayout;
      View includedHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderLayout == null) {
        break missingId;
      }
      IncludedHeaderBinding noNetworkLayout = IncludedHeaderBinding.bind(includedHeaderLayout);

      id = R.id.layout_detailsScroll;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.layout_detailsRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.layout_detailsRecycler_infoType;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.infoType;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.TV_detail_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.RD_som_colu_textView_moneyInfo_money;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.TextView_times_number;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new DetailPageBinding((ConstraintLayout) rootView, checkBox, blTextView, firstLayout,
          secondLayout, noNetworkLayout, nsv, recyclerView, protocolTv, recyclerView2,
          relativeLayout, titleBar, infoText, priceText, countText);
    }
    // getResourceName gives the package:type/name form of the recorded id, so the message names
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
