/*
 * Runs the shared feed actions (praise, comment, bless, heat) as coroutines on one main-thread
 * scope, each through call. call turns thrown errors into a failed response, then either toasts
 * the message or runs the success block. Success blocks update the passed objects where needed and
 * post the result on a LiveEventBus channel, so every listening page can refresh.
 */
package event

import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.FeedHot
import com.gallarex.say.common.net.entity.FeedLove
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 动态的共用操作: 点赞、评论、祝福、加热; 结果以总线事件发给所有动态页面
 * (FEED_PRAISE、FEED_COMMENT、FEED_LOVE_BLESS)
 */
class FeedEvent private constructor() {
    /** 点赞状态变化 */
    data class PraiseEvent(val momentId: Int, val praiseState: Int, val praiseCount: Int)

    /** 评论数变化 */
    data class CommentEvent(val momentId: Int, val commentNum: Int)

    private val scope = MainScope()
    private val api get() = ApiProvider.create(FeedApi::class.java)

    private fun <T> call(block: suspend FeedApi.() -> ApiResponse<T>, onSuccess: (T) -> Unit) = scope.launch {
        val result = try {
            api.block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure becomes a response with NETWORK_ERROR and a fixed message. It then
            // goes through the same isSuccess check as a server reply.
            ApiResponse<T>(BaseViewModel.NETWORK_ERROR, "网络连接失败, 请稍后重试")
        }
        @Suppress("UNCHECKED_CAST")
        if (result.isSuccess) onSuccess(result.data as T) else AppToast.show(result.msg)
    }

    /** 点赞或取消点赞 */
    fun praise(moment: LifeMoment) = call({ praise(moment.id) }) {
        LiveEventBus.get<PraiseEvent>("FEED_PRAISE").post(PraiseEvent(moment.id, it.praiseState, it.praiseCount))
    }

    /** 评论 (replyId 0) 或回复评论; 空内容不发送 */
    fun comment(momentId: Int, content: String, replyId: Int = 0, onSent: () -> Unit = {}) {
        if (content.isBlank()) {
            AppToast.show("请输入评论内容")
            return
        }
        call({ comment(momentId, content, replyId) }) {
            onSent()
            LiveEventBus.get<CommentEvent>("FEED_COMMENT").post(CommentEvent(momentId, it))
        }
    }

    fun sendBless(love: FeedLove) = call({ bless(love.loveId) }) {
        // The FeedLove passed in is changed in place before the post, so views holding that object
        // see the new state.
        love.isBless = it.status
        love.loveHotNum = it.loveHotNum
        LiveEventBus.get<Any>("FEED_LOVE_BLESS").post(it)
    }

    fun addHot(hot: FeedHot) = call({ addHot(hot.id) }) {
        hot.hotCount = it
        hot.haveAddHot = 1
        LiveEventBus.get<FeedHot>("FEED_HOT").post(hot)
    }

    companion object {
        private val shared by lazy { FeedEvent() }

        @JvmStatic
        fun getInstance() = shared
    }
}
