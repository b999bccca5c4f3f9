package router

/**
 * 常用页面路径
 */
object RouterPath {
    object Auth {
        /** 认证中心 (实名与真人头像) */
        const val Certifica = "/mine/realCenter"
    }
}
