package com.gallarex.say.im

import app.network.ApiProvider
import app.pay.CallManager
import app.pay.SessionManager
import app.pay.UserManager
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 腾讯 IM 的私聊: 以当前登录用户登录 IM (服务器签发 userSig), 会话与消息; 结果与接口一样为 ApiResponse
 */
object ImManager {
    private val loginLock = Mutex()

    /** 已以当前用户登录时直接成功 */
    suspend fun login(): ApiResponse<Boolean> = loginLock.withLock {
        val uid = SessionManager.getUid()
        if (uid.isEmpty()) return ApiResponse(401, "请先登录")
        V2TIMManager.getMessageManager().run { removeAdvancedMsgListener(signals); addAdvancedMsgListener(signals) }
        if (V2TIMManager.getInstance().loginUser == uid) return ApiResponse.success(true)
        val sig = ApiProvider.create(ChatApi::class.java).userSig()
        if (!sig.isSuccess) return ApiResponse(sig.code, sig.msg)
        done { V2TIMManager.getInstance().login(uid, sig.data, it) }
    }

    /**
     * 来电: 对方的邀请信令 (自定义消息 type 20, subtype 1), 不在通话中时打开被叫的通话页;
     * 收到的礼物 (type 5) 交给通话页播放特效
     */
    private val signals = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            val info = ImMessageInfo.from(msg)
            val bean = info.customBean ?: return
            if (bean.type == 5 && !msg.isSelf) LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT").post(info)
            if (bean.type != 20 || bean.subtype != 1 || UserManager.getInstance().isInCall()) return
            CallManager.startCall(AudioVideoCallBean(msg.userID, 2, bean.roomId, callType = bean.callType))
        }
    }

    /** 置顶在前, 其余按最后消息时间 */
    suspend fun conversations(): ApiResponse<List<ImRecentConversation>> = loggedIn {
        value<V2TIMConversationResult> { V2TIMManager.getConversationManager().getConversationList(0, 100, it) }
            .map { r -> r.conversationList.map(::ImRecentConversation) }
    }

    /** 与 uid 的消息, 早的在前 */
    suspend fun history(uid: String): ApiResponse<List<ImMessageInfo>> = loggedIn {
        value<List<V2TIMMessage>> { V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, 50, null, it) }
            .map { list -> list.reversed().map(ImMessageInfo::from) }
    }

    suspend fun send(uid: String, message: V2TIMMessage): ApiResponse<ImMessageInfo> = loggedIn {
        value<V2TIMMessage> { cb ->
            V2TIMManager.getMessageManager().sendMessage(message, uid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {}
                    override fun onSuccess(t: V2TIMMessage) = cb.onSuccess(t)
                    override fun onError(code: Int, desc: String?) = cb.onError(code, desc)
                })
        }.map(ImMessageInfo::from)
    }

    suspend fun markRead(uid: String) = loggedIn { done { V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, it) } }

    suspend fun delete(conversationId: String) =
        loggedIn { done { V2TIMManager.getConversationManager().deleteConversation(conversationId, it) } }

    suspend fun pin(conversationId: String, pinned: Boolean) =
        loggedIn { done { V2TIMManager.getConversationManager().pinConversation(conversationId, pinned, it) } }

    private suspend fun <T> loggedIn(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val login = login()
        return if (login.isSuccess) block() else ApiResponse(login.code, login.msg)
    }

    private suspend fun <T> value(call: (V2TIMValueCallback<T>) -> Unit): ApiResponse<T> =
        suspendCancellableCoroutine { c ->
            call(object : V2TIMValueCallback<T> {
                override fun onSuccess(t: T) = c.resume(ApiResponse.success(t))
                override fun onError(code: Int, desc: String?) = c.resume(ApiResponse(code, desc ?: "发送失败"))
            })
        }

    private suspend fun done(call: (V2TIMCallback) -> Unit): ApiResponse<Boolean> = value { cb ->
        call(object : V2TIMCallback {
            override fun onSuccess() = cb.onSuccess(true)
            override fun onError(code: Int, desc: String?) = cb.onError(code, desc)
        })
    }

    private fun <A, B> ApiResponse<A>.map(f: (A) -> B): ApiResponse<B> =
        if (isSuccess) ApiResponse.success(f(data)) else ApiResponse(code, msg)
}
