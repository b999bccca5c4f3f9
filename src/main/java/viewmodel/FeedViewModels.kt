package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.LifeComment
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import event.FeedEvent

/** 接口结果的 LiveData; observeState 把每个结果交给 block */
class FeedState<T> : MutableLiveData<ApiResponse<T>>() {
    fun observeState(owner: LifecycleOwner, block: (FeedResult<T>) -> Unit) = observe(owner) { block(FeedResult(it)) }
}

/** 一个接口结果: onResult 收到全部结果, onSuccess 只收成功的数据, onError 只收失败 */
class FeedResult<T>(private val response: ApiResponse<T>) {
    fun onResult(handler: (ApiResponse<T>) -> Unit) = handler(response)

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(handler: (T) -> Unit) {
        if (response.isSuccess) handler(response.data as T)
    }

    fun onError(handler: (Int, String) -> Unit) {
        if (!response.isSuccess) handler(response.code, response.msg)
    }
}

/** 一次分页加载的结果 */
data class PageData(val refresh: Boolean, val hasMore: Boolean, val error: String? = null)

private val feedApi get() = ApiProvider.create(FeedApi::class.java)

/**
 * 一个用户 (uid 为空时为全部用户, 按参数 type 分类, 参数 topicId 为话题) 的动态分页列表
 */
class UserLifeViewModel(private val state: SavedStateHandle) : BaseViewModel() {
    private val moments = mutableListOf<LifeMoment>()
    private val pageData = MutableLiveData<PageData>()
    private val deletedIndex = MutableLiveData<Int>()
    private var uid: String? = null
    private var page = 1
    private var hasMore = true
    private var loading = false

    fun initUid(uid: String?) {
        this.uid = uid
    }

    fun moments() = moments
    fun pageData(): LiveData<PageData> = pageData
    fun deletedIndex(): LiveData<Int> = deletedIndex

    /** refresh 为真时重新加载第一页; 否则加载下一页, 没有下一页或正在加载时不请求 */
    fun load(refresh: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        val next = if (refresh) 1 else page + 1
        request({ feedApi.moments(uid, state.get<String>("type"), next, state.get<String>("topicId")) }) {
            loading = false
            if (it.isSuccess) {
                page = next
                hasMore = it.data.hasMore
                if (refresh) moments.clear()
                moments.addAll(it.data.list)
                pageData.value = PageData(refresh, hasMore)
            } else pageData.value = PageData(refresh, hasMore, it.msg)
        }
    }

    /** 用新内容替换同一条动态, 返回其位置 (没有时 -1) */
    fun updateMoment(moment: LifeMoment): Int {
        val index = moments.indexOfFirst { it.id == moment.id }
        if (index != -1) moments[index] = moment
        return index
    }

    /** 删除自己的动态: 成功后从列表移除并发出位置 */
    fun delete(position: Int) {
        val moment = moments.getOrNull(position) ?: return
        request({ feedApi.delete(moment.id) }) {
            if (it.isSuccess) {
                val index = moments.indexOf(moment)
                if (index != -1) {
                    moments.removeAt(index)
                    deletedIndex.value = index
                }
                AppToast.show("已删除")
            } else AppToast.show(it.msg)
        }
    }
}

/**
 * 动态详情: 第 0 行为动态, 其下为评论; replyIndex -1 为评论动态, 否则为回复的评论位置
 */
class FeedDetailViewModel : BaseViewModel() {
    private var momentId = -1
    private val moments = mutableListOf<LifeMoment>()
    private val comments = mutableListOf<LifeComment>()
    private val commentState = FeedState<List<LifeComment>>()
    private val momentState = FeedState<LifeMoment>()
    private val sendState = FeedState<Unit>()
    private val replyIndex = MutableLiveData<Int?>(-1)

    fun setMomentId(id: Int) {
        momentId = id
    }

    fun moments() = moments
    fun comments() = comments
    fun currentMoment() = moments.firstOrNull()
    fun commentState() = commentState
    fun momentState() = momentState
    fun sendState() = sendState
    fun replyIndex(): LiveData<Int?> = replyIndex

    /** 点评论时回复它, 再点同一条或发送后回到评论动态 */
    fun replyTo(index: Int) {
        replyIndex.value = if (replyIndex.value == index) -1 else index
    }

    fun loadDetail() = request({ feedApi.detail(momentId) }) {
        if (it.isSuccess) {
            moments.clear()
            moments.add(it.data)
            refreshComments()
        }
        momentState.value = it
    }

    fun refreshComments() = request({ feedApi.comments(momentId) }) {
        if (it.isSuccess) {
            comments.clear()
            comments.addAll(it.data)
        }
        commentState.value = it
    }

    fun updateMoment(moment: LifeMoment) {
        if (moments.isNotEmpty()) moments[0] = moment
    }

    /** 发送评论或回复; 空内容不发送 */
    fun sendComment(text: String) {
        val replyId = replyIndex.value?.let { comments.getOrNull(it)?.id } ?: 0
        FeedEvent.getInstance().comment(momentId, text.trim(), replyId) {
            replyIndex.value = -1
            sendState.value = ApiResponse.success(Unit)
        }
    }

    /** 删除自己的动态, 成功后发出 FEED_DELETE_ID (动态 id) */
    fun delete(onDeleted: () -> Unit) = request({ feedApi.delete(momentId) }) {
        AppToast.show(if (it.isSuccess) "已删除" else it.msg)
        if (it.isSuccess) {
            LiveEventBus.get<Int>("FEED_DELETE_ID").post(momentId)
            onDeleted()
        }
    }
}
