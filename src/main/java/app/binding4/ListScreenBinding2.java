/*
 * Wraps the list_screen_scroll layout, whose root is a NestedScrollView, in sixteen typed child
 * references: a content ConstraintLayout, a title and an icon, five LinearLayout rows, a
 * ProgressBar, two RecyclerViews and five TextViews. It has the same shape as DetailScreenBinding
 * but inflates a different layout and finds the first row under list_row_one. Both inflate
 * overloads lead to bind, which resolves the children in a fixed order. bind either passes them
 * all to the constructor or throws a NullPointerException naming the first id it could not find.
 * Callers then read the views from final fields and getRoot.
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
 * Holds references only. The instance carries no listeners or other state, and the bound views
 * stay fixed for its lifetime.
 */
public final class ListScreenBinding2 implements ViewBinding {
  /**
   * Declared as NestedScrollView, so bind casts its argument to this type; getRoot hands this
   * field back.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First in lookup order, so when several views are missing and this is one of them, the error
   * names content_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Resolved through list_row_one; the remaining rows use plain row_ ids.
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
   * Stored as found; bind changes neither its visibility nor its progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by list_a and list_b only; bind configures neither RecyclerView.
   */
  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final RecyclerView listB;

  /**
   * The five text views are looked up after everything else, from text_a through text_e.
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
   * Parameter order matches bind's lookup order. Because several parameters share a type, such as
   * the five rows and the six TextViews, swapped arguments still compile and attach views to the
   * wrong fields.
   */
  public ListScreenBinding2(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listA,
      @NonNull RecyclerView listB, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE) {
    // Assignments only; no argument is checked for null at run time despite the annotations.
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
   * Exposes the scroll view itself, which is what a caller places in a container or sets as
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are created from the root's layout_ attributes, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build suitable LayoutParams. attachToRoot is false so that the
    // returned view is this layout's root, which bind needs, rather than the parent.
    View root                   =
                                inflater.inflate(app.R.layout.list_screen_scroll, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails here, since addView is invoked on the parent
      // directly.
      parent.addView(root);
    }
    // Attaching leaves the root unchanged, so bind sees the same view either way.
    return bind(root);
  }

  /**
   * Can be applied to a view inflated elsewhere, provided it is a NestedScrollView containing all
   * sixteen ids.
   */
  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // A label and a later String local share the name missingId; Java resolves labels separately
    // from variables, so both are legal.
    missingId                              :
    {
      // Each step records its id before searching, so leaving the block at any break leaves id
      // pointing at the view just searched for.
      id = app.R.id.content_layout;
      // The found view is cast implicitly to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException here rather than breaking.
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

      // This is the id that sets this binding apart from DetailScreenBinding; if the layout's
      // first row uses any other id, this step breaks with list_row_one in the message.
      id = app.R.id.list_row_one;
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

      // To add a view: add a step here, a field, a constructor parameter and the matching
      // constructor argument, keeping all four in the same order.
      id = app.R.id.progress_bar;
      ProgressBar progressBar                                                                          =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (progressBar                                                                                  ==
          null) {
        break missingId;
      }

      id = app.R.id.list_a;
      RecyclerView listA                                                                               =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (listA                                                                                        ==
          null) {
        break missingId;
      }

      // Example: with only list_b absent, the ten lookups before this one succeed, then this one
      // returns null and the message names list_b.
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

      // Final lookup; passing it means all sixteen children exist beneath the root.
      id = app.R.id.text_e;
      TextView textE                                                                                   =
                                                                                                      ViewBindings.findChildViewById(
                                                                                                      rootView,
                                                                                                      id);
      if (textE                                                                                        ==
          null) {
        break missingId;
      }

      // Reached only when every local is non-null. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ListScreenBinding2((NestedScrollView) rootView, contentLayout, titleText,
              iconImage, rowOne, rowTwo, rowThree, rowFour, rowFive, progressBar, listA, listB,
              textA, textB, textC, textD, textE);
    }
    // Runs only after a break, so id holds the id of the last view searched for, turned here into
    // its package:type/entry name.
    String missingId                           =
                                               rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so no caller ever gets a partial binding. With
    // several views missing, only the earliest in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
