/*
 * Binds a list of recent chat conversations into RecyclerView rows, taking per-user remark,
 * online, new-user and decoration data from the onlineUsers map. onBindViewHolder chooses a branch
 * by the conversation's user id: four fixed ids go through bindConversation with preset names,
 * icons or text, and every other id runs a chain of bind helpers that fill the preview, intimacy,
 * red packet, status and colour views in a fixed order. Holders are recycled, so each path resets
 * the views the other path may have changed. Fate mode and the auto-fate expiry delay come from
 * AppConfigManager in the init block and are read on every bind.
 */
package app.recent

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ItemRecentConversationBinding
import app.overlay.Router
import app.overlay.SystemBarInsets
import app.pay.AppConfigManager
import app.pay.UserManager
import app.ui.text.DensityUtils
import app.ui.text.bindClick as onClick
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.setHeartBeatStatus
import com.gallarex.say.common.extension.setSize
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.UserOnlineBean
import fate.FateSwitch

/**
 * The adapter keeps a reference to the given list and map and reads them on every bind, so changes
 * to them appear only after the caller notifies the adapter.
 */
class RecentConversationAdapter(
    val context: Context,
    val conversations: List<ImRecentConversation>,
    val onlineUsers: Map<String, UserOnlineBean> = mutableMapOf(),
    val onItemClick: (ImRecentConversation) -> Unit = {},
    val onItemLongClick: (ImRecentConversation, View) -> Unit
) : RecyclerView.Adapter<RecentConversationAdapter.ConversationViewHolder>() {
    // True when the app config reports amode 2; it hides the newbie tag and the read-status icon.
    var fateMode = false
    // Horizontal space, in pixels, available to the name and its badges; it is compared with the
    // measured name width to decide whether the heartbeat label fits.
    var contentWidth = SystemBarInsets.getScreenWidth(context) - DensityUtils.dp(172)
    var portraitSize = DensityUtils.dp(48)


    inner class ConversationViewHolder(val binding: ItemRecentConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        // The portrait and watch-me images get a fixed 32dp size once, when the holder is created,
        // rather than on each bind.
        init {
            binding.ivPortrait.setSize(DensityUtils.dp2px(binding.root.context, 32f))
            binding.ivWatchMe.setSize(DensityUtils.dp2px(binding.root.context, 32f))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding =
            ItemRecentConversationBinding.inflate(LayoutInflater.from(context), parent, false)
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // Guards against a position outside the list, which can happen if the list changed without
        // the adapter being notified; the row is then left unbound.
        if (position !in conversations.indices) {
            return
        }
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever
        // views were set before the failure.
        runCatching {
            val conversation = conversations[position]
            // Pinned conversations get a grey background and all others white, set on every bind
            // so a recycled row loses the previous row's colour.
            val backgroundRes =
                if (conversation.isPinned()) {
                    R.color.color_eeeeee
                } else {
                    R.color.color_ffffff
                }
            Log.i("onBindViewHolder", conversation.getUserId())

            holder.itemView.setBackgroundResource(backgroundRes)
            // Ids "1001", "1003", "1800" and "1801" use fixed layouts through bindConversation;
            // any other id, including "1004", is bound as a normal peer chat in the else branch.
            when (conversation.getUserId()) {
                "1001" -> {
                    // A face resource of 0 makes bindConversation load the conversation's own
                    // faceUrl, and the last flag turns the preview pink while unread messages
                    // remain.
                    bindConversation(
                        conversation,
                        holder,
                        0,
                        false,
                        conversation.getShowName(),
                        conversation.getTextElemText(),
                        false,
                        true
                    )
                }

                "1003" -> {
                    // The only call with isWatchMe true, so this row shows the go label and a
                    // possibly blurred avatar instead of the time.
                    bindConversation(
                        conversation,
                        holder,
                        R.drawable.ic_pinglunxiaoxi,
                        true,
                        conversation.getShowName(),
                        conversation.getTextElemText(),
                        false,
                        false
                    )
                }

                "1800" -> {
                    // Name and preview come from string resources rather than the conversation, so
                    // they stay the same whatever the last message was.
                    bindConversation(
                        conversation,
                        holder,
                        R.drawable.ic_xitongxiaoxi,
                        false,
                        BaseApplication.instance.getString(R.string.no_reply_msg),
                        BaseApplication.instance.getString(R.string.no_reply_msg_hint),
                        false,
                        false
                    )
                }

                "1801" -> {
                    // checkGoEnable is passed but bindConversation does not read it; the last flag
                    // keeps its default of false.
                    bindConversation(
                        conversation,
                        holder,
                        R.drawable.ic_xitongxiaoxi,
                        false,
                        "缘分匹配",
                        "寻找缘分中...",
                        true
                    )
                }

                else -> {
                    // Undo what bindConversation may have set on a recycled holder: hide the go
                    // label and watch-me image and show the time again.
                    holder.binding.tvGo.isVisible = false
                    holder.binding.tvTime.isVisible = true
                    val decoration = conversation.getDecoration(onlineUsers)
                    // 默认显示普通头像
                    holder.binding.ivWatchMe.isVisible = false
                    // 头像 + 头像框
                    holder.binding.ivPortrait.setUrls(
                        conversation.faceUrl,
                        decoration?.getAvatarFrame()
                    )
                    // A non-empty remark from onlineUsers takes priority over the conversation's
                    // display name; a missing user or an empty remark falls back to getShowName.
                    var showName =
                        if (onlineUsers[conversation.getUserId()]?.getRemark().isNullOrEmpty()) {
                            conversation.getShowName()
                        } else {
                            onlineUsers[conversation.getUserId()]?.getRemark()
                        }
                    holder.binding.tvName.text = showName
                    // Width in pixels of the name as the TextView would draw it; it feeds the
                    // heartbeat-fits check below.
                    val nameWidth = holder.binding.tvName.paint.measureText(showName).toInt()
                    // The newbie tag needs the peer flagged new (isNewUser() == 1), a current user
                    // who is not male, and fate mode off; the isGF check below can still hide it.
                    val isNewUser =
                        (onlineUsers[conversation.getUserId()]?.isNewUser()) == 1 && !UserManager.instance
                            .isMale() && !fateMode
                    holder.binding.tvNewbie.isVisible = isNewUser && !conversation.isGF()

                    val count = conversation.unreadCount

                    // Count 0 hides the badge with GONE; the text is still set so the view never
                    // keeps a stale number.
                    holder.binding.tvUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE

                    holder.binding.tvUnreadCount.text = Router.formatUnreadCount(count)
                    // The helper order matters: the preview sets the text and hides ivContent,
                    // bindRedPacketIcon may then show ivContent again, bindSystemStatus may
                    // replace the text, and bindTextColor sets the colour last.
                    bindMessagePreview(conversation, holder)

                    bindIntimacy(conversation, holder)

                    bindRedPacketIcon(conversation, holder)
                    holder.binding.tvTime.text = conversation.getShowTime()
                    bindSystemStatus(conversation, holder)
                    bindStatusIcon(conversation, holder)
                    bindTextColor(conversation, holder)

                    val cloudCustomBean = conversation.getCloudCustomBean()
                    holder.binding.tvHeartbeat.setHeartBeatStatus(cloudCustomBean?.getHeartBeatStatus())
                    // Hearts are shown only for a non-null, non-zero heartbeat status; null and 0
                    // both count as none.
                    var isProfileShowHearts = false
                    val heartBeat = cloudCustomBean?.getHeartBeatStatus()
                    if (heartBeat != null && heartBeat != 0) {
                        isProfileShowHearts = true
                    }
                    // For new users the right margin is also reserved for the newbie tag. With
                    // contentWidth 564, nameWidth 300, rightMargin 90 and minTextSpace 198, a new
                    // user leaves 174 < 198 and the label is hidden, while another user leaves 264
                    // ≥ 198 and it can show.
                    if (isNewUser && contentWidth - nameWidth - rightMargin < minTextSpace) {
                        //如果小于显示文字的空间就不显示
                        holder.binding.tvHeartbeat.isVisible = false
                    } else {
                        holder.binding.tvHeartbeat.isVisible =
                            isProfileShowHearts && contentWidth - nameWidth >= minTextSpace && !conversation.isGF()
                    }
                    onlineUsers[conversation.getUserId()]?.getDistance()
                    // Online dot shows only when the map has the user and isOnline() returns 1; a
                    // missing user hides it.
                    holder.binding.viewOnline.isVisible = onlineUsers[conversation.getUserId()]?.isOnline() == 1
                }
            }
            // Set after the when, so every branch clears or shows this tag and recycled rows never
            // keep it.
            holder.binding.tvGF.isVisible = conversation.getUserId() == "1004"
            // Listeners are set again on each bind so the lambdas capture this position's
            // conversation rather than the one a recycled holder last showed.
            bindClickListeners(conversation, holder)
        }
    }

    // Binds a row with a preset name, preview and icon. It resets every optional view the else
    // branch of onBindViewHolder can turn on, so a holder recycled from a normal chat shows no
    // leftover badges.
    fun bindConversation(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder,
        faceRes: Int,
        isWatchMe: Boolean,
        name: String?,
        content: String?,
        checkGoEnable: Boolean = false,
        isUnreadByOneCount: Boolean = false
    ) {
        // Watch-me rows swap the time for the go label; other rows do the reverse.
        holder.binding.ivWatchMe.isVisible = isWatchMe
        holder.binding.tvTime.isVisible = !isWatchMe
        holder.binding.tvGo.isVisible = isWatchMe
        holder.binding.tvNewbie.isVisible = false

        // A non-zero faceRes shows that drawable and clears the frame URL; 0 loads the
        // conversation's faceUrl without a frame.
        if (!isWatchMe) {
            if (faceRes != 0) {
                holder.binding.ivPortrait.setFrameUrl("")
                holder.binding.ivPortrait.setImageResource(faceRes)
            } else {
                holder.binding.ivPortrait.setUrls(conversation.faceUrl, "")
            }
        } else {
            // VIP users and users who are not male get the clear avatar, and a non-VIP male user
            // gets the blurred one; without a cloud custom bean the portrait is left unchanged.
            if (UserManager.instance.isVip() || !UserManager.instance.isMale()) {
                conversation.getCloudCustomBean()?.getAvatar()?.let { avatar ->
                    holder.binding.ivPortrait.setUrls(avatar, "")
                }
            } else {
                conversation.getCloudCustomBean()?.getAvatarBlur()?.let { avatar ->
                    holder.binding.ivPortrait.setUrls(avatar, "")
                }
            }
        }

        holder.binding.tvName.text = name
        holder.binding.tvContent.text = content
        // Only rows bound with isUnreadByOneCount turn the preview pink, and only while
        // unreadCount is above 0; all others stay grey.
        if (isUnreadByOneCount) {
            if (conversation.unreadCount > 0) {
                holder.binding.tvContent.setTextColor(context.getColor(R.color.color_FF8E9B))
            } else {
                holder.binding.tvContent.setTextColor(context.getColor(R.color.color_666666))
            }
        } else {
            holder.binding.tvContent.setTextColor(context.getColor(R.color.color_666666))
        }

        // Clears the status and red-packet visuals the normal-chat helpers may have left on this
        // recycled holder.
        holder.binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.binding.ivContent.isVisible = false
        holder.binding.ivContent.setImageResource(0)
        holder.binding.tvTime.text = conversation.getShowTime()
        val count = conversation.unreadCount
        holder.binding.tvUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE

        holder.binding.tvUnreadCount.text = Router.formatUnreadCount(count)

        // Intimacy, online dot and heartbeat belong only to normal chats, so they are always
        // hidden here.
        holder.binding.llIntimacy.isVisible = false
        holder.binding.viewOnline.isVisible = false
        holder.binding.tvHeartbeat.isVisible = false
    }


    // Pixel reserve for the newbie tag, subtracted from the free width before the heartbeat check
    // for new users.
    var rightMargin = DensityUtils.dp(30)
    var minTextSpace = DensityUtils.dp(66)

    //服务器返回的是秒数
    var fateMsgDelay = 86400L

    // Runs after all property initializers above, so fateMsgDelay already holds its 86400-second
    // default. Rows bound before the callback runs use the defaults, and the callback itself does
    // not trigger a rebind.
    init {
        AppConfigManager.getAppConfig {
            fateMode = (it.getAmode() == 2)
            // A zero or negative delay from config is ignored, keeping the default of 86400
            // seconds.
            if (it.getDelete1v1FateMsgSecond() > 0) {
                fateMsgDelay = it.getDelete1v1FateMsgSecond()
            }
        }
    }

    // The count is read from the live list, so it must match what was last notified to the
    // adapter.
    override fun getItemCount(): Int {
        return conversations.size
    }

    fun bindTextColor(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Own messages are never red. Element type 4 goes red while its local custom int is 0,
        // whatever the unread count. Custom type 6 goes red only for subtypes 4 or 5 with unread
        // messages, and anything else goes red whenever unreadCount is above 0.
        val hasUnreadRedStyle = when {
            conversation.isSelf() -> false
            conversation.getElemType() == 4 -> conversation.getLocalCustomInt() == 0
            else -> {
                val customBean = conversation.getCustomBean()
                if (customBean?.getType() == 6) {
                    conversation.unreadCount > 0 &&
                            (customBean.getSubtype() == 4 || customBean.getSubtype() == 5)
                } else {
                    conversation.unreadCount > 0
                }
            }
        }
        holder.binding.tvContent.setTextColor(
            context.getColor(
                if (hasUnreadRedStyle) R.color.color_FF8E9B else R.color.color_666666
            )
        )
    }

    fun bindRedPacketIcon(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Without a cloud custom bean ivContent is left as bindMessagePreview set it, which is
        // hidden.
        if (conversation.getCloudCustomBean() != null) {
            val cloudCustomBean = conversation.getCloudCustomBean()
            // Red packet 1 shows the icon only on the user's own last message, and 2 only on the
            // peer's.
            val isRedPacket =
                cloudCustomBean?.getRedPacket() == 1 && conversation.isSelf()
            val isRedPacketSelect =
                cloudCustomBean?.getRedPacket() == 2 && !conversation.isSelf()
            if (isRedPacket || isRedPacketSelect) {
                holder.binding.ivContent.isVisible = true
                holder.binding.ivContent.setImageResource(R.drawable.hongbao2)
            } else {
                holder.binding.ivContent.isVisible = false
                holder.binding.ivContent.setImageResource(0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindMessagePreview(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Reset the image first, because the red packet helper may have shown it on this recycled
        // holder.
        holder.binding.ivContent.setImageResource(0)
        holder.binding.ivContent.visibility = View.GONE
        // Element type -1 gives an empty preview; other types map to the text or a fixed
        // placeholder string, with unknown types getting the not-supported text.
        if (conversation.getElemType() == -1) {
            holder.binding.tvContent.text = ""
        } else {
            when (conversation.getElemType()) {
                1 -> holder.binding.tvContent.text =
                    (conversation.getTextElemText())

                8 -> {
                    holder.binding.tvContent.text =
                        (context.getString(R.string.conversation_message_preview_face))
                }

                4 -> {
                    holder.binding.tvContent.text =
                        (context.getString(R.string.conversation_message_preview_sound))
                }

                2 -> {
                    when (conversation.getCustomBean()?.getType()) {
                        1,
                        2,
                        3,
                        4,
                        6 -> {
                            holder.binding.tvContent.text = conversation.getTextElemText()
                        }

                        // For these custom types the preview is prefixed with the sent or received
                        // wording depending on who sent the last message.
                        5,
                        8,
                        11 -> {
                            val onMessageRecord = if (conversation.isSelf()) {
                                "送出" + conversation.getTextElemText()
                            } else {
                                // Type 8 from the peer prefers the custom show-session text and
                                // falls back to the received prefix plus the message text when
                                // that is null or empty.
                                if (conversation.getCustomBean()
                                        ?.getType() == 8
                                ) {

                                    val showText =
                                        conversation.getCustomBean()
                                            ?.getShowSessionText()
                                    if (showText.isNullOrEmpty()) {
                                        "收到" + conversation.getTextElemText()
                                    } else {
                                        conversation.getCustomBean()
                                            ?.getShowSessionText().toString()
                                    }
                                } else {
                                    "收到" + conversation.getTextElemText()
                                }
                            }
                            holder.binding.tvContent.setText(
                                onMessageRecord
                            )
                        }

                        7,
                        9,
                        10 -> {
                            holder.binding.tvContent.text =
                                (conversation.getTextElemText())
                        }

                        else -> {
                            holder.binding.tvContent.text =
                                BaseApplication.instance
                                    .getString(R.string.conversation_message_not_support)
                        }
                    }
                }

                3 -> {
                    holder.binding.tvContent.setText(context.getString(R.string.conversation_message_preview_image))
                }

                else -> {
                    holder.binding.tvContent.setText(context.getString(R.string.conversation_message_not_support))
                }
            }
        }
        // With the fate switch on, an auto-fated conversation has its preview blanked once
        // fateMsgDelay seconds have passed since its timestamp. For example, timestamp 1000 with
        // the default delay is blanked from 87400 onward.
        if (FateSwitch.isEnabled()) {
            val cloudCustomBean = conversation.getCloudCustomBean()
            val autoFated = cloudCustomBean?.getAutofate() == 1
            if (autoFated) {
                val nowTime = System.currentTimeMillis() / 1000
                // Now is in seconds, so the timestamp is compared as seconds too; the blanking is
                // only checked when the row is bound.
                if (nowTime >= conversation.getTimestamp() + fateMsgDelay) {
                    holder.binding.tvContent.text = ""
                }
            }
        }
    }

    fun bindSystemStatus(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Status 6 replaces the preview with a caution text; for the peer, the text is formatted
        // with the conversation's show name.
        if (conversation.getStatus() == 6) {
            if (conversation.isSelf()) {
                holder.binding.tvContent.text =
                    (context.getString(R.string.conversation_you_send_message_please_cautious_transaction))
            } else {
                holder.binding.tvContent.text =
                    (context.getString(
                        R.string.conversation_other_send_message_please_cautious_transaction,
                        conversation.getShowName()
                    ))
            }
        }
    }

    fun bindStatusIcon(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Failed sends (status 3) get the failed icon regardless of sender or mode.
        if (conversation.getStatus() == 3) {
            holder.binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_message_status_failed,
                0,
                0,
                0
            )
        } else {
            // The read icon needs fate mode off, a current user who is not male, and the user's
            // own last message marked read by the peer; otherwise any icon is cleared.
            val showReadStatus =
                !fateMode && !UserManager.instance.isMale() && conversation.isSelf() && conversation.isPeerRead()
            if (showReadStatus) {
                holder.binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_message_status_read, 0, 0, 0)
            } else {
                holder.binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    fun bindIntimacy(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        if (conversation.getCloudCustomBean() != null) {
            val cloudCustomBean = conversation.getCloudCustomBean()
            // A null or empty degree hides the intimacy block; otherwise the degree gets a ℃
            // suffix, so "36" shows as 36℃.
            if (cloudCustomBean?.getDegree().isNullOrEmpty()) {
                holder.binding.llIntimacy.isVisible = false
            } else {
                holder.binding.llIntimacy.isVisible = true
                holder.binding.tvIntimacy.text =
                    (cloudCustomBean?.getDegree().toString() + "℃")
            }
        } else {
            holder.binding.llIntimacy.isVisible = false
        }
    }

    fun bindClickListeners(
        conversation: ImRecentConversation,
        holder: ConversationViewHolder
    ) {
        // Both listeners just forward to the constructor callbacks; the click's view argument is
        // not passed on.
        holder.itemView.onClick {
            onConversationClick(conversation, it)
        }
        // The long-click result is returned to the system, so returning false lets the press go
        // unconsumed.
        holder.itemView.setOnLongClickListener {
            onConversationLongClick(conversation, it)
        }
    }

    private fun onConversationClick(conversation: ImRecentConversation, view: View) {
        onItemClick(conversation)
    }

    private fun onConversationLongClick(conversation: ImRecentConversation, view: View): Boolean {
        // Long press is offered to the callback for every id except "1800" and "1801"; for those
        // two it returns false and the event is not consumed.
        if (conversation.getUserId() != "1800" && conversation.getUserId() != "1801") {
            onItemLongClick(conversation, view)
            return true
        }
        return false
    }
}
