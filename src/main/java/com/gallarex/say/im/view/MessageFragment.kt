/*
 * Runs one chat screen for the user id passed in the arguments. The view model loads the history,
 * sends text, emoji and topic messages, and fetches the partner's info and intimacy levels; each
 * result arrives through a StateLiveData observer that updates the list or the title bar. Incoming
 * messages come from an SDK listener that is added in onViewCreated and removed in onDestroyView.
 * They are appended only when they come from this partner and are not call signalling, and the
 * list follows them only if it was already at the bottom. The binding exists only from
 * onCreateView to onDestroyView, so getBinding and the helpers that use it must run in between.
 */
package com.gallarex.say.im.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.chat.holder.ChatItemListener
import app.chat.holder.ChatMessageAdapter
import app.pay.CallManager
import app.ui.chat.InputPanelDialog
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.dialog.MessageMoreDialog
import com.gallarex.say.im.viewmodel.MessageViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import imbinding.FragmentMessageBinding
import popup.DialogBuilder
import router.Router
import ui.adapter.AudioPlayer

/**
 * 与一个用户的聊天: 消息列表, 输入弹窗发文字, 表情面板点选即发表情; 对方的新消息即时显示。
 * 标题栏: 对方名字 (有备注时为备注)、亲密度 (点开等级)、更多
 */
class MessageFragment : Fragment(), ChatItemListener {
    /**
     * This is null outside onCreateView to onDestroyView; getBinding throws in that window, while
     * the message listener checks for null instead.
     */
    private var binding: FragmentMessageBinding? = null
    private val viewModel by viewModels<MessageViewModel>()
    /**
     * The adapter takes this fragment as its ChatItemListener, which is how item and image taps
     * reach onItemClick and onImageClick.
     */
    private val adapter = ChatMessageAdapter(this)
    /**
     * It is lazy because requireActivity works only once the fragment is attached; the same
     * instance backs the emoji panel, getEmojiHelper and refreshAll.
     */
    private val emojiAdapter by lazy { AudioPlayer(requireActivity()) }
    private var inputDialog: InputPanelDialog? = null

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // A callback that arrives while there is no view stops here.
            val b = binding ?: return
            // Only messages whose sender id equals this chat's uid go on.
            if (msg.userID != viewModel.uid) return
            val info = ImMessageInfo.from(msg)
            // 通话信令 (自定义消息 20) 不是聊天内容
            if (info.customBean?.type == 20) return
            // This is checked before adding: canScrollVertically(1) is false at the bottom, so the
            // list follows the new message; otherwise the scroll position is kept and the
            // new-message hint shows.
            val atBottom = !b.rvMessage.canScrollVertically(1)
            add(info, atBottom)
            if (!atBottom) b.tvNextMsg.isVisible = true
            viewModel.markRead()
        }
    }

    fun getBinding(): FragmentMessageBinding = binding!!

    fun getEmojiHelper() = emojiAdapter

    fun refreshAll() = emojiAdapter.notifyDataSetChanged()

    /** 收起 "有新消息" 提示 */
    fun setNextMsgDismissed(dismissed: Boolean) {
        if (dismissed) getBinding().tvNextMsg.isVisible = false
    }

    /** 话题栏: 还没有消息时提示打招呼 */
    fun updateTopicBarOf(show: Boolean) {
        getBinding().tvTopic.isVisible = show
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMessageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The uid is set first because the listener filter, load, calls and the more dialog all
        // read viewModel.uid; a missing argument leaves it empty.
        viewModel.uid = requireArguments().getString("INFO_KEY").orEmpty()
        val b = getBinding()
        // stackFromEnd keeps a short history pinned to the bottom of the list.
        b.rvMessage.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        b.rvMessage.adapter = adapter
        b.tvInput.setOnClickListener {
            // The dialog is kept in a field so sendText can clear its text box and onDestroyView
            // can dismiss it.
            inputDialog = InputPanelDialog(requireActivity(), ::sendText) {}.apply { show() }
        }
        b.tvNextMsg.setOnClickListener {
            scrollToBottom()
            setNextMsgDismissed(true)
        }
        b.tvTopic.setOnClickListener { sendText(b.tvTopic.text.toString()) }
        // This only starts the load; the levels observer opens IntimacyPopup with the result.
        b.tvIntimacy.setOnClickListener { viewModel.loadLevels() }
        b.ivMore.setOnClickListener { showMore() }
        b.root.findViewById<View>(R.id.tv_call_audio).setOnClickListener { call(1) }
        b.root.findViewById<View>(R.id.tv_call_video).setOnClickListener { call(2) }
        b.emojiPanel.layoutParams.height = MessageFragmentPanelConfig().height
        val gridClick = MessageFragmentGridClick(this)
        val panelListener = MessageFragmentPanelListener(this)
        b.panelRoot.addOnViewClickListener { gridClick(it) }
        b.panelRoot.addOnPanelChangeListener { panelListener(it) }
        emojiAdapter.setOnSelectListener { emoji ->
            viewModel.send(V2TIMManager.getMessageManager().createFaceMessage(AudioPlayer.EMOJIS.indexOf(emoji), emoji.toByteArray()))
        }
        observe()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        viewModel.load()
    }

    private fun observe() {
        val b = getBinding()
        viewModel.messages.observeState(viewLifecycleOwner) {
            onSuccess {
                // A load replaces the whole list and jumps to the end; the topic bar shows only
                // when the history is empty.
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
                scrollToBottom()
                updateTopicBarOf(it.isEmpty())
            }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        viewModel.sent.observeState(viewLifecycleOwner) {
            onSuccess {
                // A sent message is appended the same way as an incoming one, scrolling included,
                // and the empty-chat topic bar is hidden.
                add(it)
                updateTopicBarOf(false)
            }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        viewModel.chatInfo.observeState(viewLifecycleOwner) {
            onSuccess { info ->
                b.tvTitle.text = info.remark?.takeIf { it.isNotEmpty() } ?: info.nickname
                b.tvIntimacy.text = "${info.degree ?: 0}℃"
                // 资料卡显示聊天对象的资料
                adapter.notifyDataSetChanged()
            }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        viewModel.levels.observeState(viewLifecycleOwner) {
            onSuccess { IntimacyPopup.show(requireContext(), it) }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        // A remark set elsewhere reloads the partner info so the title follows it; the event
        // payload itself is not read.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(viewLifecycleOwner) { viewModel.loadInfo() }
    }

    /** 输入弹窗的发送: 空消息不发, 发出后清空输入框 */
    private fun sendText(text: String) {
        // Blank text, for example spaces only, is dropped before any message is created.
        if (text.isBlank()) return
        viewModel.send(V2TIMManager.getMessageManager().createTextMessage(text))
        inputDialog?.findViewById<EditText>(R.id.et_text)?.setText("")
    }

    private fun add(message: ImMessageInfo, scroll: Boolean = true) {
        // 每条消息带着发出后的亲密度
        message.cloudCustomBean?.degree?.let { getBinding().tvIntimacy.text = "$it℃" }
        adapter.items.add(message)
        adapter.notifyItemInserted(adapter.items.size - 1)
        // 上一条的时间头按新的一条重新判断
        if (adapter.items.size > 1) adapter.notifyItemChanged(adapter.items.size - 2)
        if (scroll) scrollToBottom()
    }

    private fun scrollToBottom() {
        // With no items, scrollToPosition would get -1, so nothing happens.
        if (adapter.itemCount > 0) getBinding().rvMessage.scrollToPosition(adapter.itemCount - 1)
    }

    private fun showMore() {
        // This is null until the partner info has loaded, and in that case the dialog gets a null
        // remark.
        val info = viewModel.chatInfo.value?.data
        DialogBuilder.DialogBuilderImpl(requireContext()).asCustom(
            MessageMoreDialog(requireContext(), viewModel.uid, info?.remark, viewModel.conversation,
                viewModel::toggleBlack, viewModel::togglePin)
        ).show()
    }

    /** 通话记录: 回拨 */
    override fun onItemClick(view: View, position: Int, message: ImMessageInfo?) = call(1)

    /** 语音 (1) 或视频 (2) 通话 */
    private fun call(type: Int) {
        val info = viewModel.chatInfo.value?.data
        // If the info has not loaded yet, the call starts with a null nickname and avatar.
        CallManager.call(requireActivity(), viewModel.uid, type, info?.nickname, info?.avatar)
    }

    /** 在全屏看图中打开, 从这张开始 */
    override fun onImageClick(view: View?, position: Int, message: ImMessageInfo) {
        // The start position is the tapped message's index among image messages only; for example,
        // the third image in a chat of fifty messages opens at 2. A null view ends the tap without
        // opening the viewer.
        val images = adapter.items.filter { it.msgType == ImMessageInfo.MSG_TYPE_IMAGE }
        MessageFragmentImagePicker(requireContext(), view ?: return, this)(images.map { it.originUrl.orEmpty() }, images.indexOf(message))
    }

    override fun onDestroyView() {
        // The listener is removed and the dialog dismissed before the binding is cleared, so
        // neither can reach a null binding afterwards.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        inputDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(uid: String) = MessageFragment().apply { arguments = bundleOf("INFO_KEY" to uid) }
    }
}
