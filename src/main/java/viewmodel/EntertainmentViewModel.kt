package viewmodel

import androidx.lifecycle.MutableLiveData
import app.home.data.HomeApi
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.EntertainmentType
import com.gallarex.say.common.net.entity.EntertainmentUser
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.PageState
import kotlinx.coroutines.Job
import unnamed.StateLiveData

/**
 * 娱乐: 分类 (state) 与某个分类的分页用户 (users)
 */
class EntertainmentViewModel : BaseViewModel() {
    private val api get() = ApiProvider.create(HomeApi::class.java)

    val state = StateLiveData<List<EntertainmentType>>()

    val users = mutableListOf<EntertainmentUser>()
    val pageState = MutableLiveData<PageState>()
    private var type = 0
    private var page = 0
    private var hasMore = false
    private var job: Job? = null
    private var loadingFirst = false

    fun refresh() = request({ api.entertainmentTypes() }) { state.value = it }

    fun setType(type: Int) {
        this.type = type
    }

    /** 加载第一页或下一页; 已在加载第一页, 或加载下一页时又要下一页, 则忽略 */
    fun loadData(isFirst: Boolean) {
        if (job?.isActive == true) {
            if (loadingFirst || !isFirst) return
            job?.cancel()
        }
        loadingFirst = isFirst
        val next = if (isFirst) 1 else page + 1
        job = request({ api.entertainmentList(type, next) }) {
            val data = it.data
            if (it.isSuccess && data != null) {
                if (isFirst) users.clear()
                users.addAll(data.list)
                page = next
                hasMore = data.hasMore
            } else {
                AppToast.show(it.msg)
            }
            pageState.value = PageState(hasMore)
        }
    }

    fun hasData() = users.isNotEmpty()

    /** 页面暂停: 取消未完成的加载 */
    fun onPaused() {
        job?.cancel()
    }
}
