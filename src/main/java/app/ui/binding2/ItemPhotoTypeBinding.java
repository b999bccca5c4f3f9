/*
 * Binds the item_photo_type layout, a LinearLayout root with a photo ImageView and a label
 * TextView, to typed fields. inflate builds the view unattached and optionally adds it to the
 * parent before handing it to bind, which requires both children to be present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the item_photo_type layout.
 */
public final class ItemPhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView labelTv;

  public ItemPhotoTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoIv,
      @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflated root take layout params from that parent;
    // with attachToParent true and parent null, the addView call below throws.
    View root = inflater.inflate(R.layout.item_photo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo_iv is checked before label_tv, so if both are missing the exception names photo_iv.
      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new ItemPhotoTypeBinding((LinearLayout) rootView, photoIv, labelTv);
    }
    // Only reached after a break, with id holding whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
