/*
 * Binds the login layout, where phone_login is an included layout that gets its own
 * PhoneLoginBinding instead of a plain view field. bind finds the include's root by ID, hands it
 * to PhoneLoginBinding.bind, and then looks up the two TextViews. getRoot returns the outer
 * ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the login layout: the phone login part, one-click login and
 * WeChat login.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding: its fields reach the included layout's views, and its getRoot is the
   * view found under phone_login.
   */
  @NonNull
  public final PhoneLoginBinding phoneLogin;

  @NonNull
  public final TextView oneClickTv;

  @NonNull
  public final TextView wechatTv;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull PhoneLoginBinding phoneLogin,
      @NonNull TextView oneClickTv, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.phoneLogin = phoneLogin;
    this.oneClickTv = oneClickTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_login;
      // Found as a plain View because only its ID is checked here; the nested bind below checks
      // its children.
      View phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }
      // This runs before the remaining outer lookups, so a view missing inside the include throws
      // from PhoneLoginBinding.bind and names the inner ID, for example phone_edit, even if
      // one_click_tv is also absent.
      PhoneLoginBinding binding_phoneLogin = PhoneLoginBinding.bind(phoneLogin);

      id = R.id.one_click_tv;
      TextView oneClickTv = ViewBindings.findChildViewById(rootView, id);
      if (oneClickTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, binding_phoneLogin, oneClickTv, wechatTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
