/*
 * Renders a call-record message as a single text line with an icon. bindMessage skips null
 * messages, messages without a customBean, and any customBean whose type is not 6. For the rest it
 * applies the shared message styling, then updateCallStatus builds the label from the subtype,
 * duration, hangupType, sender side and operatorId. It also places the icon and sets the padding.
 * textView is assigned in bindViews, and every later use goes through a safe call.
 */
package chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.R
import app.overlay.SystemBarInsets
import app.overlay.TimeUtils
import app.pay.UserManager
import com.gallarex.say.common.extension.applyMessageInfo as bindMessageStyle
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 语音通话/视频通话消息
 */
class CallMessageViewHolder(view: View) : EntertainmentViewModel(view) {
    var textView: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.u2
    }

    override fun bindViews() {
        textView = containerView?.findViewById(R.id.Om)
    }

    @SuppressLint("ResourceAsColor")
    override fun bindMessage(message: ImMessageInfo?, position: Int) {
        message ?: return
        val customBean = message.customBean ?: return
        // Messages of any other type change nothing, so a recycled holder keeps whatever text and
        // icon it showed before.
        if (customBean.type == 6) {
            textView?.bindMessageStyle(message)
            updateCallStatus(message, customBean, position)
        }
    }

    private fun updateCallStatus(message: ImMessageInfo?, customBean: CustomBean, position: Int) {
        // This default stays in place for subtype 5 when the message was not sent by this user,
        // and for subtype 4 when someone else was the operator.
        var text = "对方已取消"
        when (customBean.subtype) {
            1 -> {
                // 视频通话
                text = "视频通话"
            }

            2 -> {
                // 通话时长
                text = "通话时长 ${TimeUtils.formatDuration(customBean.duration.toInt())}"
                // A nonzero hangupType only swaps the prefix; the same formatted duration is still
                // shown.
                if (customBean.hangupType != 0) {
                    //异常中断
                    text = "异常中断 ${TimeUtils.formatDuration(customBean.duration.toInt())}"
                }
            }

            5 -> {
                // 对方无应答, 主动才需要展示. 否则显示对方已取消
                val v2Message = message?.timMessage
                if (v2Message != null) {
                    if (v2Message.isSelf) {
                        text = "对方无应答"
                    }
                }
            }

            4 -> {
                // 自己取消的显示已取消, 否则显示对方已取消
                val operatorId = customBean.operatorId
                // If no user is returned, the right side is null, so only a null operatorId would
                // match.
                if (operatorId == UserManager.getInstance().currentUser()?.uid) {
                    text = "已取消"
                }
            }

            3 -> {
                //拒绝通话 我方: 已拒绝, 对方: 对方已拒绝
                val operatorId = customBean.operatorId
                text = if (operatorId == UserManager.getInstance().currentUser()?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
            }

            else -> {
                // Unknown subtypes get empty text, but the icon and padding below are still
                // applied.
                text = ""
            }
        }
        // Own messages put the icon on the right, picking b3 or a3 through isMessageRead. Other
        // messages always get a3 on the left.
        if (message?.isSelf == true) {
            val iconResId = if (isMessageRead(message)) {
                R.mipmap.b3
            } else {
                R.mipmap.a3
            }
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0)
        } else {
            textView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a3, 0, 0, 0)
        }
        textView?.text = text
        textView?.compoundDrawablePadding = SystemBarInsets.dpToPx(4f)
    }
}
