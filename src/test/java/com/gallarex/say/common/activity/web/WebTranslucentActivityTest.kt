/*
 * Covers WebTranslucentActivity opened from the Mine tab banner. The @Before taps through the
 * agreement, a later-prompt, the Mine tab and a notice, then the banner, so every test starts with
 * the activity page on top. Tests check the URL it loaded, the bridge actions fired by tapping the
 * page's own buttons, and how its WebViewClient handles links to other hosts.
 */
package com.gallarex.say.common.activity.web

import com.gallarex.say.mine.task.TaskListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class WebTranslucentActivityTest {
    private val driver = AppDriver()

    /** 我的 tab 的轮播图打开替身服务器的活动页 */
    @Before
    fun openFromMineBanner() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
        driver.exec("tap 我知道了")
        driver.exec("tap banner_view")
    }

    @After
    fun stop() = driver.stop()

    private fun page() = driver.top() as WebTranslucentActivity

    @Test
    fun mineBannerOpensTheH5PageWithTokenAndItsBridgeOpensARoute() {
        val url = shadowOf(page().binding.webView.view as android.webkit.WebView).lastLoadedUrl
        // The loaded URL carries package and token query parameters besides the page path, so
        // substring checks are used instead of equality.
        assertTrue(url, url.contains("/page/activity") && url.contains("package=manyu") && url.contains("token="))
        driver.exec("tap 去做任务")
        assertTrue(driver.top() is TaskListActivity)
    }

    @Test
    fun linksToOtherSitesOpenOutsideThePage() {
        val web = page().binding.webView.view as android.webkit.WebView
        val own = shadowOf(web).lastLoadedUrl
        // Calling the client directly simulates a link tap. The page's own URL must stay loaded,
        // and the link leaves as a started activity whose data is that URL.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/other")
        assertEquals(own, shadowOf(web).lastLoadedUrl)
        assertEquals("https://example.com/other", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun bridgeCloseFinishesThePage() {
        val page = page()
        driver.exec("tap 关闭")
        assertTrue(page.isFinishing)
    }

    @Test
    fun bridgePayCreatesAnUnpaidOrderAndStopsWithoutWechat() {
        driver.exec("tap 充值")
        // Without WeChat installed, the pay flow ends in a toast, yet the server already holds an
        // order for goods 1 via wxpay with status 0.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        val orders = driver.exec("server wallet 10001")
        assertTrue(orders, orders.contains("goodsId=1, payType=wxpay") && orders.contains("status=0"))
    }
}
