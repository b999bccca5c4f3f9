/*
 * Opens the task center page through the router's /mine/task route.
 */
package manager

import android.content.Context
import router.Router

/**
 * 打开任务中心
 */
class NavigationHelper private constructor() {
    fun open(context: Context) = Router.navigate("/mine/task")

    companion object {
        val instance = NavigationHelper()
    }
}
