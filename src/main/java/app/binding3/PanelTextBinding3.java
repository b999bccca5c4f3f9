/*
 * Wraps the views of one layout: a LinearLayout root and a required TextView inside it. Callers
 * pick inflate for new views or bind for existing ones. Both routes check for the TextView's ID
 * under the root, so any instance built by them has both fields non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvono.manyu.R;

public final class PanelTextBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView;
    @NonNull
    public static PanelTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static PanelTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root, not the parent; attaching
        // then happens below only on request.
        View root = inflater.inflate(R.layout.manyucom_man_yu_dpkgvp15_activity_fvoklo14, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static PanelTextBinding3 bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_adzkoc);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_adzkoc));
        }
        // A root of any other view type makes this cast throw ClassCastException.
        return new PanelTextBinding3((LinearLayout) rootView, textView);
    }
    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
    public PanelTextBinding3(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
