package app.pay

import manager.ViewHelper
import router.Router

/**
 * 消息中的跳转: router 为页面路径 (可带参数), 交给路由
 */
object PermissionEventFactory {
    fun route(router: String) = Router.navigate(router)

    /** 链接: tata://kefu 为在线客服, 其余为网页 */
    fun openUrl(url: String) = if (url == "tata://kefu") ViewHelper.openCustomerService(url) else SessionManager.openUrl(url)
}
