/*
 * Decides whether starting a voice or video call with one user first needs a bottom popup, based
 * on the app config's fee flags; otherwise the caller's `call` runs at once. Once shown, the popup
 * adapts its texts and icons to the call type and wires its entries. It also requests the user's
 * invite-call status, which sets a flag that the invite entry reads on click. With that flag set,
 * `invite()` sends the invite; without it, `showVipDialog()` opens a confirm dialog on the current
 * activity that leads to the VIP page.
 */
package com.gallarex.say.im.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.InviteCallRES
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.BottomPopupView
import config.BuildInfo
import databinding.MessageCallBinding
import ext.launchApiRequest
import ext.throttleClick
import app.pay.ActivityStackManager
import app.pay.AppConfigManager
import manager.PermissionEventFactory
import app.pay.SessionManager
import popup.PopupFactory
import repository.InviteRepository
import res.R
import router.Router

/**
 * IM 底部的语音/视频通话弹窗，对齐 [MessageCallBinding]。
 *
 */
class MessageCallDialog(
    context: Context,
    val callType: Int,
    val userId: String,
    val call: () -> Unit
) : BottomPopupView(context) {
    
    
    companion object {

        /**
         * 判断是否开启收费的音视频，收费时弹出本弹窗，否则直接发起通话
         */
        fun show(context: Context, userId: String, callType: Int, call:()->Unit) {
            val appConfigBean : AppConfigBean? = AppConfigManager.getAppConfig()
            // callType 1 reads the audio fee flag and any other value reads the video flag; a null
            // config counts as free, e.g. callType 2 with isVideoFee() true shows the popup, but
            // no config calls directly.
            val needFee = if (callType == 1) {appConfigBean?.isAudioFee() ?: false} else {appConfigBean?.isVideoFee() ?: false}
            if (needFee) {
                PopupFactory.DialogBuilder(context).asCustom(
                    MessageCallDialog(context, callType, userId, call)
                ).show()
            } else {
                call()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_message_call
    }

    private val inviteRepo: InviteRepository by lazy {
        InviteRepository()
    }
    override fun onCreate() {
        super.onCreate()
        val binding = MessageCallBinding.bind(popupImplView)
        // Only callType 1 swaps in voice texts and icons and hides the effect button; every other
        // type keeps the layout's defaults.
        if (callType == 1) {
            binding.callTitleTv.setText("语音通话")
            binding.inviteTitleTv.setText("邀请语音通话")
            binding.callIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_voice_call))
            binding.inviteIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_invite_voice_call))
            binding.effectIv.isVisible = false
        }
        // Reachable only when effectIv stays visible, that is for call types other than 1.
        binding.effectIv.throttleClick {
            PermissionEventFactory.openEffect()
        }

        // `call` runs before dismiss(), so the call starts whether or not anything after it takes
        // effect.
        binding.callLayout.setOnClickListener {
            call()
            dismiss()
        }

        // Writes false under the tip key without dismissing the popup; the notice entry below does
        // the same with its own key.
        binding.tipView.setOnClickListener {
            SessionManager.put(BuildInfo.tipKey(), false)
        }

        binding.noticeView.setOnClickListener {
            SessionManager.put(BuildInfo.noticeKey(), false)
        }

        // Captured by both the success handler and the invite click; it stays false until a
        // successful response with status 1 arrives, so a click before that or after a failed
        // request opens the VIP prompt.
        var isUserVip = false
        lifecycleScope.launchApiRequest(
            block = {
                inviteRepo.getInviteCall()
            },
            onSuccess = { response: ApiResponse<InviteCallRES> ->
                if (response.isSuccess()) {
                    // Null data leaves tvVipUse as the layout defines it.
                    response.getData()?.let { inviteCallRES ->
                        binding.tvVipUse.isVisible = true
                        // Any status other than 1 shows the unavailable background, leaves the
                        // count text unset and keeps isUserVip false.
                        if (inviteCallRES.getStatus() != 1) {
                            binding.tvVipUse.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_vip_use_unavailable))
                        } else {
                            isUserVip = true
                            binding.tvVipUse.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_vip_use_available))
                            // For a remaining count of 3 this shows "今日剩3次".
                            binding.tvVipUse.text = "今日剩" + inviteCallRES.getLessInviteCall() + "次"
                        }
                    }
                }
            }
        )
        binding.inviteLayout.setOnClickListener {
            if (isUserVip) {
                invite()
            } else {
                showVipDialog()
            }
        }
    }

    /**
     * 发送通话邀请
     */
    fun invite() {
        lifecycleScope.launchApiRequest(
            block = {
                inviteRepo.sendInvite(userId = userId, type = callType)
            },
            onSuccess = { response: ApiResponse<Any> ->
                if (response.isSuccess()) {
                    // The toast and dismiss() run only for a successful response. On failure the
                    // dialog stays open.
                    AppToast.show("已发送邀请")
                    dismiss()
                }
            }
        )
    }

    /**
     * 显示 VIP 开通提示
     */
    fun showVipDialog() {
        // The confirm dialog is owned by the top activity, not by this popup; with no usable
        // activity the click does nothing.
        val activity = ActivityStackManager.getInstance().currentActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        // Confirm navigates and then dismisses this popup; cancelling or touching outside closes
        // only the confirm dialog, so this popup stays open.
        BaseDialog.showConfirm(
            owner = activity,
            title = "提示",
            message = "邀请通话功能仅VIP可使用，是否前往开通VIP?",
            cancelText = "关闭页面",
            confirmText = "立即前往",
            cancelOnTouchOutside = true,
            cancelable = true,
            onConfirm = {
                Router.navigate("/mine/vip")
                dismiss()
            }
        )
    }
}
