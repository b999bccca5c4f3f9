/*
 * Holds a LinearLayout root and its required TextView child, both final. The short inflate
 * forwards to the three-argument inflate, which inflates detached, optionally adds the root to
 * parent, and calls bind to find the TextView by id or throw a NullPointerException naming the id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvono.manyu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ViewBinding for text row items.
 */
public final class TextRowBinding1010 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;
    
    public TextRowBinding1010(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static TextRowBinding1010 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params come only from the layout file.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TextRowBinding1010 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used for layout params only; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.manyucom_man_yu_baqxaq16_activity_fgddydb29, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    @NonNull
    public static TextRowBinding1010 bind(@NonNull View rootView) {
        // Only descendants of rootView are searched.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_inybtm);
        if (textView != null) {
            // The cast needs a LinearLayout root, else ClassCastException.
            return new TextRowBinding1010((LinearLayout) rootView, textView);
        }
        
        // Reached only when the lookup returned null; the id's resource name makes the error
        // readable.
        String resourceName = rootView.getResources().getResourceName(R.id.tv_text_inybtm);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
