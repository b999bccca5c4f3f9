/*
 * Gives typed access to the children of the edit_form layout, whose root is a LinearLayout. Eight
 * children are looked up by id. The contentLayout field is filled with the root view itself. The
 * inflate overloads create the tree and delegate to bind, which either returns a full binding or
 * throws for the first absent id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.common.widget.edittext.ClearEditText;

import resources.R;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final CheckedTextView loginButton;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final ClearEditText phoneEdit1;

  /**
   * Holds the same object as rootLl, because bind assigns the root view here instead of looking up
   * a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView titleLeftIv;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView labelFive;

  public EditFormBinding(@NonNull LinearLayout rootLl,
      @NonNull CheckedTextView loginButton, @NonNull ClearEditText phoneEdit,
      @NonNull ClearEditText phoneEdit1, @NonNull LinearLayout contentLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView textTitle,
      @NonNull TextView textHint, @NonNull TextView titleLeftIv,
      @NonNull TextView textError, @NonNull TextView labelFive) {
    this.rootLl = rootLl;
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.phoneEdit1 = phoneEdit1;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.textTitle = textTitle;
    this.textHint = textHint;
    this.titleLeftIv = titleLeftIv;
    this.textError = textError;
    this.labelFive = labelFive;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLl;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. The parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order. id always names the most recent lookup, which is the
      // one reported if the block is left early.
      id = R.id.login_button;
      CheckedTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.first_input;
      // The result is assigned to ClearEditText through a cast at this call. A view of another
      // class under first_input throws ClassCastException, not the missing-view error.
      ClearEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.second_input;
      ClearEditText phoneEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit1 == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out. id still holds second_input here, and the
      // next assignment overwrites it before the title_bar lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      TextView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. It needs the layout root to be a
      // LinearLayout.
      return new EditFormBinding((LinearLayout) rootView, loginButton, phoneEdit, phoneEdit1,
          contentLayout, titleBar, textTitle, textHint, titleLeftIv, textError, labelFive);
    }
    // The id is turned into its package:type/entry name. For example, an absent third_label gives
    // a message ending in id/third_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
