package router

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.gallarex.say.common.base.BaseApplication

/**
 * 页面路由: 路径 (可带 ?key=value 参数) 打开对应页面, 找不到的路径交给 onLost
 */
object Router {
    const val LOGIN = "/login/loginCover"
    const val MAIN = "/main/home"

    /** 路径 -> 页面类名 */
    private val routes = mapOf<String, String>()

    @JvmStatic
    fun navigate(path: String) {
        val uri = Uri.parse(path)
        val target = routes[uri.path]?.let { runCatching { Class.forName(it) }.getOrNull() }
            ?: return onLost(path)
        val context = BaseApplication.instance
        val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
        context.startActivity(intent)
    }

    private fun onLost(path: String) {
        Log.w("Router", "lost route: $path")
        Toast.makeText(BaseApplication.instance, "页面不存在: $path", Toast.LENGTH_SHORT).show()
    }
}
