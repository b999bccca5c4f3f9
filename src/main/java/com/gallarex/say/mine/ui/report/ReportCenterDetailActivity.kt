/*
 * Shows the detail of one report, whose id comes from the launching intent. loadData asks the
 * ViewModel for the report, and observeData renders each reportDetail emission. Each render maps
 * the numeric state onto an icon, a label, an explanatory text and a bottom-button mode, then
 * fills the info panel and the photo grid. Revoking goes through the ViewModel, and its
 * revokeResult emission starts a fresh load that renders the screen again.
 */
package com.gallarex.say.mine.ui.report

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.setHighlightText
import com.gallarex.say.common.net.entity.ReportCenterPic
import app.binding4.SettingsPageBinding
import app.ui.text.bindClick as singleClick
import report.ReportCenterViewModel
import resource.R
import router.Router

@Route(path = "/mine/reportDetail")
class ReportCenterDetailActivity : BaseActivity<SettingsPageBinding>() {

    /**
     * Falls back to 0 when the extra is absent. It is read only from lifecycle callbacks and
     * observers, so the lazy skips synchronization.
     */
    val reportId by lazy(LazyThreadSafetyMode.NONE) { intent.getLongExtra("INFO_KEY", 0) }
    /**
     * Scoped to this activity's viewModelStore, so the same ViewModel and its LiveData outlive
     * configuration changes.
     */
    val viewModel by ViewModelLazy(ReportCenterViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    override fun createBinding(): SettingsPageBinding = SettingsPageBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun loadData() {
        viewModel.loadReportDetail(reportId)
    }

    override fun observeData() {
        // The emitted value is not inspected. Any revoke result triggers a reload, so the screen
        // shows whatever state the server now reports.
        viewModel.revokeResult().observe(this) {
            viewModel.loadReportDetail(reportId)
        }
        viewModel.reportDetail().observe(this) { response ->
            if (!response.isSuccess || response.data == null) {
                onBackPressed()
                return@observe
            }
            binding.emptyTv.isGone = true
            // States 1, 2, 3 and 6 to 9 share the handled look. An unknown state gets the rejected
            // icon but an empty label and subtitle.
            val iconRes = when (response.data?.state) {
                0 -> R.mipmap.ic_report_processing // 处理中
                1, 2, 3, 6, 7, 8, 9 -> R.mipmap.ic_report_handled
                4 -> R.mipmap.ic_report_rejected
                5 -> R.mipmap.ic_report_revoked
                else -> R.mipmap.ic_report_rejected
            }
            val actionRes = when (response.data?.state) {
                0 -> "处理中"
                1, 2, 3, 6, 7, 8, 9 -> "已处理"
                4 -> "已驳回"
                5 -> "已撤销"
                else -> ""
            }
            val subtitle = when (response.data?.state) {
                0 -> "您的举报正在核实处理中，请耐心等待，感谢您的支持。"
                1, 2, 3, 6, 7, 8, 9 -> "您的举报平台已经根据相关规则进行处理，如有疑问可以联系客服咨询，感谢您的支持"
                4 -> "您提供的信息不能证明对方存在违规，暂不能进行违规认定，您可以点击下方的补充举报证据按钮，填写更多的举报内容并再次提交举报。"
                5 -> "您已撤销举报，感谢您的支持"
                else -> ""
            }
            // local type: 1 processing (revocable), 2 handled, 3 rejected (evidence can be added), 4 revoked
            val bottomAction = when (response.data?.state) {
                0 -> 1
                1, 2, 3, 6, 7, 8, 9 -> 2
                4 -> 3
                5 -> 4
                else -> 0
            }
            // Stores the mode on the model as well. For example, state 4 becomes 3, which shows
            // the evidence button.
            response.data?.localType = bottomAction
            binding.let {
                it.avatarImage.setImageResource(iconRes)
                it.actionText.text = actionRes
                // Only the state-4 subtitle contains the highlighted phrase, so the other texts
                // appear without a highlight.
                it.tvContent.setHighlightText(subtitle, BaseApplication.instance.getColor(R.color.report_highlight), "补充举报证据")

                response.data?.let { model ->
                    it.infoPanel.timeText.text = model.time
                    it.infoPanel.targetNicknameText.text = model.targetNickname
                    it.infoPanel.reasonText.text = model.reason
                    it.infoPanel.contentText.text = model.content
                    // The info panel's tag and report button are hidden on this screen.
                    it.infoPanel.viewTag.isGone = true
                    it.infoPanel.btnReport.isGone = true
                    // Sets up a three-column grid again on every emission. Item binding and
                    // picture clicks currently do nothing.
                    it.infoPanel.rvPhotos.grid(3).setup {
                        addType<ReportCenterPic>(R.layout.item_report_pic)
                        onBind { }
                        onClick(R.id.ivPic) { }
                    }.models = model.pic
                    // The grid takes no space when the report has no pictures.
                    it.infoPanel.rvPhotos.isVisible = model.pic.isNotEmpty()
                    // Only modes 1 and 3 get a button. State 0 gives mode 1, labelled revoke,
                    // while state 5 gives mode 4 and no button.
                    it.btnAction.isVisible = bottomAction == 1 || bottomAction == 3
                    if (bottomAction == 1) {
                        it.btnAction.text = "撤销举报"
                        it.btnAction.singleClick {
                            // Completion arrives through the revokeResult observer above, which
                            // reloads the detail.
                            viewModel.revokeReport(reportId)
                        }
                    } else if (bottomAction == 3) {
                        it.btnAction.text = "补充举报证据"
                        it.btnAction.singleClick {
                            // Opens the report form prefilled with the target uid, this report's
                            // id as originId, and the earlier reason and content.
                            Router.navigate("/common/report") {
                                withString("INFO_KEY", model.targetUid)
                                withString("originId", model.id.toString())
                                withString("reason", model.reason)
                                withString("content", model.content)
                            }
                        }
                    }
                }
            }
        }
    }
}
