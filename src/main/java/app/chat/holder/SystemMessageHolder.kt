/*
 * Binds system tips in a chat list, with a time row above each tip. Status 531 shows a fixed tip;
 * otherwise the title comes from the message's custom data. That title either carries router spans
 * (routeType 1) or inline url markup, which is stripped, coloured and made to route on tap; a
 * plain title gets no action. Whole-text taps go through handleRouterClick, which maps router
 * strings to event-bus posts, a report, a revoke through the holder's listener, or the general
 * router.
 */
package app.chat.holder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.overlay.TimeUtils as TimeFormatter
import app.pay.PermissionEventFactory
import app.pay.ReportHelper
import app.pay.UserManager
import app.ui.text.bindClick as bind
import app.ui.span.RouterSpan
import com.gallarex.say.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.jeremyliao.liveeventbus.LiveEventBus

class SystemMessageHolder(view: View) : BaseChatHolder(view) {


    /**
     * Both fields are null until bindViews runs and stay null if the layout lacks the ids, so
     * every use below is a safe call.
     */
    var systemTimeText: TextView? = null
    var contentText: TextView? = null


    companion object {
        /**
         * Used as the click listener wherever a tip has no action. It replaces any listener left
         * from the message the reused view showed before.
         */
        private fun onNoopClick(view: View) {
        }

        /**
         * Exact matches are tried first. After that, the substring checks run in the written
         * order, so a router matching several patterns takes the first match, and anything
         * unmatched goes to the general router.
         */
        private fun handleRouterClick(bean: CustomBean, holder: SystemMessageHolder, view: View) {
            val router = bean.router
            if (router.isNullOrEmpty()) {
                return
            }

            when (router) {
                "tata://show/degreeUpgrade" -> {
                    LiveEventBus.get<String>("POST_DEGREE_UPGRADE_VIEW").post("")
                }
                "tata://user/inviteRealVerify" -> {
                    LiveEventBus.get<String>("INVITE_PEER_REAL_NAME").post(
                        UserManager.instance.imChatResponse?.uid
                    )
                }
                else ->  {
                    when {
                        router.contains("/user/figureAuth") -> {
                            LiveEventBus.get<String>("IM_GET_FIGURE_INFO").post(router)
                        }
                        router.contains("tata://show/degreeUpgrade") -> {
                            LiveEventBus.get<String>("POST_DEGREE_UPGRADE_VIEW").post("")
                        }
                        router.contains("tata://app/easyReport?id=") -> {
                            // Removes the prefix to leave the id; a router made of the prefix
                            // followed by 42 yields "42".
                            val id = router.replace("tata://app/easyReport?id=", "")
                            ReportHelper.report(id, ReportHelper.ReportType.ImTips)
                        }
                        router.contains("tata://msg/revokeMessage?id=") -> {
                            val msgId = router.replace("tata://msg/revokeMessage?id=", "")
                            holder.getListener()?.revokeMessage(msgId)
                        }
                        else -> {
                            PermissionEventFactory.route(router)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.system_message

    override fun bindViews() {
        contentText = rootView?.findViewById(R.id.tv_system_content)
        systemTimeText = rootView?.findViewById(R.id.tv_system_time)
    }

    override fun bind(info: ImMessageInfo?, i: Int) {
        super.bind(info, i)
        if (info == null) return

        // Status 531 shows a fixed tip instead of the custom content
        if (info.status == 531) {
            // Writes the tip into info.extra, so binding changes the message object itself.
            info.extra = if (info.isSelf) {
                BaseApplication.instance.getString(R.string.system_tip_self)
            } else {
                BaseApplication.instance.getString(R.string.system_tip_other)
            }
            contentText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) // 移除资源
            view?.visibility = View.VISIBLE
            contentText?.text = info.extra.toString()
            contentText?.setOnClickListener { onNoopClick(it) }
            updateTimeVisibility(info)
            return
        }

        // Without custom data the method returns before the visibility reset below, so the row
        // keeps whatever visibility it had.
        val customBean = info.customBean ?: return

        // 0 shows the tip on both sides, 1 only for own messages, 2 only for received ones. 3 and
        // any other value bind nothing, including the time row, and the tip stays hidden.
        view?.visibility = View.GONE
        when (customBean.showMessage) {
            0 -> bindContent(info, customBean)
            1 -> if (info.isSelf) bindContent(info, customBean)
            2 -> if (!info.isSelf) bindContent(info, customBean)
            3 -> return
        }
    }

    fun updateTimeVisibility(info: ImMessageInfo?) {
        if (info == null) return

        // Positions 0 and 1 always show the time. Later positions show it only when msgTime is at
        // least 120 past the previous item's; for example, 1000 then 1100 gives 100 and hides it.
        // With no previous item the row is left as it was.
        if (position > 1) {
            val previous = adapter?.getItem(position - 1)
            if (previous != null) {
                if (info.msgTime - previous.msgTime >= 120) {
                    systemTimeText?.visibility = View.VISIBLE
                    systemTimeText?.text = TimeFormatter.format(info.msgTime)
                } else {
                    systemTimeText?.visibility = View.GONE
                }
            }
        } else {
            systemTimeText?.visibility = View.VISIBLE
            systemTimeText?.text = TimeFormatter.format(info.msgTime)
        }
    }

    fun bindContent(info: ImMessageInfo?, bean: CustomBean?) {
        if (bean == null) return
        // Makes the row visible again, since bind hides it before deciding whether to call this.
        view?.visibility = View.VISIBLE

        val content = SpannableStringBuilder()
        val title = bean.title

        if (bean.routeType == 1) {
            content.append(title)

            bean.routers?.forEach { routerBean ->
                val text = routerBean.text
                // Each router text links only its first occurrence in the title, and texts absent
                // from the title are skipped. For example, title "Tap here now" with text "here"
                // spans 4 to 8.
                if (text != null && title.contains(text)) {
                    val start = title.indexOf(text)
                    val color = routerBean.textColor
                    content.setSpan(RouterSpan(routerBean.router, color), start, start + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
            contentText?.movementMethod = LinkMovementMethod.getInstance()
            contentText?.text = content
            // Only the spans route; an earlier whole-view router click does not remain.
            contentText?.setOnClickListener { onNoopClick(it) }
        } else {
            // runCatching swallows any exception thrown while building the spans, such as setSpan
            // rejecting offsets outside the text.
            runCatching {
                if (title.contains("<url value=")) {
                    val start1 = title.indexOf("<url value=")
                    // Offset of the link end once the markup has been shortened to single spaces
                    val end1 = title.indexOf("url>") - 10
                    val endPos = end1 + 1

                    // Each 11-character opening marker and each 4-character closing marker becomes
                    // one space. For example, "ab<url value=Xurl>cd" has start1 2 and "url>" at
                    // 14, so end1 is 4 and clean is "ab X cd". The link colour and bold then cover
                    // " X" from 2 to 4.
                    val clean = title.replace("<url value=", " ").replace("url>", " ")

                    content.apply {
                        append(clean)
                        setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.system_text)), 0, start1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.system_link)), start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.system_text)), end1, clean.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        setSpan(StyleSpan(Typeface.NORMAL), 0, start1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(StyleSpan(Typeface.NORMAL), end1, clean.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    contentText?.text = content
                    // A tap on any part of the text routes through bean.router, not only a tap on
                    // the marked part.
                    contentText?.bind { view -> handleRouterClick(bean, this, view) }
                } else {
                    contentText?.text = bean.title
                    contentText?.setOnClickListener { onNoopClick(it) }
                }
            }
        }

        updateTimeVisibility(info)
    }


}
