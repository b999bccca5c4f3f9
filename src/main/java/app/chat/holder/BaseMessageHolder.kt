/*
 * Base for left- and right-aligned bubble rows, built on BaseChatHolder. Subclasses give their
 * content layout through getLayoutId and bind content in bindMessage, which the adapter's bind
 * call reaches. bind2 then runs BaseChatHolder's own bind and places the bubble according to
 * isSelf and the overridable padding, margin and offset.
 */
package app.chat.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.pay.UserManager
import app.ui.text.DensityUtils
import chat.R
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 左右气泡消息的基类: 子类给出内容布局 (getLayoutId 或 getLayoutRes) 并绑定内容 (bind 或 bindMessage);
 * bind2 显示时间头, 把自己的消息放右边、对方的放左边
 */
abstract class BaseMessageHolder(view: View) : BaseChatHolder(view) {

    open fun getLayoutId(): Int = 0

    override fun getLayoutRes(): Int = getLayoutId()

    open fun initVariableViews() {}

    override fun bindViews() = initVariableViews()

    override fun bind(data: ImMessageInfo?, position: Int) = bindMessage(data, position)

    open fun bindMessage(data: ImMessageInfo?, position: Int) {}

    override fun bind2(data: ImMessageInfo?, position: Int) {
        // super.bind calls BaseChatHolder's version, not the bindMessage override, so the shared
        // parts bind after the subclass content.
        super.bind(data, position)
        data ?: return
        (contentLayout?.parent as? LinearLayout)?.gravity =
            (if (data.isSelf) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        contentLayout?.let { content ->
            val padding = getBubblePadding()
            content.setPadding(padding, padding, padding, padding)
            // The cast throws if the content's layout params are not margin params.
            val lp = content.layoutParams as ViewGroup.MarginLayoutParams
            // With the defaults, one's own message gets DensityUtils.dp(60) at the start and
            // DensityUtils.dp(12) at the end, and a received message gets the reverse, so each
            // bubble sits toward its own side.
            lp.marginStart = if (data.isSelf) getOppositeOffset(true) else getBubbleMargin(false)
            lp.marginEnd = if (data.isSelf) getBubbleMargin(true) else getOppositeOffset(false)
            content.layoutParams = lp
        }
    }

    /** 未读红点 (语音未播、未接来电) */
    fun unreadView(): View? = itemView.findViewById(R.id.unread)

    fun getUnreadView(): View? = unreadView()

    /** 自己的消息在彩色气泡上, 用浅色图标 */
    fun useLightIcon(message: ImMessageInfo?): Boolean = message?.isSelf == true

    /** 会员发出的消息用会员样式 */
    open fun isVipMessage(data: ImMessageInfo): Boolean = data.isSelf && UserManager.getInstance().isVip()

    open fun getBubblePadding(): Int = 0

    /** 气泡离近侧屏幕边缘的距离 */
    open fun getBubbleMargin(isSelf: Boolean): Int = DensityUtils.dp(12)

    /** 气泡离对侧屏幕边缘的距离 */
    open fun getOppositeOffset(isSelf: Boolean): Int = DensityUtils.dp(60)
}
