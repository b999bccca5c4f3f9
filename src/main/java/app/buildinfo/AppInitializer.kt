/*
 * Coordinates app startup in stages through one process-wide object. init runs framework setup on
 * every launch and, if SettingsHelper reports that startApp has already run, repeats the
 * third-party SDK setup there too. startApp does that SDK setup only the first time, records the
 * flag, and reports completion through the phone-auth callback, or at once if the app was already
 * started. The initialized flag is set in init from the auth restriction state and gates
 * applyDebugSetting.
 */
package app.buildinfo

import android.app.Application
import android.os.Build
import android.os.Process
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.manager.zego.FaceunityManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.smtt.sdk.QbSdk
import feature.FeatureLoader
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import sdk.SdkManager
import sdkconfig.SdkConfig
import startup.StartupTasks
import app.pay.AppConfigManager
import app.pay.AuthCallback
import app.pay.AuthScope
import app.pay.NotificationHelper
import app.pay.PhoneAuthManager
import app.pay.UmengInitializer
import app.pay.UserManager
import app.overlay.DeferredInitializer
import app.overlay.ContextInitializer
import app.overlay.ToolkitManager
import app.overlay.SupportChatConfig
import app.overlay.BaseInitializer
import app.overlay.ModuleInitializer
import app.overlay.LateInitializer
import app.userlog.DebugLogger

/**
 * App初始化器
 *
 * @description 管理应用的初始化:
 * - init()      - 基本框架初始化
 * - onLaunch()  - 当前为空
 * - startApp()  - 尚未执行时完成剩余的初始化
 */
object AppInitializer {

    /**
     * True only when AuthScope reported no restriction during init, unless setInitialized later
     * overrides it; applyDebugSetting reads it.
     */
    private var initialized = false

    val isInitialized: Boolean get() = initialized

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    /**
     * 第一层初始化: 基本框架初始化
     */
    fun init(context: Application) {
        // This runs outside runCatching, so an exception here reaches the caller instead of being
        // printed.
        initSdkConfig(context, 0)
        // A failure in any step below is printed, and every step after it is skipped, including
        // LateInitializer.
        runCatching {
            DebugLogger.connect(1)

            this.initialized = !AuthScope.isRestricted()

            // 基础设施
            BaseInitializer.init(context)
            StartupTasks.start()
            ContextInitializer.init(context)
            ModuleInitializer.init(context)

            // 已执行过 startApp() 时才初始化的模块
            if (SettingsHelper.isAppStarted()) {
                // On launches after startApp has completed once, this repeats its SDK setup, minus
                // phone auth, and marks the stage START instead of AUTHORIZE.
                DeferredInitializer.init(context)
                NotificationHelper.createNotificationChannel()
                initPlugins(context, 10L)
                UmengInitializer.init(context)
                ToolkitManager.init(context)
                initTbs()
                FaceunityManager.initFaceunity(context)
                initImSdk(context)
                FeatureLoader.init()
                initCrashReport(context)
                SupportChatConfig.init(context)
                AppConfigManager.updateStage(AppConfigManager.LaunchStage.START)
            }
            // Runs on every launch, after the conditional block.
            LateInitializer.init(context)
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun onLaunch(application: Application) {
    }

    /**
     * 第三层初始化: 尚未执行时完成初始化，否则直接回调 onFinished
     */
    fun startApp(context: Application, onFinished:()->Unit = {}) {
        // The started flag makes the block below a one-time setup; later calls only invoke
        // onFinished.
        if (!SettingsHelper.isAppStarted()) {
            DeferredInitializer.init(context)
            NotificationHelper.createNotificationChannel()
            // The flag is set before the remaining SDKs load, so if a later step throws, the next
            // init still takes its already-started branch.
            SettingsHelper.setAppStarted(true)
            initPlugins(context, 10L)

            UmengInitializer.init(context)
            ToolkitManager.init(context)
            initTbs()
            // onFinished is invoked from both the success and the error callback, so the caller
            // continues whether auth works or not.
            PhoneAuthManager().apply {
                initAuthSdk(BaseApplication.getInstance(), object : AuthCallback {
                    override fun onInitSuccess() {
                        onFinished()
                    }

                    override fun onInitError() {
                        onFinished()
                    }
                })
            }
            AppConfigManager.updateStage(AppConfigManager.LaunchStage.AUTHORIZE)
            FaceunityManager.initFaceunity(context)
            initImSdk(context)
            FeatureLoader.init()
            initCrashReport(context)
            SupportChatConfig.init(context)
        } else {
            onFinished()
        }
    }

    /**
     * toInt throws NumberFormatException for a non-numeric app id; init catches it, but startApp
     * lets it propagate.
     */
    fun initImSdk(context: Application) {
        val config = V2TIMSDKConfig()
        // 根据您的项目需求设置合适的日志等级
        config.logLevel = 0

// 初始化SDK
        V2TIMManager.getInstance().initSDK(context, AppConfig.getImAppId().toInt(), config, ImListener())
    }

    fun initCrashReport(context: Application) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setCrashHandleCallback(CrashHandleCallback(context))
        strategy.setAppReportDelay(20000)
        CrashReport.initCrashReport(
            context, "YOUR_BUGLY_APP_ID", false, strategy
        )
        CrashReport.setDeviceId(context, AppConfigManager.getDeviceId())
        CrashReport.setDeviceModel(context, Build.MODEL)
        CrashReport.setAppChannel(context, SettingsHelper.getChannel())
        CrashReport.setAppVersion(context, BuildInfo.VERSION_NAME)
        CrashReport.setAppPackage(context, BuildInfo.APPLICATION_ID)
        CrashReport.setIsDevelopmentDevice(
            context, SettingsHelper.isDevelopmentDevice()
        )
        // Tying the user refresh to crash-report setup makes it run in both init's started branch
        // and startApp.
        UserManager.getInstance().refreshUserInfo()
    }

    fun initTbs(){
        //功能配置
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    fun initSdkConfig(application: Application, delay: Long) {
        SdkManager.init(application, SdkConfig().apply {
            setInitFacebookEnable(false)
            setInitGoogleEnable(false)
        })
    }

    fun initPlugins(context: Application, delay: Long) {
        SdkManager.loadPlugins(context)
    }

    fun getProcessName(): String {
        var processName: String
        try {
            val reader = BufferedReader(FileReader(File("/proc/${Process.myPid()}/cmdline")))
            processName = reader.readLine().trim { it <= ' ' }
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty file makes readLine return null and throw, also landing here, so on any
            // read failure the process counts as the main one.
            processName = BuildInfo.APPLICATION_ID
        }
        return processName
    }


    /**
     * A secondary process named like "app.id:remote" compares unequal and returns false.
     */
    fun isMainProcess() = BuildInfo.APPLICATION_ID == getProcessName()

    fun applyDebugSetting(context: Application) {
        if (initialized) {
            ToolkitManager.setDebugEnabled(true)
        }
    }
}
