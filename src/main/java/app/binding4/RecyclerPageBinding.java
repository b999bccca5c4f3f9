/*
 * Binds the recycler_page layout: its ConstraintLayout root, a RefreshEmptyRecyclerView and a
 * BaseTitleBar. The inflate overloads build the layout and pass it to bind. bind looks for
 * recycler_view first and title_bar second, and reports the first missing one in a
 * NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.RefreshEmptyRecyclerView;
import com.gallarex.say.common.widget.BaseTitleBar;

public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    @NonNull
    public final BaseTitleBar titleBar;

    public RecyclerPageBinding(@NonNull ConstraintLayout root, @NonNull RefreshEmptyRecyclerView recyclerView, @NonNull BaseTitleBar titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the layout parent-derived layout parameters while
        // the caller decides on attachment; attachToParent true requires a non-null parent.
        View root = inflater.inflate(app.R.layout.recycler_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        int id = app.R.id.recycler_view;
        RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = app.R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                // If both children exist but the root is not a ConstraintLayout, the cast throws
                // ClassCastException instead of the missing-view error.
                return new RecyclerPageBinding((ConstraintLayout) rootView, recyclerView, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
