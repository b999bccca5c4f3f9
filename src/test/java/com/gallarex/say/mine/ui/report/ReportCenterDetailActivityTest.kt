/*
 * Opens the report center for user 10002 and checks three report details chosen by their reason
 * text. A pending report with two photos can be revoked, a rejected one has an evidence button
 * that routes to a path the router lacks, and a handled one has no action button.
 */
package com.gallarex.say.mine.ui.report

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class ReportCenterDetailActivityTest {
    private val driver = AppDriver()

    @Before
    fun openReports() {
        driver.start()
        driver.login("10002")
        driver.exec("tap button_agree")
        driver.exec("route /mine/reportCenter")
    }

    @After
    fun stop() = driver.stop()

    /**
     * A getter, so each use reads the binding of whatever detail activity is on top at that
     * moment.
     */
    private val detail get() = (driver.top() as ReportCenterDetailActivity).binding

    @Test
    fun pendingReportIsRevoked() {
        driver.exec("tap 骚扰谩骂")
        assertEquals("处理中", detail.actionText.text.toString())
        assertEquals(2, detail.infoPanel.rvPhotos.adapter!!.itemCount)

        driver.exec("tap 撤销举报")
        assertEquals("已撤销", detail.actionText.text.toString())
        assertEquals(View.GONE, detail.btnAction.visibility)
        // Going back shows the list, whose entry now carries the revoked state.
        assertTrue(driver.exec("back").contains("\"已撤销\""))
    }

    @Test
    fun rejectedReportAddsEvidenceAndHandledHasNoAction() {
        driver.exec("tap 虚假资料")
        assertEquals("已驳回", detail.actionText.text.toString())
        driver.exec("tap 补充举报证据")
        assertEquals("页面不存在: /common/report", ShadowToast.getTextOfLatestToast())

        driver.exec("back")
        driver.exec("tap 广告营销")
        assertEquals("已处理", detail.actionText.text.toString())
        assertEquals(View.GONE, detail.btnAction.visibility)
        assertTrue(driver.top() is ReportCenterDetailActivity)
    }
}
