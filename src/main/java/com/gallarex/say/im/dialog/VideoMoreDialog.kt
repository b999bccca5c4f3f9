package com.gallarex.say.im.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import zj.R

/**
 * 视频通话的更多: 0 一键举报, 1 美颜
 */
class VideoMoreDialog(context: Context, private val onItem: (Int) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_video_more

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvReport).setOnClickListener { dismiss(); onItem(0) }
        findViewById<TextView>(R.id.tvSwitchCamera).apply {
            text = "美颜"
            setOnClickListener { dismiss(); onItem(1) }
        }
    }
}
