/*
 * A base for bottom popups that calls the initView hook once, after the popup's own onCreate has
 * built its content.
 */
package com.gallarex.say.common.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部弹窗基类
 */
abstract class BaseBottomPopupView(context: Context) : BottomPopupView(context) {
    /** 内容创建后初始化 */
    open fun initView() {}

    override fun onCreate() {
        super.onCreate()
        initView()
    }
}
