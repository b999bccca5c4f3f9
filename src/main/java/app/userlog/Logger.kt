package app.userlog

import android.util.Log
import com.gallarex.say.common.util.AppToast

/**
 * 调试日志与提示
 */
object Logger {
    fun log(tag: String, vararg msg: String) {
        Log.d(tag, msg.joinToString(" "))
    }

    fun showMessage(msg: String?) = AppToast.show(msg)

    fun debug(tag: String, vararg msg: String) = log(tag, *msg)
}
