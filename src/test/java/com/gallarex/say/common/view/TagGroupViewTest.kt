/*
 * Tests TagGroupView without adding it to any window, so layOut measures and lays it out by hand
 * at 1080 by 1600 before its child rows can be clicked. One test checks the five-tag selection
 * limit. The other checks that a row reused for a plain tag loses the actions given to an ID tag.
 */
package com.gallarex.say.common.view

import android.view.View
import android.widget.TextView
import com.alvono.manyu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class TagGroupViewTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun layOut(group: TagGroupView) {
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        group.layout(0, 0, 1080, 1600)
    }

    @Test
    fun selectsAtMostFiveTags() {
        val group = TagGroupView(driver.start().top())
        var picked = emptySet<String>()
        group.selectAction = { picked = it.toSet() }
        group.setTags((1..7).map { "标签$it" })
        layOut(group)

        // Six clicks across seven tags: the sixth is refused with a toast, and selectAction keeps
        // only the first five.
        for (i in 0 until 6) group.getChildAt(i).findViewById<TextView>(R.id.tv_tag).performClick()

        assertEquals((1..5).map { "标签$it" }.toSet(), picked)
        assertEquals("最多选择五项", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowReusedForATagWithoutAnIdDropsTheIdActions() {
        val group = TagGroupView(driver.start().top())
        var copied: String? = null
        group.homeIdAction = { copied = it }
        // The ID text gives this row the copy action; the second setTags then puts a plain tag
        // into the same first child.
        group.setTags(listOf("ID：12345"))
        layOut(group)
        group.setTags(listOf("北京"))
        layOut(group)

        val tag = group.getChildAt(0).findViewById<TextView>(R.id.tv_tag)
        assertEquals("北京", tag.text.toString())
        tag.performClick()
        tag.performLongClick()
        // Neither a click nor a long click on the reused row reaches homeIdAction.
        assertEquals(null, copied)
    }
}
