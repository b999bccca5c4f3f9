/*
 * Click handlers for a user's post list. Most of them look the post up by position in
 * UserLifeViewModel and then navigate, comment, delete or like through the router, the comment
 * dialog or FeedEvent. Any position with no post does nothing.
 */
package com.gallarex.say.feed.fragment

import adapter.UserLifeAdapter
import androidx.lifecycle.ViewModelProvider
import com.gallarex.say.common.base.BaseDialog
import event.FeedEvent
import router.Router
import ui.comment.CommentDialog
import viewmodel.UserLifeViewModel

/**
 * Scoped to the fragment, so every handler reaches the same view model.
 */
private val UserLifeFragment.lifeViewModel get() = ViewModelProvider(this).get(UserLifeViewModel::class.java)

/** 点动态: 打开详情 */
class ItemClickAction(private val fragment: UserLifeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val moment = fragment.lifeViewModel.moments().getOrNull(position) ?: return
        // The post id goes to the detail route as a string.
        Router.navigate("/life/detail", moment.id.toString())
    }
}

/** 点作者头像: 打开作者主页 */
class ItemAvatarAction(private val fragment: UserLifeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val moment = fragment.lifeViewModel.moments().getOrNull(position) ?: return
        // The author uid is the argument for the user detail route.
        Router.navigate("/home/userDetail", moment.uid)
    }
}

/** 点评论数: 弹出评论框, 发送成功后 (FEED_COMMENT) 由列表关闭 */
internal class ItemCommentAction(private val fragment: UserLifeFragment, private val adapter: UserLifeAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val moment = adapter.getMoment(position) ?: return
        // The flag is true only when isShowTips() returns 1. The dialog is kept in loadingDialog
        // so the list can close it once the comment is sent.
        fragment.loadingDialog = CommentDialog.show(fragment.requireActivity(), moment.isShowTips() == 1) {
            FeedEvent.getInstance().comment(moment.id, it)
        }.apply { show() }
    }
}

/** 点删除 (自己的动态): 确认后删除 */
internal class ItemDeleteAction(private val fragment: UserLifeFragment, private val adapter: UserLifeAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The lookup only checks that a post exists. The delete itself goes by position.
        adapter.getMoment(position) ?: return
        BaseDialog.show(fragment.requireContext(), "确定删除这条动态吗?", onConfirm = { fragment.lifeViewModel.delete(position) })
    }
}

/** 点赞 */
class ItemPraiseAction(private val fragment: UserLifeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Likes the post from the view model's list, not from the adapter.
        fragment.lifeViewModel.moments().getOrNull(position)?.let { FeedEvent.getInstance().praise(it) }
    }
}
