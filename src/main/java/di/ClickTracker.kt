/*
 * Only writes each event string to the log at info level under the ClickTracker tag.
 */
package di

import android.util.Log

/**
 * 点击埋点
 */
object ClickTracker {
    fun onEvent(event: String) {
        Log.i("ClickTracker", event)
    }
}
