/*
 * Loads the recent-conversation list, then the online status of each conversation's other user.
 * load() publishes the list result first, whether or not it succeeded. Only a successful result
 * with at least one user id starts the second request.
 */
package com.gallarex.say.im.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.UserOnlineBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.ChatApi
import com.gallarex.say.im.ImManager
import unnamed.StateLiveData

/**
 * 会话列表: 会话与对方的状态 (备注、在线)
 */
class ConversationViewModel : BaseViewModel() {
    val conversations = StateLiveData<List<ImRecentConversation>>()
    val online = MutableLiveData<Map<String, UserOnlineBean>>()

    fun load() = launchRequest({ ImManager.conversations() }) {
        conversations.value = it
        // Ids are joined with commas, so users 7 and 9 give "7,9"; null data gives null and skips
        // the online request.
        val uids = it.data?.joinToString(",") { c -> c.getUserId() }
        if (it.isSuccess && !uids.isNullOrEmpty()) {
            launchRequest({ ApiProvider.create(ChatApi::class.java).online(uids) }) { r -> if (r.isSuccess) online.value = r.data }
        }
    }

    fun delete(conversation: ImRecentConversation) = launchRequest({ ImManager.delete(conversation.getConversationId()) }) {
        // On success it reloads the whole list instead of dropping the row locally, which also
        // refetches online states.
        if (it.isSuccess) load() else AppToast.show(it.msg)
    }
}
