package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gallarex.say.im.widget.DragSmallVideoLayout;
import com.noober.background.view.BLConstraintLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import app.R;
import common.TipListJob;

/**
 * Typed handles to the views of layout c0, whose root is a DragSmallVideoLayout. Every field is
 * final. When the object is built through bind, each field refers to a view found in that one
 * inflated tree, so none is null after bind returns.
 */
public final class VideoRoomBinding implements ViewBinding {
  @NonNull
  public final DragSmallVideoLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final BLConstraintLayout firstBackgroundLayout;

  @NonNull
  public final BLConstraintLayout secondBackgroundLayout;

  @NonNull
  public final CheckedTextView firstToggle;

  @NonNull
  public final CheckedTextView secondToggle;

  @NonNull
  public final CheckedTextView thirdToggle;

  @NonNull
  public final CheckedTextView fourthToggle;

  @NonNull
  public final CheckedTextView fifthToggle;

  @NonNull
  public final CheckedTextView sixthToggle;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final CheckedTextView seventhToggle;

  @NonNull
  public final CheckedTextView eighthToggle;

  @NonNull
  public final CheckedTextView ninthToggle;

  @NonNull
  public final CheckedTextView tenthToggle;

  @NonNull
  public final CheckedTextView eleventhToggle;

  @NonNull
  public final CheckedTextView twelfthToggle;

  @NonNull
  public final CheckedTextView thirteenthToggle;

  @NonNull
  public final CheckedTextView fourteenthToggle;

  @NonNull
  public final CheckedTextView fifteenthToggle;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final CheckedTextView sixteenthToggle;

  @NonNull
  public final CheckedTextView seventeenthToggle;

  /**
   * This is the same object as rootView. bind takes it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final DragSmallVideoLayout rootSmall;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FaceUnityEffectsView effectsView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  /**
   * The included view with id Pa is held through its TipListJob handle rather than as a plain
   * View.
   */
  @NonNull
  public final TipListJob tipList;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextureView firstTextureView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextureView secondTextureView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Stores the references as given and checks nothing. bind is the path that first makes sure each
   * one was found.
   */
  public VideoRoomBinding(@NonNull DragSmallVideoLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull ConstraintLayout fifthLayout, @NonNull ConstraintLayout sixthLayout,
      @NonNull BLConstraintLayout firstBackgroundLayout,
      @NonNull BLConstraintLayout secondBackgroundLayout,
      @NonNull CheckedTextView firstToggle, @NonNull CheckedTextView secondToggle,
      @NonNull CheckedTextView thirdToggle, @NonNull CheckedTextView fourthToggle,
      @NonNull CheckedTextView fifthToggle, @NonNull CheckedTextView sixthToggle,
      @NonNull LottieAnimationView firstAnimation, @NonNull CheckedTextView seventhToggle,
      @NonNull CheckedTextView eighthToggle, @NonNull CheckedTextView ninthToggle,
      @NonNull CheckedTextView tenthToggle, @NonNull CheckedTextView eleventhToggle,
      @NonNull CheckedTextView twelfthToggle, @NonNull CheckedTextView thirteenthToggle,
      @NonNull CheckedTextView fourteenthToggle, @NonNull CheckedTextView fifteenthToggle,
      @NonNull LottieAnimationView secondAnimation, @NonNull CheckedTextView sixteenthToggle,
      @NonNull CheckedTextView seventeenthToggle, @NonNull DragSmallVideoLayout rootSmall,
      @NonNull RelativeLayout relativeLayout, @NonNull FaceUnityEffectsView effectsView,
      @NonNull TextView firstTextView,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ShapeableImageView shapeableImage,
      @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull TipListJob tipList,
      @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull TextView secondTextView,
      @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextureView firstTextureView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextureView secondTextureView,
      @NonNull Chronometer chronometer,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView,
      @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstBackgroundLayout = firstBackgroundLayout;
    this.secondBackgroundLayout = secondBackgroundLayout;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
    this.fourthToggle = fourthToggle;
    this.fifthToggle = fifthToggle;
    this.sixthToggle = sixthToggle;
    this.firstAnimation = firstAnimation;
    this.seventhToggle = seventhToggle;
    this.eighthToggle = eighthToggle;
    this.ninthToggle = ninthToggle;
    this.tenthToggle = tenthToggle;
    this.eleventhToggle = eleventhToggle;
    this.twelfthToggle = twelfthToggle;
    this.thirteenthToggle = thirteenthToggle;
    this.fourteenthToggle = fourteenthToggle;
    this.fifteenthToggle = fifteenthToggle;
    this.secondAnimation = secondAnimation;
    this.sixteenthToggle = sixteenthToggle;
    this.seventeenthToggle = seventeenthToggle;
    this.rootSmall = rootSmall;
    this.relativeLayout = relativeLayout;
    this.effectsView = effectsView;
    this.firstTextView = firstTextView;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shapeableImage = shapeableImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.tipList = tipList;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTextView = secondTextView;
    this.marqueeView = marqueeView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstTextureView = firstTextureView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.secondTextureView = secondTextureView;
    this.chronometer = chronometer;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public DragSmallVideoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so they
    // do not become layout params on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the new view, and bind would then search and cast the parent. Passing the parent
    // still lets the new root build its layout params from it.
    View root = inflater.inflate(R.layout.c0, parent, false);
    // A true attachToParent needs a non-null parent, because the new view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id before searching. That is what ties the reported name to the view
    // that failed. Reordering the lookups changes which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.b3;
      // findChildViewById searches the children of rootView and their subtrees, but never matches
      // rootView itself. The result is cast to the declared type at this assignment. A view of
      // another class under this id therefore throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.e3;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.f3;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.g3;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.V2;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.X2;
      BLConstraintLayout firstBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.Y2;
      BLConstraintLayout secondBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.N3;
      CheckedTextView firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.W3;
      CheckedTextView secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.X3;
      CheckedTextView thirdToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdToggle == null) {
        break missingId;
      }

      id = R.id.O3;
      CheckedTextView fourthToggle = ViewBindings.findChildViewById(rootView, id);
      if (fourthToggle == null) {
        break missingId;
      }

      id = R.id.P3;
      CheckedTextView fifthToggle = ViewBindings.findChildViewById(rootView, id);
      if (fifthToggle == null) {
        break missingId;
      }

      id = R.id.Q3;
      CheckedTextView sixthToggle = ViewBindings.findChildViewById(rootView, id);
      if (sixthToggle == null) {
        break missingId;
      }

      id = R.id.Z3;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = R.id.a4;
      CheckedTextView seventhToggle = ViewBindings.findChildViewById(rootView, id);
      if (seventhToggle == null) {
        break missingId;
      }

      id = R.id.b4;
      CheckedTextView eighthToggle = ViewBindings.findChildViewById(rootView, id);
      if (eighthToggle == null) {
        break missingId;
      }

      id = R.id.c4;
      CheckedTextView ninthToggle = ViewBindings.findChildViewById(rootView, id);
      if (ninthToggle == null) {
        break missingId;
      }

      id = R.id.d4;
      CheckedTextView tenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (tenthToggle == null) {
        break missingId;
      }

      id = R.id.e4;
      CheckedTextView eleventhToggle = ViewBindings.findChildViewById(rootView, id);
      if (eleventhToggle == null) {
        break missingId;
      }

      id = R.id.f4;
      CheckedTextView twelfthToggle = ViewBindings.findChildViewById(rootView, id);
      if (twelfthToggle == null) {
        break missingId;
      }

      id = R.id.R3;
      CheckedTextView thirteenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthToggle == null) {
        break missingId;
      }

      id = R.id.h4;
      CheckedTextView fourteenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthToggle == null) {
        break missingId;
      }

      id = R.id.S3;
      CheckedTextView fifteenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthToggle == null) {
        break missingId;
      }

      id = R.id.i4;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = R.id.j4;
      CheckedTextView sixteenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthToggle == null) {
        break missingId;
      }

      id = R.id.T3;
      CheckedTextView seventeenthToggle = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthToggle == null) {
        break missingId;
      }

      // The root is reused rather than looked up, since findChildViewById never returns the root
      // itself. The cast throws ClassCastException if the root has another type. It runs only
      // after the seventeen toggles above were found, so a missing toggle is reported before a
      // wrong root type.
      DragSmallVideoLayout rootSmall = (DragSmallVideoLayout) rootView;

      id = R.id.C6;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.D6;
      FaceUnityEffectsView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      id = R.id.H6;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.c7;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.C7;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.w9;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.R8;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.S9;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.b9;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.oa;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.pa;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.wa;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.Pa;
      // Fetched as a plain View because its typed handle comes from TipListJob.bind on the next
      // line. Only the presence of Pa itself is checked here.
      View tipListView = ViewBindings.findChildViewById(rootView, id);
      if (tipListView == null) {
        break missingId;
      }
      TipListJob tipList = TipListJob.bind(tipListView);

      id = R.id.ub;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.Lb;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.jc;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.dh;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.mh;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.rm;
      TextureView firstTextureView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextureView == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.Dm;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.Wm;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.Bn;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Zn;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.qo;
      TextureView secondTextureView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextureView == null) {
        break missingId;
      }

      id = R.id.Ao;
      // The Chronometer is required like the others. A layout that drops it or gives Ao to a plain
      // TextView fails here, with the missing-view error or a ClassCastException.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.cm;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.dm;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.Up;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fq;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // rootView is cast again here as well as for rootSmall, so the two fields always hold the
      // same object.
      return new VideoRoomBinding((DragSmallVideoLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, sixthLayout, firstBackgroundLayout,
          secondBackgroundLayout, firstToggle, secondToggle, thirdToggle, fourthToggle,
          fifthToggle, sixthToggle, firstAnimation, seventhToggle, eighthToggle, ninthToggle,
          tenthToggle, eleventhToggle, twelfthToggle, thirteenthToggle, fourteenthToggle,
          fifteenthToggle, secondAnimation, sixteenthToggle, seventeenthToggle, rootSmall,
          relativeLayout, effectsView, firstTextView, frameLayout, guideline, firstImage,
          secondImage, shapeableImage, thirdImage, fourthImage, fifthImage, sixthImage,
          seventhImage, tipList, firstLinearLayout, secondLinearLayout, secondTextView,
          marqueeView, firstRecyclerView, secondRecyclerView, firstTextureView, thirdTextView,
          fourthTextView, fifthTextView, sixthTextView, seventhTextView, secondTextureView,
          chronometer, eighthTextView, ninthTextView, firstView, secondView);
    }
    // Reached only through a break, so id holds the last id assigned, which is the view that was
    // not found. getResourceName returns the package:type/entry form. If the first lookup fails,
    // the message ends in ":id/b3".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException. Nothing is returned half-built, and callers
    // see no checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
