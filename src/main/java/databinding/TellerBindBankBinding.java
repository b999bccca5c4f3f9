/*
 * Wraps the teller_bind_bank layout, a LinearLayout root with thirteen required children: a
 * ConstraintLayout, three EditTexts, a BankCardEditText, a CheckBox and seven TextViews. Both
 * inflate overloads end in bind, which checks the thirteen ids in field order and throws a
 * NullPointerException naming the first one absent. A single missing view therefore stops the
 * whole binding, and the constructor only stores the views it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.edittext.BankCardEditText;

import app.R;

/**
 * Typed references to the views of the teller_bind_bank layout.
 */
public final class TellerBindBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final TextView tvBankTip;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameTip;

  /**
   * A plain EditText under et_card_number, separate from etBankCardNumber below; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final TextView tvCardTip;

  /**
   * Typed as BankCardEditText; the view under et_bank_card_number must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BankCardEditText etBankCardNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvRequestCode;

  /**
   * The only CheckBox child; a plain TextView under cb_agreement would pass the id check but fail
   * the assignment with ClassCastException.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Declared as a TextView, like btnBind in TellerBindThirdBinding.
   */
  @NonNull
  public final TextView btnBind;

  public TellerBindBankBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull TextView tvBankTip, @NonNull EditText etName, @NonNull TextView tvNameTip,
      @NonNull EditText etCardNumber, @NonNull TextView tvCardTip,
      @NonNull BankCardEditText etBankCardNumber, @NonNull EditText etPhoneNumber,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvRequestCode,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull TextView btnBind) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.tvBankTip = tvBankTip;
    this.etName = etName;
    this.tvNameTip = tvNameTip;
    this.etCardNumber = etCardNumber;
    this.tvCardTip = tvCardTip;
    this.etBankCardNumber = etBankCardNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.tvPhoneTip = tvPhoneTip;
    this.tvRequestCode = tvRequestCode;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellerBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellerBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teller_bind_bank, parent, false);
    // parent is dereferenced here, so a null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellerBindBankBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; the error path reads it after the labelled block, so each
    // check must set it before calling findChildViewById.
    int id;
    missingId: {
      id = R.id.cl_card;
      // Searches from the root's children downward, so nesting inside clCard or anywhere else
      // below the root does not matter.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_tip;
      TextView tvBankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTip == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_tip;
      TextView tvCardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      // The cast to BankCardEditText happens on assignment, so a wrong view type here fails with
      // ClassCastException rather than the missing-view message.
      BankCardEditText etBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_request_code;
      TextView tvRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCode == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new TellerBindBankBinding((LinearLayout) rootView, clCard, tvBankTip, etName, tvNameTip,
          etCardNumber, tvCardTip, etBankCardNumber, etPhoneNumber, tvPhoneTip, tvRequestCode,
          cbAgreement, tvAgreement, btnBind);
    }
    // For example, with et_phone_number absent, the first seven checks pass, tv_phone_tip through
    // btn_bind are never looked up, and the message ends in the name of et_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
