/*
 * Wraps an inflated tab_pager layout and holds typed references to its root, a MagicIndicator, a
 * BaseTitleBar and a ViewPager2. bind finds the three children by id in that order and throws,
 * naming the first missing id. Both inflate overloads inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.gallarex.say.common.widget.BaseTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull MagicIndicator indicator,
                           @NonNull BaseTitleBar titleBar, @NonNull ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing ends the block with its id.
        int id;
        // A break leaves id set to the lookup that failed; if the indicator is found but
        // R.id.title_bar is not, the message names title_bar, and pager is never searched.
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new TabPagerBinding((ConstraintLayout) rootView, indicator, titleBar, pager);
        }
        // Only reached after a break; the id is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false makes inflate return the tab_pager root rather than the parent, so bind
        // gets the view it expects; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
