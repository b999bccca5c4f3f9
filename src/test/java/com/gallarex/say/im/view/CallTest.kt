/*
 * Runs voice and video calls between seeded users. A chat is opened by route and the call starts
 * from it; the other side's answer, refusal, hang-up, penalty or incoming call comes from a server
 * console command. CallStateManager holds the call state that the tests read after each tap, while
 * audio and video fetch the binding of whichever call activity is on top. Calls go in order: start
 * in Before, then chat or login, then voiceCall or videoCall, then server commands.
 */
package com.gallarex.say.im.view

import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.isVisible
import app.call.PermissionResultHandler
import app.ui.binding.VideoRoomBinding
import callstate.CallStateManager
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.im.dialog.MessageCallDialog
import databinding.ActivityAudioChatBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val driver = AppDriver()

    @Before
    fun start() = driver.start().let { }

    @After
    fun stop() = driver.stop()

    /** uid signs in and opens the chat with peer */
    private fun chat(uid: String, peer: String) {
        driver.login(uid)
        driver.exec("tap button_agree")
        driver.exec("route /im/chat INFO_KEY=$peer")
        assertTrue(driver.top() is ChatActivity)
    }

    /** A console command acting for the other user; its IM signal arrives by the IM poll */
    private fun server(command: String, arrived: () -> Boolean) {
        val out = driver.server().command(command)
        // The message is built before the assert runs, so the server log is drained on every call,
        // success or not, and later drainLog checks see only what happens afterwards. waitUntil
        // gives the IM poll time to deliver the signal.
        assertTrue(out + "\n" + driver.server().drainLog(), driver.waitUntil { arrived() })
    }

    private fun audio() = (driver.top() as AudioChatActivity).binding
    private fun video() = (driver.top() as NewVideoChatActivity).binding

    /** 10001 calls 晴天 (10002) by voice from the chat: paid, so the call sheet comes first */
    private fun voiceCall(): ActivityAudioChatBinding {
        chat("10001", "10002")
        driver.exec("tap tv_call_audio")
        // The paid call opens the call sheet first, and tapping call_layout starts the call.
        driver.exec("tap call_layout")
        assertTrue(driver.top() is AudioChatActivity)
        return audio()
    }

    private fun videoCall(): VideoRoomBinding {
        chat("10001", "10002")
        driver.exec("tap tv_call_video")
        assertTrue(driver.top() is NewVideoChatActivity)
        // Video goes straight to the call screen; the helper then waits until 10002's answer marks
        // the call connected.
        server("answer 10002") { CallStateManager.isConnected() }
        return video()
    }

    @Test
    fun voiceCallRingsIsAnsweredTogglesAndHangsUpLeavingTheRecord() {
        val b = voiceCall()
        assertEquals("晴天", b.tvNickname.text.toString())
        assertEquals("正在等待对方接听…", b.tvChronometerTime.text.toString())

        server("answer 10002") { CallStateManager.isConnected() }
        // Three seconds lets the timer run, and below ten seconds it reads 00:0 followed by a
        // digit.
        driver.exec("wait 3000")
        assertTrue(b.tvChronometerTime.text.startsWith("00:0"))

        driver.exec("tap tv_mute")
        assertFalse(CallStateManager.micEnabled)
        assertEquals("麦克风已关", b.tvMute.text.toString())
        driver.exec("tap tv_speaker")
        assertTrue(CallStateManager.speakerEnabled)
        assertEquals("免提已开", b.tvSpeaker.text.toString())

        driver.exec("tap rv_to_close")
        assertTrue(driver.exec("screen").contains("确定要挂断与晴天的通话吗？"))
        driver.exec("tap 挂断")
        driver.exec("wait 1500")
        assertTrue(driver.top() is ChatActivity)
        assertTrue(driver.exec("screen").contains("通话时长 00:0"))
        assertTrue(driver.server().drainLog().contains("call r1 ended by 10001"))
    }

    @Test
    fun minimisedVoiceCallFloatsReturnsWithItsTimerAndEndsWhenTheOtherSideHangsUp() {
        voiceCall()
        server("answer 10002") { CallStateManager.isConnected() }
        driver.exec("tap 小窗")
        driver.exec("tap 去开启") // the overlay permission is asked for first
        driver.exec("allow overlay")

        // With the permission granted, 小窗 returns to the chat and shows a floating 通话中 view.
        // Tapping that view reopens the call screen with its timer still running.
        assertTrue(driver.exec("tap 小窗").contains("\"通话中\""))
        assertTrue(driver.top() is ChatActivity)
        driver.exec("wait 2000")
        driver.exec("tap 通话中")
        assertTrue(audio().tvChronometerTime.text.startsWith("00:0"))

        driver.exec("tap 小窗")
        // The floating view vanishing shows that the peer's hang-up arrived, which also ends the
        // connection.
        server("hangup 10002") { !driver.screen().contains("\"通话中\"") }
        assertFalse(CallStateManager.isConnected())
    }

    @Test
    fun videoCallSwitchesCameraSwapsViewsAndHangsUp() {
        val b = videoCall()
        assertTrue(CallStateManager.isConnected())
        assertTrue(b.clMaleConnect.isVisible)
        assertFalse(b.ctvMaleCallingCamera.isShown)
        driver.exec("tap 美颜")
        driver.exec("tap b3")
        assertFalse(b.clMaleCalling.isVisible)

        driver.exec("tap e4")
        assertFalse(CallStateManager.cameraEnabled)
        assertEquals("摄像头已关闭", ShadowToast.getTextOfLatestToast())
        driver.exec("tap rm")
        assertTrue(CallStateManager.isShowRemoteView())
        assertTrue(b.tvBigPlayer.isVisible)

        driver.exec("tap e3")
        driver.exec("tap 挂断")
        assertTrue(driver.top() is ChatActivity)
        assertTrue(driver.server().drainLog().contains("call r1 ended by 10001"))
    }

    @Test
    fun refusedCallClosesWithTheMessage() {
        val b = voiceCall()
        // A refusal first shows its tip on the call screen; 1.5 s later the chat is back with a
        // 对方已拒绝 record.
        server("refuse 10002") { b.tvTip.text.toString() == "对方已挂断" }
        driver.exec("wait 1500")
        assertTrue(driver.top() is ChatActivity)
        assertTrue(driver.exec("screen").contains("对方已拒绝"))
    }

    @Test
    fun unansweredCallEndsOnTimeout() {
        val b = voiceCall()
        // Thirty seconds without an answer times the call out, and the server logs it as not
        // answered.
        driver.exec("wait 30000")
        assertEquals("对方无应答，已挂断", b.tvTip.text.toString())
        driver.exec("wait 1500")
        assertTrue(driver.top() is ChatActivity)
        assertTrue(driver.server().drainLog().contains("call r1 not answered by 10001"))
    }

    @Test
    fun lowBalanceShowsTheRechargeBanner() {
        // 10003 has a low balance, so the banner shows on the call screen at once, and tapping its
        // container opens BuyDiamondListDialog.
        chat("10003", "10002")
        driver.exec("tap tv_call_audio")
        driver.exec("tap call_layout")
        val b = audio()
        assertTrue(b.layoutCharge.clNotification.isVisible)
        assertEquals("余额不足，充值后可以与TA通话哦～", b.layoutCharge.tvContent.text.toString())
        assertTrue(driver.exec("tap layout_container").contains("BuyDiamondListDialog"))
    }

    @Test
    fun incomingCallOpensAndAnsweringWithLowBalanceShowsTheRechargeBanner() {
        driver.login("10003")
        driver.exec("tap button_agree")
        // The console places a call from 10002 to 10003; the test waits until the IM poll brings
        // up the call screen.
        server("call 10002 10003 1") { driver.top() is AudioChatActivity }
        val b = audio()
        assertEquals("晴天", b.tvNickname.text.toString())
        assertEquals("晴天", CallStateManager.getState()?.nickname) // the hang-up prompt names the caller
        assertTrue(b.llAudioAnswer.isVisible)
        // Answering with a low balance shows the banner and does not connect.
        driver.exec("tap rv_to_answer")
        assertTrue(b.layoutCharge.clNotification.isVisible)
        assertFalse(CallStateManager.isConnected())
    }

    @Test
    fun penaltyBlocksSwapAndCamera() {
        val b = videoCall()
        // The penalty shows the 60 seconds left and forces the camera off. The taps that follow
        // change neither the remote view nor the camera.
        server("warn 10001 60") { b.tvWarning.text.isNotEmpty() }
        assertEquals("你因违规被限制画面，剩余60秒", b.tvWarning.text.toString())
        assertFalse(CallStateManager.cameraEnabled)

        driver.exec("tap rm")
        assertEquals("违规惩罚中，暂不允许切换...", ShadowToast.getTextOfLatestToast())
        assertFalse(CallStateManager.isShowRemoteView())
        driver.exec("tap e4")
        assertFalse(CallStateManager.cameraEnabled)
    }

    @Test
    fun vipInviteShowsTheQuotaAndSendsTheInvite() {
        // 10002 calling 10001 gets an invite sheet with a daily quota of three, and the invite
        // goes out as an IM text.
        chat("10002", "10001")
        driver.exec("tap tv_call_audio")
        assertTrue(driver.exec("screen").contains("今日剩3次"))
        driver.exec("tap invite_layout")
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.server().drainLog().contains("im 10002 -> 10001: 邀请你语音通话"))
    }

    @Test
    fun refusedPermissionShowsTheRefusedDialog() {
        chat("10001", "10002")
        // Builds the handler with false and calls it with (null, false), the refused outcome, so
        // no system prompt is involved. The settings hint dialog must then show over the chat,
        // which stays open.
        PermissionResultHandler(false, AudioVideoCallBean("10002"), driver.top()!!)(null, false)
        driver.settle()
        assertTrue(driver.exec("screen").contains("通话需要麦克风和摄像头权限，请在设置中开启"))
        assertTrue(driver.top() is ChatActivity)
    }

    @Test
    fun freeVideoCallStartsWithoutTheSheet() {
        var started = false
        chat("10001", "10002")
        // With 2, the dialog runs the start callback before show returns, so started is already
        // true.
        MessageCallDialog.show(driver.top()!!, "10002", 2) { started = true }
        assertTrue(started)
    }
}
