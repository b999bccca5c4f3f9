/*
 * Wraps the banner_pager layout in typed references: a ConstraintLayout root holding an ImageView,
 * a MagicIndicator, a TextView and a ViewPager2. Both inflate overloads lead into bind, which
 * looks up each child by resource id in a fixed order. On the first lookup that comes back null,
 * bind turns that id into its resource name and throws a NullPointerException. When every lookup
 * succeeds, the result is a holder whose public final fields and getRoot give callers the views
 * without any further searching.
 */
package app.binding4;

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
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * bind builds an instance only after all four children have been found, so a binding obtained
 * through bind or inflate has no null field.
 */
public final class BannerPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MagicIndicator pageIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 bannerPager;

  public BannerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull MagicIndicator pageIndicator, @NonNull TextView titleText,
      @NonNull ViewPager2 bannerPager) {
    this.rootView                                                                                    =
                                                                                                rootView;
    this.bannerImage                                                                                 =
                                                                                                bannerImage;
    this.pageIndicator                                                                               =
                                                                                                pageIndicator;
    this.titleText                                                                                   =
                                                                                                titleText;
    this.bannerPager                                                                                 =
                                                                                                bannerPager;
  }

  /**
   * Implements ViewBinding, so generic code can reach the top view without knowing which layout
   * was inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build matching
    // LayoutParams from the root's layout_ attributes. Attaching is done separately so that
    // inflate always returns the inflated root instead of the parent, and bind searches the right
    // view.
    View root                   =inflater.inflate(app.R.layout.banner_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPagerBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The label here and the String local declared after the block share the name missingId; Java
    // keeps labels and variables in separate namespaces, so the two do not clash.
    missingId                            :
    {
      // Each step stores its id before searching. For example, if banner_image is present but
      // page_indicator is absent, the block exits after the second step with id equal to
      // app.R.id.page_indicator.
      id = app.R.id.banner_image;
      // The generic return type is inferred from the assignment, so a view of an unrelated class
      // under this id fails here with ClassCastException rather than producing null.
      ImageView bannerImage                                                                          =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (bannerImage                                                                                ==
          null) {
        break missingId;
      }

      id = app.R.id.page_indicator;
      MagicIndicator pageIndicator                                                                   =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (pageIndicator                                                                              ==
          null) {
        break missingId;
      }

      id = app.R.id.banner_title;
      TextView titleText                                                                             =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (titleText                                                                                  ==
          null) {
        break missingId;
      }

      id = app.R.id.view_pager;
      ViewPager2 bannerPager                                                                         =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (bannerPager                                                                                ==
          null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other class.
      return new BannerPagerBinding((ConstraintLayout) rootView, bannerImage, pageIndicator,
              titleText, bannerPager);
    }
    // Turns the numeric id into its full package:type/entry name, so the message names the view
    // that the layout lacks.
    String missingId                         =
                                             rootView.getResources().getResourceName(id);
    // bind stops at the first missing id, so later missing views are not reported until this one
    // is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
