/*
 * Covers the older gift panel. showDialog loads 10002's gift list through GiftEffectManager and
 * shows GiftDialog from the callback, waiting because the load is asynchronous. Both tests send
 * ten roses: one picks the count in the count dialog, the other taps a chip in the count row. Both
 * then confirm the server balance of 10001 falls to 400.
 */
package com.gallarex.say.common.view.gift

import androidx.fragment.app.FragmentActivity
import app.pay.GiftEffectManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 旧版礼物面板: 连送礼物的数量弹窗选出的数量用于赠送 */
@RunWith(RobolectricTestRunner::class)
class GiftDialogTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Reads the balance from the server store, not the screen, so it reflects what the server
     * actually charged.
     */
    private fun diamond() = (driver.server().store().user("10001")["diamond"] as Number).toLong()

    /** 小明给晴天打开礼物面板 */
    private fun showDialog() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        val activity = driver.top() as FragmentActivity
        var shown = false
        GiftEffectManager.getInstance().loadGifts("10002") { GiftDialog.show(activity, listOf(it), "10002"); shown = true }
        assertTrue(driver.waitUntil { shown })
    }

    @Test
    fun countChosenInThePickerIsSent() {
        showDialog()

        // 玫瑰 (10 钻石) 可连送: 数量弹窗
        assertTrue(driver.exec("tap ×1").contains("GiftCountDialog"))
        assertTrue(driver.exec("tap 10").contains("tv_count MaterialTextView \"×10\""))
        driver.exec("tap tv_send")
        // Ten roses at 10 diamonds each cost 100, so 500 becomes 400.
        assertTrue(driver.waitUntil { diamond() == 400L })
        assertEquals(400L, diamond())
    }

    @Test
    fun countChipTappedIsShownAndSent() {
        showDialog()

        // 数量行的第 3 项为 10
        assertTrue(driver.exec("tap item_count#3").contains("tv_count MaterialTextView \"×10\""))
        driver.exec("tap tv_send")
        assertTrue(driver.waitUntil { diamond() == 400L })
    }
}
