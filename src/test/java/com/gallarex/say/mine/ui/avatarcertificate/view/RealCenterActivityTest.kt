/*
 * Covers two screens for user 10005. The first is real-name certification, started from the header
 * and finished with the face check; it enables the avatar step and sets realName in the server's
 * store. The second is the avatar audit result screen. It shows a passed audit when given a
 * VerifyResultBean and a rejected one without it, then uploads a new avatar from the picker
 * directory.
 */
package com.gallarex.say.mine.ui.avatarcertificate.view

import android.view.View
import com.gallarex.say.common.net.entity.VerifyResultBean
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.Router
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class RealCenterActivityTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10005")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun realNameCertificationThroughTheFaceCheckUnlocksTheAvatarStep() {
        driver.exec("route /mine/realCenter")
        var binding = (driver.top() as RealCenterActivity).binding
        assertEquals("立即认证", binding.textThird.text.toString())
        assertFalse(binding.textFirst.isEnabled)
        assertEquals(View.VISIBLE, binding.tvWarning.visibility)

        driver.exec("tap header_text_third")
        driver.exec("tap 开始刷脸")

        // Read again from the top activity, since the steps in between may have put a new instance
        // there.
        binding = (driver.top() as RealCenterActivity).binding
        assertEquals("已认证", binding.textThird.text.toString())
        assertTrue(binding.textFirst.isEnabled)
        assertEquals(View.GONE, binding.tvWarning.visibility)
        assertEquals(1, driver.server().store().user("10005")!!["realName"])
    }

    @Test
    fun auditResultShowsPassedOrRejectedAndUploadsANewAvatar() {
        // Opened through the router directly rather than through exec, so settle() is called by
        // hand to let the screen start.
        Router.to("/authorization/result") { withParcelable("INFO_KEY", VerifyResultBean(1)) }
        driver.settle()
        assertTrue(driver.exec("screen").contains("真人头像审核已通过"))
        driver.top()!!.finish()

        driver.exec("route /authorization/result")
        val screen = driver.exec("screen")
        assertTrue(screen, screen.contains("头像审核未通过") && screen.contains("联系客服"))
        // The file placed in the cache picker directory is what the avatar change picks; its name
        // ends the stored upload path.
        val picker = File(RuntimeEnvironment.getApplication().cacheDir, "picker").apply { mkdirs() }
        File(picker, "me.jpg").writeBytes(byteArrayOf(9, 9))
        driver.exec("tap 更换头像")

        val user = driver.server().store().user("10005")!!
        assertEquals("/upload/1-me.jpg", user["avatar"])
        assertEquals(1, user["avatarStatus"])
    }
}
