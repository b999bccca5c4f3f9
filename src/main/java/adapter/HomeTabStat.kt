/*
 * Reports a home tab click under the fixed event code with key "home_tab" and the tab type as a
 * string.
 */
package adapter

import app.userlog.EventReporter

/**
 * 首页列表分类的点击统计
 */
object HomeTabStat {
    private const val EVENT_HOME_TAB = 60

    fun report(type: Int) = EventReporter.report(EVENT_HOME_TAB, "home_tab", type.toString())
}
