/*
 * Holds typed references to the views of the banner_indicator layout. inflate builds the view tree
 * from that layout, and bind looks up each required child by ID and passes them, with the root, to
 * the constructor. Lookups run in a fixed order and stop at the first view that is absent, so the
 * exception names only that one ID. The included empty_layout child is wrapped in its own
 * EmptyLayoutBinding, and callers reach its inner views through emptyLayout.
 */
package app.binding4;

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

import com.gallarex.say.common.widget.BaseTitleBar;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

public final class BannerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    /**
     * Bound to the view with ID indicator.
     */
    @NonNull
    public final MagicIndicator tabLife;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Bound to banner_view_first; retryView below is bound to banner_view_second.
     */
    @NonNull
    public final View praiseView;

    @NonNull
    public final View retryView;

    @NonNull
    public final ViewPager2 vpType;

    @NonNull
    public final TextView tvLikeMsg;

    /**
     * The included empty-state layout, with its refresh button.
     */
    @NonNull
    public final EmptyLayoutBinding emptyLayout;

    /**
     * Stores the views it is given without checking them; bind is the path that makes sure each
     * one was found.
     */
    public BannerIndicatorBinding(@NonNull ConstraintLayout root, @NonNull Banner banner,
                                  @NonNull MagicIndicator tabLife, @NonNull BaseTitleBar titleBar,
                                  @NonNull View praiseView, @NonNull View retryView,
                                  @NonNull ViewPager2 vpType, @NonNull TextView tvLikeMsg,
                                  @NonNull EmptyLayoutBinding emptyLayout) {
        this.root = root;
        this.banner = banner;
        this.tabLife = tabLife;
        this.titleBar = titleBar;
        this.praiseView = praiseView;
        this.retryView = retryView;
        this.vpType = vpType;
        this.tvLikeMsg = tvLikeMsg;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. When attachToParent is true, parent
        // must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.banner_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerIndicatorBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still names the first absent view.
        int id;
        missingId:
        {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.indicator;
                MagicIndicator tabLife = ViewBindings.findChildViewById(rootView, id);
                if (tabLife != null) {
                    id = R.id.title_bar;
                    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.banner_view_first;
                        View praiseView = ViewBindings.findChildViewById(rootView, id);
                        if (praiseView != null) {
                            id = R.id.banner_view_second;
                            View retryView = ViewBindings.findChildViewById(rootView, id);
                            if (retryView != null) {
                                id = R.id.view_pager;
                                ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
                                if (vpType != null) {
                                    id = R.id.tv_like_msg;
                                    TextView tvLikeMsg = ViewBindings.findChildViewById(rootView, id);
                                    // From here the chain leaves with early breaks instead of
                                    // nesting, and both styles reach the same throw below.
                                    if (tvLikeMsg == null) {
                                        break missingId;
                                    }
                                    id = R.id.empty_layout;
                                    View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
                                    if (emptyLayoutView == null) {
                                        break missingId;
                                    }
                                    // The included layout's own children are resolved by
                                    // EmptyLayoutBinding.bind before this binding is built.
                                    EmptyLayoutBinding emptyLayout = EmptyLayoutBinding.bind(emptyLayoutView);
                                    // The root is cast only after every lookup succeeds, so a root
                                    // that is not a ConstraintLayout fails with ClassCastException
                                    // rather than the missing-ID message.
                                    return new BannerIndicatorBinding((ConstraintLayout) rootView, banner,
                                            tabLife, titleBar,
                                            praiseView, retryView,
                                            vpType, tvLikeMsg, emptyLayout);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the nested lookups returned null.
            break missingId;
        }
        // The label missingId and this String share a name without clashing, since labels and
        // variables use separate namespaces. getResourceName turns the int ID into its full name;
        // for example, a missing title_bar gives a name ending in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
