package com.gallarex.say.home.ui.home.view

import android.view.View

/** 页面内多个 View 共用的点击回调 */
typealias ClickListener = View.OnClickListener
