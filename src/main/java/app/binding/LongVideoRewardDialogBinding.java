/*
 * Holds typed references to the views of long_video_reward_dialog: a ConstraintLayout root with a
 * reward image, a top title and two ConstraintLayout sections, cl_open and cl_result. The inflate
 * method inflates without attaching, adds the root to the parent only when asked, and then binds.
 * bind checks the four children in order and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the long_video_reward_dialog layout.
 */
public final class LongVideoRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clResult;

  public LongVideoRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReward, @NonNull TextView tvTopTitle, @NonNull ConstraintLayout clOpen,
      @NonNull ConstraintLayout clResult) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvTopTitle = tvTopTitle;
    this.clOpen = clOpen;
    this.clResult = clResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongVideoRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongVideoRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that binding is checked before the view is added to the
    // parent.
    View root = inflater.inflate(R.layout.long_video_reward_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongVideoRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, and id still holds the id that was not found.
    missingId: {
      // The lookups run in this order: iv_reward, tv_top_title, cl_open, cl_result.
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Both sections must be ConstraintLayouts. For example, if cl_open is missing, the message
      // names cl_open, and cl_result is never checked.
      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LongVideoRewardDialogBinding((ConstraintLayout) rootView, ivReward, tvTopTitle, clOpen,
          clResult);
    }
    // getResourceName gives the full "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
