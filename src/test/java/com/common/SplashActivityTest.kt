package com.common

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun probe() {
        val server = backend.BackendServer.start(0)
        app.buildinfo.SettingsHelper.setHost(server.baseUrl())
        val c = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<android.view.View>(res.R.id.button_agree)!!.performClick()
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("FINISHING " + c.get().isFinishing + " toast=" + ShadowToast.getTextOfLatestToast() + " started=" + app.buildinfo.SettingsHelper.isAppStarted())
        println("LOG " + server.drainLog())
    }
}
