/*
 * Holds typed references to the views of the title_bar_header layout: two ImageViews, two
 * LinearLayouts, a BaseTitleBar and five TextViews under a ConstraintLayout root. inflate creates
 * the layout and passes its root to bind, which looks up the ten children by ID in the same order
 * as the constructor parameters. The search stops at the first ID with no view, so the exception
 * names only that one and later IDs are not tried.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;

import app.R;

public final class TitleBarHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * layoutFirst and layoutSecond map to header_layout_first and header_layout_second.
     */
    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView textFirst;

    /**
     * Bound to header_text_second, the second of the five header text IDs, looked up between
     * textFirst and textThird.
     */
    @NonNull
    public final TextView tvWarning;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    /**
     * Stores the views as given; bind is the path that checks each one is present.
     */
    public TitleBarHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageFirst,
                                 @NonNull ImageView imageSecond, @NonNull LinearLayout layoutFirst,
                                 @NonNull LinearLayout layoutSecond, @NonNull BaseTitleBar titleBar,
                                 @NonNull TextView textFirst, @NonNull TextView tvWarning,
                                 @NonNull TextView textThird, @NonNull TextView textFourth,
                                 @NonNull TextView textFifth) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.tvWarning = tvWarning;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. attachToParent true requires that
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.title_bar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarHeaderBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on failure, it holds the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.header_image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst != null) {
                id = R.id.header_image_second;
                ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    id = R.id.header_layout_first;
                    LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
                    if (layoutFirst != null) {
                        id = R.id.header_layout_second;
                        LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
                        if (layoutSecond != null) {
                            id = R.id.title_bar;
                            // The BaseTitleBar is matched by the title_bar ID, after both layouts
                            // and before any text view.
                            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                id = R.id.header_text_first;
                                TextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                if (textFirst != null) {
                                    id = R.id.header_text_second;
                                    // The view at header_text_second becomes tvWarning, the eighth
                                    // constructor argument.
                                    TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
                                    if (tvWarning != null) {
                                        id = R.id.header_text_third;
                                        TextView textThird = ViewBindings.findChildViewById(rootView, id);
                                        if (textThird != null) {
                                            id = R.id.header_text_fourth;
                                            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                            if (textFourth != null) {
                                                id = R.id.header_text_fifth;
                                                TextView textFifth = ViewBindings.findChildViewById(rootView, id);
                                                if (textFifth != null) {
                                                    // Reached only when all ten lookups return views.
                                                    // The root cast comes last, so a wrong root type
                                                    // throws ClassCastException, not the missing-ID
                                                    // error.
                                                    return new TitleBarHeaderBinding((ConstraintLayout) rootView, imageFirst,
                                                            imageSecond, layoutFirst,
                                                            layoutSecond, titleBar,
                                                            textFirst, tvWarning,
                                                            textThird, textFourth,
                                                            textFifth);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null in the chain ends here; for example, a missing header_image_second after
            // header_image_first was found.
            break missingId;
        }
        // Turns the stored int ID into its resource name for the message. The label missingId and
        // this String can share a name because labels and variables use separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
