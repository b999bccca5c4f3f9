/*
 * Turns teenager mode on and off from the mine tab for user 10002 with a four-digit password typed
 * one digit per field. It checks that a wrong password is refused while the dialog stays open, and
 * that a reset password read from the server log closes the mode.
 */
package com.gallarex.say.mine.ui.teenager.view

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
class TeenagerDialogTest {
    private val driver = AppDriver()

    @Before
    fun openMineTab() {
        driver.start()
        driver.login("10002")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
    }

    @After
    fun stop() = driver.stop()

    /**
     * Digit i goes to field code(i+1)Edit; for example "1234" types 1 into code1Edit through 4
     * into code4Edit.
     */
    private fun typePassword(code: String) = code.forEachIndexed { i, c -> driver.exec("type code${i + 1}Edit $c") }

    private fun state() = driver.exec("screen")

    @Test
    fun opensWithAPasswordAndClosesWithTheSameOne() {
        driver.exec("tap 开启青少年模式")
        typePassword("1234")
        assertTrue(state().contains("关闭青少年模式"))

        driver.exec("tap 关闭青少年模式")
        typePassword("1234")
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
        assertTrue(state().contains("开启青少年模式"))
    }

    @Test
    fun wrongPasswordIsRefusedAndResetSendsANewOne() {
        driver.exec("tap 开启青少年模式")
        typePassword("1234")
        driver.exec("tap 关闭青少年模式")
        typePassword("9999")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // The dialogTitle id in the screen dump shows the password dialog is still open.
        assertTrue(state().contains("dialogTitle"))

        // 点"重置密码": 新密码以短信发到绑定的手机
        driver.exec("tap 重置密码")
        assertEquals("新密码已发送至 138****0002, 请输入新密码", ShadowToast.getTextOfLatestToast())
        // The new four digits are read from the server log, where the test can see the reset
        // password.
        val password = Regex("青少年模式密码已重置为 (\\d{4})").find(driver.server().drainLog())!!.groupValues[1]
        typePassword(password)
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
    }
}
