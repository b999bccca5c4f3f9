package app.pay

/**
 * 一键登录 SDK 初始化结果回调
 */
interface AuthCallback {
    fun onInitSuccess()
    fun onInitError()
}
