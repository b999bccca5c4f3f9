/*
 * Binds the two_line_page layout: three guidelines, two dividers, a title and three
 * TwoLineTextView rows under a ConstraintLayout root. inflate produces the view without attaching
 * it, attaches it on request and hands it to bind. bind performs nine nested lookups, assigns each
 * found view to a final field through the constructor, and on the first miss throws a
 * NullPointerException naming that ID. It shares several IDs with GuidePageBinding, so the two
 * bind different layouts through a partly common set of names.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.TwoLineTextView;

public final class TwoLinePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline endGuideline;

    /**
     * The three rows come from text_row_one, text_row_two and text_row_three in that order.
     * GuidePageBinding declares the views under the first two of these IDs as TextView instead.
     */
    @NonNull
    public final TwoLineTextView firstRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View bottomDivider;

    /**
     * Found under guideline_two, which GuidePageBinding stores as its end guideline; here the end
     * guideline comes from guideline_three.
     */
    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final TwoLineTextView secondRow;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TwoLineTextView thirdRow;

    @NonNull
    public final View topDivider;

    /**
     * Takes all ten references positionally in this order; bind supplies them in the same order as
     * it finds them.
     */
    public TwoLinePageBinding(@NonNull ConstraintLayout root, @NonNull Guideline startGuideline, @NonNull Guideline middleGuideline, @NonNull Guideline endGuideline, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull TextView titleText, @NonNull TwoLineTextView firstRow, @NonNull TwoLineTextView secondRow, @NonNull TwoLineTextView thirdRow) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TwoLinePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TwoLinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching by hand afterward keeps bind working on the
        // inflated root, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.R.layout.two_line_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLinePageBinding bind(@NonNull View rootView) {
        // Nine child lookups run in a fixed order. If, say, divider_top is missing, the three
        // guideline lookups succeed and id then holds divider_top. The exception names it, and the
        // later IDs are never checked.
        int id = app.R.id.guideline_one;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = app.R.id.guideline_two;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline != null) {
                id = app.R.id.guideline_three;
                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                if (endGuideline != null) {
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
                                TwoLineTextView firstRow = ViewBindings.findChildViewById(rootView, id);
                                if (firstRow != null) {
                                    id = app.R.id.text_row_two;
                                    TwoLineTextView secondRow = ViewBindings.findChildViewById(rootView, id);
                                    if (secondRow != null) {
                                        id = app.R.id.text_row_three;
                                        TwoLineTextView thirdRow = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdRow != null) {
                                            // The root cast happens only after every child is
                                            // found; a non-ConstraintLayout root then fails with
                                            // ClassCastException.
                                            return new TwoLinePageBinding((ConstraintLayout) rootView, startGuideline, middleGuideline, endGuideline, topDivider, bottomDivider, titleText, firstRow, secondRow, thirdRow);
                                        }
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
