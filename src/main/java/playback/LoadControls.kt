/*
 * Supplies a player LoadControl with DefaultLoadControl's stock buffering settings.
 */
package playback

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

/**
 * 播放器缓冲策略
 */
object LoadControls {
    fun defaultLoadControl(): LoadControl = DefaultLoadControl()
}
