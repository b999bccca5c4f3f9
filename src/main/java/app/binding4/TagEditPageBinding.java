/*
 * Binds the tag_edit_page layout: a TagGroupView, an EditTitleBar and a save TextView under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the view to the
 * parent only on request, and pass the root to bind. bind checks the three IDs in order and throws
 * a NullPointerException naming the first one missing.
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

import com.gallarex.say.common.view.TagGroupView;
import com.gallarex.say.common.widget.EditTitleBar;

public final class TagEditPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView saveText;

    /**
     * Typed as EditTitleBar, unlike the BaseTitleBar fields of the other bindings here, although
     * it is looked up under the same title_bar ID.
     */
    @NonNull
    public final EditTitleBar titleBar;

    @NonNull
    public final TagGroupView tagGroup;

    public TagEditPageBinding(@NonNull ConstraintLayout root, @NonNull TagGroupView tagGroup, @NonNull EditTitleBar titleBar, @NonNull TextView saveText) {
        this.root = root;
        this.tagGroup = tagGroup;
        this.titleBar = titleBar;
        this.saveText = saveText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TagEditPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TagEditPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in every overload here, inflation never attaches. addView below attaches only on
        // request, and bind always receives the layout's own root.
        View root = inflater.inflate(app.R.layout.tag_edit_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagEditPageBinding bind(@NonNull View rootView) {
        int id = app.R.id.tag_group;
        TagGroupView tagGroup = ViewBindings.findChildViewById(rootView, id);
        if (tagGroup != null) {
            id = app.R.id.title_bar;
            EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = app.R.id.save_text;
                TextView saveText = ViewBindings.findChildViewById(rootView, id);
                if (saveText != null) {
                    // This is reached only when all three lookups succeed. The cast then assumes a
                    // ConstraintLayout root and throws ClassCastException for any other root type.
                    return new TagEditPageBinding((ConstraintLayout) rootView, tagGroup, titleBar, saveText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
