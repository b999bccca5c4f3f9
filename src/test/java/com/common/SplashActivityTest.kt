package com.common

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.buildinfo.AppInitializer
import app.buildinfo.SettingsHelper
import app.overlay.DeferredInitializer
import app.pay.AppConfigManager
import app.pay.PhoneAuthManager
import com.gallarex.say.login.ui.phone.PhoneLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun firstLaunchShowsConsentAndAgreeStartsTheAppAndHandsOverToLogin() {
        val first = driver.start().screen()
        assertTrue(first, first.contains("button_agree") && first.contains("button_cancel") && first.contains("《隐私政策》"))
        assertFalse(SettingsHelper.isAppStarted())

        driver.exec("tap button_agree")

        assertTrue(SettingsHelper.isAgreed())
        assertTrue(SettingsHelper.isAppStarted())
        assertTrue(PhoneAuthManager.sdkInitialized)
        assertTrue(driver.top() is PhoneLoginActivity)
        assertTrue(driver.server().drainLog().contains("userlog event=31"))
    }

    @Test
    fun refusingConsentClosesTheAppWithoutStartingIt() {
        driver.start()
        val splash = driver.top()

        driver.exec("tap button_cancel")

        assertTrue(splash.isFinishing)
        assertFalse(SettingsHelper.isAgreed())
        assertFalse(SettingsHelper.isAppStarted())
    }

    @Test
    fun laterLaunchSkipsConsentAndHandsOverToRouterExtraThenMainOrLogin() {
        SettingsHelper.setAgreed(true)
        SettingsHelper.setAppStarted(true)
        val context: Context = RuntimeEnvironment.getApplication()
        // 已启动过: init 直接完成延后的初始化
        AppInitializer.init(RuntimeEnvironment.getApplication())
        assertEquals(AppConfigManager.LaunchStage.START, AppConfigManager.stage)
        assertTrue(DeferredInitializer.done)

        launch(Intent(context, SplashActivity::class.java))
        assertEquals(PhoneLoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals("页面不存在: /tips/tips?INFO_KEY=7",
            launch(Intent(context, SplashActivity::class.java).putExtra("router", "/tips/tips?INFO_KEY=7")))
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("token", "t").commit()
        assertEquals("页面不存在: /main/home", launch(Intent(context, SplashActivity::class.java)))
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun launch(intent: Intent): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
        return ShadowToast.getTextOfLatestToast()
    }
}
