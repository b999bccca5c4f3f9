/*
 * Drives the app into the entertainment tab and checks its category tabs, the video cells, refresh
 * and delayed auto-play. Every test goes through toEntertainment, which logs in a uid, clears the
 * two prompts that follow login and taps the tab. The After hook stops the driver so each test
 * starts a fresh app.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.home.ui.detail.NewUserDetailActivity
import com.gallarex.say.home.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class EntertainmentFragmentTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Returns the screen text that the tab tap produces, so a caller can assert on it without
     * another screen call.
     */
    private fun toEntertainment(uid: String): String {
        driver.start()
        driver.login(uid)
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        return driver.exec("tap 娱乐")
    }

    @Test
    fun categoriesShowTheirUsersAndACellOpensThatUsersProfile() {
        val screen = toEntertainment("10001")
        assertTrue(screen, screen.contains("TabTitleView \"视频\" selected") && screen.contains("TabTitleView \"颜值\""))
        // 视频: the three users with a video, each cell with its player view
        assertEquals(3, Regex("player_view SimplePlayerView").findAll(screen).count())

        driver.exec("tap cover")
        // The first cover belongs to 10002, and that uid reaches the profile as the INFO_KEY
        // extra.
        assertEquals("10002", (driver.top() as NewUserDetailActivity).intent.getStringExtra("INFO_KEY"))

        driver.exec("back")
        val looks = driver.exec("tap 颜值")
        assertTrue(looks, looks.contains("TabTitleView \"颜值\" selected"))
        assertTrue(driver.server().drainLog().contains("GET /api/entertainment/list 10001"))
    }

    @Test
    fun refreshKeepsOneTitlePerCategoryAndFemaleUsersSeeTheMatchButton() {
        toEntertainment("10002")
        val screen = driver.exec("tap btn_refresh")

        // A refresh must not add a second set of tabs, so each title appears exactly once.
        assertEquals(1, Regex("TabTitleView \"视频\"").findAll(screen).count())
        assertEquals(1, Regex("TabTitleView \"颜值\"").findAll(screen).count())
        assertTrue(screen, screen.contains("match_tv MaterialTextView \"速配\"") && screen.contains("tv_tip_go"))
    }

    @Test
    fun aVideoDueWhileTheTabIsAwayStartsOnlyOnReturn() {
        toEntertainment("10001")
        val tab = (driver.top() as MainActivity).supportFragmentManager.findFragmentByTag("tab1")!!
        val list = tab.childFragmentManager.fragments.filterIsInstance<EntertainmentListFragment>().first { it.isResumed }
        // Schedules the center video 500 ms ahead and then leaves the tab for 1000 ms, past that
        // delay. The player stays paused while away and starts only when the tab is back.
        list.autoPlayCenter(list.binding.pageLayout.content.recyclerView, 500)
        driver.exec("tap 首页")
        driver.exec("wait 1000")
        assertEquals(false, list.playerOf!!.playWhenReady)

        driver.exec("tap 娱乐")
        assertEquals(true, list.playerOf!!.playWhenReady)
    }
}
