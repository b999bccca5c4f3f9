/*
 * Opens the love-moment image popup directly from a FeedLove built in the test, without going
 * through a list. It checks the pager counter, both nicknames and the text, then blesses and waits
 * for the bless button to show a count.
 */
package com.gallarex.say.feed.dialog

import android.widget.ImageView
import com.gallarex.say.common.net.entity.FeedLove
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 表白动态看图: 双方昵称、文字与送祝福; 祝福后显示祝福数 */
@RunWith(RobolectricTestRunner::class)
class FeedLoveImagePopupTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun showsBothUsersAndBlessCountAfterBlessing() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        // The top activity after login hosts the popup.
        val activity = driver.top()!!
        val love = FeedLove(
            loveId = 7, lovePicList = listOf("/page/p2a", "/page/p2b"), loveContent = "我们在一起一周年",
            loveUserNickname = "阿杰", loveTargetUserNickname = "晴天"
        )
        // A fresh, unattached ImageView is passed as the view the popup opens from.
        FeedLoveImagePopup.create(activity, love, ImageView(activity))
        val screen = driver.exec("screen")
        assertTrue(screen.contains("FeedLoveImagePopup"))
        // Two pictures in lovePicList give the counter "1/2".
        assertTrue(screen.contains("pager_view MaterialTextView \"1/2\""))
        assertTrue(screen.contains("tv_name1 MaterialTextView \"阿杰\"") && screen.contains("tv_name2 MaterialTextView \"晴天\""))
        assertTrue(screen.contains("tv_content MaterialTextView \"我们在一起一周年\""))
        assertTrue(screen.contains("feed_love_view FeedLoveView \"送祝福\""))

        driver.exec("tap feed_love_view")
        // Blessing finishes after a server call, so the test polls until the label "送祝福" is
        // replaced by the count 1 in the selected state.
        assertTrue(driver.waitUntil { driver.exec("screen").contains("feed_love_view FeedLoveView \"1\" selected") })
    }
}
