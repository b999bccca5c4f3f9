/*
 * Opens the message permission settings for user 10001 and dismisses the first dialog. It checks
 * the shown permission states and the fate-recommend switch, follows the overlay entry out of the
 * app, then turns the switch off, which the server's store records as 0.
 */
package com.gallarex.say.mine.ui.permissionset.view

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class MsgPermissionSetActivityTest {
    private val driver = AppDriver()

    @Before
    fun openPermissions() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("route /permission/setting/")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun showsPermissionStatesOpensSettingsAndSavesFateRecommend() {
        val screen = driver.exec("tap 取消")
        assertTrue(screen, screen.contains("\"通知\"") && screen.contains("已开启"))
        assertTrue(screen.contains("未开启"))
        val binding = (driver.top() as MsgPermissionSetActivity).binding
        assertTrue(binding.switchFateRecommend.isChecked)

        // No activity in the app handles that settings intent, so the driver notes it as started
        // outside the app, with the intent's action in the output.
        assertTrue(driver.exec("tap 悬浮窗").contains("android.settings.action.MANAGE_OVERLAY_PERMISSION"))

        driver.exec("tap settings_switch_first")
        assertFalse(binding.switchFateRecommend.isChecked)
        assertEquals(0, driver.server().store().user("10001")!!["enableFateRecommend"])
    }
}
