/*
 * Reads the http.agent system property, falling back to an empty string when it is unset.
 */
package app.userlog

/**
 * 上报所需的浏览器 UA
 */
class UserLogRepo {
    val ttUa: String get() = System.getProperty("http.agent") ?: ""
}
