/*
 * Typed access to the activity_feed_detail views: title bar, content area, comment tip, the
 * comment input with its emoji toggle and send button, and the emoji panel. inflate builds the
 * tree and delegates to bind, which finds the seven required children in order and throws on the
 * first one missing, naming its id. The root must be a LinearLayout, since bind casts it without a
 * type check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.feed.view.ContentLayout;

import app.R;

/**
 * Typed references to the views of the activity_feed_detail layout.
 */
public final class ActivityFeedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final TextView tvSend;

  /**
   * Container for the emoji panel; bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout panelEmotion;

  public ActivityFeedDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar,
      @NonNull ContentLayout contentLayout, @NonNull TextView tvCommentTip,
      @NonNull EditText etText, @NonNull ImageView ivEmotion, @NonNull TextView tvSend,
      @NonNull FrameLayout panelEmotion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.tvCommentTip = tvCommentTip;
    this.etText = etText;
    this.ivEmotion = ivEmotion;
    this.tvSend = tvSend;
    this.panelEmotion = panelEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only lends its layout params, and the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
    // Requesting attach with no parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the missing view's id and jumps past the return; with no
    // et_text, id is R.id.et_text and iv_emotion is never searched.
    missingId: {
      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The generic lookup is cast to ContentLayout on assignment, so a view of another class
      // under this id throws ClassCastException.
      ContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      FrameLayout panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view.
      return new ActivityFeedDetailBinding((LinearLayout) rootView, titleBar, contentLayout,
          tvCommentTip, etText, ivEmotion, tvSend, panelEmotion);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
