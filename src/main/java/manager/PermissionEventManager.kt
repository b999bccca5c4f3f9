/*
 * Navigates to a route sent by the server, and does nothing when the action is blank.
 */
package manager

import router.Router

/**
 * 服务器下发的按钮动作: 页面路径, 空为只关闭
 */
object PermissionEventManager {
    fun dispatch(action: String) {
        if (action.isNotBlank()) Router.navigate(action)
    }
}
