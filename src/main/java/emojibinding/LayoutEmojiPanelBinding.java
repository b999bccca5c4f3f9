/*
 * Gives typed access to the layout_emoji_panel layout: a LinearLayout root holding the emoji
 * RecyclerView and a delete ImageView. bind finds both children by ID before building the object,
 * and throws naming the first one that is missing.
 */
package emojibinding;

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
 * Typed references to the views of the layout_emoji_panel layout.
 */
public final class LayoutEmojiPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmoji;

  /**
   * Looked up by the ID iv_emoji_delete, so the field name does not match the layout ID.
   */
  @NonNull
  public final ImageView ivDelete;

  public LayoutEmojiPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEmoji,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.rvEmoji = rvEmoji;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_emoji is checked first, so it is the ID reported when both views are missing.
      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.iv_emoji_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutEmojiPanelBinding((LinearLayout) rootView, rvEmoji, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
