/*
 * Adds a standalone hot view to the content area of the top activity, then clicks it. The test
 * waits until the server-counted heat and the selected state are shown.
 */
package com.gallarex.say.feed.view

import android.view.ViewGroup
import com.gallarex.say.common.net.entity.FeedHot
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 加热: 服务器计数后显示新的热度 */
@RunWith(RobolectricTestRunner::class)
class FeedHotViewTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun addingHotShowsTheNewCount() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        val activity = driver.top()!!
        // hotData is set before the view is attached and starts at a count of "0".
        val view = FeedHotView(activity).apply { hotData = FeedHot(id = 3, hotCount = "0") }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        // Settling lets the attach and first layout finish before the click.
        driver.settle()
        view.performClick()
        // The new count comes back from the server, so the test polls for "1".
        assertTrue(driver.waitUntil { view.text.toString() == "1" })
        assertTrue(view.isSelected)
    }
}
