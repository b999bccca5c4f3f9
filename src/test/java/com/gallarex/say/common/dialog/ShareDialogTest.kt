/*
 * Checks ShareDialog both as opened from the activity page's share button and as shown directly
 * with a ShareBean. The items the sheet offers depend on the bean's type and on whether WeChat is
 * installed; it is not installed here, so WeChat items are absent. Copy writes the share text to
 * the clipboard. Image share takes a base64 PNG and saves it as a file under the app's external
 * pictures directory.
 */
package com.gallarex.say.common.dialog

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.net.entity.ShareBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun pageShareOpensTheSheetAndCopyPutsTheTextOnTheClipboard() {
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
        driver.exec("tap 我知道了")
        driver.exec("tap banner_view")
        // 没有微信: 只有复制
        val sheet = driver.exec("tap 分享")
        assertTrue(sheet, sheet.contains("复制链接") && !sheet.contains("微信好友"))
        driver.exec("tap 复制链接")
        val clipboard = driver.top()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the title, then the page path with the sharer's uid as the from
        // parameter.
        assertEquals("活动中心: 每日签到领钻石 /page/activity?from=10001", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShareWithNoItemsStillOpensTheSheet() {
        // Empty title, text and link with type 3 must still show the sheet, seen through
        // bCloseShare appearing in the dump.
        ShareDialog.show(driver.top() as FragmentActivity, ShareBean("", "", "", type = 3))
        assertTrue(driver.exec("screen").contains("bCloseShare"))
    }

    @Test
    fun imageShareSavesTheImageFile() {
        val activity = driver.top() as FragmentActivity
        // An 8 by 8 bitmap compressed to PNG gives real image bytes for the dialog to save.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        ShareDialog.show(activity, ShareBean("", "", "", type = 1, imageBase64 = base64, copy = "分享图"))
        val sheet = driver.exec("screen")
        assertTrue(sheet, sheet.contains("保存图片") && sheet.contains("复制链接"))
        driver.exec("tap 保存图片")
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast())
        // Exactly one non-empty .png must appear, so the pictures directory must start empty in
        // each test.
        val saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertTrue(saved.size == 1 && saved[0].name.endsWith(".png") && saved[0].length() > 0)
    }
}
