/*
 * Holds typed views of the earnings_rule layout: a close icon, a rules container, a verify
 * container and a go-verify text. Both inflate overloads inflate the layout and pass it to bind.
 * bind finds the four children in order, and the first one missing ends the lookup with an
 * exception naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the earnings_rule layout.
 */
public final class EarningsRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * llRules and llVerify are separate containers with their own ids. This class fills neither of
   * them.
   */
  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView tvGoVerify;

  /**
   * Stores the given views without checking them; only bind guarantees they come from this layout.
   */
  public EarningsRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llVerify, @NonNull TextView tvGoVerify) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRules = llRules;
    this.llVerify = llVerify;
    this.tvGoVerify = tvGoVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so that bind runs on the inflated root itself.
    View root = inflater.inflate(R.layout.earnings_rule, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsRuleBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress.
    int id;
    // A missing view breaks out of this block and skips the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.tv_go_verify;
      TextView tvGoVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVerify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EarningsRuleBinding((ConstraintLayout) rootView, ivClose, llRules, llVerify, tvGoVerify);
    }
    // Looks up the failing id's name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
