/*
 * Connects a layout to a binding object with final fields for its LinearLayout root and one
 * TextView. Through either inflate overload or bind, the views reach the constructor by way of
 * bind, which throws if the TextView ID cannot be found under the root.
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

public final class FooterTextBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView;
    @NonNull
    public static FooterTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FooterTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached here; attaching is left to the
        // flag below so the method can return the inflated root.
        View root = inflater.inflate(R.layout.manyucom_man_yu_ndoqsdc55_activity_zwufslb37, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FooterTextBinding3 bind(@NonNull View rootView) {
        // findChildViewById walks the root's child views for the ID; a null result means the
        // layout lacks it.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_zygcud);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_zygcud));
        }
        return new FooterTextBinding3((LinearLayout) rootView, textView);
    }
    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
    public FooterTextBinding3(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
