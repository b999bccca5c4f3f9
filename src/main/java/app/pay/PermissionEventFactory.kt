package app.pay

import router.Router

/**
 * 消息中的跳转: router 为页面路径 (可带参数), 交给路由
 */
object PermissionEventFactory {
    fun route(router: String) = Router.navigate(router)
}
