package com.gallarex.say.common.base

import androidx.lifecycle.ViewModel

/**
 * 页面 ViewModel 基类
 */
open class BaseViewModel : ViewModel()
