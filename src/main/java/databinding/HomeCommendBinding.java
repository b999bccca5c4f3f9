/*
 * Binds the home_commend layout: a CoordinatorLayout root with an app bar, toolbar
 * ConstraintLayout, Banner, two ImageViews, MagicIndicator, RecyclerView, ViewPager2, and an
 * included error layout wrapped in LayoutErrorBinding. inflate builds the tree, and bind resolves
 * the ids one by one from the root. The first id not found stops the search and is reported in a
 * NullPointerException, so a binding returned by bind has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the home_commend layout.
 */
public final class HomeCommendBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSign;

  /**
   * magicIndicator and viewPager are bound independently; bind does not link the indicator to the
   * pager, so any link between them is left to callers.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * bind gives this RecyclerView no adapter or layout manager; it shows no items until callers
   * attach both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Nested binding for the view with id layout_error; its own views are resolved by
   * LayoutErrorBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  public HomeCommendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull Banner banner, @NonNull ImageView ivFilter, @NonNull ImageView ivSign,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewPager, @NonNull LayoutErrorBinding layoutError) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.banner = banner;
    this.ivFilter = ivFilter;
    this.ivSign = ivSign;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.home_commend, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so pass a
    // parent whenever you attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order under rootView. If app_bar_layout exists but toolbar_layout
      // does not, the exception names toolbar_layout even when later ids are absent too.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The search is scoped to this root, so the recycler_view id that DialogFastHeartBinding
      // also uses finds only the RecyclerView in this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // Found as a plain View and null-checked before LayoutErrorBinding.bind receives it.
      View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }
      LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

      // The CoordinatorLayout cast runs only after every lookup succeeds, so a root of another
      // class surfaces as ClassCastException here.
      return new HomeCommendBinding((CoordinatorLayout) rootView, appBarLayout, toolbarLayout, banner,
          ivFilter, ivSign, magicIndicator, recyclerView, viewPager, layoutError);
    }
    // Reached only by a break; id is the first required view not found, and getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
