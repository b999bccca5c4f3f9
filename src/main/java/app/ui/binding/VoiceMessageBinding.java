/*
 * Holds typed references to the voice_message views, split into a right set and a left set. Each
 * set has a Group, a label, a voice container, a content text, a length text and a VoiceAnimView,
 * and only the right set also has bubbleRight. bind checks thirteen child ids in a fixed order and
 * throws on the first one missing, naming it. There is no inflate method, so callers must inflate
 * the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.im.widget.VoiceAnimView;

import app.R;

/**
 * Typed references to the views of the voice_message layout.
 */
public final class VoiceMessageBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group views change the visibility of the views they reference. Here they are
   * only stored and never switched.
   */
  @NonNull
  public final Group groupRight;

  @NonNull
  public final Group groupLeft;

  @NonNull
  public final TextView tvLabelRight;

  @NonNull
  public final TextView tvLabelLeft;

  @NonNull
  public final LinearLayout llVoiceRight;

  /**
   * bubbleRight has no left counterpart; on the left side, llVoiceLeft is the only container.
   */
  @NonNull
  public final LinearLayout bubbleRight;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvVoiceLengthRight;

  /**
   * If the view found under voice_right is of another type, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VoiceAnimView voiceRight;

  @NonNull
  public final LinearLayout llVoiceLeft;

  @NonNull
  public final TextView tvVoiceLengthLeft;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final VoiceAnimView voiceLeft;

  /**
   * Stores the fourteen references as given, with no null or type checks.
   */
  public VoiceMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupRight,
      @NonNull Group groupLeft, @NonNull TextView tvLabelRight, @NonNull TextView tvLabelLeft,
      @NonNull LinearLayout llVoiceRight, @NonNull LinearLayout bubbleRight,
      @NonNull TextView tvContentRight, @NonNull TextView tvVoiceLengthRight,
      @NonNull VoiceAnimView voiceRight, @NonNull LinearLayout llVoiceLeft,
      @NonNull TextView tvVoiceLengthLeft, @NonNull TextView tvContentLeft,
      @NonNull VoiceAnimView voiceLeft) {
    this.rootView = rootView;
    this.groupRight = groupRight;
    this.groupLeft = groupLeft;
    this.tvLabelRight = tvLabelRight;
    this.tvLabelLeft = tvLabelLeft;
    this.llVoiceRight = llVoiceRight;
    this.bubbleRight = bubbleRight;
    this.tvContentRight = tvContentRight;
    this.tvVoiceLengthRight = tvVoiceLengthRight;
    this.voiceRight = voiceRight;
    this.llVoiceLeft = llVoiceLeft;
    this.tvVoiceLengthLeft = tvVoiceLengthLeft;
    this.tvContentLeft = tvContentLeft;
    this.voiceLeft = voiceLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of a voice_message view tree and searches the views below it for each id.
   */
  @NonNull
  public static VoiceMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still names that view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call.
    missingId: {
      id = R.id.group_right;
      Group groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      // When several ids are missing, only the first in this order is reported. Note that the left
      // set checks tv_voice_length_left before tv_content_left, the reverse of the right set.
      id = R.id.group_left;
      Group groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      TextView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      TextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.ll_voice_right;
      LinearLayout llVoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceRight == null) {
        break missingId;
      }

      id = R.id.bubble_right;
      LinearLayout bubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRight == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = R.id.tv_voice_length_right;
      TextView tvVoiceLengthRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLengthRight == null) {
        break missingId;
      }

      id = R.id.voice_right;
      VoiceAnimView voiceRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceRight == null) {
        break missingId;
      }

      id = R.id.ll_voice_left;
      LinearLayout llVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceLeft == null) {
        break missingId;
      }

      id = R.id.tv_voice_length_left;
      TextView tvVoiceLengthLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLengthLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.voice_left;
      VoiceAnimView voiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceLeft == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new VoiceMessageBinding((ConstraintLayout) rootView, groupRight, groupLeft, tvLabelRight,
          tvLabelLeft, llVoiceRight, bubbleRight, tvContentRight, tvVoiceLengthRight, voiceRight,
          llVoiceLeft, tvVoiceLengthLeft, tvContentLeft, voiceLeft);
    }
    // Resolves the id that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means the fields can be declared @NonNull and used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
