/*
 * Attaches a GiftView to the signed-in activity through GiftEffectManager and checks how it plays
 * an effect loaded from the test server's svga path. In these tests, values 0 and 1 for the last
 * argument stack effects in layoutAB that run together, while 2 queues them in svgaViewS to run
 * one at a time. The view hides once nothing is left to play. flyToGiftBox runs a separate short
 * animation that ends by posting true on the gift_box bus.
 */
package com.gallarex.say.common.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.pay.GiftEffectManager
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

/** 礼物特效: 通话页经 GiftEffectManager 在页面上加 GiftView 并播放收到的礼物 (SVGA 替身: 2 秒的占位) */
@RunWith(RobolectricTestRunner::class)
class GiftViewTest {
    private val driver = AppDriver()
    private lateinit var view: GiftView
    /**
     * A getter, since the server's base URL can only be read after driver.start.
     */
    private val effect get() = driver.server().baseUrl() + "svga/rose.svga"

    @Before
    fun attach() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        val activity = driver.top() as FragmentActivity
        // show returns the view it attached, and the non-null assertion fails setup if none was
        // added.
        view = GiftEffectManager.getInstance().show(activity, null, activity)!!
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun smallGiftsStackAndTheViewHidesWhenAllEnd() {
        GiftEffectManager.getInstance().play(view, effect, 0)
        GiftEffectManager.getInstance().play(view, effect, 1)
        // A short wait lets both effects be added before the children are counted.
        driver.exec("wait 200")
        assertEquals(2, view.binding.layoutAB.childCount)
        assertEquals(View.VISIBLE, view.visibility)
        driver.exec("wait 2500")
        assertEquals(0, view.binding.layoutAB.childCount)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun bigGiftsPlayOneAtATimeInTurn() {
        var finished = 0
        // Wraps the existing callback so finishes are counted while the view's own finish handling
        // still runs.
        view.binding.svgaViewS.callback.let { inner ->
            view.binding.svgaViewS.callback = object : GiftView.PlaybackListener() {
                override fun onFinished() { finished++; inner?.onFinished() }
            }
        }
        view.handleGift(effect, 2)
        view.handleGift(effect, 2)
        // the effect file loads in real time; its 2 s run in the app's time
        assertTrue(driver.waitUntil { view.binding.svgaViewS.drawable != null })
        // 1 s into the 2 s run nothing has finished; 1.5 s later the first has ended and the view
        // stays visible for the queued second.
        driver.exec("wait 1000")
        assertEquals(0, finished)
        driver.exec("wait 1500")
        assertEquals(1, finished)
        assertEquals(View.VISIBLE, view.visibility)
        // The second effect also loads in real time before its own 2 s run starts.
        assertTrue(driver.waitUntil { view.binding.svgaViewS.drawable != null })
        driver.exec("wait 2500")
        assertEquals(2, finished)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun flyToGiftBoxRunsAndSignalsTheBox() {
        var boxed = false
        LiveEventBus.get<Boolean>("gift_box").observeForever { boxed = it }
        view.flyToGiftBox(effect)
        // The fly animation adds one child at once and removes it within 800 ms.
        assertEquals(1, view.binding.layoutFly.childCount)
        driver.exec("wait 800")
        assertEquals(0, view.binding.layoutFly.childCount)
        assertTrue(boxed)
    }
}
