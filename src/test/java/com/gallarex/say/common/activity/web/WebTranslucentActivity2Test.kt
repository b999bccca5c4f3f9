/*
 * Drives WebTranslucentActivity2 through AppDriver under Robolectric. Each test signs in as user
 * 10001 and routes to the page with the test server's activity URL. It then calls the JavaScript
 * bridge object directly, as the page's script would, and checks the native effect. openPage must
 * run first in every test because it starts the driver, and stop tears the driver down after each
 * test.
 */
package com.gallarex.say.common.activity.web

import android.view.View
import app.buildinfo.SettingsHelper
import com.gallarex.say.mine.task.TaskListActivity
import oh.TataJsBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.AppDriver
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebTranslucentActivity2Test {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * The binding wraps the web view, and the cast to the platform WebView lets Robolectric's
     * shadow report loaded URLs and registered interfaces.
     */
    private fun web(page: WebTranslucentActivity2) = page.binding.webView.view as android.webkit.WebView

    /** The bridge object the page reaches as window.tataAndroid. */
    private fun bridge(page: WebTranslucentActivity2) = shadowOf(web(page)).getJavascriptInterface("tataAndroid") as TataJsBridge

    private fun openPage(): WebTranslucentActivity2 {
        driver.start()
        driver.login("10001")
        // The agreement prompt is accepted first so the route command reaches the app.
        driver.exec("tap button_agree")
        val url = SettingsHelper.getHost() + "page/activity"
        driver.exec("route /common/webTranslucent2 INFO_KEY=$url")
        val page = driver.top() as WebTranslucentActivity2
        // Checks that the INFO_KEY extra reached the WebView unchanged before any bridge call is
        // made.
        assertEquals(url, shadowOf(web(page)).lastLoadedUrl)
        return page
    }

    @Test
    fun pageLoadsTheStandInPageAndItsBridgeOpensARoute() {
        val page = openPage()
        // The stand-in page calls the bridge the controller registered.
        val html = URL(SettingsHelper.getHost() + "page/activity").readText()
        assertTrue(html, html.contains("tataAndroid.openRoute('/mine/task'") && html.contains("tataAndroid.close()"))

        // Style 1 hides the native title bar; settle lets the posted UI work run before visibility
        // is read.
        bridge(page).setNavStyle(1)
        driver.settle()
        assertEquals(View.GONE, page.binding.titleBar.visibility)

        bridge(page).openRoute("/mine/task", "")
        driver.settle()
        assertTrue(driver.top() is TaskListActivity)
    }

    @Test
    fun bridgeCloseFinishesThePage() {
        val page = openPage()
        bridge(page).close()
        driver.settle()
        assertTrue(page.isFinishing)
    }
}
