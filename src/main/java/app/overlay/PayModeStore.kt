/*
 * Keeps the last chosen payment mode by passing string reads and writes straight through to
 * SessionManager.
 */
package app.overlay

import app.pay.SessionManager

/** 上次选择的支付方式 */
object PayModeStore {
    fun getString(key: String, def: String?): String? = SessionManager.getString(key, def)
    fun putString(key: String, value: String?) = SessionManager.putString(key, value)
}
