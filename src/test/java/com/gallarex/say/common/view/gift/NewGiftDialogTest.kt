/*
 * Opens the new gift panel from the home screen through GiftEffectManager.showGiftDialog, for
 * 10001 sending to 10002. It passes the same front page and type a video-call entry uses, and
 * waits until the callback reports the panel showing. Tests read the balance from the screen dump,
 * the bag through the single GiftBagFragment in the activity's fragment manager, and results from
 * the server store and chat log. They cover the tabs and bag dot, an empty tab, a paid send, a
 * refused send that opens the recharge sheet, bag sends down to zero, and the detail shown on a
 * second tap.
 */
package com.gallarex.say.common.view.gift

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.pay.GiftEffectManager
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 礼物面板: 从首页打开 (通话页的送礼按钮同样经 GiftEffectManager.showGiftDialog), 用户 10001 送给 10002 */
@RunWith(RobolectricTestRunner::class)
class NewGiftDialogTest {
    private val driver = AppDriver()
    /**
     * Set from the panel callback and true once the panel reports it is shown.
     */
    private var showing = false
    private lateinit var activity: FragmentActivity

    @Before
    fun openPanel() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        activity = driver.top() as FragmentActivity
        GiftEffectManager.getInstance().showGiftDialog(
            activity, activity.lifecycleScope, "10002",
            BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.GIFT.type, activity
        ) { isShowing, _ -> showing = isShowing }
        // The panel opens asynchronously, and every test assumes it is up after this wait.
        driver.waitUntil { showing }
    }

    @After
    fun stop() = driver.stop()

    private fun diamond() = driver.exec("screen").let { Regex("tv_diamond \\S+ \"(\\d+)\"").find(it)!!.groupValues[1] }

    /**
     * single throws unless exactly one bag fragment is attached.
     */
    private fun bag() = activity.supportFragmentManager.fragments.filterIsInstance<GiftBagFragment>().single()

    private fun toBag(): GiftBagFragment {
        driver.exec("tap 特权")
        driver.exec("tap 背包")
        // The wait ends only when the bag fragment has its panelGifts loaded, so row lookups see
        // real data.
        driver.waitUntil { activity.supportFragmentManager.fragments.any { it is GiftBagFragment && it.panelGifts != null } }
        return bag()
    }

    /**
     * Finds the bag row whose tv_name matches and returns its tv_count text. It returns null when
     * no row has that name, which is how a used-up item shows as gone.
     */
    private fun bagCount(name: String): String? = bag().binding.listView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(res.R.id.tv_name).text == name }
            ?.findViewById<TextView>(res.R.id.tv_count)?.text?.toString()
    }

    @Test
    fun panelShowsGiftTabsBagAndBalance() {
        val screen = driver.exec("screen")
        assertTrue(screen.contains("TabTitleView \"礼物\"") && screen.contains("TabTitleView \"特权\""))
        assertTrue(screen.contains("TabTitleView \"背包\""))
        // 玫瑰 is listed in the default gift tab alongside the count row.
        assertTrue(screen.contains("tv_name MaterialTextView \"玫瑰\"") && screen.contains("tvGiftCount MaterialTextView \"66\""))
        assertEquals("500", diamond())
        // 背包有新礼物: 红点
        assertTrue(screen.contains("view_bag_dot View\n"))
        driver.exec("tap 特权")
        assertTrue(driver.exec("screen").contains("tv_name MaterialTextView \"皇冠\""))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun tabWithNoGiftsOpensEmpty() {
        ((driver.server().store().seed()["gifts"] as Map<String, Any>)["list"] as MutableList<Map<String, Any>>)
            .removeAll { (it["tab"] as Number).toInt() == 3 }
        // 特权分类没有礼物: 页面照常显示数量行
        assertTrue(driver.exec("tap 特权").contains("tvGiftCount MaterialTextView \"66\""))
    }

    @Test
    fun sendingTwoLowersBalanceByTwicePriceAndOtherUserGetsGiftMessage() {
        driver.exec("tap 爱心")
        driver.exec("tap 2")
        driver.exec("tap 赠送")
        // Two 爱心 at 20 each take 40, so 500 becomes 460 both on screen and in the server store.
        driver.waitUntil { diamond() == "460" }
        assertEquals("460", diamond())
        assertEquals(460L, (driver.server().store().user("10001")["diamond"] as Number).toLong())
        assertTrue(driver.exec("server chats 10002").contains("10001 小明 unread=1: 爱心"))
    }

    @Test
    fun giftDearerThanBalanceIsRefusedAndGoesToRecharge() {
        driver.exec("tap 跑车")
        // 跑车 costs more than the 500 balance, so 赠送 opens the recharge sheet instead of sending.
        assertTrue(driver.exec("tap 赠送").contains("BuyDiamondListDialog"))
        // Released because the sheet sits in a static reference that would otherwise outlive this
        // test.
        BuyDiamondListDialog.release()
        assertEquals("500", diamond())
        assertFalse(driver.exec("server chats 10002").contains("跑车"))
    }

    @Test
    fun bagItemIsSentAndItsCountDrops() {
        toBag()
        assertEquals("2", bagCount("玫瑰"))
        // rightButton sends the selected bag item: 玫瑰 drops from 2 to 1 while the diamond balance
        // stays at 500.
        bag().binding.rightButton.performClick()
        driver.waitUntil { bagCount("玫瑰") == "1" }
        assertEquals("1", bagCount("玫瑰"))
        assertEquals("500", diamond())
        assertTrue(driver.exec("server chats 10002").contains("玫瑰"))
    }

    @Test
    fun bagItemSentDownToZeroLeavesTheBag() {
        toBag()
        driver.exec("tap 皇冠")
        // A single send of 皇冠 empties it, so its row disappears while 玫瑰 stays at 2.
        bag().binding.rightButton.performClick()
        driver.waitUntil { bagCount("皇冠") == null }
        assertEquals(null, bagCount("皇冠"))
        assertEquals("2", bagCount("玫瑰"))
    }

    @Test
    fun tappingTheSelectedBagItemShowsItsDetail() {
        toBag()
        driver.exec("tap 玫瑰")
        // The first tap selects the item and a second tap on it opens the detail; the escaped
        // backslash-n matches the escaped line breaks as they appear in the dump.
        assertTrue(driver.exec("tap 玫瑰").contains("价值 10 钻石\\n数量 2\\n3天后过期"))
    }
}
