/*
 * Player view with the built-in controller turned off, so playback is driven from the surrounding
 * code.
 */
package com.gallarex.say.common.view.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * 列表与详情里的视频播放控件：ExoPlayer 的 StyledPlayerView，默认不显示控制条，由外层控制播放。
 */
class SimplePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StyledPlayerView(context, attrs) {

    init {
        useController = false
    }
}
