/*
 * Wraps the video_item layout, a FrameLayout root holding a SimplePlayerView and an ImageView,
 * both required. ItemMomentBinding also calls bind on its layout_video child, so that child must
 * have this same shape. bind checks video_view, then iv_video_first, and throws a
 * NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.player.SimplePlayerView;

import app.R;

/**
 * Typed references to the views of the video_item layout.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the video_view id through the constructor parameter videoView, so the field,
   * parameter and id names differ.
   */
  @NonNull
  public final SimplePlayerView playerView;

  @NonNull
  public final ImageView ivVideoFirst;

  public VideoItemBinding(@NonNull FrameLayout rootView, @NonNull SimplePlayerView videoView,
      @NonNull ImageView ivVideoFirst) {
    this.rootView = rootView;
    this.playerView = videoView;
    this.ivVideoFirst = ivVideoFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      SimplePlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.iv_video_first;
      ImageView ivVideoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in, including the layout_video view
      // from ItemMomentBinding, is not a FrameLayout.
      return new VideoItemBinding((FrameLayout) rootView, videoView, ivVideoFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
