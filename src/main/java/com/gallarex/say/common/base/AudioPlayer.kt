package com.gallarex.say.common.base

import android.graphics.Color

/** 弹窗外观 */
object AudioPlayer {
    /** 底部面板的背景色 */
    fun popupColor() = Color.WHITE

    /** 弹窗时状态栏的颜色 */
    fun statusColor() = Color.TRANSPARENT
}
