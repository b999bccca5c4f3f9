/*
 * Opens the report page with the reported id under INFO_KEY and the enum name of the report type
 * under type.
 */
package app.pay

import router.Router

/**
 * 举报: 打开举报页, 带上被举报的 id 与来源
 */
object ReportHelper {
    enum class ReportType { ImTips }

    fun report(id: String, type: ReportType) = Router.to("/common/report") {
        withString("INFO_KEY", id)
        withString("type", type.name)
    }
}
