package auth

/**
 * 一键登录失败提示: 只提示一次
 */
object LoginConfig {
    var showErrorMsg = true
}
