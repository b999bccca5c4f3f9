/*
 * Holds typed references to the feedback layout: a ConstraintLayout root, a title bar, a subtitle
 * text, a content edit field and a recycler view. The one-argument inflate passes a null parent.
 * The three-argument inflate creates the layout detached, attaches it on request, and calls bind.
 * bind looks up the four children in a fixed order, stops at the first missing one and throws with
 * its resource name.
 */
package minebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;

import app.R;

/**
 * Typed references to the views of the activity_feedback layout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Typed as an EditText, so the view with id content_edit must be one for binding to succeed.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView subtitleTv, @NonNull EditText contentEdit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.subtitleTv = subtitleTv;
    this.contentEdit = contentEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added with addView only when asked; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id on the view that was not found. If recycler_view alone
    // is absent, three lookups succeed before the break.
    missingId: {
      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, titleBar, subtitleTv, contentEdit,
          recyclerView);
    }
    // Reached only through a break. getResourceName expands the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
