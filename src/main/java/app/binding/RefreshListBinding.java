/*
 * Wraps an inflated refresh_list layout and holds typed references to its root, six child views
 * and a nested binding for an included layout. Instances come from bind, which finds the children
 * by id in a fixed order and throws, naming the first id that is missing. The included layout is
 * found as a plain view and handed to IncludedLayoutBinding.bind, so its own children are reached
 * through includedBinding. Both inflate overloads inflate the layout and then call bind on the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.ui.binding2.IncludedLayoutBinding;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludedLayoutBinding includedBinding;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout toolbarContainer;

    /**
     * The parameter order differs from the field order: button comes second and toolbarContainer
     * third, so positional callers must follow this list rather than the fields.
     */
    public RefreshListBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                              @NonNull LinearLayout toolbarContainer, @NonNull IncludedLayoutBinding includedBinding,
                              @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                              @NonNull BaseTitleBar titleBar, @NonNull TextView emptyText) {
        this.root = root;
        this.button = button;
        this.includedBinding = includedBinding;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing ends the block with its id.
        int id;
        // Each failed lookup breaks out with id set to that lookup, so the throw below names it;
        // if R.id.refresh_layout is missing, the message reports refresh_layout even though
        // earlier views were found.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // Typed as plain View because the included layout is wrapped by its own binding class
            // rather than stored directly.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so if a later view is
            // missing, this binding is discarded when the exception is thrown.
            IncludedLayoutBinding binding_includedBinding = IncludedLayoutBinding.bind(includedBinding);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new RefreshListBinding((ConstraintLayout) rootView, button, toolbarContainer, binding_includedBinding,
                    recyclerView, refreshLayout, titleBar, emptyText);
        }
        // Only reached through a break; the numeric id is turned into its full resource name so
        // the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is neither attached nor
        // given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
        // parent is used only for layout params here.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
