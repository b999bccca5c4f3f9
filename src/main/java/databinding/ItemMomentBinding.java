/*
 * Wraps the item_moment layout: a ConstraintLayout root, eleven required child views, and one
 * child bound as a nested VideoItemBinding. The constructor is private and only the three-argument
 * inflate exists, so instances come from inflate or bind. bind looks every id up first, in array
 * order, and casts the found views to their field types only once all twelve are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.view.PhotoRV;

import app.R;

/**
 * Typed references to the views of the item_moment layout (one moment in a list).
 */
public final class ItemMomentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvMore;
  @NonNull public final ImageView ivHeart;
  @NonNull public final TextView tvContent;
  @NonNull public final ImageView ivImg;
  @NonNull public final PhotoRV rvPhoto;
  /**
   * Built by VideoItemBinding.bind on the layout_video child, so that child must itself be a
   * FrameLayout holding video_view and iv_video_first.
   */
  @NonNull public final VideoItemBinding layoutVideo;
  @NonNull public final TextView tvTopic;
  @NonNull public final ImageView ivPraise;
  @NonNull public final TextView tvPraise;
  @NonNull public final TextView tvComment;

  private ItemMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvMore, @NonNull ImageView ivHeart,
      @NonNull TextView tvContent, @NonNull ImageView ivImg, @NonNull PhotoRV rvPhoto,
      @NonNull VideoItemBinding layoutVideo, @NonNull TextView tvTopic, @NonNull ImageView ivPraise,
      @NonNull TextView tvPraise, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvMore = tvMore;
    this.ivHeart = ivHeart;
    this.tvContent = tvContent;
    this.ivImg = ivImg;
    this.rvPhoto = rvPhoto;
    this.layoutVideo = layoutVideo;
    this.tvTopic = tvTopic;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment, parent, false);
    // parent may be null only while attachToParent is false, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentBinding bind(@NonNull View rootView) {
    // Each id's position fixes the index read for it in the constructor call below. For example,
    // layout_video sits at index 7 and views[7] goes to VideoItemBinding.bind. Changing one order
    // without the other casts the wrong view.
    int[] ids = {R.id.iv_avatar, R.id.tv_name, R.id.tv_more, R.id.iv_heart, R.id.tv_content,
        R.id.iv_img, R.id.rv_photo, R.id.layout_video, R.id.tv_topic, R.id.iv_praise,
        R.id.tv_praise, R.id.tv_comment};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null ends the method, so only the earliest missing id in array order is named in
      // the exception.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view found under the right id but of another type fails here with a ClassCastException
    // rather than the missing-view message.
    return new ItemMomentBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (TextView) views[2], (ImageView) views[3], (TextView) views[4],
        (ImageView) views[5], (PhotoRV) views[6], VideoItemBinding.bind(views[7]),
        (TextView) views[8], (ImageView) views[9], (TextView) views[10], (TextView) views[11]);
  }
}
