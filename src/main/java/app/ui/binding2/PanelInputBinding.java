/*
 * Exposes the panel_input layout as typed fields: a LinearLayout root with a text field, an
 * emotion toggle, an audio button, a send button and an emotion panel container. The chat input
 * callbacks hold this same binding. One keeps sendBtn enabled only for non-blank text in etText,
 * another inserts picked emoji into etText, and panel changes are forwarded with it. bind must
 * succeed first, since it throws if any of the five children is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Typed references to the views of the panel_input layout.
 */
public final class PanelInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView emotionToggle;

  @NonNull
  public final ImageView audioBtn;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final FrameLayout panelEmotion;

  public PanelInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull ImageView emotionToggle, @NonNull ImageView audioBtn, @NonNull TextView sendBtn,
      @NonNull FrameLayout panelEmotion) {
    this.rootView = rootView;
    this.etText = etText;
    this.emotionToggle = emotionToggle;
    this.audioBtn = audioBtn;
    this.sendBtn = sendBtn;
    this.panelEmotion = panelEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go et_text, emotion_toggle, audio_btn, send_btn, panel_emotion. The first null
      // stops the search, so later views are never checked and the message names that first
      // missing id.
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.emotion_toggle;
      ImageView emotionToggle = ViewBindings.findChildViewById(rootView, id);
      if (emotionToggle == null) {
        break missingId;
      }

      id = R.id.audio_btn;
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // send_btn is typed as a TextView, so the layout may use any TextView subclass for it, such
      // as a Button.
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      FrameLayout panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes panel_input's top element is one.
      return new PanelInputBinding((LinearLayout) rootView, etText, emotionToggle, audioBtn, sendBtn,
          panelEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
