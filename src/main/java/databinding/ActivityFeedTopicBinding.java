/*
 * Typed access to the activity_feed_topic views: a CoordinatorLayout root holding an app bar with
 * the topic header, a MagicIndicator tab strip over a ViewPager2 of pages, an empty-state view and
 * a publish button. inflate builds the tree and passes its root to bind, which looks up the nine
 * required children in order and builds the binding only if all are present; otherwise it throws
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the activity_feed_topic layout.
 */
public final class ActivityFeedTopicBinding implements ViewBinding {
  /**
   * bind's cast fails with ClassCastException if the layout's top element is anything other than a
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTagName;

  /**
   * Nothing in this class links tabLife to vpType; both are only looked up.
   */
  @NonNull
  public final MagicIndicator tabLife;

  @NonNull
  public final ViewPager2 vpType;

  /**
   * Declared as plain View, so any view class under v_empty passes bind.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final TextView btnPublish;

  public ActivityFeedTopicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView ivBack, @NonNull BaseTitleBar titleBar, @NonNull TextView tvTagName,
      @NonNull MagicIndicator tabLife, @NonNull ViewPager2 vpType, @NonNull View vEmpty,
      @NonNull TextView btnPublish) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutTop = layoutTop;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTagName = tvTagName;
    this.tabLife = tabLife;
    this.vpType = vpType;
    this.vEmpty = vEmpty;
    this.btnPublish = btnPublish;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, if any, only determines layout params.
    View root = inflater.inflate(R.layout.activity_feed_topic, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedTopicBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can report which view was absent.
    int id;
    // On a missing view control leaves the block early: if tab_life is absent, id stays
    // R.id.tab_life and vp_type, v_empty and btn_publish are not looked up.
    missingId: {
      id = R.id.appbar;
      // Lookups search beneath rootView, and the result is cast to the declared type on
      // assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tab_life;
      MagicIndicator tabLife = ViewBindings.findChildViewById(rootView, id);
      if (tabLife == null) {
        break missingId;
      }

      id = R.id.vp_type;
      ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
      if (vpType == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityFeedTopicBinding((CoordinatorLayout) rootView, appbar, layoutTop, ivBack,
          titleBar, tvTagName, tabLife, vpType, vEmpty, btnPublish);
    }
    // The numeric id becomes package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
