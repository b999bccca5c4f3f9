/*
 * Holds typed references to the views of the circle_avatar_item layout, a RelativeLayout root with
 * two TextViews and a CircleImageView. inflate builds the layout and hands its root to bind. bind
 * finds each child by ID in the order title, image, subtitle, and fails on the first one that is
 * absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.CircleImageView;

import app.R;

public final class CircleAvatarItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to avatar_item_image, which bind looks up between the two text views.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView subtitleText;

    public CircleAvatarItemBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
                                   @NonNull CircleImageView avatar, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircleAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // A parent with attachToParent false lets the inflater size the root for that container
        // without adding it. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.circle_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleAvatarItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on failure, it still holds the ID that could not be
        // found.
        int id;
        missingId:
        {
            id = R.id.avatar_item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.avatar_item_image;
                CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    id = R.id.avatar_item_subtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The cast to RelativeLayout runs only once all three children are found.
                        return new CircleAvatarItemBinding((RelativeLayout) rootView, titleText,
                                avatar, subtitleText);
                    }
                }
            }
            break missingId;
        }
        // Builds the error text from the resource name of the last ID tried; for example, if only
        // the subtitle is absent, the name ends in id/avatar_item_subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
