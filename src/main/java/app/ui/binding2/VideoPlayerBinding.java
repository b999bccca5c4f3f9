/*
 * Binds the view_single_video_player layout: a LinearLayout root with fifteen required child
 * references, including a SimplePlayerView, several TextViews, ImageViews and nested layouts.
 * inflate creates the tree and hands it to bind. bind looks up the fourteen children in a fixed
 * order, throws NullPointerException naming the first ID absent, and otherwise builds the binding
 * through the constructor. Several field names differ from the IDs they are bound to, so the
 * mapping in bind is the reference for which view each field holds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import com.gallarex.say.common.view.player.SimplePlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.cover_image, the first ID checked.
   */
  @NonNull
  public final ImageView ivVideoFirst;

  /**
   * Bound to R.id.label_view.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout badgeLayout;

  /**
   * Bound to R.id.title_view.
   */
  @NonNull
  public final TextView infoView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Bound to R.id.subtitle_view.
   */
  @NonNull
  public final TextView likeCountView;

  /**
   * Bound to R.id.name_view.
   */
  @NonNull
  public final TextView commentCountView;

  /**
   * Bound to R.id.icon_view.
   */
  @NonNull
  public final ImageView avatarIcon;

  /**
   * Bound to R.id.video_share_icon, not R.id.share_icon.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Bound to R.id.control_layout, and typed as a LinearLayout, not an ImageView.
   */
  @NonNull
  public final LinearLayout ivControl;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView progressView;

  /**
   * Bound to R.id.player_view and looked up last, so any other missing child is reported before
   * this one.
   */
  @NonNull
  public final SimplePlayerView playerView;

  /**
   * Stores the fifteen references in parameter order without checks; bind passes them in the same
   * order as the fields.
   */
  public VideoPlayerBinding(@NonNull LinearLayout root, @NonNull ImageView ivVideoFirst,
      @NonNull TextView nameView, @NonNull RelativeLayout badgeLayout,
      @NonNull TextView infoView, @NonNull LinearLayout actionLayout,
      @NonNull TextView likeCountView, @NonNull TextView commentCountView,
      @NonNull ImageView avatarIcon, @NonNull ImageView shareIcon,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout ivControl,
      @NonNull TextView durationView, @NonNull TextView progressView,
      @NonNull SimplePlayerView playerView) {
    this.root = root;
    this.ivVideoFirst = ivVideoFirst;
    this.nameView = nameView;
    this.badgeLayout = badgeLayout;
    this.infoView = infoView;
    this.actionLayout = actionLayout;
    this.likeCountView = likeCountView;
    this.commentCountView = commentCountView;
    this.avatarIcon = avatarIcon;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.ivControl = ivControl;
    this.durationView = durationView;
    this.progressView = progressView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent, so the root gets no container LayoutParams and is not attached.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; the view is added afterwards by addView,
   * so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException after all fourteen
   * lookups succeed. Example: if footer_layout is absent, the nine earlier lookups succeed, then
   * id holds R.id.footer_layout and that ID is reported.
   */
  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView ivVideoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirst == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Stored as likeCountView even though the ID is subtitle_view.
      id = R.id.subtitle_view;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.video_share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.player_view;
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new VideoPlayerBinding((LinearLayout) rootView, ivVideoFirst, nameView, badgeLayout,
          infoView, actionLayout, likeCountView, commentCountView, avatarIcon, shareIcon,
          footerLayout, ivControl, durationView, progressView, playerView);
    }
    // id is overwritten before every lookup, so it names the one child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
