/*
 * Covers the filter screen opened from the home tab: saving a changed filter narrows the recommend
 * list, leaving with no changes closes at once, and dropping changes keeps the saved filter.
 * Leaving with changes asks for confirmation in a dialog.
 */
package com.gallarex.say.home.ui.filter

import com.gallarex.say.home.ui.home.MainActivity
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
class FilterHomeActivityTest {
    private val driver = AppDriver()

    @Before
    fun toFilter() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        driver.exec("tap iv_filter")
        assertTrue(driver.top() is FilterHomeActivity)
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun savedFilterNarrowsTheRecommendList() {
        driver.exec("tap 所在地")
        // Picking a city updates the row text right away, before anything is saved.
        assertTrue(driver.exec("tap 上海").contains("item_address MaterialTextView \"所在地: 上海\""))

        // Back with unsaved changes shows the save prompt instead of closing.
        val prompt = driver.exec("tap iv_back")
        assertTrue(prompt, prompt.contains("筛选条件已修改，是否保存？"))
        val home = driver.exec("tap dialog_confirm")

        assertTrue(driver.top() is MainActivity)
        // The saved filter is sent as JSON with the chosen city.
        assertTrue(driver.server().drainLog().contains("\"address\":\"上海\""))
        assertTrue(home, home.contains("name_view MaterialTextView \"晴天\""))
        // With the city set to Shanghai, only 10002 remains and the other users are filtered out.
        assertFalse(home, home.contains("阿杰") || home.contains("小鹿"))
    }

    @Test
    fun leavingWithoutChangesClosesAtOnceAndDroppingChangesKeepsTheSavedFilter() {
        // With nothing changed, back closes without a prompt.
        driver.exec("tap iv_back")
        assertTrue(driver.top() is MainActivity)

        driver.exec("tap iv_filter")
        driver.exec("tap 所在地")
        driver.exec("tap 北京")
        driver.exec("tap iv_back")
        // Cancelling the prompt closes the screen and sends no save request.
        driver.exec("tap dialog_cancel")

        assertTrue(driver.top() is MainActivity)
        assertFalse(driver.server().drainLog().contains("/api/home/filter/save"))
        driver.exec("tap iv_filter")
        // Reopening shows the filter still unset, so the dropped choice was not kept.
        assertTrue(driver.exec("screen").contains("item_address MaterialTextView \"所在地: 不限\""))
    }
}
