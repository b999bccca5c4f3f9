/*
 * Wraps the detail_screen layout, whose root is a NestedScrollView, in sixteen typed child
 * references: a content ConstraintLayout, a title TextView and icon ImageView, five LinearLayout
 * rows, a ProgressBar, two RecyclerViews and five more TextViews. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the children one at a time, in a fixed
 * order, inside a labeled block. The first child that is not found ends the search, and its id
 * becomes the resource name in a NullPointerException. Otherwise the constructor receives every
 * reference, and callers use the resulting holder through its final fields and getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references and no other state. The same view objects stay bound for as long as the
 * instance is kept, and nothing here reacts to later changes in the hierarchy.
 */
public final class DetailScreenBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, which is why bind casts the view it receives before
   * constructing; getRoot returns this field.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Resolved first in bind, so a layout missing both this container and any later view reports
   * content_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found under detail_row_one, while the other four rows use plain row_ ids, so a layout naming
   * the first row row_one fails on this lookup.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  /**
   * Bound only as a reference; bind does not change its visibility or progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind sets no adapter or layout manager on either list; it only finds them by list_a and
   * list_b.
   */
  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final RecyclerView listB;

  /**
   * The five text fields are resolved last, in order from text_a to text_e, so a missing one is
   * reported only after every row, the progress bar and both lists have been found.
   */
  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  /**
   * Parameters follow the order in which bind finds the views. Many of them share a type (five
   * LinearLayouts, six TextViews, two RecyclerViews), so arguments passed in the wrong position
   * still compile and bind silently to the wrong fields.
   */
  public DetailScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listA,
      @NonNull RecyclerView listB, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE) {
    // Plain field assignments: no view is searched, checked or altered, and the @NonNull marks do
    // not stop a null argument at run time.
    this.rootView                                                                                    =
                                                                                                    rootView;
    this.contentLayout                                                                               =
                                                                                                    contentLayout;
    this.titleText                                                                                   =
                                                                                                    titleText;
    this.iconImage                                                                                   =
                                                                                                    iconImage;
    this.rowOne                                                                                      =
                                                                                                    rowOne;
    this.rowTwo                                                                                      =
                                                                                                    rowTwo;
    this.rowThree                                                                                    =
                                                                                                    rowThree;
    this.rowFour                                                                                     =
                                                                                                    rowFour;
    this.rowFive                                                                                     =
                                                                                                    rowFive;
    this.progressBar                                                                                 =
                                                                                                    progressBar;
    this.listA                                                                                       =
                                                                                                    listA;
    this.listB                                                                                       =
                                                                                                    listB;
    this.textA                                                                                       =
                                                                                                    textA;
    this.textB                                                                                       =
                                                                                                    textB;
    this.textC                                                                                       =
                                                                                                    textC;
    this.textD                                                                                       =
                                                                                                    textD;
    this.textE                                                                                       =
                                                                                                    textE;
  }

  /**
   * Returns the scroll view itself, the object a caller adds to a parent or sets as screen
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no LayoutParams from the root's layout_ attributes,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
    // The parent is handed to the inflater only so that it can build fitting LayoutParams.
    // attachToRoot stays false so that the returned view is the scroll view itself, which bind
    // expects, and not the parent.
    View root                   =
                                inflater.inflate(app.R.layout.detail_screen, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView does not change which view is the root, so bind receives the same inflated root
    // whether or not it was attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as that view is a NestedScrollView and all
   * sixteen ids can be found beneath it.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The label shares its name with the String declared after the block, which Java allows
    // because labels and local variables are resolved separately.
    missingId                              :
    {
      // Every step assigns id before searching, so a break always leaves id naming the view that
      // was just looked for.
      id = app.R.id.content_layout;
      // The type of the found view is checked by the implicit cast on assignment, so a view of the
      // wrong class under this id throws ClassCastException rather than breaking out of the block.
      ConstraintLayout contentLayout                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (contentLayout                                                                                ==
          null) {
        break missingId;
      }

      id = app.R.id.title_text;
      TextView titleText                                                                               =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (titleText                                                                                    ==
          null) {
        break missingId;
      }

      id = app.R.id.icon_image;
      ImageView iconImage                                                                              =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (iconImage                                                                                    ==
          null) {
        break missingId;
      }

      // Only the first row uses a screen-specific id; if a layout names it otherwise, this step
      // fails and the message shows detail_row_one.
      id = app.R.id.detail_row_one;
      LinearLayout rowOne                                                                              =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (rowOne                                                                                       ==
          null) {
        break missingId;
      }

      id = app.R.id.row_two;
      LinearLayout rowTwo                                                                              =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (rowTwo                                                                                       ==
          null) {
        break missingId;
      }

      id = app.R.id.row_three;
      LinearLayout rowThree                                                                            =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (rowThree                                                                                     ==
          null) {
        break missingId;
      }

      id = app.R.id.row_four;
      LinearLayout rowFour                                                                             =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (rowFour                                                                                      ==
          null) {
        break missingId;
      }

      id = app.R.id.row_five;
      LinearLayout rowFive                                                                             =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (rowFive                                                                                      ==
          null) {
        break missingId;
      }

      // Every step repeats the same pattern: set id, search, break on null. A new view therefore
      // needs a step here, a field, a constructor parameter and the matching constructor argument
      // below.
      id = app.R.id.progress_bar;
      ProgressBar progressBar                                                                          =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (progressBar                                                                                  ==
          null) {
        break missingId;
      }

      // Example: if only list_b is absent, ten lookups up to and including this one succeed, and
      // the next step breaks with id holding list_b.
      id = app.R.id.list_a;
      RecyclerView listA                                                                               =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (listA                                                                                        ==
          null) {
        break missingId;
      }

      id = app.R.id.list_b;
      RecyclerView listB                                                                               =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (listB                                                                                        ==
          null) {
        break missingId;
      }

      id = app.R.id.text_a;
      TextView textA                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textA                                                                                        ==
          null) {
        break missingId;
      }

      id = app.R.id.text_b;
      TextView textB                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textB                                                                                        ==
          null) {
        break missingId;
      }

      id = app.R.id.text_c;
      TextView textC                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textC                                                                                        ==
          null) {
        break missingId;
      }

      id = app.R.id.text_d;
      TextView textD                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textD                                                                                        ==
          null) {
        break missingId;
      }

      // Last lookup; getting past this check means all sixteen children were found.
      id = app.R.id.text_e;
      TextView textE                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textE                                                                                        ==
          null) {
        break missingId;
      }

      // Only reached with all locals non-null. The cast is the only check on the root's class and
      // throws ClassCastException if the root is not a NestedScrollView.
      return new DetailScreenBinding((NestedScrollView) rootView, contentLayout, titleText,
              iconImage, rowOne, rowTwo, rowThree, rowFour, rowFive, progressBar, listA, listB,
              textA, textB, textC, textD, textE);
    }
    // Runs only after a break, so id is always the id of a view that was just searched for, and
    // the resource name comes from the root's own Resources.
    String missingId                           =
                                               rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never handle a partial binding. It stops
    // at the first gap, so a layout missing several views reports only the earliest one in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
