/*
 * A release build is simply the opposite of the BuildInfo.DEBUG flag.
 */
package app.buildinfo

/** 是否正式包 */
object LaunchConfig {
    fun isRelease() = !BuildInfo.DEBUG
}
