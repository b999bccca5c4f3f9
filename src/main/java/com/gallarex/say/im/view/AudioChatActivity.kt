package com.gallarex.say.im.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.extension.loadUrl
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.R
import com.gallarex.say.im.service.FloatingAudioWindowService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import callstate.CallStateManager
import databinding.ActivityAudioChatBinding
import ext.dp2px
import util.launchApiRequest
import image.ImageLoader
import image.ImageOptions
import imagestyle.ImageConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.pay.AppConfigManager
import app.pay.UserManager
import media.AudioRecorderHolder
import repository.CallRepository
import util.CallSettings
import util.ClickGuard
import util.OverlayPermissionHelper

/**
 * 语音通话界面
 */
@Route(path = "/audio/chat")
class AudioChatActivity : BaseActivity<ActivityAudioChatBinding>(), View.OnClickListener {

    private val callRepository: CallRepository by lazy { CallRepository() }

    private var tipList = arrayListOf<ImMessageInfo>()
    private var tipListJob: Job? = null

    /**
     * 标记通话是否已由本页结束（挂断或拒绝接听）。
     */
    var callEnded = false

    override fun inflateBinding(): ActivityAudioChatBinding {
        return ActivityAudioChatBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * 页面初始化：读取通话信息、显示对方资料并绑定点击监听
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Stops the floating window service first, so only one call view runs after returning from
        // the floating window.
        stopFloatingService()

        //  校验通话参数，缺少对方id时关闭页面
        CallStateManager.setCallInfo(
            intent.getParcelableExtra("INFO_KEY")
        )
        if (CallStateManager.getCallInfo()?.userId.isNullOrEmpty()) {
            finish()
            return
        }

        UserManager.getInstance().setInCall(true)
        // 保存当前正在通话的对方id
        UserManager.getInstance().setCallingUserId(CallStateManager.getCallInfo()?.userId)

        //  根据通话类型切换布局
        if (CallStateManager.getCallInfo()?.type != 2) {
            binding.llAudioAgree.visibility = View.VISIBLE
            binding.llAudioAnswer.visibility = View.GONE
            binding.tvChronometerTime.text = getString(R.string.close_call_notice)
        } else {
            binding.llAudioAgree.visibility = View.GONE
            binding.llAudioAnswer.visibility = View.VISIBLE
            binding.tvChronometerTime.text = CallStateManager.getCallInfo()?.callContent
        }

        //  显示对方用户信息
        binding.tvNickname.text = CallStateManager.getCallInfo()?.nickname
        ImageLoader.loadImage(binding.ivAvatar, CallStateManager.getCallInfo()?.faceUrl,
            ImageOptions.create()
                .transform(ImageConfig())
        )
        ImageLoader.loadAvatar(binding.ivPortrait, CallStateManager.getCallInfo()?.faceUrl)
        binding.ivPortrait.loadUrl(CallStateManager.getCallInfo()?.faceUrl, dp2px(this, 60f))

        // Reopening into an existing call restores the timer, speaker, mic and pending notice from
        // CallStateManager, with no ringing.
        if (CallStateManager.isInCall()) {
            showCallContent()
            startCallTimer()
            updateHandsFreeSwitch(!CallStateManager.isSpeakerOn())
            updateMuteSwitch(!CallStateManager.isMicOn())
            if (CallStateManager.hasChargeNotice()) {
                showChargeNotice(CallStateManager.getChargeNotice())
            }
        } else {
            // The ring plays only for type 1, and the stored cancel flag is passed inverted.
            if (CallStateManager.getCallInfo()?.type == 1) {
                val cancel = CallSettings.getBoolean("USER_CANCEL_CALL_VIBRATE", false)
                AudioRecorderHolder.getInstance().play(R.raw.vibrate, !cancel)
            }
        }

        // 设置按钮点击监听
        binding.llFloat.setOnClickListener(this)
        binding.rvToClose.setOnClickListener(this)
        binding.rvToAnswer.setOnClickListener(this)
        binding.rvToDown.setOnClickListener(this)
        binding.tvSpeaker.setOnClickListener(this)
        binding.tvMute.setOnClickListener(this)
        binding.layoutCharge.layoutContainer.setOnClickListener(this)
        binding.llRecharge.setOnClickListener(this)
        binding.layoutCharge.ivClose.setOnClickListener(this)
        setupTipList()
    }

    /**
     * 显示充值提示（用于通话中余额不足或提示通知）
     * @param content 自定义提示内容（为空时保留原有文案）
     */
    private fun showChargeNotice(content: String?) {
        // Null or empty content keeps the layout's existing text.
        if (!content.isNullOrEmpty()) {
            binding.layoutCharge.tvContent.text =
                content
        }
        binding.layoutCharge.clNotification.isVisible = true
        AppConfigManager.requestRecharge { }
        // Clears the pending notice so that reopening the page in initView doesn't show it again.
        CallStateManager.setChargeNotice("")
        CallStateManager.setHasChargeNotice(false)
    }

    /**
     * 显示房间信息中的通话内容
     */
    private fun showCallContent() {
        CallStateManager.getRoomInfo()?.run {
            binding.tvAudioContent.text = this.callContent
        }
    }

    /**
     * 启动通话计时器：显示通话时间（通话中状态）
     */
    private fun startCallTimer() {
        // Chronometer counts from base on the SystemClock.elapsedRealtime clock, so
        // getCallStartTime must use that clock. This runs again on each ADD_STREAM_DATA event and
        // when reopening into a live call.
        if (CallStateManager.isConnected()) {
            binding.llAudioAgree.visibility = View.VISIBLE
            binding.llAudioAnswer.visibility = View.GONE

            binding.tvChronometerTime.apply {
                base = CallStateManager.getCallStartTime()
                start()
            }
        }
    }

    /**
     * 挂断通话（本地主动挂断）
     */
    private fun hangUp() {
        // Status 2 and callEnded are set before disableControls calls finishCall, so cancel or
        // timeout events that arrive afterwards don't change the tip.
        CallStateManager.updateCallStatus(2)
        callEnded = true
        binding.rvToClose.setEnabled(false)
        binding.tvTip.text = getString(R.string.close_call_duration)

        disableControls()  // 禁用所有按钮交互
    }

    /**
     * 处理扬声器开关（切换免提/听筒）
     */
    private fun updateHandsFreeSwitch(isChecked: Boolean) {
        // The argument is not the view's checked state: true switches the speaker on and leaves
        // the view unchecked, false switches it off and checks it, so the view always ends up
        // opposite to the value passed.
        if (isChecked) {
            binding.tvSpeaker.text = getString(R.string.open_speaker)
            CallStateManager.switchSpeaker(true)
            binding.tvSpeaker.isChecked = false
        } else {
            CallStateManager.switchSpeaker(false)
            binding.tvSpeaker.text = getString(R.string.close_speaker)
            binding.tvSpeaker.isChecked = true
        }
    }

    /**
     * 处理麦克风静音（自己静音）
     */
    private fun updateMuteSwitch(isChecked: Boolean) {
        // True means muted: it switches the mic off and unchecks the view, while false turns the
        // mic on and checks it.
        if (isChecked) {
            CallStateManager.switchMic(false)
            binding.tvMute.text = getString(R.string.open_mute)
            binding.tvMute.isChecked = false
        } else {
            CallStateManager.switchMic(true)
            binding.tvMute.text = getString(R.string.close_mute)
            binding.tvMute.isChecked = true
        }
    }

    /**
     * 启动浮窗服务：将当前通话转为悬浮窗口运行，并关闭页面
     */
    private fun startFloatingWindow() {
        // The skip flag is one-shot: it is cleared here, so only the next floating attempt is
        // skipped.
        if (CallStateManager.isSkipFloating()) {
            CallStateManager.setSkipFloating(false)
            return
        }
        try {
            UserManager.getInstance().setInCall(true)
            // On P and later, a NEVER cutout mode returns without starting the service and the
            // page stays open, even though the in-call flag was already set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }
            CallStateManager.setFloating(true)
            //  启动悬浮窗服务
            ContextCompat.startForegroundService(this, Intent(this, FloatingAudioWindowService::class.java))
            finish()  // 关闭当前页面
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查悬浮窗权限，没有则提示用户去设置开启
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun checkOverlayPermission(isDismissAfterFinish: Boolean) {
        if (Settings.canDrawOverlays(this)) {
            startFloatingWindow()
        } else {
            // Without permission and with false passed, nothing happens. The background and
            // page-change events check permission before calling startFloatingWindow instead.
            if (isDismissAfterFinish) {
                XPopup.Builder(this).asCustom(
                    BasePermissionRefusedDialog(
                        this,
                        getString(R.string.open_overlay_window_hint),
                        R.drawable.ic_permission_float,
                        getString(R.string.open),
                        confirmAction = {
                            OverlayPermissionHelper.openOverlaySettings(this@AudioChatActivity)
                        }
                    )
                ).show()
            }
        }
    }

    /**
     * 未进入通话时离开页面：主叫取消呼叫，被叫拒绝来电
     */
    override fun onPageLeave() {
        // This applies only before the call is in progress: type 1 cancels and any other type
        // rejects.
        if (!CallStateManager.isInCall()) {
            if (CallStateManager.getCallInfo()?.type == 1) {
                CallStateManager.cancelCall("1")
            } else {
                CallStateManager.rejectCall("1")
            }
        }
    }

    override fun initObserver() {

        // 提示消息列表
        LiveEventBus.get<ImMessageInfo>("VIDEO_TIPS_MSG").observe(this) {
            // Cancelling the old job means the list hides 15 seconds after the newest tip, not the
            // first. New tips go to the top.
            tipListJob?.cancel()  // 取消旧定时器
            tipList.add(0, it)
            binding.rvTipList.models = tipList
            binding.rvTipList.isVisible = true
            startTipListTimer()  // 重新启动15秒隐藏
        }

        //  注册通话状态监听
        CallStateManager.registerListener()

        //  支付结果返回后隐藏充值提示
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT").observeSticky(this) {
            binding.layoutCharge.clNotification.isVisible = !it
        }

        // 通话快结束
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            showChargeNotice(it)
        }

        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) {
            if (it) {
                if (Settings.canDrawOverlays(this)) {
                    //  启动浮窗
                    startFloatingWindow()
                }
            }
        }

        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            if (Settings.canDrawOverlays(this)) {
                //  启动浮窗
                startFloatingWindow()
            }
        }

        //  监听“通话超时或取消”事件
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            // Once this page has hung up or refused, later cancel or timeout events leave the tip
            // text alone and don't disable controls a second time.
            if (!callEnded) {
                // Events for other rooms are ignored. The id may match either the room info or the
                // call info.
                if (it != CallStateManager.getRoomInfo()?.roomId && it != CallStateManager.getCallInfo()?.roomId) {
                    return@observe
                }

                // Only type 1 without a connection counts as a timeout, and every other case shows
                // the cancel text.
                val isTimeout = CallStateManager.getCallInfo()?.type == 1 && !CallStateManager.isConnected()
                if (isTimeout) {
                    binding.tvTip.text = getString(R.string.timeout_hang)
                } else {
                    binding.tvTip.text = getString(R.string.close_call_cancel)
                }
                disableControls()
            }
        }

        //监听对方是否充值
        LiveEventBus.get<Map<String?, Boolean?>>("USER_IS_PAY")
            .observeSticky(this) {
                // Keyed by the other user's id. A missing key or false restores the room's
                // nickname.
                val isRecharge: Boolean? = it[CallStateManager.getCallInfo()?.userId]
                if (isRecharge == true) {
                    binding.tvNickname.text = "对方正在充值中..."
                } else {
                    binding.tvNickname.text = CallStateManager.getRoomInfo()?.targetNickname
                }
            }

        LiveEventBus.get<ApiResponse<Any?>>("CREATE_ROOM_DATA").observe(this) { it ->
            if (it.isSuccess) {
                showCallContent()
                binding.tvNickname.text = CallStateManager.getRoomInfo()?.targetNickname
            } else if (it.code == 1995) {
                showChargeNotice(it.msg)
            } else {
                finish()
            }
        }

        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            startCallTimer()
        }

        // The tip changes only for true on a call this page didn't end, but controls are disabled
        // and the page closes for either value.
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            if (it && !callEnded) binding.tvTip.text =
                getString(R.string.close_call_cancel)
            disableControls()
        }

        LiveEventBus.get<Any?>("CALL_TIMEOUT_DATA").observe(this) {
            disableControls()
        }

        // 监听对方拒绝
        LiveEventBus.get<ApiResponse<*>>("REFUSE_ANSWER_DATA").observe(this) {
            if (it.isSuccess) {
                // A successful refusal closes after 2 seconds and a failed one closes at once.
                binding.root.postDelayed({ finish() }, 2000)
            } else {
                finish()
            }
        }
    }

    /**
     * 按钮点击事件统一处理
     */
    override fun onClick(v: View?) {
        // Rapid repeated taps are ignored for every button, including mute and speaker.
        if (ClickGuard.isFastClick()) {
            return
        }
        if (v == binding.layoutCharge.ivClose) {
            binding.layoutCharge.clNotification.isVisible = false
        } else if (v == binding.llFloat) { //  点击“缩小为小窗”
            checkOverlayPermission(true)
        } else if (v == binding.rvToAnswer) { //  点击“立即接听”
            // An empty id is sent when there is no room info.
            checkCanAnswer(CallStateManager.getRoomInfo()?.roomId ?: "")
        } else if (v == binding.tvMute) { //  点击麦克风
            // The saved state and the argument both come from the current checked flag, so a
            // checked view (mic on) saves false, then mutes and unchecks.
            CallStateManager.saveMicState(!binding.tvMute.isChecked)
            updateMuteSwitch(binding.tvMute.isChecked)
        } else if (v == binding.tvSpeaker) { //  点击扬声器
            CallStateManager.saveSpeakerState(!binding.tvSpeaker.isChecked)
            updateHandsFreeSwitch(binding.tvSpeaker.isChecked)
        } else if (v == binding.rvToDown) { //  点击拒绝接听
            // The page isn't closed here. The REFUSE_ANSWER_DATA observer finishes it once the
            // refusal returns.
            callEnded = true
            binding.llFloat.setEnabled(false)
            CallStateManager.updateCallStatus(2)
            CallStateManager.refuseCall()
        } else if (v == binding.rvToClose) { //  点击挂断
            // Asks for confirmation only once connected. Before that, hanging up is immediate.
            if (CallStateManager.isConnected()) {
                BaseDialog.showDialog(
                    this,
                    "",
                    getString(R.string.is_hang_off, CallStateManager.getCallInfo()?.nickname),
                    getString(R.string.hand_up),
                    getString(R.string.continue_audio_call),
                    isShowWhiteBg = true,
                    confirmAction = (::hangUp)
                )
            } else {
                hangUp()
            }
        } else if (v == binding.llRecharge || v == binding.layoutCharge.layoutContainer) {
            AppConfigManager.requestRecharge { }
        }
    }

    /**
     * 禁用所有控件，停止计时器，按需延迟关闭界面
     * @param delayClose 是否延迟关闭页面
     */
    private fun disableControls(delayClose: Boolean = true) {
        binding.llFloat.isEnabled = false
        binding.rvToClose.isEnabled = false
        binding.tvSpeaker.isEnabled = false
        binding.tvMute.isEnabled = false
        binding.tvSpeaker.isEnabled = false
        binding.rvToDown.isEnabled = false
        binding.rvToAnswer.isEnabled = false

        binding.tvChronometerTime.stop()

        // Every disable path ends the call here. Every caller uses the default, so the page always
        // closes one second later.
        CallStateManager.finishCall()

        if (delayClose) {
            binding.root.postDelayed(this::finish, 1000)  //  延迟关闭页面
        }
    }

    /**
     * 销毁时释放弹窗、定时任务和通话状态监听
     */
    override fun onDestroy() {
        BuyDiamondListDialog.release()
        tipListJob?.cancel()
        // Drops the delayed finish calls posted through binding.root so they don't run after
        // destruction.
        binding.root.handler?.removeCallbacksAndMessages(null)
        CallStateManager.unregisterListener()  //  移除通话状态监听
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        CallStateManager.onPagePause()
    }

    override fun onResume() {
        super.onResume()
        // A resumed page is on screen, so the floating flag is cleared.
        CallStateManager.setFloating(false)
        CallStateManager.onPageResume()
    }

    /**
     * Back is ignored. The page closes only through its buttons or call events.
     */
    override fun onBackPressed() {
        // 通话页屏蔽返回键
    }

    private fun checkCanAnswer(roomId: String) {
        launchApiRequest(lifecycleScope, {
            callRepository.canAnswer(roomId)
        }, {
            if (it.isSuccess) {
                CallStateManager.getCallInfo()?.run {
                    // Type 3 is neither 1 nor 2, so a reopened page shows the hang-up layout, and
                    // a later end is treated as a cancel, not a timeout.
                    this.type = 3
                }
                binding.llAudioAgree.visibility = View.VISIBLE
                binding.llAudioAnswer.visibility = View.GONE
                CallStateManager.updateCallStatus(1)
                CallStateManager.answerCall()
            } else if (it.code == 1995) {
                showChargeNotice("余额不足，充值后可以与TA通话哦～")
            }
        })
    }

    private fun startTipListTimer() {
        tipListJob = MainScope().launch {
            delay(15_000)
            binding.rvTipList.isVisible = false
        }
    }

    private fun setupTipList() {
        binding.rvTipList
            .linear(RecyclerView.VERTICAL)
            .setup {
                addType<ImMessageInfo>(R.layout.item_message_audio_video_tips)
            }
    }

    private fun stopFloatingService() {
        stopService(Intent(this, FloatingAudioWindowService::class.java))
    }
}
