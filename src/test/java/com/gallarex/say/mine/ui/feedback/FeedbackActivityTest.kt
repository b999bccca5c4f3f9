/*
 * Submits feedback for user 10001. Text plus an image taken from the picker directory reaches the
 * server log with its upload path, and the screen closes. Empty text leaves the send button
 * disabled, and a direct view model call is refused with a toast and no request.
 */
package com.gallarex.say.mine.ui.feedback

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val driver = AppDriver()

    @Before
    fun openFeedback() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("route /user/feedback")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun submitsTextAndAPickedImage() {
        val picker = File(RuntimeEnvironment.getApplication().cacheDir, "picker").apply { mkdirs() }
        File(picker, "a.png").writeBytes(byteArrayOf(1, 2, 3))
        driver.exec("tap media_add")
        driver.exec("type content_edit 视频通话偶尔卡顿")
        driver.exec("tap iv_right_more_bar")

        val log = driver.server().drainLog()
        assertTrue(log, log.contains("feedback from 10001: 视频通话偶尔卡顿 [/upload/1-a.png]"))
        assertFalse(driver.top() is FeedbackActivity)
    }

    @Test
    fun emptyTextIsRefused() {
        // exec trims the line, so "type content_edit  " leaves arg content_edit with no space, and
        // type() sets the field to empty text.
        driver.exec("type content_edit  ")
        assertTrue(driver.exec("tap iv_right_more_bar").contains("disabled"))

        (driver.top() as FeedbackActivity).viewModel.submitFeedback(driver.top()!!, "", emptyList())
        // Calling the view model directly checks its own empty-text rule, which the disabled
        // button keeps a tap from reaching.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.server().drainLog().contains("/api/user/feedback"))
    }
}
