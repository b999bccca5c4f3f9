/*
 * Exercises the recommend tab of the main screen: the user list, greeting, paging and refreshing,
 * the header layout, refilling the adapter, and releasing the dialog observer. The helpers reach
 * the tab fragment by tag, then its first CommendListFragment, then that fragment's PageLayout
 * root and list adapter. Each call reads fresh from the fragment manager, so the helpers are used
 * only while MainActivity is on top. Checks compare user ids and the server log against the seeded
 * data.
 */
package com.gallarex.say.home.ui.commend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import app.overlay.SystemBarInsets
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.view.PageLayout
import com.gallarex.say.home.ui.detail.NewUserDetailActivity
import com.gallarex.say.home.ui.home.MainActivity
import com.gallarex.say.im.view.ChatActivity
import home.commend.adapter.CommendListAdapter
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
class HomeCommendFragmentTest {
    private val driver = AppDriver()

    @Before
    fun toMainScreen() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
    }

    @After
    fun stop() = driver.stop()

    /**
     * tab0 is the tag of the recommend tab, and the cast fails if another fragment holds it.
     */
    private fun home() = (driver.top() as MainActivity).supportFragmentManager.findFragmentByTag("tab0") as HomeCommendFragment

    private fun list() = home().childFragmentManager.fragments.filterIsInstance<CommendListFragment>().first()

    /**
     * The list fragment's root view is a PageLayout, and its content holds the RecyclerView.
     */
    private fun pageLayout() = list().requireView() as PageLayout

    /** uid of each user row the list adapter holds, banners left out */
    private fun listedUsers(): List<String> {
        val adapter = pageLayout().content.recyclerView.adapter as CommendListAdapter
        // Matching the exact class rather than using `is` also drops rows whose class is a
        // subclass of HomeListBean.
        return adapter.list.filter { it.javaClass == HomeListBean::class.java }.map { it.userId }
    }

    @Test
    fun recommendListShowsStandInUsersAndACardOpensThatUsersProfile() {
        val screen = driver.exec("screen")
        assertTrue(screen, screen.contains("name_view MaterialTextView \"晴天\"") && screen.contains("TabTitleView \"推荐\" selected"))
        // The first page holds exactly three users, in this order.
        assertEquals(listOf("10002", "10003", "10004"), listedUsers())

        driver.exec("tap 阿杰")

        // Tapping a name opens that user's profile with their uid in INFO_KEY.
        assertEquals("10003", (driver.top() as NewUserDetailActivity).intent.getStringExtra("INFO_KEY"))
    }

    @Test
    fun greetIsRecordedByTheStandInAndThenTheButtonOpensChat() {
        // The first tap greets, and the server records greeted on the 10001 to 10002 relation.
        driver.exec("tap like_button")
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast())
        assertEquals(true, driver.server().store().relation("10001", "10002")["greeted"])

        // After greeting, the same button opens a chat with 10002 instead.
        driver.exec("tap like_button")
        assertEquals("10002", (driver.top() as ChatActivity).intent.getStringExtra("INFO_KEY"))
    }

    @Test
    fun loadMoreAppendsTheNextPageAndPullToRefreshStartsOver() {
        assertEquals(listOf("10002", "10003", "10004"), listedUsers())

        // Loading more appends the next page, which holds only 10005.
        pageLayout().autoLoadMore()
        driver.exec("wait 1000")
        assertEquals(listOf("10002", "10003", "10004", "10005"), listedUsers())

        driver.server().drainLog()
        // Refreshing replaces the list with the first page again rather than appending it.
        pageLayout().autoRefresh()
        driver.exec("wait 1000")
        assertEquals(listOf("10002", "10003", "10004"), listedUsers())
        // The log line shows the list request made for uid 10001.
        assertTrue(driver.server().drainLog().contains("GET /api/home/list 10001"))
    }

    @Test
    fun reloadedHomeInfoKeepsTheModuleGridAndTheHeaderClearsTheStatusBar() {
        // onResume loads the home info again after initData did
        assertTrue(driver.server().drainLog().split("GET /api/home/info").size > 2)
        // Reads the binding of the tab fragment itself, not of the list fragment.
        val binding = home().binding
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        // The module grid shows four items.
        assertEquals(4, (binding.recyclerView.adapter as RecyclerView.Adapter<*>).itemCount)

        // The status bar height is read from the top activity, so the header height can be checked
        // against it.
        val statusBar = SystemBarInsets.statusBarHeight(driver.top())
        assertTrue(statusBar > 0)
        // four modules (two rows) and banners: 80 + 214 dp below the status bar
        assertEquals(DensityUtils.dp(80 + 214) + statusBar, binding.appBarLayout.layoutParams.height)
    }

    @Test
    fun aClearedAndRefilledListDrawsEachRowInItsOwnLayout() {
        val recyclerView = pageLayout().content.recyclerView
        val adapter = recyclerView.adapter as CommendListAdapter
        val users = adapter.list.filter { it.javaClass == HomeListBean::class.java }
        // Clearing and re-appending the same users makes the adapter bind new rows into positions
        // that earlier held other view types.
        adapter.clear()
        // Each short wait lets the RecyclerView lay out before the next step.
        driver.exec("wait 100")
        adapter.appendItems(users)
        driver.exec("wait 100")
        // row 2 held the banner, now it holds 10004
        assertTrue(recyclerView.findViewHolderForAdapterPosition(2) is CommendListAdapter.UserViewHolder)
    }

    @Test
    fun theHomeDialogIsNoLongerObservedOnceTheViewIsGone() {
        val home = home()
        (driver.top() as MainActivity).supportFragmentManager.beginTransaction().detach(home).commitNow()
        assertFalse(home.viewModel.homeDialogData.hasObservers())
    }
}
