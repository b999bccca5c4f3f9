/*
 * Stores the running Application in a static field, then runs AppInitializer's three steps in a
 * fixed order when the process starts.
 */
package com.gallarex.say.common.base

import android.app.Application
import android.content.Context
import app.buildinfo.AppInitializer

/**
 * 应用入口: 保存实例后依次执行 AppInitializer 的各层初始化
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is assigned before the initializer calls, so those calls can already read instance
        // or getAppContext.
        instance = this
        AppInitializer.init(this)
        AppInitializer.applyDebugSetting(this)
        AppInitializer.onLaunch(this)
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        fun getAppContext(): Context = instance
    }
}
