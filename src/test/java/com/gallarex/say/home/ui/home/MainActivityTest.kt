/*
 * Checks that a logged-in start shows the main screen on the home tab, and that tapping tabs
 * switches which fragment is visible and resumed. Tab fragments are looked up by their tags, tab0
 * and tab1.
 */
package com.gallarex.say.home.ui.home

import androidx.lifecycle.Lifecycle
import com.gallarex.say.home.ui.commend.HomeCommendFragment
import com.gallarex.say.home.ui.home.view.EntertainmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun loggedInStartShowsTheMainScreenAndTappingATabShowsIt() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        // Dismissing the second prompt returns the screen that shows the main tabs.
        val screen = driver.exec("tap 稍后")

        val main = driver.top() as MainActivity
        assertTrue(screen, screen.contains("TextView \"首页\" selected") && screen.contains("TextView \"娱乐\""))
        val home = main.supportFragmentManager.findFragmentByTag("tab0")!!
        assertTrue(home is HomeCommendFragment && home.isVisible)

        driver.exec("tap 娱乐")
        val entertainment = main.supportFragmentManager.findFragmentByTag("tab1")!!
        assertTrue(entertainment is EntertainmentFragment && entertainment.isVisible)
        assertFalse(home.isVisible)
        // A hidden tab is held at STARTED rather than RESUMED.
        assertEquals(Lifecycle.State.STARTED, home.lifecycle.currentState)

        driver.exec("tap 首页")
        assertTrue(home.isVisible && !entertainment.isVisible)
        // Showing the tab again brings it back to RESUMED.
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
    }
}
