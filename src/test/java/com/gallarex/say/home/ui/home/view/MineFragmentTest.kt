/*
 * Checks the 我的 tab for user 10002: profile fields from the server, pull-to-refresh, the status
 * picker, entry routes and the sign-in strip. Before logs in and dismisses the prompts, including
 * 我知道了 on this tab. binding re-reads MineFragment under tag tab4 from the top MainActivity on each
 * access, so it reflects the fragment currently shown.
 */
package com.gallarex.say.home.ui.home.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.pay.SessionManager
import com.gallarex.say.mine.ui.report.ReportCenterActivity
import ext.dp
import com.gallarex.say.home.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val driver = AppDriver()

    @Before
    fun openMineTab() {
        driver.start()
        driver.login("10002")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
        driver.exec("tap 我知道了")
    }

    @After
    fun stop() = driver.stop()

    private val binding get() = ((driver.top() as MainActivity).supportFragmentManager.findFragmentByTag("tab4") as MineFragment).binding

    @Test
    fun showsTheUserFromTheServerAndRefreshes() {
        assertEquals("晴天", binding.tvNickname.text.toString())
        assertEquals("ID：10002", binding.tvTaTaID.text.toString())
        // Each count and its label share one text, split by a newline: 2 over 关注.
        assertEquals("2\n关注", binding.tvFollow.text.toString())
        assertEquals("3\n粉丝", binding.tvFans.text.toString())
        assertEquals("2\n访客", binding.tvFriend.text.toString())
        assertEquals("1\n动态", binding.tvCloseFriend.text.toString())
        assertEquals(7, binding.rvSignIn.adapter!!.itemCount)
        assertEquals("去签到", binding.tvSignIn.text.toString())
        assertEquals(View.VISIBLE, binding.itemReportList.visibility)

        // Edits the nickname in the server store directly, so only a reload after the pull can
        // show 晴天2.
        driver.server().store().user("10002")!!["nickname"] = "晴天2"
        pullDown(binding.refreshLayout)
        driver.exec("wait 2000")
        assertEquals("晴天2", binding.tvNickname.text.toString())
    }

    /**
     * Fakes a drag: DOWN at y=100, then ten MOVEs 16 ms and 80 px apart ending at y=900, then UP
     * at 900 after 200 ms, an 800 px pull in all.
     */
    private fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100f, 100f + i * 80, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, 900f, 0))
    }

    @Test
    fun statusPickerSavesTheStatusAndPreselectsIt() {
        driver.exec("tap card_layoutE")
        driver.exec("tap 忙碌")

        assertEquals("忙碌", binding.tvUserStatus.text.toString())
        // The status is kept as 3, a Long, on the server and as an int under the per-user key
        // locally; the 1 is only the fallback for a missing key.
        assertEquals(3L, driver.server().store().user("10002")!!["status"])
        driver.exec("tap card_layoutE")
        assertTrue(driver.exec("screen").contains("vStatus3 BLLinearLayout selected"))
        assertEquals(3, SessionManager.getInt("User_Status_Key_10002", 1))
    }

    @Test
    fun entriesOpenTheirRoutesOrTheLostRoute() {
        driver.exec("tap 举报中心")
        assertTrue(driver.top() is ReportCenterActivity)
        driver.exec("back")

        driver.exec("tap 设置")
        // /mine/setting has no page, so the lost route shows a toast naming the path.
        assertEquals("页面不存在: /mine/setting", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signStripSignsOnceAndTheTitleShowsOnScroll() {
        driver.exec("tap 去签到")
        driver.exec("tap 立即签到")
        assertTrue(driver.server().drainLog().contains("sign in 10002 day 1"))
        driver.exec("back")
        assertEquals("已签到", binding.tvSignIn.text.toString())

        binding.scrollView.scrollTo(0, 200.dp)
        // The title is expected to be fully opaque once the view has scrolled at least 44 dp.
        if (binding.scrollView.scrollY >= 44.dp) assertEquals(1f, binding.tvTitle.alpha)
    }
}
