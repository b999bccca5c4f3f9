/*
 * Binds a voice message whose custom data may hold an audio clip and a title, using a right layout
 * for own messages and a left one for received ones. Each side shows the voice row only when audio
 * is present and the title row only when the title is non-empty. The right side also switches its
 * bubble background and text colour on whether audio is present. Tapping the voice row drives the
 * player from AudioRecorderHolder together with this bubble's animation. binding is lateinit and
 * filled by bindViews.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import app.ui.text.bindClick as bind
import media.AudioRecorderHolder
import com.gallarex.say.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.ui.binding.VoiceMessageBinding

class VoiceMessageHolder2(view: View) : BaseMessageHolder(view) {

    override fun getLayoutRes() = R.layout.voice_message

    override fun getBubblePadding(): Int = 0

    override fun getBubbleMargin(isSelf: Boolean): Int = 0

    lateinit var binding: VoiceMessageBinding

    @SuppressLint("SetTextI18n")
    override fun bindMessage(info: ImMessageInfo?, i: Int) {
        // Returns with nothing bound when info or its custom data is null.
        val customBean = info?.customBean ?: return
        // Every visibility is set in both branches because a reused holder may still show the
        // other side.
        if (info.isSelf) {
            binding.groupRight.isVisible = true
            binding.groupLeft.isVisible = false
            binding.tvLabelRight.isVisible = true
            binding.tvLabelLeft.isVisible = false

            if (customBean.audio.isNullOrEmpty()) {
                binding.llVoiceRight.isVisible = false
                binding.bubbleRight.setBackgroundResource(R.drawable.bg_voice_bubble_plain)
                binding.tvContentRight.setTextColor(BaseApplication.instance.getColor(R.color.voice_text_plain))
            } else {
                binding.llVoiceRight.isVisible = true
                // For example, audioLength 5 shows 5''; the SuppressLint annotation covers this
                // assembled text.
                binding.tvVoiceLengthRight.text = "${customBean.audioLength}''"
                binding.bubbleRight.setBackgroundResource(R.drawable.bg_voice_bubble_with_audio)
                binding.tvContentRight.setTextColor(BaseApplication.instance.getColor(R.color.voice_text_with_audio))
            }
            if (customBean.title.isNullOrEmpty()) {
                binding.tvContentRight.isVisible = false
            } else {
                binding.tvContentRight.isVisible = true
                binding.tvContentRight.text = customBean.title
            }
            // A tap follows the player's state rather than this message's. While the player is
            // playing, the tap only stops this bubble's animation; while it is paused, the tap
            // stops the player and the animation. Otherwise the tap starts the animation and plays
            // this clip, and the animation stops when playback completes, whatever success
            // reports.
            binding.llVoiceRight.bind {
                if (AudioRecorderHolder.player().isPlaying) {
                    binding.voiceRight.stopAnim()
                } else if (AudioRecorderHolder.player().isPaused) {
                    AudioRecorderHolder.player().stop()
                    binding.voiceRight.stopAnim()
                } else {
                    binding.voiceRight.startAnim()
                    AudioRecorderHolder.player().startPlay(customBean.audio,
                        object : AudioRecorderHolder.PlayResultListener {
                            override fun onPlayCompleted(success: Boolean?) {
                                binding.voiceRight.stopAnim()
                            }
                        })
                }
            }
        } else {
            binding.groupRight.isVisible = false
            binding.groupLeft.isVisible = true
            binding.tvLabelRight.isVisible = false
            binding.tvLabelLeft.isVisible = true

            if (customBean.audio.isNullOrEmpty()) {
                // The left side keeps its bubble background and text colour whether or not there
                // is audio.
                binding.llVoiceLeft.isVisible = false
            } else {
                binding.tvVoiceLengthLeft.text = "${customBean.audioLength}''"
                binding.llVoiceLeft.isVisible = true
            }
            if (customBean.title.isNullOrEmpty()) {
                binding.tvContentLeft.isVisible = false
            } else {
                binding.tvContentLeft.isVisible = true
                binding.tvContentLeft.text = customBean.title
            }
            // Same tap handling as the right side, using the left animation view.
            binding.llVoiceLeft.bind {
                if (AudioRecorderHolder.player().isPlaying) {
                    binding.voiceLeft.stopAnim()
                } else if (AudioRecorderHolder.player().isPaused) {
                    AudioRecorderHolder.player().stop()
                    binding.voiceLeft.stopAnim()
                } else {
                    binding.voiceLeft.startAnim()
                    AudioRecorderHolder.player().startPlay(customBean.audio,
                        object : AudioRecorderHolder.PlayResultListener {
                            override fun onPlayCompleted(success: Boolean?) {
                                binding.voiceLeft.stopAnim()
                            }
                        })
                }
            }
        }
    }

    override fun bindViews() {
        binding = VoiceMessageBinding.bind(viewImpl)
    }
}
