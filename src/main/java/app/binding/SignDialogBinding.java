/*
 * Wraps an inflated sign_dialog hierarchy in one object whose public final fields give typed
 * access to the root and three children. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves each child by ID in a fixed order and throws
 * on the first one that is absent, so a constructed instance holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the sign_dialog layout.
 */
public final class SignDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnSubAction;

  public SignDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFemale,
      @NonNull TextView btnAction, @NonNull TextView btnSubAction) {
    this.rootView = rootView;
    this.layoutFemale = layoutFemale;
    this.btnAction = btnAction;
    this.btnSubAction = btnSubAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, not parent; a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.sign_dialog, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_female;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_sub_action;
      TextView btnSubAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubAction == null) {
        break missingId;
      }

      return new SignDialogBinding((LinearLayout) rootView, layoutFemale, btnAction, btnSubAction);
    }
    // Example: if both btn_action and btn_sub_action are absent, the break happens at btn_action,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
