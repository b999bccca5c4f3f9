/*
 * Wraps the edit_title layout, a LinearLayout root holding a CheckedTextView, an EditText and an
 * EditTitleBar, in typed references. Both inflate overloads inflate the layout and hand the root
 * to bind. bind searches for the three children in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.EditTitleBar;

/**
 * bind creates instances only after all three children are found, so none of the fields obtained
 * that way is null.
 */
public final class EditTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkBox;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final EditTitleBar titleBar;

  public EditTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView checkBox,
      @NonNull EditText inputText, @NonNull EditTitleBar titleBar) {
    this.rootView                                                                                    =
                                                                                                  rootView;
    this.checkBox                                                                                    =
                                                                                                  checkBox;
    this.inputText                                                                                   =
                                                                                                  inputText;
    this.titleBar                                                                                    =
                                                                                                  titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until the view is added
   * to a container.
   */
  @NonNull
  public static EditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTitleBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below so that the inflated root,
    // not the parent, reaches bind.
    View root                   =inflater.inflate(app.R.layout.edit_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTitleBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId                            :
    {
      // id is set before each search. Example: if check_box is found but input_text is not, the
      // block exits with id equal to app.R.id.input_text.
      id = app.R.id.check_box;
      CheckedTextView checkBox                                                                       =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (checkBox                                                                                   ==
          null) {
        break missingId;
      }

      id = app.R.id.input_text;
      EditText inputText                                                                             =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (inputText                                                                                  ==
          null) {
        break missingId;
      }

      id = app.R.id.title_bar;
      // The custom title bar goes through the same lookup. A view of another class under title_bar
      // throws ClassCastException on assignment instead of reaching the null check.
      EditTitleBar titleBar                                                                          =
                                                                                                    ViewBindings.findChildViewById(
                                                                                                    rootView,
                                                                                                    id);
      if (titleBar                                                                                   ==
          null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new EditTitleBinding((LinearLayout) rootView, checkBox, inputText, titleBar);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId                         =
                                             rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because bind stops searching at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
