/*
 * Binds a gift message into one of two mirrored layouts: the right one for the user's own messages
 * and the left one for received ones. The gift name is taken from the content after a full-width
 * colon, and a title-x-count string is built from the same custom data. Each side hands these
 * strings, with a highlight colour, to setSpanText. Bubble padding and margin are overridden to
 * zero. binding is lateinit and filled by bindViews, which must run before bindMessage.
 */
package app.chat.holder

import android.view.View
import androidx.core.view.isVisible
import com.gallarex.say.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setSpanText
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.ui.binding.GiftMessageBinding

class GiftMessageHolder(view: View) : BaseMessageHolder(view) {

    override fun getLayoutRes() = R.layout.gift_message

    /**
     * Returns 0, and getBubbleMargin below returns 0 whatever isSelf is.
     */
    override fun getBubblePadding(): Int = 0

    override fun getBubbleMargin(isSelf: Boolean): Int = 0

    lateinit var binding: GiftMessageBinding

    override fun bindMessage(info: ImMessageInfo?, i: Int) {
        if (info == null) {
            return
        }
        // The gift name follows the full-width colon
        val content = info.customBean?.content ?: ""
        val splitIndex = content.indexOf("：")
        // Only a colon after index 0 splits the content. For example, "A：Rose" gives index 1 and
        // the gift name "Rose", while a leading colon or no colon keeps the whole content.
        val giftText = if (splitIndex > 0) {
            content.substring(splitIndex + 1)
        } else {
            content
        }
        val giftCount = "${info.customBean?.title}x${info.customBean?.count}"
        // Both layouts get an explicit visibility because a reused holder may still show the other
        // side from its previous message.
        if (info.isSelf) {
            binding.layoutLeft.isVisible = false
            binding.layoutRight.isVisible = true

            binding.ivGiftIconRight.loadImage(info.customBean?.image)

            binding.tvGiftPriceRight.setSpanText(
                content,
                BaseApplication.instance.getColor(R.color.gift_highlight),
                giftText
            )
                binding.tvGiftPriceRight.isVisible = false
                binding.tvGiftNumberRight.setSpanText(
                    giftCount,
                    BaseApplication.instance.getColor(R.color.gift_count),
                    "x${info.customBean?.count}"
                )
            binding.tvLabelRight.text = "送出礼物"
        } else {
            binding.layoutLeft.isVisible = true
            binding.layoutRight.isVisible = false

            binding.ivGiftIconLeft.loadImage(info.customBean?.image)
                binding.tvGiftPriceLeft.isVisible = false
                binding.tvGiftPriceLeft.setSpanText(
                    content,
                    BaseApplication.instance.getColor(R.color.gift_highlight),
                    giftText
                )
            binding.tvGiftNumberLeft.setSpanText(
                giftCount,
                BaseApplication.instance.getColor(R.color.gift_count),
                "x${info.customBean?.count}"
            )
            binding.tvLabelLeft.text = "收到礼物"
        }
    }

    override fun bindViews() {
        binding = GiftMessageBinding.bind(viewImpl)
    }
}
