/*
 * Opens the wallet page's earnings rules sheet for two seeded users and checks that the verify
 * prompt appears only for the unverified one. openRules starts and signs in the driver, so each
 * test calls it once before anything else.
 */
package com.gallarex.say.common.dialog

import com.gallarex.say.mine.ui.avatarcertificate.view.RealCenterActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class EarningsRuleDialogTest {
    private val driver = AppDriver()

    private fun openRules(uid: String) {
        driver.start()
        driver.login(uid)
        driver.exec("tap button_agree")
        driver.exec("route /wallet/index")
        driver.exec("tap 收益规则")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun theRulesAreListedWithoutAVerifyPromptForAVerifiedUser() {
        openRules("10001")
        val screen = driver.screen()
        assertTrue(screen.contains("收益满 100 元可提现"))
        assertTrue(screen.contains("每日限提现 1 次"))
        assertFalse(screen.contains("tv_go_verify"))
    }

    @Test
    fun anUnverifiedUserGoesOnToTheVerificationCentre() {
        // User 10005 gets the verify prompt, and tapping it leaves the rules sheet for
        // RealCenterActivity.
        openRules("10005")
        driver.exec("tap tv_go_verify")
        assertTrue(driver.top() is RealCenterActivity)
        assertFalse(driver.screen().contains("收益满 100 元可提现"))
    }
}
