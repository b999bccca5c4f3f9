/*
 * Holds typed references to the feed_love layout's root and nine child views. inflate creates the
 * layout and hands it to bind, which looks up each child by id. bind either builds the binding or
 * throws, naming the first missing id. The constructor only stores the views, so all lookup and
 * checking happen in bind.
 */
package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.PortraitView;
import com.gallarex.say.feed.view.FeedLoveView;

import app.R;

/**
 * Typed references to the views of the feed_love layout.
 */
public final class FeedLoveBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView pagerView;

  @NonNull
  public final PortraitView portraitView;

  @NonNull
  public final PortraitView targetPortraitView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final FeedLoveView feedLoveView;

  @NonNull
  public final LinearLayout layoutTextContext;

  @NonNull
  public final TextView tvContent;

  /**
   * Assigns the fields without any checks; bind is the path that verifies each view exists.
   */
  public FeedLoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView pagerView, @NonNull PortraitView portraitView,
      @NonNull PortraitView targetPortraitView, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull FeedLoveView feedLoveView,
      @NonNull LinearLayout layoutTextContext, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.pagerView = pagerView;
    this.portraitView = portraitView;
    this.targetPortraitView = targetPortraitView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.feedLoveView = feedLoveView;
    this.layoutTextContext = layoutTextContext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself. This keeps root as the
    // layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.feed_love, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLoveBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any null lookup breaks out with id still holding the id that failed.
    // Only a full pass reaches the return.
    missingId: {
      id = R.id.close_view;
      // findChildViewById searches rootView's children, so a match on rootView itself does not
      // count.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.pager_view;
      TextView pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.portrait_view;
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = R.id.target_portrait_view;
      PortraitView targetPortraitView = ViewBindings.findChildViewById(rootView, id);
      if (targetPortraitView == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.feed_love_view;
      FeedLoveView feedLoveView = ViewBindings.findChildViewById(rootView, id);
      if (feedLoveView == null) {
        break missingId;
      }

      id = R.id.layout_text_context;
      LinearLayout layoutTextContext = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FeedLoveBinding((ConstraintLayout) rootView, closeView, pagerView, portraitView,
          targetPortraitView, tvName1, tvName2, feedLoveView, layoutTextContext, tvContent);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
