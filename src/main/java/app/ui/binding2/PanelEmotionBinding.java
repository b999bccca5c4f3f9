/*
 * Gives typed access to the panel_emotion_grid layout, whose LinearLayout root contains a
 * RecyclerView of emotions and a delete ImageView. Every inflation goes through bind, which finds
 * both children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the panel_emotion_grid layout.
 */
public final class PanelEmotionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView emotionRv;

  @NonNull
  public final ImageView deleteIv;

  public PanelEmotionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView emotionRv,
      @NonNull ImageView deleteIv) {
    this.rootView = rootView;
    this.emotionRv = emotionRv;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is panel_emotion_grid even though the class is PanelEmotionBinding;
    // parent, if given, only provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.panel_emotion_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEmotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emotion_rv;
      RecyclerView emotionRv = ViewBindings.findChildViewById(rootView, id);
      if (emotionRv == null) {
        break missingId;
      }

      // The field is deleteIv, but the id looked up is delete_btn, so a missing delete view is
      // reported as delete_btn in the error message.
      id = R.id.delete_btn;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      return new PanelEmotionBinding((LinearLayout) rootView, emotionRv, deleteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
