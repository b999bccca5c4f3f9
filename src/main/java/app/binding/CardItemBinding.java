/*
 * Wraps an inflated card_item layout and holds typed references to its root and four of its child
 * views, so callers reach them without repeated lookups. Every instance comes from bind, which
 * finds each child by id and throws, naming the first id it cannot find. The two inflate overloads
 * inflate the layout and pass the new view to bind. The same root view object is stored in both
 * root and clNotification.
 */
package app.binding;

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

import app.R;
import com.noober.background.view.BLTextView;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final BLTextView tvGoRecharge;

    @NonNull
    public final ConstraintLayout clNotification;

    @NonNull
    public final TextView tvChargeHint;

    @NonNull
    public final BLTextView footerButton;

    /**
     * The arguments come in a different order from the field declarations, so callers must follow
     * this order; bind passes the root view for both root and clNotification.
     */
    public CardItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull ConstraintLayout clNotification,
                           @NonNull BLTextView tvGoRecharge, @NonNull TextView tvChargeHint, @NonNull BLTextView footerButton) {
        this.root = root;
        this.ivClose = ivClose;
        this.clNotification = clNotification;
        this.tvGoRecharge = tvGoRecharge;
        this.tvChargeHint = tvChargeHint;
        this.footerButton = footerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing ends the block with its id.
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the failed lookup; if R.id.action_button is missing, the message names
        // that id. The root cast inside the block throws ClassCastException if the root is not a
        // ConstraintLayout.
        missingId: {
            id = R.id.card_icon;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root view itself doubles as the container.
            ConstraintLayout clNotification = (ConstraintLayout) rootView;

            id = R.id.action_button;
            BLTextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRecharge == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView tvChargeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeHint == null) {
                break missingId;
            }

            id = R.id.footer_button;
            BLTextView footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            return new CardItemBinding(clNotification, ivClose, clNotification, tvGoRecharge, tvChargeHint, footerButton);
        }
        // This is reached only after a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent, so
        // bind always receives the card root, while parent can still supply layout params.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
