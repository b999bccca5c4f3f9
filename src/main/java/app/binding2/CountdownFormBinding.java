package app.binding2;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gallarex.say.common.widget.edittext.ClearEditText;
import com.gallarex.say.login.ui.view.CountDownText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import resources.AppResources;

/**
 * Holds typed references to the views of the countdown_form layout, looked up once in bind. Each
 * field comes from a lookup checked for null, so once bind returns, none of them is null.
 */
public final class CountdownFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final BLConstraintLayout bottomView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BLEditText editText;

  @NonNull
  public final BLEditText editTextView02;

  @NonNull
  public final EditText editTextView2;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final BLView jianbianBai;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final CountDownText loginAgainTv;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final TextView regirster;

  @NonNull
  public final View separatorView;

  @NonNull
  public final BLView topBackground;

  @NonNull
  public final BLConstraintLayout topView;

  public CountdownFormBinding(@NonNull FrameLayout rootView, @NonNull BLView topBackground,
      @NonNull BLEditText editText, @NonNull CountDownText loginAgainTv,
      @NonNull LinearLayout buttonLayout, @NonNull BLTextView actionText,
      @NonNull LinearLayout actionLayout, @NonNull EditText editTextView2,
      @NonNull ClearEditText phoneEditText, @NonNull FrameLayout content,
      @NonNull Group actionGroup, @NonNull ImageView close, @NonNull ShapeableImageView logo,
      @NonNull View separatorView, @NonNull BLConstraintLayout bottomView,
      @NonNull BLConstraintLayout topView, @NonNull LinearLayout leftLayout,
      @NonNull BLEditText editTextView02, @NonNull TextView commitText,
      @NonNull TextView forgotText, @NonNull TextView hotText, @NonNull TextView regirster,
      @NonNull TextView noteText, @NonNull TextView hintText, @NonNull TextView labelText,
      @NonNull BLView jianbianBai) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.editText = editText;
    this.loginAgainTv = loginAgainTv;
    this.buttonLayout = buttonLayout;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.editTextView2 = editTextView2;
    this.phoneEditText = phoneEditText;
    this.content = content;
    this.actionGroup = actionGroup;
    this.close = close;
    this.logo = logo;
    this.separatorView = separatorView;
    this.bottomView = bottomView;
    this.topView = topView;
    this.leftLayout = leftLayout;
    this.editTextView02 = editTextView02;
    this.commitText = commitText;
    this.forgotText = forgotText;
    this.hotText = hotText;
    this.regirster = regirster;
    this.noteText = noteText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.jianbianBai = jianbianBai;
  }

  /**
   * Returns the outermost inflated view, which is the same object as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root layout params from the XML are not applied and the view stays
   * unattached.
   */
  @NonNull
  public static CountdownFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static CountdownFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params, while the attach happens just below
    // and before bind.
    View root = inflater.inflate(AppResources.layout.countdown_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one missing. A view of
   * another type than declared fails its cast with ClassCastException instead.
   */
  @NonNull
  public static CountdownFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Every successful path returns from inside this block, so leaving it means the view whose id
    // is in id was not found.
    missingId: {
      // findChildViewById searches below the root, never the root itself, so an id placed on the
      // root view would not be found.
      id = AppResources.id.top_background;
      BLView topBackground = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = AppResources.id.edit_text;
      BLEditText editText = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.login_again_tv;
      CountDownText loginAgainTv = (CountDownText) ViewBindings.findChildViewById(rootView, id);
      if (loginAgainTv == null) {
        break missingId;
      }

      id = AppResources.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = AppResources.id.action_text;
      BLTextView actionText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = AppResources.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = AppResources.id.edit_text_view2;
      EditText editTextView2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextView2 == null) {
        break missingId;
      }

      id = AppResources.id.phone_edit_text;
      ClearEditText phoneEditText = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The root itself serves as content, so it must be a FrameLayout. This cast runs only after
      // the eight lookups above succeed, so a missing earlier view is reported before a wrong root
      // type.
      FrameLayout content = (FrameLayout) rootView;

      id = AppResources.id.action_group;
      Group actionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = AppResources.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = AppResources.id.logo;
      ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = AppResources.id.separator_view;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = AppResources.id.bottom_view;
      BLConstraintLayout bottomView = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = AppResources.id.top_view;
      BLConstraintLayout topView = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = AppResources.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = AppResources.id.edit_text_view02;
      BLEditText editTextView02 = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextView02 == null) {
        break missingId;
      }

      id = AppResources.id.commit_text;
      TextView commitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = AppResources.id.forgot_text;
      TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = AppResources.id.hot_text;
      TextView hotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = AppResources.id.regirster;
      TextView regirster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regirster == null) {
        break missingId;
      }

      id = AppResources.id.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = AppResources.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.id.jianbian_bai;
      BLView jianbianBai = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (jianbianBai == null) {
        break missingId;
      }

      return new CountdownFormBinding(content, topBackground, editText, loginAgainTv,
          buttonLayout, actionText, actionLayout, editTextView2, phoneEditText, content,
          actionGroup, close, logo, separatorView, bottomView, topView, leftLayout,
          editTextView02, commitText, forgotText, hotText, regirster, noteText, hintText,
          labelText, jianbianBai);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
