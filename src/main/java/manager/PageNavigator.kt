/*
 * Maps a page number to a route. Only 12 is handled; any other number does nothing.
 */
package manager

import router.Router

/**
 * 按编号打开页面: 12 为编辑资料 (更换头像)
 */
object PageNavigator {
    fun open(page: Int) {
        when (page) {
            12 -> Router.navigate("/user/edit")
        }
    }
}
