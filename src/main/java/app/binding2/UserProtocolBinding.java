/*
 * Binds the user_protocol hierarchy. Its one inflate overload takes an explicit parent and attach
 * flag and forwards the inflated root to bind. bind finds the two TextViews and the two button
 * views in order and fails with a NullPointerException on the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Typed references to the views of the user_protocol layout: the two consent texts and the cancel
 * and agree buttons.
 */
public final class UserProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv1;

  /**
   * buttonCancel and buttonAgree are plain Views, so a view of any class under these IDs binds;
   * bind attaches no listeners to them.
   */
  @NonNull
  public final View buttonCancel;

  @NonNull
  public final View buttonAgree;

  public UserProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView contentTv1, @NonNull View buttonCancel, @NonNull View buttonAgree) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentTv1 = contentTv1;
    this.buttonCancel = buttonCancel;
    this.buttonAgree = buttonAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from parent so that the result is this layout's root; a null
    // parent is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      View buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_agree;
      View buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      return new UserProtocolBinding((LinearLayout) rootView, contentTv, contentTv1, buttonCancel,
          buttonAgree);
    }
    // Example: if content_tv1 and button_agree are both absent, the break happens at content_tv1
    // and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
