/*
 * Drives the voice intro recorder shown from the main screen; its callback stores the result in
 * returned. Recording starts and stops by tapping the same button around a wait in app time. A
 * finished clip can be replayed, deleted, or uploaded with doneIv. Uploading closes the dialog,
 * posts the bean on the EDIT_INFO_KEY bus and saves the audio to the server profile. profile reads
 * user 10001's profile straight from the server store's seed.
 */
package com.gallarex.say.common.dialog

import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.net.entity.EditInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceSignDialogTest {
    private val driver = AppDriver()
    /**
     * Stays null unless the dialog reports a saved recording.
     */
    private var returned: EditInfoBean? = null

    /** 主页面上打开语音签名 (树中没有打开它的资料编辑页) */
    @Before
    fun openDialog() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        VoiceSignDialog.show(driver.top() as FragmentActivity) { returned = it }
        driver.settle()
    }

    @After
    fun stop() = driver.stop()

    private fun profile() = driver.server().store().seed()["profiles"].let { (it as Map<*, *>)["10001"] as Map<*, *> }

    private fun record(seconds: Int) {
        driver.exec("tap recordButton")
        driver.exec("wait ${seconds * 1000}")
        driver.exec("tap recordButton")
    }

    @Test
    fun recordsPlaysAndUploadsTheVoiceIntro() {
        var posted: EditInfoBean? = null
        LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").observeForever { posted = it }
        // tvNext swaps the prompt topic shown to the user.
        assertTrue(driver.exec("tap tvNext").contains("tvContent MaterialTextView \"介绍一下你的家乡\""))
        record(3)
        val played = driver.exec("tap recordButton")
        // Playback shows the recorded 3s length and the playing animation.
        assertTrue(played, played.contains("voiceTimeTv MaterialTextView \"3s\"") && played.contains("voiceLottie"))
        // Once the 3 s clip has played out, the hint returns to the tap-to-listen text.
        assertTrue(driver.exec("wait 3000").contains("voiceTipsTv MaterialTextView \"点击试听\""))

        val done = driver.exec("tap doneIv")

        assertTrue(done, !done.contains("VoiceSignDialog"))
        val bean = returned!!
        assertEquals(5, bean.type)
        assertEquals(3, bean.audioLength)
        // A file over 24000 bytes shows that audio was actually written for the 3 seconds, not an
        // empty file.
        assertTrue(File(bean.audioLocalPath!!).length() > 24000)
        assertEquals(bean, posted)
        assertEquals(bean.info, profile()["audio"])
        assertEquals(3, profile()["audioLength"])
    }

    @Test
    fun cancelIsRefusedWhileRecordingAndADeletedRecordingIsNotSaved() {
        driver.exec("tap recordButton")
        driver.exec("wait 2000")
        driver.exec("tap cancelTv")
        // Cancel is refused with a toast while recording; the next tap stops the recording.
        assertEquals("请先结束录音", ShadowToast.getTextOfLatestToast())
        driver.exec("tap recordButton")

        val deleted = driver.exec("tap deleteIv")
        // Deleting resets the length to 0s and the hint back to the start-recording prompt.
        assertTrue(deleted, deleted.contains("voiceTimeTv MaterialTextView \"0s\"") && deleted.contains("点击开始录音"))
        driver.exec("tap cancelTv")
        // Even confirming save after cancel stores nothing, because the clip was deleted.
        driver.exec("tap 保存")

        assertEquals(null, returned)
        assertEquals(null, profile()["audio"])
    }
}
