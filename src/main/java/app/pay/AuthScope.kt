package app.pay

import app.buildinfo.BuildInfo

/**
 * 调试功能的授权范围: 正式包受限
 */
object AuthScope {
    fun isRestricted() = !BuildInfo.DEBUG
}
