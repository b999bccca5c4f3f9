/*
 * Connects the image_page layout to five typed child views. inflate builds the tree and passes its
 * root to bind, which finds each child by id in order and hands them, with the root, to the
 * constructor. A missing id stops the lookups at that point and becomes a NullPointerException
 * naming it. The root must also be a ConstraintLayout for the final cast to succeed.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import app.R;
import com.gallarex.say.common.widget.BaseTitleBar;

/**
 * 以 ConstraintLayout 为根视图的视图绑定
 */
public final class ImagePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ImagePageBinding(@NonNull ConstraintLayout root, @NonNull ImageView backImage,
      @NonNull BaseTitleBar titleBar, @NonNull ImageView shareImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.backImage = backImage;
    this.titleBar = titleBar;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the absent view. A layout
    // lacking both back_image and share_image reports back_image, because it is checked first.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. Each view's field is set by its
      // position in this call.
      return new ImagePageBinding((ConstraintLayout) rootView, backImage, titleBar, shareImage,
          titleText, subtitleText);
    }
    // Runs only after a break, turning the numeric id into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
