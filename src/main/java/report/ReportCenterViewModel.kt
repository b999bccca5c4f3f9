/*
 * Loads the user's reports and one report's detail, and revokes a report. Results land in private
 * MutableLiveData that is exposed as read-only LiveData.
 */
package report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.util.AppToast

/**
 * 我的举报: 列表、详情与撤销
 */
class ReportCenterViewModel : BaseViewModel() {
    private val api = ApiProvider.getMineApi()
    private val list = MutableLiveData<ApiResponse<List<ReportCenterBean>>>()
    private val detail = MutableLiveData<ApiResponse<ReportCenterBean>>()
    private val revoke = MutableLiveData<ApiResponse<Any>>()

    /**
     * Callers observe these, and only this class can set values.
     */
    fun reportList(): LiveData<ApiResponse<List<ReportCenterBean>>> = list
    fun reportDetail(): LiveData<ApiResponse<ReportCenterBean>> = detail
    fun revokeResult(): LiveData<ApiResponse<Any>> = revoke

    fun loadReportList() = request({ api.reportList() }) { list.value = it }

    fun loadReportDetail(id: Long) = request({ api.reportDetail(id) }) {
        if (!it.isSuccess) AppToast.show(it.msg)
        // Failures are still posted, so observers must check isSuccess themselves.
        detail.value = it
    }

    fun revokeReport(id: Long) = request({ api.revokeReport(id) }) {
        AppToast.show(if (it.isSuccess) "已撤销举报" else it.msg)
        // Revoke shows a toast for both outcomes before posting the result.
        revoke.value = it
    }
}
