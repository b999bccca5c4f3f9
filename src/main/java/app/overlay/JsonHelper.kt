package app.overlay

import com.google.gson.Gson

/**
 * 共用的 Gson
 */
class JsonHelper private constructor() {
    private val gson = Gson()

    fun gson() = gson

    fun <T> parse(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    companion object {
        val instance = JsonHelper()
    }
}
