/*
 * Holds typed references to the three TextViews of the three_text layout under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which finds the text views by ID in
 * the order first, second, third and throws on the first one that is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    public ThreeTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textFirst,
                            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the root is sized for it but added only when attachToParent is true, and
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a null lookup it names the absent view.
        int id;
        missingId:
        {
            id = R.id.three_text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst != null) {
                id = R.id.three_text_second;
                TextView textSecond = ViewBindings.findChildViewById(rootView, id);
                if (textSecond != null) {
                    id = R.id.three_text_third;
                    TextView textThird = ViewBindings.findChildViewById(rootView, id);
                    if (textThird != null) {
                        // The ConstraintLayout cast runs only after all three lookups succeed.
                        return new ThreeTextBinding((ConstraintLayout) rootView, textFirst, textSecond,
                                textThird);
                    }
                }
            }
            break missingId;
        }
        // For example, if three_text_second is absent, the third lookup is skipped and the message
        // ends with the resource name of three_text_second.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
