/*
 * Exposes a LinearLayout root and its single TextView as typed fields. Both inflate overloads pass
 * the inflated root to bind, which finds the TextView by id, and a missing TextView ends in an
 * exception rather than a partial binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvono.manyu.R;

public final class LabelRowAltBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public LabelRowAltBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelRowAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelRowAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manyucom_man_yu_hkubew22_activity_anqhqu20, parent, false);
    // attachToParent true with a null parent fails here, since the inflater was told not to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelRowAltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_riqryg;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      // Leaving the labeled block routes control to the exception path, so the constructor never
      // sees a null text.
      if (text == null) {
        break missingId;
      }

      return new LabelRowAltBinding((LinearLayout) rootView, text);
    }
    // The id's resource name makes the thrown message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
