/*
 * Keeps the SdkConfig given to init and marks plugins as loaded when loadPlugins runs.
 */
package sdk

import android.app.Application
import android.content.Context
import android.util.Log
import sdkconfig.SdkConfig

/**
 * 保存 SDK 配置, 同意隐私后加载插件
 */
object SdkManager {
    /**
     * init must run before loadPlugins, which reads config and throws while this lateinit is still
     * unset.
     */
    lateinit var config: SdkConfig
        private set
    var pluginsLoaded = false
        private set

    fun init(application: Application, config: SdkConfig) {
        this.config = config
    }

    fun loadPlugins(context: Context) {
        pluginsLoaded = true
        Log.i("SdkManager", "plugins loaded, facebook=${config.initFacebookEnable} google=${config.initGoogleEnable}")
    }
}
