/*
 * Ring state shared through getInstance: playRing sets ringing and records the vibrate choice,
 * stop clears both, and ringing can also be set directly.
 */
package ci

/**
 * 通话铃声: 铃声与振动是设备 (替身只记下是否在响), 接通、结束或取消时停止
 */
class CallRingManager private constructor() {
    var ringing = false
    var vibrating = false
        private set

    fun playRing(rawRes: Int, vibrate: Boolean) {
        ringing = true
        vibrating = vibrate
    }

    fun stop() {
        ringing = false
        vibrating = false
    }

    companion object {
        private val instance = CallRingManager()
        fun getInstance() = instance
    }
}
