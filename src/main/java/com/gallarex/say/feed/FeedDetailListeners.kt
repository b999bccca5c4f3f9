/*
 * Event handlers for the post detail screen, each a small function object bound to the activity or
 * its binding. Comment taps and the comment count set the reply target in FeedDetailViewModel.
 * Load callbacks stop the refresh spinner, toggle the empty view and redraw the concatenated post
 * and comment adapters. Sending clears the input, which feeds back into the send-button watcher.
 */
package com.gallarex.say.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.LifeComment
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.http.entity.ApiResponse
import com.effective.android.panel.view.panel.IPanelView
import com.gallarex.say.common.widget.BaseTitleBar
import databinding.ActivityFeedDetailBinding
import event.FeedEvent
import viewmodel.FeedDetailViewModel

/**
 * Resolves through ViewModelProvider on every access, so all handlers share the activity-scoped
 * instance.
 */
private val FeedDetailActivity.detailViewModel get() = ViewModelProvider(this).get(FeedDetailViewModel::class.java)

/** 列表是动态与评论两个 adapter 的拼接, 逐个刷新 */
private fun FeedDetailActivity.refreshList() =
    (mBinding.contentLayout.listBinding.recyclerView.adapter as? ConcatAdapter)?.adapters?.forEach { it.notifyDataSetChanged() }

/** 有输入时发送按钮为选中状态 */
class FeedDetailTextWatcher(private val binding: ActivityFeedDetailBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Blank input, such as only spaces, counts as empty and leaves the send button unselected.
        binding.tvSend.isSelected = !s.isNullOrBlank()
    }
}

/** 表情插入到光标处 */
class EmojiItemClickListener(private val binding: ActivityFeedDetailBinding) : (String) -> Unit {
    override fun invoke(emoji: String) {
        // selectionStart is -1 when the field has no cursor, so the emoji is then inserted at the
        // start.
        val start = binding.etText.selectionStart.coerceAtLeast(0)
        binding.etText.text.insert(start, emoji)
    }
}

/** 面板切换时更新表情按钮 */
class PanelSwitchCallback(binding: ActivityFeedDetailBinding, activity: FeedDetailActivity) : (IPanelView?) -> Unit {
    private val selection = PanelSelectionListener(binding)
    /**
     * All the work is done by PanelSelectionListener.
     */
    override fun invoke(panel: IPanelView?) = selection(panel)
}

/** 点评论: 回复它 */
class CommentItemClickListener(private val activity: FeedDetailActivity) : (Int) -> Unit {
    /**
     * The tapped comment's position becomes the reply target.
     */
    override fun invoke(position: Int) = activity.detailViewModel.replyTo(position)
}

/** 长按评论: 复制内容 */
class CommentItemLongClickListener(private val activity: FeedDetailActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A stale position, such as a row removed after binding, does nothing.
        val comment = activity.detailViewModel.comments().getOrNull(position) ?: return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.content))
        AppToast.show("已复制")
    }
}

/** 点动态: 收起输入, 回到评论动态 */
class MomentClickListener(private val activity: FeedDetailActivity) : (Int) -> Unit {
    /**
     * -1 sets the target back to the post itself. The tapped position is ignored.
     */
    override fun invoke(position: Int) = activity.detailViewModel.replyTo(-1)
}

/** 点赞与取消点赞 */
internal class MomentPraiseClickListener(private val activity: FeedDetailActivity, private val adapter: adapter.FeedDetailTopAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Positions with no post do nothing.
        adapter.getMoment(position)?.let { FeedEvent.getInstance().praise(it) }
    }
}

/** 点评论数: 评论动态 */
class MomentCommentClickListener(private val activity: FeedDetailActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Targets the post, then focuses the input so typing can start.
        activity.detailViewModel.replyTo(-1)
        activity.mBinding.etText.requestFocus()
    }
}

/** 更多 (自己的动态): 确认后删除并关闭 */
class MomentMoreClickListener(private val activity: FeedDetailActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The activity closes only inside the delete callback, after the view model reports back.
        BaseDialog.show(activity, "确定删除这条动态吗?", onConfirm = { activity.detailViewModel.delete { activity.finish() } })
    }
}

/** 评论加载后刷新列表 */
class CommentListLoadedHandler(private val activity: FeedDetailActivity) : (ApiResponse<List<LifeComment>>) -> Unit {
    override fun invoke(result: ApiResponse<List<LifeComment>>) {
        // Runs for both success and failure, so the spinner always stops.
        activity.mBinding.contentLayout.refreshLayout.isRefreshing = false
        activity.refreshList()
    }
}

/** 评论加载失败时提示 */
class CommentListErrorHandler(private val activity: FeedDetailActivity) : (ApiResponse<List<LifeComment>>) -> Unit {
    override fun invoke(result: ApiResponse<List<LifeComment>>) {
        // Successful results show nothing. Only failures show their message.
        if (!result.isSuccess) AppToast.show(result.msg)
    }
}

/** 动态加载后显示 */
class LifeMomentHandler(private val activity: FeedDetailActivity) : (LifeMoment) -> Unit {
    override fun invoke(moment: LifeMoment) {
        // Hides the "post missing" view before redrawing both adapters.
        activity.mBinding.contentLayout.showContentEmpty(false)
        activity.refreshList()
    }
}

/** 动态不存在 (已删除) 时显示空视图 */
class LifeMomentErrorHandler(private val activity: FeedDetailActivity) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // The server's message is shown alongside the empty view.
        activity.mBinding.contentLayout.showContentEmpty(true)
        AppToast.show(msg)
    }
}

/** 发送成功: 清空输入 */
class CommentSentHandler(private val activity: FeedDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Clearing the text also fires FeedDetailTextWatcher, which deselects the send button.
        activity.mBinding.etText.setText("")
        AppToast.show("评论成功")
    }
}

/** 标题栏的更多按钮 */
internal val BaseTitleBar.ivRightMoreBar get() = getIvRightMoreBar()
