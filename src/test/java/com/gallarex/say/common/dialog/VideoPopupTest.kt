/*
 * Shows VideoPopup over the main screen with a video path and a cover path from the test server,
 * then checks its controller. It starts visible at 1.0X speed with the playing icon. A tap on play
 * flips the icon to the paused one, and close dismisses the popup.
 */
package com.gallarex.say.common.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvono.manyu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class VideoPopupTest {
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

    @Test
    fun videoViewerStartsPlayingTogglesPauseAndCloses() {
        val activity = driver.top()
        val popup = VideoPopup.show(activity, "/page/video2.mp4", "/page/photo2a", ImageView(activity))
        driver.settle()
        val play = popup.findViewById<ImageView>(R.id.play)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.controller).visibility)
        assertEquals("1.0X", popup.findViewById<TextView>(R.id.speed).text.toString())
        // createdFromResId tells which drawable resource the play button holds, since drawable
        // objects can't be compared directly.
        assertEquals(R.drawable.ic_record_playing, shadowOf(play.drawable).createdFromResId)

        driver.exec("tap play")
        assertEquals(R.drawable.ic_record_play, shadowOf(play.drawable).createdFromResId)

        driver.exec("tap close")
        assertFalse(popup.isShow)
    }
}
