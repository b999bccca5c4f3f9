/*
 * Provides final fields for a layout's LinearLayout root and its one TextView. The three-argument
 * inflate inflates the layout detached, adds it to the parent only on request, and calls bind.
 * bind looks up the TextView by ID under the root, throws a NullPointerException naming the ID if
 * it is absent, and otherwise builds the binding.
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

public final class TertiaryTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final TextView textView;
    
    public TertiaryTextBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static TertiaryTextBinding bind(@NonNull View rootView) {
        // findChildViewById searches the whole subtree under the root, not just its direct
        // children.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_klugpy);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(R.id.tv_text_klugpy));
        }
        return new TertiaryTextBinding((LinearLayout) rootView, textView);
    }
    
    @NonNull
    public static TertiaryTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TertiaryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manyucom_man_yu_tuzqry24_activity_bkwfuib34, parent, false);
        // Adding the root here rather than in the inflate call keeps the returned view the layout
        // root; a null parent with true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
