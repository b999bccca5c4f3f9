package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

/**
 * Typed references to the views of the activity_feed_topic layout (a topic's page).
 */
public final class ActivityFeedTopicBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appbar;
  @NonNull public final View layoutTop;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvTagName;
  @NonNull public final View vEmpty;
  @NonNull public final MagicIndicator tabLife;
  @NonNull public final ViewPager2 vpType;
  @NonNull public final BaseTitleBar titleBar;
  @NonNull public final TextView btnPublish;

  private ActivityFeedTopicBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.appbar = rootView.findViewById(R.id.appbar);
    this.layoutTop = rootView.findViewById(R.id.layout_top);
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.tvTagName = rootView.findViewById(R.id.tv_tag_name);
    this.vEmpty = rootView.findViewById(R.id.v_empty);
    this.tabLife = rootView.findViewById(R.id.tab_life);
    this.vpType = rootView.findViewById(R.id.vp_type);
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.btnPublish = rootView.findViewById(R.id.btn_publish);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityFeedTopicBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_feed_topic, null, false));
  }
}
