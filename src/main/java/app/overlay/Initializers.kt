/*
 * Startup steps, each an object with an init(Application) method. They set up activity stack
 * tracking, a global Context, a module name list, and flags for the deferred step, debug toolkit
 * and support chat. LateInitializer logs whether DeferredInitializer has already run, so its
 * output depends on call order.
 */
package app.overlay

import android.app.Application
import android.content.Context
import android.util.Log
import app.pay.ActivityStackManager

/**
 * 启动各阶段的初始化步骤, 由 AppInitializer 按顺序调用
 */
object BaseInitializer {
    fun init(context: Application) {
        context.registerActivityLifecycleCallbacks(ActivityStackManager.instance)
    }
}

/** 保存全局 Context, 供工具类使用 */
object ContextInitializer {
    /**
     * Reading context before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    fun init(context: Application) {
        this.context = context
    }
}

/** 业务模块注册 */
object ModuleInitializer {
    val modules = mutableListOf<String>()

    fun init(context: Application) {
        // This appends rather than replaces, so calling init twice lists every module twice.
        modules += listOf("login", "home", "im", "feed", "mine", "wallet")
    }
}

/** 同意隐私协议后才初始化的部分 */
object DeferredInitializer {
    var done = false
        private set

    fun init(context: Application) {
        done = true
    }
}

/** 每次启动最后执行 */
object LateInitializer {
    fun init(context: Application) {
        Log.i("LateInitializer", "app ready, deferred=${DeferredInitializer.done}")
    }
}

/** 调试工具 */
object ToolkitManager {
    var debugEnabled = false
        private set

    fun init(context: Application) {}

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }
}

/** 在线客服配置 */
object SupportChatConfig {
    var ready = false
        private set

    fun init(context: Application) {
        ready = true
    }
}
