/*
 * Holds typed references to the profession editing layout: a LinearLayout root, a title bar and a
 * tag flow layout. inflate creates the layout detached, attaches it on request, and hands the root
 * to bind. bind finds both children by id and throws, naming the first one missing.
 */
package minebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.R;

/**
 * Typed references to the views of the activity_edit_profession layout.
 */
public final class ActivityEditProfessionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ActivityEditProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar titleBar, @NonNull TagFlowLayout flowLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating, so a true value with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_edit_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfessionBinding bind(@NonNull View rootView) {
    // Nested ifs take the place of the labelled block. id holds the last id looked up, so the
    // throw names title_bar if that view was missing and flow_layout otherwise.
    int id = R.id.title_bar;
    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar != null) {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout != null) {
        // The cast assumes the layout root is a LinearLayout.
        return new ActivityEditProfessionBinding((LinearLayout) rootView, titleBar, flowLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
