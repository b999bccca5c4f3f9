/*
 * Binds the guide_page layout to typed references: a ConstraintLayout root holding two guidelines,
 * an image, two dividers and three text views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then call bind. bind looks up the eight children
 * in a fixed order, with each step nested inside the success of the one before. The first absent
 * ID ends the walk with a NullPointerException naming it, so no partly filled binding ever exists.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView illustrationImage;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final View topDivider;

    /**
     * Arguments are positional and follow this parameter order, which differs from the order the
     * fields are declared in.
     */
    public GuidePageBinding(@NonNull ConstraintLayout root, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView illustrationImage, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView footerText) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.illustrationImage = illustrationImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates the root without layout parameters taken from a
        // container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off here and done by addView afterward, which keeps the value passed
        // to bind equal to the inflated ConstraintLayout that bind casts. A true flag with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(app.R.layout.guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidePageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // reports exactly that ID. Because the lookups run in this fixed order, the exception
        // names the first absent view in the sequence.
        int id = app.R.id.guideline_one;
        // findChildViewById searches the children of rootView, not rootView itself. It returns
        // null when no child has the ID or when rootView is not a ViewGroup.
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = app.R.id.guideline_two;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                id = app.R.id.illustration_image;
                ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
                if (illustrationImage != null) {
                    id = app.R.id.divider_top;
                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                    if (topDivider != null) {
                        id = app.R.id.divider_bottom;
                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                        if (bottomDivider != null) {
                            id = app.R.id.title_text;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = app.R.id.text_row_one;
                                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                if (descriptionText != null) {
                                    id = app.R.id.text_row_two;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException even when all eight children were
                                        // found.
                                        return new GuidePageBinding((ConstraintLayout) rootView, startGuideline, endGuideline, illustrationImage, topDivider, bottomDivider, titleText, descriptionText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
