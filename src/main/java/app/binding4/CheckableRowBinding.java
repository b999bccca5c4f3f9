/*
 * Holds typed references to the views of the checkable_row layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds the required children by ID and builds the immutable holder, and it can also be
 * called on a view inflated elsewhere. If a lookup comes back null, binding stops with a
 * NullPointerException that names the missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;

public final class CheckableRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutChannel;

    @NonNull
    public final CheckedTextView tvName;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * The parameters run in a different order from the field declarations, so callers must follow
     * this signature; bind passes the root view for both root and layoutChannel.
     */
    public CheckableRowBinding(@NonNull LinearLayout root, @NonNull CheckedTextView tvName, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull LinearLayout layoutChannel, @NonNull BaseTitleBar titleBar) {
        this.root = root;
        this.tvName = tvName;
        this.ivIcon = ivIcon;
        this.ivSelected = ivSelected;
        this.layoutChannel = layoutChannel;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachment off, even when a parent is given. The
        // parent only supplies layout parameters, and attaching is done by hand below, so bind
        // receives the inflated row rather than the parent. With attachToParent true and a null
        // parent, addView throws a NullPointerException.
        View root = inflater.inflate(app.R.layout.checkable_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableRowBinding bind(@NonNull View rootView) {
        int id = app.R.id.checked_text;
        CheckedTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            id = app.R.id.left_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = app.R.id.right_icon;
                ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
                if (ivSelected != null) {
                    // The root layout is also exposed as contentLayout
                    LinearLayout layoutChannel = (LinearLayout) rootView;
                    id = app.R.id.title_bar;
                    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        return new CheckableRowBinding(layoutChannel, tvName, ivIcon, ivSelected, layoutChannel, titleBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
