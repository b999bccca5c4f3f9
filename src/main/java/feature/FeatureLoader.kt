/*
 * loaded starts false, and only init, inside this object, turns it true.
 */
package feature

/**
 * 功能开关
 */
object FeatureLoader {
    var loaded = false
        private set

    fun init() {
        loaded = true
    }
}
