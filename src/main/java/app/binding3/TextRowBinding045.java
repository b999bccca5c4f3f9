/*
 * Pairs a LinearLayout root with its required TextView so callers reach the text without lookups.
 * Each factory path inflates the layout and calls bind, which validates that the child exists,
 * throws a NullPointerException naming the id when it does not, and casts the root to
 * LinearLayout.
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
 * 文本行 ViewBinding
 */
public final class TextRowBinding045 implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView textView;
    
    public TextRowBinding045(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    
    @NonNull
    public static TextRowBinding045 bind(@NonNull View view) {
        // Returns null rather than throwing when the id is absent, so the check below decides the
        // failure.
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_text_endilt);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_text_endilt);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        
        // Casting after the null check means a missing child is reported before any root type
        // mismatch.
        return new TextRowBinding045((LinearLayout) view, textView);
    }
    
    @NonNull
    public static TextRowBinding045 inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that parent, if given, only shapes layout params; addView
        // then needs parent non-null.
        View view = inflater.inflate(R.layout.manyucom_man_yu_asxydl11_activity_wucmvr17, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    @NonNull
    public static TextRowBinding045 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
