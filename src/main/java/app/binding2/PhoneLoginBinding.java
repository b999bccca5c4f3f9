/*
 * Binds the phone_login hierarchy, either on its own through inflate or, when it is included in
 * another layout, through bind on the include's root as LoginBinding does. bind resolves
 * protocol_tv, phone_edit and send_code_tv in that order and returns an instance only when all
 * three exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the phone_login layout.
 */
public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView sendCodeTv;

  public PhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView protocolTv,
      @NonNull EditText phoneEdit, @NonNull TextView sendCodeTv) {
    // These assignments are in a different order from the parameters, which has no effect, since
    // each final field is set exactly once.
    this.phoneEdit = phoneEdit;
    this.sendCodeTv = sendCodeTv;
    this.rootView = rootView;
    this.protocolTv = protocolTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      // The view under phone_edit must be an EditText or a subclass; otherwise the implicit cast
      // on this assignment throws ClassCastException.
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.send_code_tv;
      TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      // The cast requires this layout's top view to be a ConstraintLayout; when bound through an
      // include, that is the view carrying the include's ID.
      return new PhoneLoginBinding((ConstraintLayout) rootView, protocolTv, phoneEdit, sendCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
