/*
 * Gives the build version name and checks whether an app is installed. getPackageInfo throws for a
 * missing package, and runCatching turns that into false.
 */
package app.overlay

import android.content.Context
import app.buildinfo.BuildInfo

/**
 * 应用版本信息
 */
object AppEnvironment {
    fun getVersionName(): String = BuildInfo.VERSION_NAME

    /** 能否打开支付宝 (已安装) */
    fun canOpenAlipay(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0) }.isSuccess
}
