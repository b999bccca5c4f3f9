/*
 * Holds typed references to the views of the icon_text_row layout. inflate creates the layout from
 * resources, while bind wraps an existing root. bind casts the root to LinearLayout first, then
 * looks up two images and three text views by ID in a fixed order, throwing on the first one that
 * is absent. The root appears twice in the result, as root and as container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Refers to the same LinearLayout object as root, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public IconTextRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
                              @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
                              @NonNull TextView titleText, @NonNull TextView subtitleText,
                              @NonNull TextView valueText) {
        this.root = root;
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent if one is given, but is added to it only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.icon_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even when every child ID exists.
        LinearLayout rootView2 = (LinearLayout) rootView;
        // Records the ID under lookup; when a lookup returns null it is left at that ID for the
        // error message.
        int id;
        missingId:
        {
            id = R.id.icon_row_image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft != null) {
                id = R.id.icon_row_image_right;
                ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
                if (imageRight != null) {
                    id = R.id.icon_row_title;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.icon_row_subtitle;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.icon_row_value;
                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                // root and container receive the same view here: the first
                                // argument casts rootView again and the second is the earlier
                                // cast.
                                return new IconTextRowBinding((LinearLayout) rootView, rootView2,
                                        imageLeft, imageRight,
                                        titleText, subtitleText,
                                        valueText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if icon_row_title is absent, both image lookups succeed, id stays at
        // icon_row_title, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
