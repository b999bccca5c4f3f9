/*
 * Checks small shared views over the main screen. PermissionTipView is shown for a fixed time at
 * the top. UserSexView picks its background by sex, and RecommendView sets its icon and visibility
 * from the label.
 */
package com.gallarex.say.common.view

import android.view.View
import android.widget.TextView
import com.alvono.manyu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {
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
    fun permissionTipShowsAtTheTopAndClosesAfterSixSeconds() {
        PermissionTipView.show(driver.top(), "麦克风权限", "用于录制语音签名")

        // At 5 s the tip is still shown; 1.5 s more passes its 6 s limit and it is gone.
        val shown = driver.exec("wait 5000")
        assertTrue(shown, shown.contains("tv_title MaterialTextView \"麦克风权限\"") && shown.contains("用于录制语音签名"))
        val later = driver.exec("wait 1500")
        assertTrue(later, !later.contains("PermissionTipView"))
    }

    @Test
    fun sexLabelFollowsTheSexAndRecommendLabelHidesWhenEmpty() {
        val sex = UserSexView(driver.top())
        sex.setAge(false, 22)
        val age = sex.findViewById<TextView>(R.id.tv_age)
        assertEquals("22岁", age.text.toString())
        // false selects the female background and the age is shown with 岁 appended; setAgeText
        // with true then switches to the male background.
        assertEquals(R.drawable.bg_sex_female, shadowOf(age.background).createdFromResId)
        sex.setAgeText(true, "保密")
        assertEquals(R.drawable.bg_sex_male, shadowOf(age.background).createdFromResId)

        val recommend = RecommendView(driver.top())
        recommend.setRecommend("同城推荐", 1)
        assertEquals(View.VISIBLE, recommend.visibility)
        // Type 1 sets the secondary icon as the left compound drawable.
        assertEquals(R.mipmap.ic_recommend_secondary, shadowOf(recommend.compoundDrawables[0]).createdFromResId)
        // An empty label hides the view, and the type argument can be left out.
        recommend.setRecommend("")
        assertEquals(View.GONE, recommend.visibility)
    }
}
