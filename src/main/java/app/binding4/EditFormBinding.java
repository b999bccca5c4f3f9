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

/**
 * Holds the views of R.layout.edit_form. contentLayout and rootLayout refer to the same
 * LinearLayout.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final ClearEditText secondInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  public EditFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckedTextView checkedText, @NonNull ClearEditText firstInput,
      @NonNull ClearEditText secondInput, @NonNull LinearLayout contentLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.rootLayout = rootLayout;
    this.checkedText = checkedText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so its layout params come from parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.form_checked_text;
      CheckedTextView checkedText = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.first_input;
      ClearEditText firstInput = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      ClearEditText secondInput = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it can never cause the
      // missing-view error and id is left unchanged. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // labelOne is read from tip_text. labelTwo through labelFive are read from first_label
      // through fourth_label, which puts each field one step off from its ID name.
      id = R.id.tip_text;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // rootView is passed as both rootLayout and contentLayout, so changes made through either
      // field affect the same view.
      return new EditFormBinding((LinearLayout) rootView, checkedText, firstInput, secondInput,
          contentLayout, titleBar, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
