package app.overlay

import app.buildinfo.BuildInfo

/**
 * 应用版本信息
 */
object AppEnvironment {
    fun getVersionName(): String = BuildInfo.VERSION_NAME
}
