/*
 * Checks that the moments tab shows a retry layout when its category load fails, and hides it once
 * a refresh succeeds. The host is pointed at an unreachable address before the tab opens, then set
 * back to the test server before the retry button is tapped.
 */
package com.gallarex.say.feed.fragment

import app.buildinfo.SettingsHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 动态页: 分类加载失败时显示重试布局, 刷新成功后隐藏 */
@RunWith(RobolectricTestRunner::class)
class HomeLifeRetryTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun failedTabLoadShowsRetryAndASuccessfulRefreshHidesIt() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        // 服务器连不上
        SettingsHelper.setHost("http://127.0.0.1:1/")
        // The tab's first load happens here, so it fails against the unreachable host.
        driver.exec("tap 动态")
        // The failure arrives only after the connection attempt, so the test polls for the retry
        // button.
        assertTrue(driver.waitUntil { driver.exec("screen").contains("refresh_button") })

        // The host is set back before the refresh, so the retried load reaches the test server.
        SettingsHelper.setHost(driver.server().baseUrl())
        driver.exec("tap refresh_button")
        assertTrue(driver.waitUntil { driver.exec("screen").contains("今晚的月亮好圆") })
        // Once the moments have loaded, the retry layout is gone from the screen.
        assertFalse(driver.exec("screen").contains("refresh_button"))
    }
}
