/*
 * Binds the item_entertainment layout: a FrameLayout root holding the SimplePlayerView player_view
 * and the ImageView cover. inflate builds the tree and bind looks up player_view first and cover
 * second, both from the root. A tree lacking both views therefore reports player_view in its
 * NullPointerException.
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
 * Typed references to the views of the item_entertainment layout.
 */
public final class ItemEntertainmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimplePlayerView playerView;

  @NonNull
  public final ImageView cover;

  public ItemEntertainmentBinding(@NonNull FrameLayout rootView,
      @NonNull SimplePlayerView playerView, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntertainmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_view;
      // A view with this id but another class fails with ClassCastException at this assignment,
      // not through the missing-id path.
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Both children were found, so only the FrameLayout root cast can still fail here.
      return new ItemEntertainmentBinding((FrameLayout) rootView, playerView, cover);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message easier to read than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
