/*
 * Routes to the chat and call pages. call shows the call dialog, and in its callback builds the
 * call bean, asks for the microphone permission (plus the camera for non-voice calls) and hands
 * the result to PermissionResultHandler. startCall picks the audio or video page from callType.
 */
package app.pay

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import app.call.PermissionResultHandler
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.im.dialog.MessageCallDialog
import permissions.PermissionRequestBuilder
import router.Router
import util.ClipboardUtils

/**
 * 聊天入口
 */
object CallManager {
    /** 私聊: 打开与该用户的聊天页 */
    fun startChat(friendId: String, icon: String?, title: String?) = Router.navigate("/im/chat", friendId)

    fun copyText(activity: Activity, text: String) = ClipboardUtils.copy(activity, text)

    /** 发起通话: callType 1 语音 (/audio/chat), 其他为视频 (/video/chat) */
    fun startCall(bean: AudioVideoCallBean) =
        Router.to(if (bean.callType == 1) "/audio/chat" else "/video/chat") { withParcelable("INFO_KEY", bean) }

    /** 通话按钮: 收费时先选通话方式, 再申请麦克风 (视频加摄像头) 权限, 同意后发起通话 */
    fun call(activity: ComponentActivity, userId: String, callType: Int, nickname: String?, avatar: String?) =
        MessageCallDialog.show(activity, userId, callType) {
            val bean = AudioVideoCallBean(userId, 1, nickname = nickname, faceUrl = avatar, callType = callType)
            val builder = PermissionRequestBuilder.with(activity).permission(Manifest.permission.RECORD_AUDIO)
            // Example: callType 1 asks only for RECORD_AUDIO. Callype 2 also asks for CAMERA,
            // which matches startCall sending every value other than 1 to the video page.
            if (callType != 1) builder.permission(Manifest.permission.CAMERA)
            builder.callback = PermissionResultHandler(false, bean, activity)
            builder.request()
        }
}
