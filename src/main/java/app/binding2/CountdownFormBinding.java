/*
 * Holds direct references to the views of the countdown_form layout, so callers reach them through
 * fields instead of repeated id lookups. A binding is made either by inflate, which inflates the
 * layout and hands its root to bind, or by bind on a root that is already inflated. bind looks up
 * twenty-five views by id in a fixed order. It stops at the first absent view and throws a
 * NullPointerException naming that view's resource id; if none is absent, it builds the binding.
 * The root itself must be a FrameLayout, and every field is final and set once in the constructor.
 */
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
import com.gallarex.say.login.ui.view.CodeLayout;
import com.gallarex.say.login.ui.view.CountDownText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import resources.R;

public final class CountdownFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final BLTextView loginPasswordTv;

  @NonNull
  public final BLConstraintLayout bottomView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Looked up by the commit_text id.
   */
  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final FrameLayout content;

  /**
   * Filled from the view with id edit_text; the field name does not follow the id.
   */
  @NonNull
  public final BLEditText code1Edit;

  /**
   * A BLEditText looked up by edit_text_view02, distinct from editTextView2, which is a plain
   * EditText found by edit_text_view2.
   */
  @NonNull
  public final BLEditText editTextView02;

  @NonNull
  public final EditText editTextView2;

  /**
   * Looked up by the forgot_text id.
   */
  @NonNull
  public final TextView titleTv;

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
  public final CountDownText resendCDT;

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

  /**
   * The row of code cells; reports the full code once every cell is filled.
   */
  @NonNull
  public final CodeLayout codeLayout;

  /**
   * Parameters arrive in a different order from the field declarations, and bind passes them by
   * position. Many share a type, such as the seven TextView parameters, so swapping two arguments
   * still compiles but wires the wrong view to a field; this list and bind's return must change
   * together.
   */
  public CountdownFormBinding(@NonNull FrameLayout rootView, @NonNull BLView topBackground,
      @NonNull BLEditText code1Edit, @NonNull CountDownText resendCDT,
      @NonNull LinearLayout buttonLayout, @NonNull BLTextView loginPasswordTv,
      @NonNull LinearLayout rootLl, @NonNull EditText editTextView2,
      @NonNull ClearEditText phoneEditText, @NonNull FrameLayout content,
      @NonNull Group actionGroup, @NonNull ImageView titleLeftIv, @NonNull ShapeableImageView logo,
      @NonNull View separatorView, @NonNull BLConstraintLayout bottomView,
      @NonNull BLConstraintLayout topView, @NonNull LinearLayout leftLayout,
      @NonNull BLEditText editTextView02, @NonNull TextView phoneTv,
      @NonNull TextView titleTv, @NonNull TextView hotText, @NonNull TextView regirster,
      @NonNull TextView noteText, @NonNull TextView hintText, @NonNull TextView labelText,
      @NonNull BLView jianbianBai, @NonNull CodeLayout codeLayout) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.code1Edit = code1Edit;
    this.resendCDT = resendCDT;
    this.buttonLayout = buttonLayout;
    this.loginPasswordTv = loginPasswordTv;
    this.rootLl = rootLl;
    this.editTextView2 = editTextView2;
    this.phoneEditText = phoneEditText;
    this.content = content;
    this.actionGroup = actionGroup;
    this.titleLeftIv = titleLeftIv;
    this.logo = logo;
    this.separatorView = separatorView;
    this.bottomView = bottomView;
    this.topView = topView;
    this.leftLayout = leftLayout;
    this.editTextView02 = editTextView02;
    this.phoneTv = phoneTv;
    this.titleTv = titleTv;
    this.hotText = hotText;
    this.regirster = regirster;
    this.noteText = noteText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.jianbianBai = jianbianBai;
    this.codeLayout = codeLayout;
  }

  /**
   * Returns the root that bind received, the same object held in content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CountdownFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. attachToRoot stays false and attaching is done below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.countdown_form, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, whether it came from inflate or from
   * a layout that was already inflated; rootView itself must be a FrameLayout.
   */
  @NonNull
  public static CountdownFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was missing. Only a full pass reaches the return, so the binding is never
    // built with a null view.
    missingId: {
      id = R.id.top_background;
      // findChildViewById searches the root's descendants and yields null when none has this id.
      BLView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.edit_text;
      BLEditText code1Edit = ViewBindings.findChildViewById(rootView, id);
      if (code1Edit == null) {
        break missingId;
      }

      id = R.id.resendCDT;
      CountDownText resendCDT = ViewBindings.findChildViewById(rootView, id);
      if (resendCDT == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.loginPasswordTv;
      BLTextView loginPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.edit_text_view2;
      EditText editTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextView2 == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      ClearEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, but only once the eight earlier lookups have succeeded.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.action_group;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BLConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.top_view;
      BLConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_view02;
      BLEditText editTextView02 = ViewBindings.findChildViewById(rootView, id);
      if (editTextView02 == null) {
        break missingId;
      }

      id = R.id.commit_text;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.forgot_text;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.hot_text;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.regirster;
      TextView regirster = ViewBindings.findChildViewById(rootView, id);
      if (regirster == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.jianbian_bai;
      BLView jianbianBai = ViewBindings.findChildViewById(rootView, id);
      if (jianbianBai == null) {
        break missingId;
      }

      id = R.id.code_layout;
      CodeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      // content is passed twice, once as rootView and once as content, which is why both fields
      // refer to the same view.
      return new CountdownFormBinding(content, topBackground, code1Edit, resendCDT,
          buttonLayout, loginPasswordTv, rootLl, editTextView2, phoneEditText, content,
          actionGroup, titleLeftIv, logo, separatorView, bottomView, topView, leftLayout,
          editTextView02, phoneTv, titleTv, hotText, regirster, noteText, hintText,
          labelText, jianbianBai, codeLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name; for
    // example, a missing top_background is reported as the package name followed by
    // :id/top_background.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported: if both logo and hot_text are
    // missing, the message names logo because logo is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
