/*
 * Tests the quick-greeting popup on the home screen. The server is told to recommend users to
 * 10001 before login, so the popup is up once the agreement is accepted. Names are toggled by
 * tapping them, and greeted reads the server store's relation map to confirm which greets actually
 * reached the server.
 */
package com.gallarex.say.common.dialog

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
class FastHeartDialogTest {
    private val driver = AppDriver()

    /** 服务器给 10001 推荐了打招呼的用户: 登录后首页显示快速心动 */
    @Before
    fun toFastHeart() {
        driver.start()
        // Issued before login so the home screen's first load already sees the recommendation.
        driver.server().command("fastheart 10001")
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    private fun greeted(uid: String) = driver.server().store().relation("10001", uid)["greeted"] == true

    @Test
    fun homePopupListsRecommendedUsersAndGreetsTheChosenOnes() {
        // Tapping 小鹿 toggles it off: its row loses the selected flag while 晴天 keeps it, and 夜猫子 is
        // still listed.
        val shown = driver.exec("tap 小鹿")
        assertTrue(shown, shown.contains("FastHeartDialog") && shown.contains("fh_name MaterialTextView \"晴天\" selected")
                && shown.contains("fh_name MaterialTextView \"小鹿\"\n") && shown.contains("夜猫子"))

        val sent = driver.exec("tap 发送")

        // Only the users still selected are greeted, and the deselected one is not.
        assertTrue(greeted("10002") && greeted("10005"))
        assertTrue(!greeted("10004"))
        assertTrue(sent, !sent.contains("FastHeartDialog") && sent.contains("今日还可打招呼 18 次"))
        // 资料不完善 (没有语音签名): 稍后提示去完善
        assertTrue(driver.exec("wait 4000").contains("dialog_title MaterialTextView \"已发送\""))
    }

    @Test
    fun emptySelectionIsRefusedAndNothingIsSent() {
        // All three names start selected, so tapping each clears the selection.
        listOf("晴天", "小鹿", "夜猫子").forEach { driver.exec("tap $it") }

        val screen = driver.exec("tap 发送")

        assertEquals("不能为空哦，请选择一个", ShadowToast.getTextOfLatestToast())
        assertTrue(screen, screen.contains("FastHeartDialog"))
        // A refused send must leave every relation ungreeted on the server.
        assertTrue(!greeted("10002") && !greeted("10004") && !greeted("10005"))
    }
}
