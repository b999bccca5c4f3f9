/*
 * Gives typed access to the dialog_friend_call layout: a LinearLayout root and one TextView found
 * by tv_vip_use. bind throws a NullPointerException naming that ID if the view is absent, and a
 * ClassCastException if the root is not a LinearLayout.
 */
package dialogbinding;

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
 * Typed references to the views of the dialog_friend_call layout.
 */
public final class DialogFriendCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVipUse;

  public DialogFriendCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipUse) {
    this.rootView = rootView;
    this.tvVipUse = tvVipUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_friend_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendCallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and reaches the code that turns id into a resource name
    // for the message.
    missingId: {
      id = R.id.tv_vip_use;
      TextView tvVipUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUse == null) {
        break missingId;
      }

      return new DialogFriendCallBinding((LinearLayout) rootView, tvVipUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
