/*
 * Signs in user 10001, routes to the about screen and checks its version label and the dialog
 * shown by the update check. It then checks that the build-info text appears only when the footer
 * is tapped after four direct clicks on the version label.
 */
package com.gallarex.say.mine.ui.about.view

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val driver = AppDriver()

    @Before
    fun openAbout() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("route /mine/about")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun showsVersionChecksForUpdateAndOpensBuildInfoAfterFiveTaps() {
        // Advances the main looper clock three seconds in 100 ms steps, so delayed posts on the
        // screen run before the label is read.
        driver.exec("wait 3000")
        val about = driver.top() as AboutActivity
        assertEquals("版本号：2.3.9", about.binding.versionTv.text.toString())

        assertTrue(driver.exec("tap 检查更新").contains("发现新版本 2.4.0"))
        driver.exec("tap 以后再说")

        repeat(4) { about.binding.versionTv.performClick() }
        assertTrue(!driver.exec("screen").contains("包名: com.alvono.manyu"))
        assertTrue(driver.exec("tap footer_text").contains("包名: com.alvono.manyu"))
    }
}
