/*
 * Logs the IM SDK's connection state changes under the ImListener tag: connecting and success at
 * info level, and failures at warning level with the code and message.
 */
package app.buildinfo

import android.util.Log
import com.tencent.imsdk.v2.V2TIMSDKListener

/**
 * IM SDK 连接状态监听
 */
class ImListener : V2TIMSDKListener() {
    override fun onConnecting() {
        Log.i("ImListener", "connecting")
    }

    override fun onConnectSuccess() {
        Log.i("ImListener", "connected")
    }

    override fun onConnectFailed(code: Int, error: String?) {
        Log.w("ImListener", "connect failed $code $error")
    }
}
