/*
 * Covers daily sign-in and the reward dialog animation. The first two tests go through the sign-in
 * strip and check the user's diamond balance on the server. The first sign-in adds 10 diamonds,
 * and a second one on the same day is refused both in the UI and by a direct SignRepository call.
 * The last test inflates the reward layout alone and drives RewardAnimatorListener with a real
 * animator on the main looper.
 */
package com.gallarex.say.home.ui.home.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import app.binding.LongVideoRewardDialogBinding
import com.alvono.manyu.R
import com.gallarex.say.common.http.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import manager.SignRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class SignDialogTest {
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
    fun signInShowsTheStripSignsTodayAndShowsTheReward() {
        val strip = driver.exec("tap iv_sign")
        // Today's day label is selected, and the strip lists a reward of 100 diamonds.
        assertTrue(strip, strip.contains("tv_day_label MaterialTextView \"今天\" selected") && strip.contains("100钻石"))

        val reward = driver.exec("tap 立即签到")

        assertTrue(reward, reward.contains("tv_title MaterialTextView \"签到成功\"") && reward.contains("恭喜获得10钻石"))
        // The balance ends at 510 after the 10-diamond reward, so it was 500 before signing in.
        assertEquals(510L, driver.server().store().user("10001")!!["diamond"])
    }

    @Test
    fun aSecondSignInTheSameDayIsRefused() {
        driver.exec("tap iv_sign")
        driver.exec("tap 立即签到")
        driver.exec("back")

        val strip = driver.exec("tap iv_sign")
        // Today now shows "已领", and the button is disabled with its "already signed" text.
        assertTrue(strip, strip.contains("tv_day_label MaterialTextView \"已领\"") && strip.contains("btn_sub_action MaterialTextView \"今日已签到\" disabled"))
        assertFalse(strip.contains("立即签到"))
        // Calls the repository directly, because the button can no longer be tapped, to show that
        // the server also refuses.
        val again: ApiResponse<*> = runBlocking { SignRepository().signIn() }
        assertEquals("今天已经签到过了", again.msg)
        // The refusal adds no diamonds, so the balance stays 510.
        assertEquals(510L, driver.server().store().user("10001")!!["diamond"])
    }

    @Test
    fun theRewardBoxAnimationEndsOnTheOpenedBox() {
        // Inflates only the reward layout, with no dialog around it.
        val binding = LongVideoRewardDialogBinding.inflate(LayoutInflater.from(driver.top()))
        var looping = false
        // This loop animator only records that it was started, so the test can check the listener
        // starts it.
        val loop = ObjectAnimator.ofFloat(binding.ivReward, "rotation", 0f, 360f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    looping = true
                }
            })
        }
        // A 300 ms scale animator carries RewardAnimatorListener, which gets the binding and the
        // loop.
        ObjectAnimator.ofFloat(binding.clOpen, "scaleX", 1f, 1.2f).apply {
            duration = 300
            addListener(RewardAnimatorListener(binding, loop))
        }.start()

        // Idling 400 ms moves past the 300 ms end, so the end callback has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // After the end, the box shows the opened drawable, the loop has started, the open group
        // is hidden, and the title and result are shown.
        assertEquals(R.drawable.ic_reward_opened, shadowOf(binding.ivReward.drawable).createdFromResId)
        assertTrue(looping)
        assertEquals(View.VISIBLE, binding.tvTopTitle.visibility)
        assertEquals(View.GONE, binding.clOpen.visibility)
        assertEquals(View.VISIBLE, binding.clResult.visibility)
    }
}
