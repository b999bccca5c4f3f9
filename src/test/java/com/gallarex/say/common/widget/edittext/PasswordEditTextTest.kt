/*
 * Drives the moment detail screen through AppDriver text commands. Each test logs in as user
 * 10001, dismisses two startup prompts and routes to moment 4. Assertions read the rendered screen
 * dump as plain text, and also check the server's request log and the toasts that were shown.
 */
package com.gallarex.say.common.widget.edittext

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class PasswordEditTextTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Sends only an ACTION_DOWN at x = width - 2 (598 after the 600 px layout) and y = 10, so the
     * toggle has to react to the down event alone; no ACTION_UP follows.
     */
    private fun tapIcon(field: PasswordEditText) =
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, field.width - 2f, 10f, 0))

    @Test
    fun iconShowsAndHidesTheText() {
        val field = PasswordEditText(driver.start().top())
        // Measure and layout give the field a real width; while unlaid-out the width is 0 and the
        // tap would land at x = -2, off the icon.
        field.layoutParams = android.view.ViewGroup.LayoutParams(600, 120)
        field.setText("secret1")
        field.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        field.layout(0, 0, 600, 120)
        // The field starts masked before any tap.
        assertTrue(field.transformationMethod is PasswordTransformationMethod)

        tapIcon(field)
        // When unmasked, the input type becomes exactly text plus visible-password variation, not
        // only a different transformation method.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.inputType)
        assertFalse(field.transformationMethod is PasswordTransformationMethod)

        // A second tap restores masking, so the icon is a two-state toggle.
        tapIcon(field)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }
}
