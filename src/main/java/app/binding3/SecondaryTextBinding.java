/*
 * Wraps one layout's LinearLayout root and its single TextView in a binding object. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and finish in bind.
 * bind finds the TextView by ID and either builds the instance or throws.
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

public final class SecondaryTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView;
    /**
     * Equivalent to passing a null parent and false, which leaves the new root unattached.
     */
    @NonNull
    public static SecondaryTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SecondaryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manyucom_man_yu_ncjbrmb38_activity_ruozqlb37, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SecondaryTextBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_pcfpyi);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_pcfpyi));
        }
        // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
        // here.
        return new SecondaryTextBinding((LinearLayout) rootView, textView);
    }
    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
    public SecondaryTextBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
