/*
 * Shares one Gson through the singleton and the nested JsonSerializer object, and parse passes its
 * arguments to Gson.fromJson. The companion also forwards the matching check to GreetManager.
 */
package app.overlay

import com.google.gson.Gson
import manager.GreetManager

/**
 * 共用的 Gson
 */
class JsonHelper private constructor() {
    private val gson = Gson()

    fun gson() = gson

    fun <T> parse(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    companion object {
        val instance = JsonHelper()

        /** 是否正在速配 */
        fun isMatching() = GreetManager.getInstance().isMatching()
    }

    /** 共用的 Gson (另一个入口) */
    object JsonSerializer {
        fun getGson() = instance.gson()
    }
}
