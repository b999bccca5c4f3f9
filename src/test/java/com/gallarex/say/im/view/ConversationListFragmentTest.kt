/*
 * Tests the conversation list on the 消息 tab for user 10001 against the seeded chats. It covers
 * order with pinning, previews, unread badges, intimacy, online dots, opening a chat, deleting by
 * long press, and a pin and remark set from inside a chat. rows reads only the RecyclerView's
 * attached children, and text gives null for a hidden TextView, so a missing badge compares equal
 * to null.
 */
package com.gallarex.say.im.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvono.manyu.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest {
    private val driver = AppDriver()

    @Before
    fun openList() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap 消息")
    }

    @After
    fun stop() = driver.stop()

    /**
     * Only laid-out children are returned, so a conversation scrolled off screen would be absent
     * from names.
     */
    private fun rows(): List<View> {
        val list = driver.top().findViewById<RecyclerView>(R.id.rv_conversation)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int): String? = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun names() = rows().map { it.text(R.id.tv_name) }

    /**
     * first throws when no visible row carries that name, which fails the test.
     */
    private fun row(name: String) = rows().first { it.text(R.id.tv_name) == name }

    @Test
    fun listsTheSeededConversationsPinnedFirstWithPreviewUnreadAndIntimacy() {
        // 小鹿 comes first as the pinned conversation.
        assertEquals(listOf("小鹿", "晴天", "阿杰", "夜猫子"), names())
        val qingtian = row("晴天")
        assertEquals("5", qingtian.text(R.id.tv_unread_count))
        assertEquals("21℃", qingtian.text(R.id.tv_intimacy))
        assertEquals("温馨提示：谨防诈骗，遇到可疑情况请举报", qingtian.text(R.id.tv_content))
        assertEquals("[表情]", row("阿杰").text(R.id.tv_content))
        assertEquals("收到", row("夜猫子").text(R.id.tv_content))
        // A conversation with nothing unread hides its badge, so text returns null.
        assertEquals(null, row("夜猫子").text(R.id.tv_unread_count))
        assertTrue(row("小鹿").findViewById<View>(R.id.view_online).visibility == View.VISIBLE)
    }

    @Test
    fun tapOpensTheChatAndReadingClearsTheUnreadCount() {
        driver.exec("tap 晴天")
        assertTrue(driver.top() is ChatActivity)
        assertEquals("10002", driver.top().intent.getStringExtra("INFO_KEY"))

        driver.exec("back")
        // Reading the chat clears 晴天's badge once the list is shown again.
        assertEquals(null, row("晴天").text(R.id.tv_unread_count))
    }

    @Test
    fun longPressOffersDeleteWhichRemovesTheConversationUntilANewMessage() {
        val target = row("夜猫子")
        val t = SystemClock.uptimeMillis()
        // Holds the touch past the long-press timeout by idling the main looper 100 ms beyond it,
        // then lifts. A dialog must open, and no chat.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        val screen = driver.exec("screen")
        assertFalse(driver.top() is ChatActivity)
        assertTrue(screen.contains("RecentContactDialog"))

        driver.exec("tap 删除该聊天")
        assertEquals(listOf("小鹿", "晴天", "阿杰"), names())
        // The deletion reaches the server: 10005 is gone from 10001's chats.
        assertFalse(driver.server().command("chats 10001").contains("10005"))

        // A new message from 10005 brings the conversation back, with that text as its preview.
        driver.exec("server send 10005 10001 在吗")
        driver.exec("wait 300")
        assertEquals("在吗", row("夜猫子").text(R.id.tv_content))
    }

    @Test
    fun pinAndRemarkFromTheChatShowInTheList() {
        driver.exec("tap 阿杰")
        driver.exec("tap iv_more")
        driver.exec("tap 设置备注")
        driver.exec("type et_remark 健身阿杰")
        driver.exec("tap tv_confirm")
        driver.exec("tap iv_more")
        driver.exec("tap 置顶聊天")
        driver.exec("back")

        // Pinning moves the renamed chat to second place, after 小鹿. Unpinning puts it back between
        // 晴天 and 夜猫子.
        assertEquals(listOf("小鹿", "健身阿杰", "晴天", "夜猫子"), names())
        driver.exec("tap 健身阿杰")
        driver.exec("tap iv_more")
        driver.exec("tap 取消置顶")
        driver.exec("back")
        assertEquals(listOf("小鹿", "晴天", "健身阿杰", "夜猫子"), names())
    }
}
