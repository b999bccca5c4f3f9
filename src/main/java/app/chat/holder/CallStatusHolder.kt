/*
 * Renders a call-record chat row when the message's custom payload has type 3. It picks a label
 * from the payload's subtype, puts a call icon on the right or left depending on whether the
 * message is self, and manages an unread dot for incoming missed calls. The dot shows only while
 * the message's customInt equals expectedCustomInt. A click on the content writes ackValue into
 * customInt, hides the dot and forwards the click to the listener.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.R
import app.ui.text.bindClick as clickNoRepeat
import app.pay.UserManager
import app.ui.text.DensityUtils as DisplayUtils
import app.overlay.TimeUtils as TimeFormatter
import com.gallarex.say.common.extension.applyMessageInfo
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImMessageInfo

class CallStatusHolder(view: View) : BaseMessageHolder(view) {
    /**
     * Set by initVariableViews and null until then; every use below is null-safe.
     */
    var statusText: TextView? = null
    val ackValue = 1
    var expectedCustomInt = 0

    @SuppressLint("ResourceAsColor")
    override fun bind(message: ImMessageInfo?, pos: Int) {

        message ?: return
        
        //通话记录
        val info = message.customBean ?: return
        // Only type 3 payloads are drawn; any other type leaves the row untouched.
        if (info.type == 3) {
            statusText?.applyMessageInfo(message)
            bindStatus(message, info, pos)
        }

    }

    private fun bindStatus(message: ImMessageInfo?, info: CustomBean, pos: Int) {
        // Cleared on every bind, so only the incoming branch of subtype 5 can turn the dot back
        // on.
        getUnreadView()?.isVisible = false
        val title = when (info.subtype) {
            1 -> "语音通话"
            2 -> {
                "通话时长 ${TimeFormatter.formatDuration(info.duration.toInt())}"
            }

            3 -> {
                // Whether the operator is the current user decides the wording; a null current
                // user makes this false, so the other-side text is used.
                if (info.operatorId == UserManager.getInstance().userInfo?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
            }

            4 -> {
                if (info.operatorId == UserManager.getInstance().userInfo?.uid) {
                    "已取消"
                } else {
                    "对方已取消"
                }
            }

            5 -> {
                if (message?.timMessage?.isSelf == true) {
                    "对方无应答"
                } else {
                    // With expectedCustomInt at 0, an unclicked missed call (customInt 0) shows
                    // the dot. Once a click sets customInt to ackValue (1), later binds keep the
                    // dot hidden.
                    if (message?.customInt == expectedCustomInt) {
                        val lpp = getUnreadView()?.layoutParams as LinearLayout.LayoutParams
                        lpp.gravity = Gravity.CENTER_VERTICAL
                        getUnreadView()?.isVisible = true
                        getUnreadView()?.layoutParams = lpp
                    }else{
                        getUnreadView()?.isVisible = false
                    }
                    "未接来电"
                }
            }

            else -> ""
        }
        if (message?.isSelf == true) {
            val resId = if (useLightIcon(message)) {
                R.drawable.ic_call_light
            } else {
                R.drawable.ic_call
            }
            statusText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        } else {
            statusText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call,0, 0, 0)
        }
        statusText?.text = title
        statusText?.compoundDrawablePadding = DisplayUtils.dp2px(4f)
        contentLayout?.clickNoRepeat() {
            message?.customInt = ackValue
            getUnreadView()?.isVisible = false
            getListener()?.onItemClick(it, pos, message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_call_status
    }

    override fun initVariableViews() {
        statusText = view?.findViewById(R.id.tv_call_status)
    }
}
