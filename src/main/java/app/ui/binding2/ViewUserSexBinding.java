/*
 * Binds view_user_sex, a merge layout whose views are inflated directly into a caller-supplied
 * parent. Unlike the other holders here, the root it keeps is that parent itself, stored privately
 * and returned by getRoot, and the only child tracked is tv_age.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the view_user_sex layout.
 */
public final class ViewUserSexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAge;

  public ViewUserSexBinding(@NonNull View rootView, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException named parent, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views go straight into parent, which becomes the root.
    inflater.inflate(R.layout.view_user_sex, parent);
    // bind searches the whole parent, so tv_age is looked for among any children parent already
    // had as well as the merged ones.
    return bind(parent);
  }

  @NonNull
  public static ViewUserSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      return new ViewUserSexBinding(rootView, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
