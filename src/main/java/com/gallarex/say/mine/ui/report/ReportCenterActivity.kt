/*
 * Lists the user's reports with a status label and opens the detail page for a tapped row. The
 * list is reloaded in onResume and drawn from the ViewModel's LiveData, so returning from a detail
 * page shows updated states.
 */
package com.gallarex.say.mine.ui.report

import android.widget.TextView
import androidx.activity.viewModels
import app.binding4.RecyclerPageBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.ReportCenterBean
import report.ReportCenterViewModel
import resource.R
import router.Router

/**
 * 举报中心: 我提交的举报, 点一条查看详情; 回到页面时刷新状态
 */
@Route(path = "/mine/reportCenter")
class ReportCenterActivity : BaseActivity<RecyclerPageBinding>() {
    private val viewModel: ReportCenterViewModel by viewModels()

    override fun inflateBinding() = RecyclerPageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle("举报中心")
        binding.recyclerView.linear().setup {
            addType<ReportCenterBean>(R.layout.item_report)
            onBind {
                val item = getModel<ReportCenterBean>()
                findView<TextView>(R.id.report_title).text = "${item.time} 举报 ${item.targetNickname}: ${item.reason}"
                // Only 0, 4 and 5 have their own labels; every other state code, unknown ones
                // included, shows as handled.
                findView<TextView>(R.id.report_state).text = when (item.state) {
                    0 -> "处理中"
                    4 -> "已驳回"
                    5 -> "已撤销"
                    else -> "已处理"
                }
            }
            onClick(R.id.report_item) {
                // The detail page receives the row's id as a Long under INFO_KEY.
                Router.to("/mine/reportDetail") { withLong("INFO_KEY", getModel<ReportCenterBean>().id) }
            }
        }
    }

    override fun observeData() {
        // Null data draws an empty list instead of keeping the old rows.
        viewModel.reportList().observe(this) { binding.recyclerView.models = it.data.orEmpty() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadReportList()
    }
}
