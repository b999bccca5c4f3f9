/*
 * Receives the result of the one-click login number pre-fetch and only logs it. Success is logged
 * at info level; failure is logged at warning level with the error text.
 */
package app.pay

import android.util.Log
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * 预取号结果, 只记录日志
 */
class AccelerateLoginListener : PreLoginResultListener {
    override fun onTokenSuccess(vendor: String?) {
        Log.i("AccelerateLogin", "preload ok: $vendor")
    }

    override fun onTokenFailed(vendor: String?, error: String?) {
        Log.w("AccelerateLogin", "preload failed: $vendor $error")
    }
}
