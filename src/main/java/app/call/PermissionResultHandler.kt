/*
 * Reacts to a permission request result as a two-argument function: when permission is granted and
 * the call is not audio-only, it starts a call from the bean if one is present; when refused, it
 * shows the refused-permission dialog with a PermissionRefusedAction on the same context.
 */
package app.call

import android.content.Context
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import app.callres.CallResIds
import app.pay.CallManager

/**
 * 权限结果处理 Function2。
 * 封装音视频通话权限结果处理逻辑。
 */
class PermissionResultHandler(
    private val audioOnly: Boolean,
    private val bean: AudioVideoCallBean?,
    private val context: Context,
) : Function2<List<String>?, Boolean, Unit> {

    override fun invoke(list: List<String>?, granted: Boolean) {
        if (granted) {
            if (audioOnly) return
            // 权限已授予
            bean?.let {
                CallManager.startCall(it)
            }
        } else {
            BasePermissionRefusedDialog.show(context, CallResIds.Strings.callPermissionDenied, CallResIds.Mipmaps.callPermissionIcon,
                action = PermissionRefusedAction(context))
        }
    }
}
