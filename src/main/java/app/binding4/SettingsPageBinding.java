/*
 * Binds the settings_page layout: eight children under a ConstraintLayout root. One of them,
 * info_panel, is wrapped in its own InfoPanelBinding instead of being stored as a plain view.
 * inflate builds the layout and delegates to bind. bind walks the IDs in a fixed order, each step
 * nested inside the success of the one before, and throws a NullPointerException naming the first
 * absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;

public final class SettingsPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView avatarImage;

    /**
     * A nested binding created from the view found under info_panel; the included layout's own
     * children are reached through this object.
     */
    @NonNull
    public final InfoPanelBinding infoPanel;

    /**
     * emptyTv and btnAction hold the views found under left_text and right_text, and tvContent
     * holds the one under name_text; the field names do not follow the IDs.
     */
    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Arguments are positional in this order, not in field declaration order; infoPanel must
     * already be a built binding, not the raw view.
     */
    public SettingsPageBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent, @NonNull TextView subtitleText, @NonNull InfoPanelBinding infoPanel, @NonNull ImageView avatarImage, @NonNull BaseTitleBar titleBar, @NonNull TextView emptyTv, @NonNull TextView btnAction, @NonNull TextView actionText) {
        this.root = root;
        this.tvContent = tvContent;
        this.subtitleText = subtitleText;
        this.infoPanel = infoPanel;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
        this.emptyTv = emptyTv;
        this.btnAction = btnAction;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.settings_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsPageBinding bind(@NonNull View rootView) {
        int id = app.R.id.name_text;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = app.R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = app.R.id.info_panel;
                // The included layout is first found as a plain View. Its null check guards the
                // nested bind call, which runs only once that view exists.
                View infoPanelRoot = ViewBindings.findChildViewById(rootView, id);
                if (infoPanelRoot != null) {
                    // Anything InfoPanelBinding.bind throws leaves this method directly. The
                    // nested binding is built before the remaining lookups, so if a later ID is
                    // missing it is discarded.
                    InfoPanelBinding infoPanel = InfoPanelBinding.bind(infoPanelRoot);
                    id = app.R.id.avatar_image;
                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        id = app.R.id.title_bar;
                        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = app.R.id.left_text;
                            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
                            if (emptyTv != null) {
                                id = app.R.id.right_text;
                                TextView btnAction = ViewBindings.findChildViewById(rootView, id);
                                if (btnAction != null) {
                                    id = app.R.id.action_text;
                                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        return new SettingsPageBinding((ConstraintLayout) rootView, tvContent, subtitleText, infoPanel, avatarImage, titleBar, emptyTv, btnAction, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message, so the
        // error names the view instead of giving a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
