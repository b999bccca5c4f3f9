/*
 * Wraps an inflated tag_home_item layout and holds typed references to its RelativeLayout root and
 * six child views: two images, three text views and a TagHomeView. bind finds the children by id
 * in a fixed order and throws, naming the first missing id. Both inflate overloads inflate the
 * layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.gallarex.say.common.view.TagHomeView;

public final class TagHomeItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TagHomeView tagView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters follow the lookup order in bind (cover, title, subtitle, time, icon, tag),
     * not the field declaration order, so positional callers must use this list.
     */
    public TagHomeItemBinding(@NonNull RelativeLayout root, @NonNull ImageView coverView, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull ImageView iconView,
                              @NonNull TagHomeView tagView) {
        this.root = root;
        this.coverView = coverView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.tagView = tagView;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagHomeItemBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing ends the block with its id.
        int id;
        // Each failed lookup breaks out with id still set to it; if R.id.time_text is missing,
        // cover, title and subtitle were found, icon and tag are never searched, and the message
        // names time_text.
        missingId: {
            id = R.id.cover_view;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tag_view;
            TagHomeView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException.
            return new TagHomeItemBinding((RelativeLayout) rootView, coverView, titleText, subtitleText, timeText,
                    iconView, tagView);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TagHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root rather than the parent, which
        // bind requires; parent only supplies layout params.
        View root = inflater.inflate(R.layout.tag_home_item, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TagHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }
}
