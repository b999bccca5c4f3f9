package com.gallarex.say.common.activity.web

import android.content.Context
import app.buildinfo.SettingsHelper
import org.junit.After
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

    @Test
    fun agreementPageLoadsWithTokenShowsTheNameAndBackClosesIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
            .edit().putString("token", "tok en").commit()
        val opener = driver.start().top()
        val url = SettingsHelper.getHost() + "page/user_agreement"

        LoginWebProtocolActivity.newInstance(opener, url, true, "用户协议")
        val screen = driver.exec("wait 600")

        val page = driver.top() as LoginWebProtocolActivity
        val loaded = shadowOf(page.binding.webView.view as android.webkit.WebView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$url?navH=") && loaded.contains("&package=manyu&token=tok+en"))
        assertTrue(screen, screen.lines().any { it.contains("tv_title_bar") && it.contains("用户协议") })

        driver.exec("back")
        assertTrue(page.isFinishing)
        assertSame(opener, driver.top())
    }
}
