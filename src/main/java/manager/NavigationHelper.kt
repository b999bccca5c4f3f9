package manager

import android.content.Context
import app.buildinfo.BuildInfo
import app.pay.SessionManager

/**
 * 打开任务页
 */
class NavigationHelper private constructor() {
    fun open(context: Context) = SessionManager.openPage(BuildInfo.pageUrl())

    companion object {
        val instance = NavigationHelper()
    }
}
