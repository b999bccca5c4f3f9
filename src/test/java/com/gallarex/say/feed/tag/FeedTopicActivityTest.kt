/*
 * Opens a topic page from a moment's tag, checks its name and moments, then publishes into the
 * topic. The saved moment is checked in the server's seed data, and the topic's "最新" tab is
 * checked for the new moment.
 */
package com.gallarex.say.feed.tag

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class FeedTopicActivityTest {
    private val driver = AppDriver()

    @Before
    fun logIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun aTopicShowsItsMomentsAndTakesANewOne() {
        driver.exec("route /life/user")
        // Tapping the tag text opens the topic page for that tag.
        val screen = driver.exec("tap #运动打卡")
        assertTrue(driver.top() is FeedTopicActivity)
        assertTrue(screen.contains("tv_tag_name MaterialTextView \"运动打卡\""))
        assertTrue(screen.contains("周末去爬山，风景太美了"))

        driver.exec("tap btn_publish")
        driver.exec("type et_text 今天也打卡")
        driver.exec("tap 发布")
        // The stored map shows the new moment with no pictures and topicId=1, so publishing from
        // the topic page attaches the topic.
        assertTrue(driver.server().store().seed()["moments"].toString().contains("content=今天也打卡, pic=[], topicId=1"))
        // Switching to "最新" reloads the list, which now includes the new moment.
        driver.exec("tap 最新")
        assertTrue(driver.screen().contains("今天也打卡"))
    }
}
