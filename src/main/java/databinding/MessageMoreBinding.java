/*
 * Wraps the dialog_message_more layout, a LinearLayout root with one ImageView and six TextViews,
 * all required. bind looks the seven ids up from avatar_iv to cancel_view and throws a
 * NullPointerException with the resource name of the first absent one. Both inflate overloads
 * finish in bind.
 */
package databinding;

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
 * Typed references to the views of the dialog_message_more layout.
 */
public final class MessageMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only ImageView child; the other six children are all TextViews, so a type change in the
   * layout must be matched here and in bind.
   */
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView userDetailView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView pinTv;

  @NonNull
  public final TextView blackTv;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final TextView cancelView;

  public MessageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView userDetailView, @NonNull TextView remarkView, @NonNull TextView pinTv,
      @NonNull TextView blackTv, @NonNull TextView reportView, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.userDetailView = userDetailView;
    this.remarkView = remarkView;
    this.pinTv = pinTv;
    this.blackTv = blackTv;
    this.reportView = reportView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_more, parent, false);
    // Attachment happens by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // The lookup starts at the root's children, so an id carried only by the root itself would
      // not be found.
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.user_detail_view;
      TextView userDetailView = ViewBindings.findChildViewById(rootView, id);
      if (userDetailView == null) {
        break missingId;
      }

      id = R.id.remark_view;
      TextView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.pin_tv;
      TextView pinTv = ViewBindings.findChildViewById(rootView, id);
      if (pinTv == null) {
        break missingId;
      }

      id = R.id.black_tv;
      TextView blackTv = ViewBindings.findChildViewById(rootView, id);
      if (blackTv == null) {
        break missingId;
      }

      id = R.id.report_view;
      TextView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // All seven views are non-null here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new MessageMoreBinding((LinearLayout) rootView, avatarIv, userDetailView, remarkView,
          pinTv, blackTv, reportView, cancelView);
    }
    // For example, a missing black_tv lets the first four checks pass and produces a message
    // ending in the resource name of black_tv, with report_view and cancel_view unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
