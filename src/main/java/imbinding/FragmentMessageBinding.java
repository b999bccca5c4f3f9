/*
 * Holds typed references to the sixteen views of the message layout: a LinearLayout root and
 * fifteen children. The children are title and intimacy text, a popup container, the message list,
 * next-message and topic text, and a panel switch layout with an emoji toggle, input text and the
 * emoji, other and extra panel areas. inflate creates the layout detached, attaches it on request,
 * and passes the root to bind. bind resolves the fifteen children by id in a fixed order and
 * throws at the first one missing, naming that id.
 */
package imbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the fragment_message layout.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * Typed as a TextView, so the view with id iv_more must be a TextView in the layout, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvNextMsg;

  @NonNull
  public final TextView tvTopic;

  /**
   * The panel switching container from the panel library. The panel views below are looked up from
   * the same root, not from this view.
   */
  @NonNull
  public final PanelSwitchLayout panelRoot;

  /**
   * Filled from the view whose id is emoji_trigger, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView emojiToggle;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final TextView emojiActionLayout;

  /**
   * Declared as a plain View, so any view type under other_panel_layout binds without a narrowing
   * cast; the same holds for extraPanelLayout.
   */
  @NonNull
  public final View otherPanelLayout;

  @NonNull
  public final View extraPanelLayout;

  /**
   * Takes views that were already found. bind is the normal way to get an instance, and it
   * guarantees that none of them is null.
   */
  public FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvIntimacy, @NonNull TextView ivMore, @NonNull FrameLayout popupContainer,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvNextMsg, @NonNull TextView tvTopic,
      @NonNull PanelSwitchLayout panelRoot, @NonNull TextView emojiToggle,
      @NonNull TextView tvInput, @NonNull PanelView emojiPanel, @NonNull FrameLayout emojiLayout,
      @NonNull TextView emojiActionLayout, @NonNull View otherPanelLayout,
      @NonNull View extraPanelLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvIntimacy = tvIntimacy;
    this.ivMore = ivMore;
    this.popupContainer = popupContainer;
    this.rvMessage = rvMessage;
    this.tvNextMsg = tvNextMsg;
    this.tvTopic = tvTopic;
    this.panelRoot = panelRoot;
    this.emojiToggle = emojiToggle;
    this.tvInput = tvInput;
    this.emojiPanel = emojiPanel;
    this.emojiLayout = emojiLayout;
    this.emojiActionLayout = emojiActionLayout;
    this.otherPanelLayout = otherPanelLayout;
    this.extraPanelLayout = extraPanelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. addView then attaches
    // it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found. For example, a missing tv_topic breaks here after six earlier
    // lookups succeed.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.popup_container;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_next_msg;
      TextView tvNextMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMsg == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.panel_root;
      PanelSwitchLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.emoji_trigger;
      TextView emojiToggle = ViewBindings.findChildViewById(rootView, id);
      if (emojiToggle == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      PanelView emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      FrameLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.emoji_action_layout;
      TextView emojiActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiActionLayout == null) {
        break missingId;
      }

      id = R.id.other_panel_layout;
      View otherPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPanelLayout == null) {
        break missingId;
      }

      id = R.id.extra_panel_layout;
      View extraPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraPanelLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type fails at this cast.
      return new FragmentMessageBinding((LinearLayout) rootView, tvTitle, tvIntimacy, ivMore,
      popupContainer, rvMessage, tvNextMsg, tvTopic, panelRoot, emojiToggle, tvInput, emojiPanel,
      emojiLayout, emojiActionLayout, otherPanelLayout, extraPanelLayout);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
