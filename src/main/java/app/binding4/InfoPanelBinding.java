/*
 * Maps the info_panel layout onto typed fields. inflate builds the tree, and bind collects
 * thirteen child views by id plus the root, then passes them by position to the constructor. The
 * root is stored twice, as root and as contentLayout, so both fields refer to the same
 * ConstraintLayout. Lookups stop at the first absent id, which is named in a NullPointerException.
 * Field names do not follow the ids, so which view lands in which field is fixed only by the
 * sequence in bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import app.R;
import com.noober.background.view.BLView;

/**
 * 以 ConstraintLayout 为根视图的视图绑定
 */
public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView targetNicknameText;

  /**
   * This is the same object as root. It is not looked up by id; bind takes it directly from the
   * root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView viewTag;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final BLView badgeView;

  /**
   * Typed as plain View, so a view of any class carrying the v_divider id satisfies this lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are matched by position, so swapping two TextView arguments still compiles but
   * stores the views in the wrong fields.
   */
  public InfoPanelBinding(@NonNull ConstraintLayout root, @NonNull TextView targetNicknameText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvPhotos,
      @NonNull TextView reasonText, @NonNull TextView contentText, @NonNull TextView viewTag,
      @NonNull TextView btnReport, @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView amountText, @NonNull BLView badgeView,
      @NonNull View dividerView, @NonNull TextView footerText) {
    this.root = root;
    this.targetNicknameText = targetNicknameText;
    this.contentLayout = contentLayout;
    this.rvPhotos = rvPhotos;
    this.reasonText = reasonText;
    this.contentText = contentText;
    this.viewTag = viewTag;
    this.btnReport = btnReport;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the thrown message can name it after a break.
    int id;
    missingId: {
      id = R.id.content_view;
      TextView targetNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (targetNicknameText == null) {
        break missingId;
      }

      // Once content_view is found, this cast runs before the remaining lookups. A root that is
      // not a ConstraintLayout therefore fails here with ClassCastException before the other ids
      // are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line_recyclerView;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type when assigned. A view with this id but a
      // different class throws ClassCastException instead of breaking out of the block.
      id = R.id.badge_view;
      BLView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is passed here as root and was
      // already taken as contentLayout above.
      return new InfoPanelBinding((ConstraintLayout) rootView, targetNicknameText, contentLayout,
          rvPhotos, reasonText, contentText, viewTag, btnReport, statusText, dateText,
          timeText, amountText, badgeView, dividerView, footerText);
    }
    // Converts the recorded id into its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
