/*
 * Keeps a recent-conversation list in sync with the IM SDK. The view model's load results and its
 * online-status map are copied into two local collections that were handed to the adapter, and
 * then the adapter redraws. A load runs on every resume and whenever the SDK's conversation
 * listener reports a change. The listener is added when the observers are set up and removed in
 * onDestroyView. Tapping a row opens a chat through CallManager with the user id, avatar and
 * display name. The adapter's other callback opens a confirm dialog whose action deletes that
 * conversation through the view model.
 */
package com.gallarex.say.im.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.recent.RecentConversationAdapter
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.UserOnlineBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.home.ui.home.dialog.RecentContactDialog
import com.gallarex.say.im.viewmodel.ConversationViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import imbinding.FragmentConversationListBinding
import app.pay.CallManager
import popup.DialogBuilder

/**
 * 消息 tab: 会话列表, 点击进入聊天, 长按可删除; 会话变化 (新消息、置顶、删除) 时刷新
 */
class ConversationListFragment : BaseFragment<FragmentConversationListBinding>() {
    private val viewModel by viewModels<ConversationViewModel>()
    private val conversations = mutableListOf<ImRecentConversation>()
    private val onlineUsers = mutableMapOf<String, UserOnlineBean>()
    private lateinit var adapter: RecentConversationAdapter

    private val conversationListener = object : V2TIMConversationListener() {
        // It does not look at which conversations changed; it reloads the whole list through the
        // view model.
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            viewModel.load()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentConversationListBinding.inflate(inflater, container, false)

    override fun initView() {
        adapter = RecentConversationAdapter(requireContext(), conversations, onlineUsers, { conversation ->
            CallManager.startChat(conversation.getUserId(), conversation.faceUrl, conversation.getShowName())
        }) { conversation, _ ->
            DialogBuilder.DialogBuilderImpl(requireContext())
                .asCustom(RecentContactDialog(requireContext()) { viewModel.delete(conversation) }).show()
        }
        binding.rvConversation.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConversation.adapter = adapter
    }

    override fun initObserver() {
        viewModel.conversations.observeState(viewLifecycleOwner) {
            onSuccess {
                // The list is refilled in place because these same collection objects were passed
                // to the adapter's constructor, and a full redraw follows.
                conversations.clear()
                conversations.addAll(it)
                adapter.notifyDataSetChanged()
                // The empty label shows only when the loaded list has no conversations.
                binding.tvEmpty.isVisible = it.isEmpty()
            }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        viewModel.online.observe(viewLifecycleOwner) {
            // Each emission replaces the whole map, so a user missing from the new map loses their
            // online entry.
            onlineUsers.clear()
            onlineUsers.putAll(it)
            adapter.notifyDataSetChanged()
        }
        // The listener is added here and removed in onDestroyView, so it follows the view's
        // lifetime; the reloads it starts reach the observers set up just above.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so a later SDK change no longer
        // starts a reload for this view.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        super.onDestroyView()
    }
}
