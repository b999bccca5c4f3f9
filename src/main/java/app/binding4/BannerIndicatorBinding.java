package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Holds the views of banner_indicator. All six child views must exist under the root or bind
 * throws.
 */
public final class BannerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Typed as plain View, so any view class with this id matches. The other lookups fail with
     * ClassCastException on a type mismatch.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final ViewPager2 pager;

    public BannerIndicatorBinding(@NonNull ConstraintLayout root, @NonNull Banner banner,
                                  @NonNull MagicIndicator indicator, @NonNull BaseTitleBar titleBar,
                                  @NonNull View firstView, @NonNull View secondView,
                                  @NonNull ViewPager2 pager) {
        this.root = root;
        this.banner = banner;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.firstView = firstView;
        this.secondView = secondView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the inflated root rather than parent. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.banner_indicator, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the lookup in progress. When one returns null, the error names that
            // id, the first missing one in this order.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.indicator;
                MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                if (indicator != null) {
                    // Only views under rootView are searched, so a title_bar elsewhere in the
                    // window is not matched.
                    id = R.id.title_bar;
                    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.banner_view_first;
                        View firstView = ViewBindings.findChildViewById(rootView, id);
                        if (firstView != null) {
                            id = R.id.banner_view_second;
                            View secondView = ViewBindings.findChildViewById(rootView, id);
                            if (secondView != null) {
                                id = R.id.view_pager;
                                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                if (pager != null) {
                                    // Assumes the layout root is a ConstraintLayout. Any other
                                    // root throws ClassCastException after all lookups have
                                    // succeeded.
                                    return new BannerIndicatorBinding((ConstraintLayout) rootView, banner,
                                            indicator, titleBar,
                                            firstView, secondView,
                                            pager);
                                }
                            }
                        }
                    }
                }
            }
            // Runs only on a failed lookup. Success always returns from inside the block.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
