/*
 * Binds a card-style chat message: title, content shown only when non-empty, a rounded icon, and a
 * tap that passes the card's router to PermissionEventFactory.route. Because binding is lateinit,
 * bindViews must run before bind or the first access throws.
 */
package app.chat.holder

import android.view.View
import androidx.core.view.isVisible
import app.image.ImageLoader
import app.ui.text.DensityUtils as ScreenUtils
import app.pay.PermissionEventFactory
import app.ui.text.bindClick as bind
import com.gallarex.say.R
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.binding4.ItemHeaderBinding as CardMessageBinding

class CardMessageHolder(view: View) : BaseChatHolder(view) {

    override fun getLayoutRes() = R.layout.card_message

    lateinit var binding: CardMessageBinding

    override fun bind(info: ImMessageInfo?, i: Int) {
        super.bind(info, i)
        if (info == null) return
        val customBean = info.customBean
        if (customBean == null) return
        binding.run {
            tvTitle.text = customBean.title
            tvContent.text = customBean.content
            tvContent.isVisible = customBean.content.isNotEmpty()
            ImageLoader.loadRound(ivIcon, customBean.image, ScreenUtils.dp2px(4.0f), R.mipmap.card_placeholder)
            // The listener is set on every bind and replaces the one left by the message this
            // reused holder showed before. A null or empty router makes the tap do nothing.
            viewImpl.bind {
                if (customBean.router.isNullOrEmpty()) return@bind
                PermissionEventFactory.route(customBean.router!!)
            }
        }
    }

    override fun bindViews() {
        binding = CardMessageBinding.bind(viewImpl)
    }
}
