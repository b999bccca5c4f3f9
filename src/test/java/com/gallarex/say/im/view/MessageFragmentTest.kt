/*
 * Tests the chat screen for 10001 against seeded conversations. It covers how each stored message
 * maps to a row holder, time headers, the fate-time event, system tips, sending and receiving,
 * emoji, media, the more menu and the intimacy dialog. Chats are opened through
 * CallManager.startChat. boundRows creates and binds a fresh holder for every adapter position
 * instead of reading attached children, so rows off screen are covered too. texts flattens a row's
 * visible text, and until polls for messages that arrive through the server.
 */
package com.gallarex.say.im.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.BaseHolder
import app.chat.holder.CallStatusHolder
import app.chat.holder.CardMessageHolder
import app.chat.holder.FateTimeHolder
import app.chat.holder.GiftMessageHolder
import app.chat.holder.ImageMessageHolder
import app.chat.holder.ProfileCardHolder
import app.chat.holder.SystemMessageHolder
import app.chat.holder.TextMessageHolder
import app.chat.holder.UnsupportedMessageHolder
import app.chat.holder.VoiceMessageHolder
import app.chat.holder.VoiceMessageHolder2
import com.alvono.manyu.R
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gallarex.say.home.ui.detail.NewUserDetailActivity
import app.pay.CallManager
import media.AudioRecorderHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    private fun open(uid: String) {
        CallManager.startChat(uid, null, null)
        driver.settle()
        assertTrue(driver.top() is ChatActivity)
    }

    /**
     * Takes the chat's first fragment to be the MessageFragment.
     */
    private fun fragment() = (driver.top() as FragmentActivity).supportFragmentManager.fragments[0] as MessageFragment

    /** Every message row, bound as the list binds it */
    private fun boundRows(): List<BaseHolder> {
        val list = fragment().getBinding().rvMessage
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            (adapter.createViewHolder(list, adapter.getItemViewType(i)) as BaseHolder).also { adapter.bindViewHolder(it, i) }
        }
    }

    /**
     * A TextView counts if it is shown or itself marked visible. The walk stops at any group that
     * is not visible, so text inside a hidden group is skipped.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown || visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is android.view.ViewGroup -> if (visibility != View.VISIBLE) emptyList() else (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun lastText(): String = boundRows().last().view!!.texts().joinToString()

    /**
     * Checks up to 40 times, 50 ms apart with a settle in between, about 2 s in all. On timeout it
     * returns quietly and leaves the failure to the caller's assert.
     */
    private fun until(condition: () -> Boolean) {
        repeat(40) {
            if (condition()) return
            Thread.sleep(50)
            driver.settle()
        }
    }

    @Test
    fun eachRowTypeIsBoundFromItsMessage() {
        open("10002")
        assertEquals("晴天", fragment().getBinding().tvTitle.text.toString())
        val rows = boundRows()
        // 10002's seeded chat binds nine rows in this order, and the indexes below rely on it.
        assertEquals(listOf(ProfileCardHolder::class, TextMessageHolder::class, TextMessageHolder::class, CallStatusHolder::class,
            GiftMessageHolder::class, ImageMessageHolder::class, ImageMessageHolder::class, VoiceMessageHolder::class,
            SystemMessageHolder::class), rows.map { it::class })
        assertEquals("晴天", rows[0].view!!.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("你好呀，在干嘛呢", rows[1].view!!.texts().single())
        // A finished call shows its duration, here 02:05.
        assertEquals("通话时长 02:05", rows[3].view!!.texts().single())
        assertTrue(rows[4].view!!.texts().contains("玫瑰x3"))
        // Voice length is written with two single quotes: 6'' for six seconds.
        assertTrue(rows[7].view!!.texts().contains("6''"))
        assertTrue(rows[8].view!!.texts().any { it.startsWith("温馨提示") })

        driver.exec("back")
        open("10004")
        val voiceText = boundRows()[1]
        // 10004's second row is a voice message with text, bound by VoiceMessageHolder2 and
        // showing both its text and 8''.
        assertTrue(voiceText is VoiceMessageHolder2 && voiceText.view!!.texts().containsAll(listOf("想听听你的声音", "8''")))
        driver.exec("back")
        open("10005")
        assertTrue(boundRows()[0] is CardMessageHolder && boundRows()[0].view!!.texts().contains("完善资料领钻石"))
    }

    @Test
    fun timeHeaderShowsOnTheFirstRowAndAfterAtLeast120Seconds() {
        open("10003")
        val rows = boundRows()
        // 10003's chat opens with the fate-time row, then a message type bound as unsupported,
        // then an emoji text.
        assertEquals(listOf(FateTimeHolder::class, UnsupportedMessageHolder::class, TextMessageHolder::class), rows.map { it::class })
        assertEquals("缘分剩余 23:59:59", rows[0].view!!.texts().last())
        val header = rows.map { it.itemView.findViewById<View>(R.id.wn).visibility == View.VISIBLE }
        // 第二条晚 120 秒, 第三条只晚 119 秒
        assertEquals(listOf(false, true, false), header)
        assertEquals("😀", rows[2].view!!.texts().single())
    }

    @Test
    fun fateTimeFollowsItsEventOnlyWhileTheChatIsOpen() {
        open("10003")
        val row = boundRows()[0] as FateTimeHolder
        // Posts on the fate-time channel while the chat is open and again after leaving it. The
        // held row keeps 23:00:00, so its observer stops when the chat closes.
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").post("缘分剩余 23:00:00")
        driver.settle()
        assertEquals("缘分剩余 23:00:00", row.fateTimeText!!.text.toString())
        driver.exec("back")
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").post("缘分剩余 22:00:00")
        driver.settle()
        assertEquals("缘分剩余 23:00:00", row.fateTimeText!!.text.toString())
    }

    /** 对方发来的系统提示 */
    private fun tip(showMessage: Int, routeType: Int, title: String) = Gson().fromJson(
        """{"msgType":128,"customBean":{"type":1,"showMessage":$showMessage,"routeType":$routeType,"title":"$title"}}""", ImMessageInfo::class.java)

    @Test
    fun recycledSystemRowHidesATipNotShownToThisSide() {
        open("10002")
        // Rebinds the last row, a SystemMessageHolder, at position 8 with a different message, as
        // a recycled holder would be.
        val row = boundRows().last() as SystemMessageHolder
        // 只给发送者自己看的提示
        row.bind(tip(1, 0, "仅自己可见"), 8)
        // The recycled row must vanish entirely rather than keep the earlier tip.
        assertEquals(View.GONE, row.view!!.visibility)
    }

    @Test
    fun recycledSystemRowWithRouterSpansDropsTheEarlierWholeRowClick() {
        open("10002")
        val row = boundRows().last() as SystemMessageHolder
        // routeType 1 gives the text route spans. A click on the text must not fire the whole-row
        // click from the earlier binding, which would end at the unregistered report route.
        row.bind(tip(0, 1, "请完成认证"), 8)
        row.contentText!!.performClick()
        driver.settle()
        assertFalse(ShadowToast.getTextOfLatestToast() == "页面不存在: /common/report")
    }

    @Test
    fun typedMessageReachesTheOtherUserAndTheirReplyAppears() {
        open("10002")
        driver.exec("tap tv_input")
        // With empty input the send button is disabled, and it stays disabled after only spaces.
        assertTrue(driver.exec("tap send_btn").contains("disabled: send_btn"))
        driver.exec("type et_text    ")
        assertTrue(driver.exec("tap send_btn").contains("disabled: send_btn"))

        driver.exec("type et_text 周末有空吗")
        driver.exec("tap send_btn")
        driver.exec("back")
        assertEquals("周末有空吗", lastText())
        // The server holds the message as one unread in 10002's chat with 10001.
        assertTrue(driver.server().command("chats 10002").contains("10001 小明 unread=1: 周末有空吗"))

        driver.exec("server send 10002 10001 有空呀，去哪玩")
        // The reply arrives through the IM poll, so the test waits for it.
        until { lastText() == "有空呀，去哪玩" }
        assertEquals("有空呀，去哪玩", lastText())

        // 在别的页面 (如通话中) 送给对方的礼物也出现在打开的聊天里
        driver.exec("server gift 10001 10002 1")
        until { lastText().contains("玫瑰") }
        // The gift appears exactly once in the list, not duplicated.
        assertEquals(1, boundRows().count { it is GiftMessageHolder && it.view!!.texts().contains("玫瑰x1") })
    }

    @Test
    fun emojiPanelSendsAFaceAndTheInputPanelInsertsAndDeletesEmoji() {
        open("10002")
        driver.exec("tap emoji_trigger")
        assertTrue(fragment().getBinding().emojiToggle.isSelected)
        // A face from the panel is sent at once as its own message.
        driver.exec("tap 😂")
        assertEquals("😂", lastText())

        driver.exec("tap tv_input")
        driver.exec("type et_text 好")
        driver.exec("tap emotion_toggle")
        val screen = driver.exec("tap 🌹")
        // Emoji from the input panel go into the text instead, after 好. delete then removes both
        // UTF-16 chars of 🌹, leaving 好.
        assertTrue(screen.contains("et_text AppCompatEditText \"好🌹\""))
        assertTrue(driver.exec("tap delete_btn").contains("et_text AppCompatEditText \"好\""))
    }

    @Test
    fun imageOpensTheViewerAtThatImageAndVoicePlays() {
        open("10002")
        val images = boundRows().filterIsInstance<ImageMessageHolder>()
        driver.settle()
        // 缩略图的加载结果记在图片上 (0 成功, 1 失败时点击重新加载)
        assertEquals(0, images[1].view!!.getTag(R.id.image_load_failed))
        images[1].view!!.performClick()
        val screen = driver.exec("screen")
        // Clicking the second image opens the viewer on 2/2.
        assertTrue(screen.contains("tv_index MaterialTextView \"2/2\""))
        driver.exec("back")

        val voice = boundRows().filterIsInstance<VoiceMessageHolder>().single()
        assertTrue(voice.unreadView()!!.visibility == View.VISIBLE)
        // Starting playback clears the voice's unread dot.
        voice.contentLayout!!.performClick()
        driver.settle()
        assertTrue(AudioRecorderHolder.getInstance().isPlaying())
        assertEquals(View.GONE, voice.unreadView()!!.visibility)
        // After 2100 ms playback has ended.
        driver.exec("wait 2100")
        assertFalse(AudioRecorderHolder.getInstance().isPlaying())
        // 已播放的语音再打开聊天也没有红点
        driver.exec("back")
        open("10002")
        assertEquals(View.GONE, boundRows().filterIsInstance<VoiceMessageHolder>().single().unreadView()!!.visibility)
    }

    @Test
    fun moreMenuBlacklistsAndOpensReportAndProfile() {
        open("10002")
        driver.exec("tap iv_more")
        driver.exec("tap 加入黑名单")
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast())
        // Once 10002 is blacklisted, a server send from 10002 comes back with the refusal text,
        // and the menu offers removal instead.
        assertTrue(driver.server().command("send 10002 10001 在吗").contains("对方已拒收你的消息"))
        assertTrue(driver.exec("tap iv_more").contains("black_tv MaterialTextView \"移出黑名单\""))
        driver.exec("tap 举报")
        assertEquals("页面不存在: /common/report", ShadowToast.getTextOfLatestToast())
        driver.exec("tap iv_more")
        driver.exec("tap 查看资料")
        assertTrue(driver.top() is NewUserDetailActivity)
        assertEquals("10002", driver.top().intent.getStringExtra("INFO_KEY"))
    }

    @Test
    fun intimacyLevelsShowReachedCurrentNextAndLocked() {
        open("10002")
        assertEquals("21℃", fragment().getBinding().tvIntimacy.text.toString())
        driver.exec("tap tv_intimacy")
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_intimacy)
        // Reads, through the Robolectric shadow, the drawable resource each level row was created
        // from.
        val icons = (0 until list.childCount).map { shadowOf((list.getChildAt(it).findViewById<ImageView>(R.id.iv_level)).drawable).createdFromResId }
        // At 21℃ the four levels come out as reached, current, next and locked, and only the
        // current one shows tv_now.
        assertEquals(listOf(R.mipmap.ic_qinmi_reached, R.mipmap.ic_qinmi_current, R.mipmap.ic_qinmi_next, R.mipmap.ic_qinmi_locked), icons)
        val now = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.tv_now).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, false, false), now)
    }
}
