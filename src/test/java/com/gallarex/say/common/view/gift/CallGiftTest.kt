/*
 * Runs a full video call from 10001 to 10002. The test routes to the chat and starts the call,
 * then has the server answer for 10002 and waits until CallStateManager reports the call
 * connected. It sends gifts from the in-call panel, sends a bag item, and receives a gift from the
 * other side. diamond reads the balance from the screen dump.
 */
package com.gallarex.say.common.view.gift

import androidx.core.view.isVisible
import callstate.CallStateManager
import com.gallarex.say.im.view.NewVideoChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 视频通话中的送礼按钮打开礼物面板 (小明 10001 与 晴天 10002) */
@RunWith(RobolectricTestRunner::class)
class CallGiftTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Pulls the digits of the tv_diamond text out of the screen dump and throws if no such text is
     * shown.
     */
    private fun diamond() = Regex("tv_diamond \\S+ \"(\\d+)\"").find(driver.exec("screen"))!!.groupValues[1]

    @Test
    fun giftButtonInVideoCallSendsGiftsAndBagItems() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("route /im/chat INFO_KEY=10002")
        driver.exec("tap tv_call_video")
        assertTrue(driver.top() is NewVideoChatActivity)
        driver.server().command("answer 10002")
        assertTrue(driver.waitUntil { CallStateManager.isConnected() })

        // 通话中的送礼按钮
        val panel = driver.exec("tap f4")
        assertTrue(panel.contains("NewGiftDialog") && panel.contains("TabTitleView \"特权\""))
        assertEquals("500", diamond())
        driver.exec("tap 爱心")
        driver.exec("tap 2")
        driver.exec("tap 赠送")
        // Two 爱心 cost 40 in total, so 500 drops to 460, and the server relays the gift as one
        // unread message to 10002.
        assertTrue(driver.waitUntil { diamond() == "460" })
        assertTrue(driver.exec("server chats 10002").contains("10001 小明 unread=1: 爱心"))

        driver.exec("tap 背包")
        assertTrue(driver.waitUntil { driver.exec("screen").contains("tv_count MaterialTextView \"2\"") })
        driver.exec("tap right_button")
        // Sending from the bag lowers the item count from 2 to 1 without touching the diamond
        // balance.
        assertTrue(driver.waitUntil { driver.exec("screen").contains("tv_count MaterialTextView \"1\"") })
        assertEquals("460", diamond())

        // 对方送的礼物在通话页顶部列出并播放特效
        driver.server().command("gift 10002 10001 2")
        // rvTopGift becomes visible once the incoming gift arrives.
        assertTrue(driver.waitUntil { (driver.top() as NewVideoChatActivity).binding.rvTopGift.isVisible })
    }
}
