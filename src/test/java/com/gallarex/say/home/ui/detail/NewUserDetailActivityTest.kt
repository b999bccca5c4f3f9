/*
 * Covers another user's profile page: the profile content, greet-then-chat, the action sheet
 * (follow, blacklist, report), remarks, the banner, one's own profile, and being blacklisted.
 * Pages are opened by Router.navigate and verified as NewUserDetailActivity, and most checks read
 * the screen dump or the latest toast. State that must survive reopening is also checked on the
 * server's 10001 to 10002 relation record. tapAgain spaces out repeated taps on the same control.
 */
package com.gallarex.say.home.ui.detail

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class NewUserDetailActivityTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    private fun open(uid: String): String {
        // The path takes the uid or id number as its argument, and settling lets the page load
        // before the check.
        Router.navigate("/home/userDetail", uid)
        driver.settle()
        assertTrue(driver.top() is NewUserDetailActivity)
        return driver.screen()
    }

    /** 同一控件的两次点击之间超过防重复点击的间隔 */
    private fun tapAgain(target: String): String {
        // Sleeps 550 ms in real time, because the interval check follows the clock rather than the
        // looper.
        Thread.sleep(550)
        return driver.exec("tap $target")
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Reads the record for viewer 10001 and target 10002, which greet, blacklist and remark all
     * update.
     */
    private fun relation() = driver.server().store().relation("10001", "10002")

    @Test
    fun profileShowsTheUserWithPhotosVideoVoiceAndTags() {
        val screen = open("10002")

        // The checks cover name, gender and age, signature, voice length, id, city, job, the "真人"
        // tag and the greet button.
        listOf("\"晴天\"", "♀ 22", "\"喜欢唱歌\"", "12\"", "ID：10002", "城市：上海", "职业：歌手", "\"真人\"", "\"搭讪\"")
            .forEach { assertTrue(it, screen.contains(it)) }
        // The edit entry shows only on one's own profile.
        assertFalse(screen.contains("ll_edit"))
        val page = driver.top() as NewUserDetailActivity
        // Two thumbnails under the banner.
        assertEquals(2, page.binding.rvSmall.adapter!!.itemCount)
        // 第一项是视频: 稍后在共用的播放器中开始播放
        driver.exec("wait 600")
        val banner = page.binding.topBanner.adapter as DetailBanner
        // The video's relative path is resolved against the test server's base URL.
        assertEquals(driver.server().baseUrl() + "page/video2.mp4",
            banner.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Tapping the cover opens the album viewer.
        val viewer = driver.exec("tap cover_image")
        assertTrue(viewer, viewer.contains("个人相册"))
    }

    @Test
    fun greetTurnsTheButtonIntoChatAndStaysGreeted() {
        open("10002")

        val greeted = driver.exec("tap bottom_btn")
        assertEquals("打招呼成功", toast())
        assertTrue(greeted, greeted.contains("\"私聊\""))
        assertEquals(true, relation()["greeted"])

        // The same button is tapped again, so the pause is needed to pass the repeat-click
        // interval.
        tapAgain("bottom_btn")
        assertTrue(driver.top() is com.gallarex.say.im.view.ChatActivity)
        driver.exec("back")
        // Tapping the container instead of the button shows the "already greeted" toast.
        driver.exec("tap bottom_btn_container")
        assertEquals("已经打过招呼了，去私聊吧", toast())

        driver.exec("back")
        // Reopening loads the profile from the server, which still has the greeted state.
        assertTrue(open("10002").contains("\"私聊\""))
    }

    @Test
    fun actionSheetFollowsBlacklistsAndReportsAndKeepsTheState() {
        open("10002")
        val sheet = driver.exec("tap iv_right_more_bar")
        listOf("\"关注\"", "\"设置备注\"", "\"加入黑名单\"", "\"举报\"").forEach { assertTrue(it, sheet.contains(it)) }

        driver.exec("tap 关注")
        assertEquals("关注成功", toast())
        // After following, the sheet offers "取消关注".
        assertTrue(tapAgain("iv_right_more_bar").contains("\"取消关注\""))

        driver.exec("tap 加入黑名单")
        driver.exec("tap 确定")
        assertEquals("已加入黑名单", toast())
        assertEquals(true, relation()["black"])

        driver.exec("back")
        open("10002")
        val reopened = driver.exec("tap iv_right_more_bar")
        // Follow and blacklist state are both restored from the server after reopening.
        assertTrue(reopened, reopened.contains("\"取消关注\"") && reopened.contains("\"移出黑名单\""))
        driver.exec("tap 移出黑名单")
        assertEquals("已移出黑名单", toast())
        assertEquals(false, relation()["black"])

        tapAgain("iv_right_more_bar")
        driver.exec("tap 举报")
        // The report route has no page, so the router shows a toast.
        assertEquals("页面不存在: /common/report", toast())
    }

    @Test
    fun remarkShowsInPlaceOfTheNameAndAnEmptyRemarkCancelsIt() {
        open("10002")
        driver.exec("tap iv_right_more_bar")
        driver.exec("tap 设置备注")
        driver.exec("type et_remark 小晴")
        val named = driver.exec("tap 保存")
        // With a remark set, the remark replaces the name and the real name appears in
        // parentheses.
        assertTrue(named, named.contains("name_tv MaterialTextView \"小晴\"") && named.contains("\"(晴天)\""))

        driver.exec("back")
        assertTrue(open("10002").contains("name_tv MaterialTextView \"小晴\""))

        driver.exec("tap iv_right_more_bar")
        driver.exec("tap 设置备注")
        // An empty remark cancels it: a toast shows, the bracketed name disappears and the
        // server's remark becomes null.
        driver.exec("type et_remark ")
        val cancelled = driver.exec("tap 保存")
        assertEquals("已取消备注", toast())
        assertTrue(cancelled, cancelled.contains("name_tv MaterialTextView \"晴天\"") && !cancelled.contains("tv_raw_name"))
        assertEquals(null, relation()["remark"])
    }

    @Test
    fun remarkShowsOnAProfileOpenedByItsIdNumber() {
        // Gives 10002 the id number 80002, so the profile opens by that number and the remark
        // still applies to the user.
        driver.server().store().user("10002")!!["ttno"] = "80002"
        open("80002")
        driver.exec("tap iv_right_more_bar")
        driver.exec("tap 设置备注")
        driver.exec("type et_remark 小晴")
        val named = driver.exec("tap 保存")
        assertTrue(named, named.contains("name_tv MaterialTextView \"小晴\""))
    }

    @Test
    fun bannerSwitchKeepsTheWindowsOtherPosts() {
        open("10002")
        val page = driver.top() as NewUserDetailActivity
        var ran = false
        // Posts a runnable to the window 300 ms ahead, then switches the banner by tapping the
        // second thumbnail.
        page.binding.nameTv.postDelayed({ ran = true }, 300)
        page.binding.rvSmall.getChildAt(1).performClick()
        driver.exec("wait 600")
        // The runnable still ran, so switching the banner did not drop other callbacks waiting on
        // the window.
        assertTrue(ran)
    }

    @Test
    fun ownProfileOffersEditInsteadOfGreetAndMore() {
        val screen = open("10001")

        // One's own profile shows edit, while the greet bar and the more button are absent.
        assertTrue(screen, screen.contains("ll_edit") && !screen.contains("layout_bottom") && !screen.contains("iv_right_more_bar"))
        driver.exec("tap ll_edit")
        assertEquals("页面不存在: /user/edit", toast())
    }

    @Test
    fun userWhoBlacklistedTheViewerShowsTheEmptyState() {
        // A server command makes 10002 blacklist 10001.
        driver.exec("server black 10002 10001")

        val screen = open("10002")

        assertTrue(screen, screen.contains("empty_tv MaterialTextView \"对方已将你拉黑，无法查看Ta的主页\""))
        // Neither the profile header nor the bottom bar is shown, only the empty-state message.
        assertFalse(screen.contains("layout_top") || screen.contains("layout_bottom"))
    }
}
