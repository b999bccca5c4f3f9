/*
 * Covers a user's moment page: deleting and publishing on one's own page, the missing delete
 * option on another user's page, and commenting through the comment dialog and its emoji panel.
 * Each test starts logged in as 10001 with the startup prompts dismissed, then reaches the page
 * either from the Mine tab or by routing to /life/user. Results are read back from the screen
 * dump.
 */
package com.gallarex.say.feed

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class UserLifeActivityTest {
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
    fun ownPageFromTheMineTabDeletesOneMomentAndPublishesAnother() {
        driver.exec("tap 我的")
        // Dismisses the guide overlay on the Mine tab before the page entry can be tapped.
        driver.exec("tap 我知道了")
        driver.exec("tap vp_view_text_view_content_a4")
        assertTrue(driver.top() is UserLifeActivity)
        assertTrue(driver.screen().contains("第一次发动态，大家好"))

        driver.exec("tap tv_more")
        // Confirming removes the first moment, while the next one stays in the list.
        val afterDelete = driver.exec("tap 确定")
        assertFalse(afterDelete.contains("第一次发动态，大家好"))
        assertTrue(afterDelete.contains("早起跑步五公里"))

        // Publishing starts from iv_feed, and the new text appears on the page as soon as "发布" is
        // tapped.
        driver.exec("tap iv_feed")
        driver.exec("type et_text 新的一天")
        assertTrue(driver.exec("tap 发布").contains("新的一天"))
    }

    @Test
    fun anotherUsersPageOffersNoDelete() {
        // INFO_KEY=10002 opens that user's page, and the screen dump has no delete entry at all.
        val screen = driver.exec("route /life/user INFO_KEY=10002")
        assertTrue(screen.contains("周末去爬山，风景太美了"))
        assertFalse(screen.contains("删除"))
    }

    @Test
    fun aCommentFromTheDialogCountsOnTheMoment() {
        driver.exec("route /life/user")
        assertTrue(driver.exec("tap tv_comment").contains("dialog CommentDialog"))
        driver.exec("type edit_content 加油")
        val screen = driver.exec("tap tv_send")
        // Sending closes the dialog, and the moment's comment count goes up to 1.
        assertFalse(screen.contains("dialog CommentDialog"))
        assertTrue(screen.contains("tv_comment MaterialTextView \"1\""))
    }

    @Test
    fun theDialogsEmojiPanelPutsEmojiIntoTheComment() {
        driver.exec("route /life/user")
        driver.exec("tap tv_comment")
        // Tapping the emoji icon opens the panel and marks the icon as selected.
        assertTrue(driver.exec("tap iv_emo").contains("iv_emo AppCompatImageView selected"))
        driver.exec("tap 😀")
        driver.exec("tap 👍")
        driver.exec("tap tv_send")
        // Each tapped emoji is added to the text in order, and the comment lands on moment 5, as
        // its detail page shows.
        assertTrue(driver.exec("route /life/detail INFO_KEY=5").contains("小明: 😀👍"))
    }

    @Test
    fun aPhotoOpensTheImageViewer() {
        driver.exec("route /life/user")
        val screen = driver.exec("tap ImageView")
        assertTrue(screen.contains("dialog FeedImagePopup"))
        // The viewer starts on the first of the moment's three pictures.
        assertTrue(screen.contains("\"1/3\""))
    }
}
