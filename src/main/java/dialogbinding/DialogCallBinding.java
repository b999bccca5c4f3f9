/*
 * Gives typed access to the dialog_call layout: a LinearLayout root with two TextViews. Both
 * inflate overloads go through bind. bind finds the views by ID and throws with the missing ID's
 * resource name if either one is absent.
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
 * Typed references to the views of the dialog_call layout.
 */
public final class DialogCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoVipUse;

  @NonNull
  public final TextView tvAudioVipUse;

  public DialogCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoVipUse,
      @NonNull TextView tvAudioVipUse) {
    this.rootView = rootView;
    this.tvVideoVipUse = tvVideoVipUse;
    this.tvAudioVipUse = tvAudioVipUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true. The binding's root is therefore always the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. tv_video_vip_use is tried
    // first, so it is the one named if both are missing.
    missingId: {
      id = R.id.tv_video_vip_use;
      TextView tvVideoVipUse = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVipUse == null) {
        break missingId;
      }

      id = R.id.tv_audio_vip_use;
      TextView tvAudioVipUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioVipUse == null) {
        break missingId;
      }

      return new DialogCallBinding((LinearLayout) rootView, tvVideoVipUse, tvAudioVipUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
