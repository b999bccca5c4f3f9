package com.gallarex.say.feed

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class FeedDetailActivityTest {
    private val driver = AppDriver()

    @Before
    fun openMoment() {
        // These steps run in this order: start the app, log in as 10001, agree to the prompt, skip
        // the second prompt, then open the detail page.
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        // INFO_KEY=4 selects the seeded moment 4, which belongs to another user, as the delete
        // test relies on.
        driver.exec("route /life/detail INFO_KEY=4")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun showsTheMomentWithItsComments() {
        val screen = driver.screen()
        assertTrue(driver.top() is FeedDetailActivity)
        assertTrue(screen.contains("今晚的月亮好圆"))
        assertTrue(screen.contains("晴天: 中秋快乐"))
    }

    @Test
    fun aNewCommentAppearsAndStaysAfterReopening() {
        driver.exec("type et_text 好美的月亮")
        // The comment shows in the list as "nickname: text", right after sending.
        assertTrue(driver.exec("tap tv_send").contains("小明: 好美的月亮"))
        // Leaving and routing back loads the page again, so the comment must come from the server,
        // not from the local list.
        driver.exec("back")
        driver.exec("route /life/detail INFO_KEY=4")
        assertTrue(driver.screen().contains("小明: 好美的月亮"))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        // Draining first discards earlier requests, so only this test's traffic is checked.
        driver.server().drainLog()
        // The input is spaces only, which counts as empty: no comment request goes out and a toast
        // asks for content.
        driver.exec("type et_text    ")
        driver.exec("tap tv_send")
        assertFalse(driver.server().drainLog().contains("/api/moment/comment"))
        assertTrue(ShadowToast.showedToast("请输入评论内容"))
    }

    @Test
    fun praiseTogglesItsCount() {
        assertTrue(driver.screen().contains("tv_praise MaterialTextView \"赞\""))
        // With zero praises the view shows the label "赞"; one tap shows the count 1, and a second
        // tap returns to the label.
        assertTrue(driver.exec("tap tv_praise").contains("tv_praise MaterialTextView \"1\""))
        assertTrue(driver.exec("tap tv_praise").contains("tv_praise MaterialTextView \"赞\""))
    }

    @Test
    fun anotherUsersMomentCannotBeDeleted() {
        driver.exec("tap iv_right_more_bar")
        // Confirming deletion on someone else's moment shows a refusal toast and leaves the detail
        // page open.
        driver.exec("tap 确定")
        assertTrue(ShadowToast.showedToast("只能删除自己的动态"))
        assertTrue(driver.top() is FeedDetailActivity)
    }
}
