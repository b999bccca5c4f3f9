/*
 * Shows a voice message, meaning optional audio plus an optional title, in one of two mirrored
 * layouts. bindViews creates the binding from viewImpl. MessageViewHolder.inflateLayout assigns
 * viewImpl before it calls bindViews. bindMessage shows the right-hand group and label for the
 * user's own messages and the left-hand ones otherwise, hiding the opposite side. It then switches
 * the voice row and the title on or off depending on whether audio and title are empty.
 */
package chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import app.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.ui.binding.VoiceMessageBinding

/**
 * 语音消息-消息列表
 */
class CustomMessageViewHolder(view: View) : EntertainmentViewModel(view) {
    /**
     * Reading this before bindViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VoiceMessageBinding


    @SuppressLint("SetTextI18n")
    override fun bindMessage(message: ImMessageInfo?, position: Int) {
        message ?: return
        val customBean = message.customBean ?: return
        if (message.isSelf) {
            binding.groupRight.visibility = View.VISIBLE
            binding.groupLeft.visibility = View.GONE
            binding.tvLabelRight.visibility = View.VISIBLE
            binding.tvLabelLeft.visibility = View.GONE
            // Only the right side changes its bubble background and title color based on whether
            // there is audio. The left side keeps its layout defaults.
            if (customBean.audio.isNullOrEmpty()) {//语音为空的情况
                binding.llVoiceRight.visibility = View.GONE
                binding.bubbleRight.setBackgroundResource(R.drawable.Ea)
                binding.tvContentRight.setTextColor(BaseApplication.getInstance().getColor(R.color.Gg))
            } else {//不为空
                binding.llVoiceRight.visibility = View.VISIBLE
                // The length is followed by two apostrophes, so an audioLength of 12 shows as
                // "12''".
                binding.tvVoiceLengthRight.text = customBean.audioLength.toString() + "''"
                binding.bubbleRight.setBackgroundResource(R.drawable.Ga)
                binding.tvContentRight.setTextColor(BaseApplication.getInstance().getColor(R.color.J0))
            }
            //显示标题
            if (customBean.title.isNullOrEmpty()) {
                binding.tvContentRight.visibility = View.GONE
            } else {
                binding.tvContentRight.visibility = View.VISIBLE
                binding.tvContentRight.text = customBean.title
            }
        } else {
            binding.groupRight.visibility = View.GONE
            binding.groupLeft.visibility = View.VISIBLE
            binding.tvLabelRight.visibility = View.GONE
            binding.tvLabelLeft.visibility = View.VISIBLE
            //显示样式
            if (customBean.audio.isNullOrEmpty()) {
                binding.llVoiceLeft.visibility = View.GONE
            } else {
                binding.tvVoiceLengthLeft.text = customBean.audioLength.toString() + "''"
                binding.llVoiceLeft.visibility = View.VISIBLE
            }
            //显示标题
            if (customBean.title.isNullOrEmpty()) {
                binding.tvContentLeft.visibility = View.GONE
            } else {
                binding.tvContentLeft.visibility = View.VISIBLE
                binding.tvContentLeft.text = customBean.title
            }

        }
    }


    override fun getExtraPadding(): Int {
        return 0
    }


    /**
     * Returns 0 for both sides, whatever isSelf is.
     */
    override fun getBubbleStyle(isSelf: Boolean): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.D2
    }

    override fun bindViews() {
        // Binds against viewImpl, the inflated child, rather than containerView as the text-based
        // holders do.
        binding = VoiceMessageBinding.bind(viewImpl)
    }

}
