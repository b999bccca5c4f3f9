/*
 * Wraps the recycler_text layout, a ConstraintLayout holding an AutoHidePanelRecyclerView under
 * R.id.recycler_view and a TextView under R.id.iv_delete. bind finds both in that order, throws
 * naming the first missing id, and otherwise returns a binding whose two fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.gallarex.say.im.widget.AutoHidePanelRecyclerView;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.recycler_view, the same id ChatPanelBinding uses for recyclerGiftItems. Each
   * bind searches only its own tree, so the two never see each other's view.
   */
  @NonNull
  public final AutoHidePanelRecyclerView rvEmotion;

  /**
   * Typed as TextView and bound to R.id.iv_delete, so text methods apply here and ImageView ones
   * do not.
   */
  @NonNull
  public final TextView ivDelete;

  public RecyclerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoHidePanelRecyclerView rvEmotion, @NonNull TextView ivDelete) {
    this.rootView = rootView;
    this.rvEmotion = rvEmotion;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches only on request. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recycler_view is found but iv_delete is not, id is left at R.id.iv_delete and the message
    // names that entry.
    missingId: {
      id = R.id.recycler_view;
      AutoHidePanelRecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new RecyclerTextBinding((ConstraintLayout) rootView, rvEmotion, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
