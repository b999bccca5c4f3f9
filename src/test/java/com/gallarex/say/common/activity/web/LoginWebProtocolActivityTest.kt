/*
 * Robolectric tests for the login web page activity. They check the loaded URL, the title shown,
 * back navigation, that a page closed early never gets its title, and that the privacy link on the
 * login screen opens the privacy page.
 */
package com.gallarex.say.common.activity.web

import android.content.Context
import app.buildinfo.SettingsHelper
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class LoginWebProtocolActivityTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Reads the last URL loaded by the top activity's underlying WebView, so the top must be a
     * LoginWebProtocolActivity.
     */
    private fun loadedUrl() =
        shadowOf((driver.top() as LoginWebProtocolActivity).binding.webView.view as android.webkit.WebView).lastLoadedUrl

    @Test
    fun pageLoadsWithTokenShowsTheNameAndBackClosesIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
            .edit().putString("token", "tok en").commit()
        val opener = driver.start().top()
        val url = SettingsHelper.getHost() + "page/user_agreement"

        LoginWebProtocolActivity.newInstance(opener, url, true, "用户协议")
        // Waits 600 before reading the screen.
        val screen = driver.exec("wait 600")

        val page = driver.top()
        val loaded = loadedUrl()
        // The URL must start with the page URL and navH, and it must carry package and the token
        // with the space encoded as "+".
        assertTrue(loaded, loaded.startsWith("$url?navH=") && loaded.contains("&package=manyu&token=tok+en"))
        assertTrue(screen, screen.lines().any { it.contains("tv_title_bar") && it.contains("用户协议") })

        driver.exec("back")
        assertTrue(page.isFinishing)
        // Back must finish the page and bring the opener to the top again.
        assertSame(opener, driver.top())
    }

    @Test
    fun aPageClosedBeforeItsTitleShowsDoesNotSetIt() {
        LoginWebProtocolActivity.newInstance(driver.start().top(), SettingsHelper.getHost() + "page/user_agreement", true, "用户协议")
        driver.settle()
        val page = driver.top() as LoginWebProtocolActivity
        driver.exec("back")
        // The wait runs after back, so any delayed title update would have had time to run.
        driver.exec("wait 600")
        // A page closed before the wait must not have received the title.
        assertNotEquals("用户协议", page.binding.titleBar.getTvTitleBar()!!.text.toString())
    }

    @Test
    fun privacyLinkOnTheLoginScreenOpensThePrivacyPage() {
        driver.start()
        driver.exec("tap button_agree")
        // The link is reached after the consent tap, and the page must load the privacy path under
        // the same host.
        driver.exec("tap 《隐私政策》")

        assertTrue(loadedUrl(), loadedUrl().startsWith(SettingsHelper.getHost() + "page/privacy_policy?navH="))
    }
}
