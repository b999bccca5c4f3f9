/*
 * Checks the moments tab of the main screen: its category tabs, the seeded moments, opening a
 * moment, and paging in the list's view model. The paging test adds rows straight into the server
 * seed, reaches the list fragment through its fragment tags, and calls load() directly, settling
 * the driver after each call.
 */
package com.gallarex.say.feed.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallarex.say.feed.FeedDetailActivity
import com.gallarex.say.home.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver
import viewmodel.UserLifeViewModel

@RunWith(RobolectricTestRunner::class)
class HomeLifeFragmentTest {
    private val driver = AppDriver()

    @Before
    fun openMomentsTab() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap 动态")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun showsTheTabsAndTheSeededMomentsAndOpensOne() {
        val screen = driver.screen()
        // The text is passed as the assertion message, so a failure names the missing string.
        for (text in listOf("最新", "热门", "深夜食堂开张", "第一次发动态，大家好", "今晚的月亮好圆")) assertTrue(text, screen.contains(text))
        driver.exec("tap 今晚的月亮好圆")
        assertTrue(driver.top() is FeedDetailActivity)
    }

    @Test
    fun loadsMorePagesUntilTheLast() {
        @Suppress("UNCHECKED_CAST")
        val moments = driver.server().store().seed()["moments"] as MutableList<Any>
        // Six more moments make twelve in all, which the counts below rely on: a page of 10 first,
        // then 2 more.
        for (i in 7..12) moments.add(mutableMapOf("id" to i, "uid" to "10003", "content" to "动态$i"))
        // tab2 is the moments tab opened in setup, and f0 is the tag a FragmentStateAdapter gives
        // the page with item id 0.
        val home = (driver.top() as MainActivity).supportFragmentManager.findFragmentByTag("tab2")!!
        val list: Fragment = home.childFragmentManager.findFragmentByTag("f0")!!
        // Scoped to the list fragment, so this returns the same view model instance the fragment
        // itself uses.
        val viewModel = ViewModelProvider(list).get(UserLifeViewModel::class.java)

        // true starts over from the first page (10 rows), false appends the next one (12 in
        // total).
        viewModel.load(true)
        driver.settle()
        assertEquals(10, viewModel.moments().size)
        viewModel.load(false)
        driver.settle()
        assertEquals(12, viewModel.moments().size)
        // The last page came back short, so one more load sends no list request.
        driver.server().drainLog()
        viewModel.load(false)
        driver.settle()
        assertFalse(driver.server().drainLog().contains("/api/moment/list"))
    }
}
