package app.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.buildinfo.BuildInfo

/**
 * 应用版本信息
 */
object AppEnvironment {
    fun getVersionName(): String = BuildInfo.VERSION_NAME

    /** 能否打开支付宝 (已安装) */
    fun canOpenAlipay(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")).resolveActivity(context.packageManager) != null
}
