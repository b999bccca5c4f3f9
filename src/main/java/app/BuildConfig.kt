package app

/** 构建配置 */
object BuildConfig {
    /** 网页充值页 (相对服务器地址) */
    fun rechargeUrl() = "/page/recharge"
}
