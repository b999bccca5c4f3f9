/*
 * Gives typed access to the item_chat_profile_card views: a nested card, a picture RecyclerView,
 * name and info texts, and an auth row with its icon. inflate builds the view tree and always
 * passes it through bind. bind looks up nine child ids in order and throws on the first one that
 * is missing, so no field is ever left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the item_chat_profile_card layout.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * card is a ConstraintLayout nested below the root and is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealPortrait;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Does no lookup itself. Callers outside bind must supply views that really belong to this
   * layout.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull RecyclerView rvPic, @NonNull TextView tvName, @NonNull TextView tvRealPortrait,
      @NonNull ImageView ivRealName, @NonNull LinearLayout llAuth, @NonNull TextView tvInfo2,
      @NonNull TextView tvIntroduce, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.card = card;
    this.rvPic = rvPic;
    this.tvName = tvName;
    this.tvRealPortrait = tvRealPortrait;
    this.ivRealName = ivRealName;
    this.llAuth = llAuth;
    this.tvInfo2 = tvInfo2;
    this.tvIntroduce = tvIntroduce;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A parent that is given still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_chat_profile_card, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing one of the ids fails inside inflate
    // itself.
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below knows which id failed.
    int id;
    // A failed lookup breaks out of this block, past the return, to the exception.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_portrait;
      TextView tvRealPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPortrait == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Casts the root, so an item_chat_profile_card whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ProfileCardBinding((ConstraintLayout) rootView, card, rvPic, tvName, tvRealPortrait,
          ivRealName, llAuth, tvInfo2, tvIntroduce, tvRecommend);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
