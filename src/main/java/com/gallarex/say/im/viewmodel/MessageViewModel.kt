/*
 * Holds one chat screen's state for the peer in uid, which must be set before any call because
 * every request uses it. load() fires three independent requests: history (which then marks the
 * chat read), chat info, and a conversation lookup used for pinning. send() and togglePin()
 * re-query the conversation list afterwards so conversation stays current. toggleBlack() decides
 * its direction from the last chatInfo result.
 */
package com.gallarex.say.im.viewmodel

import app.network.ApiProvider
import app.pay.UserManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.livedata.SingleLiveData
import com.gallarex.say.common.net.entity.ChatInfoBean
import com.gallarex.say.common.net.entity.IMQinMiItem
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.ChatApi
import com.gallarex.say.im.ImManager
import com.tencent.imsdk.v2.V2TIMMessage
import unnamed.StateLiveData
import userdetail.UserDetailApi

/**
 * 与 uid 的聊天: 消息、对方资料、会话 (置顶状态)、亲密度等级
 */
class MessageViewModel : BaseViewModel() {
    var uid = ""
    val messages = StateLiveData<List<ImMessageInfo>>()
    val sent = SingleLiveData<ImMessageInfo>()
    val chatInfo = StateLiveData<ChatInfoBean>()
    val levels = SingleLiveData<List<IMQinMiItem>>()
    /**
     * Null until loadConversation finds an entry whose user id equals uid; togglePin returns
     * without a request while it is null.
     */
    var conversation: ImRecentConversation? = null
        private set

    /**
     * A getter, so each access calls ApiProvider.create again instead of keeping one instance.
     */
    private val api get() = ApiProvider.create(ChatApi::class.java)

    fun load() {
        launchRequest({ ImManager.history(uid) }) {
            messages.value = it
            // Runs after every history result, success or failure.
            markRead()
        }
        loadInfo()
        loadConversation()
    }

    fun loadInfo() = launchRequest({ api.chatInfo(uid) }) {
        if (it.isSuccess) UserManager.getInstance().chatProfile = it.data
        chatInfo.value = it
    }

    private fun loadConversation() = launchRequest({ ImManager.conversations() }) {
        conversation = it.data?.find { c -> c.getUserId() == uid }
    }

    fun send(message: V2TIMMessage) = launchRequest({ ImManager.send(uid, message) }) {
        sent.value = it
        loadConversation()
    }

    fun markRead() = launchRequest({ ImManager.markRead(uid) }) {}

    fun togglePin() {
        val c = conversation ?: return
        launchRequest({ ImManager.pin(c.getConversationId(), !c.isPinned) }) {
            // c is the snapshot taken before the request, so isPinned still holds the old state:
            // an old true means the chat was just unpinned.
            AppToast.show(if (!it.isSuccess) it.msg else if (c.isPinned) "已取消置顶" else "已置顶")
            loadConversation()
        }
    }

    fun toggleBlack() {
        // meBlackTargetUser == 1 means already blocked, so the call removes; with no loaded info
        // it counts as not blocked and adds.
        val black = chatInfo.value?.data?.meBlackTargetUser == 1
        val detailApi = ApiProvider.create(UserDetailApi::class.java)
        launchRequest({ if (black) detailApi.removeBlack(uid) else detailApi.addBlack(uid) }) {
            AppToast.show(if (!it.isSuccess) it.msg else if (black) "已移出黑名单" else "已加入黑名单")
            loadInfo()
        }
    }

    fun loadLevels() = launchRequest({ api.intimacy(uid) }) { levels.value = it }
}
