/*
 * Runs one video call screen from ringing through connection to hang-up, reading and writing
 * nearly all call state through the shared CallStateManager rather than local fields. Setup runs
 * in initView, then initObserver wires LiveEventBus channels and manager callbacks, and initData
 * starts the timeout messages for a fresh call. Incoming events (stream added, room created,
 * cancel, warnings, gifts, payment state) and button clicks all funnel into a small set of view
 * helpers that swap between the calling, called and connected layouts and between big/small player
 * arrangements. Leaving the call goes through finishCall or a floating-window service that
 * replaces this screen, and onDestroy saves the beauty state before releasing the manager.
 */
package com.gallarex.say.im.view

import ak.TopGiftAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.clicks
import app.ui.text.launchApiRequest as launchRequest
import ci.CallRingManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.extension.avatarLoad
import com.gallarex.say.common.extension.beautySwitch
import com.gallarex.say.common.extension.setCardPrice
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.CreateRoomResponse
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.GiftView
import com.gallarex.say.im.dialog.VideoMoreDialog
import com.gallarex.say.im.service.FloatingVideoWindowService
import com.gallarex.say.im.widget.DragSmallVideoLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.zyyoona7.popup.EasyPopup
import app.ui.binding.VideoRoomBinding
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.userlog.AppLogger
import app.userlog.LogCategory
import app.pay.AppConfigManager
import app.pay.GiftEffectManager
import app.pay.UserManager
import callstate.CallStateManager
import repository.CallRepository
import app.overlay.CommonUtils
import app.overlay.PermissionHelper
import app.overlay.PrefsHelper
import zj.R

/**
 * Video call activity with beauty filters, tip list, gifts, and charge UI.
 */
@Route(path = "/video/chat")
class NewVideoChatActivity : BaseActivity<VideoRoomBinding>(), View.OnClickListener {

    /**
     * Built on first use over the manager's shared top-gift list, so changes made to that list
     * elsewhere show up after notifyDataSetChanged; it is attached to rvTopGift only when the
     * first big gift arrives.
     */
    private val giftAdapter by lazy { TopGiftAdapter(this, CallStateManager.getTopGiftList()) }
    /**
     * Timer that hides the tip list; cancelled and replaced for every new tip so the list stays up
     * 15 s after the latest one.
     */
    private var tipListJob: Job? = null
    /**
     * Gift animation view handed back by GiftEffectManager.show and passed in again on the next
     * gift, so one view is reused.
     */
    private var giftView: GiftView? = null
    private var giftEffectManager: GiftEffectManager? = null
    private val callRepository by lazy { CallRepository() }

    /**
     * Monitor for the big-gift handler; that block is the only code here that synchronizes on it.
     */
    private val lock = Any()

    /**
     * True until the first big gift of this screen, which resets the shared top-gift list and
     * attaches the adapter.
     */
    private var isFirstGiftMessage = true

    /**
     * Tip messages newest first; each new tip is inserted at index 0 and the whole list is
     * rebound.
     */
    private var tipMessages = ArrayList<ImMessageInfo>()

    private var isVideoConnected = false                 // 是否已连接

    /**
     * Set by the local hang-up and refuse paths before the screen closes, so later cancel/timeout
     * events are ignored and the "room empty" toast is not shown.
     */
    private var isCallEnded = false                   // 是否已结束

    /**
     * Mirrors whether the buy-diamond dialog is open, as reported by GiftEffectManager's callback,
     * so a second tap on the gift button does nothing meanwhile.
     */
    private var isBuyDiamondShowing = false

    override fun createBinding(): VideoRoomBinding = VideoRoomBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        // Passing false here checks both mic toggles and clears mute, and the speaker call
        // likewise leaves the peer unmuted, so every call starts with both audio directions open.
        setMicrophoneEnabled(false)
        setSpeakerEnabled(false)
        // Any floating window left from an earlier minimise is stopped, since this screen now
        // shows the call itself.
        stopFloatingService()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // The call descriptor comes from the "INFO_KEY" extra; a missing descriptor or an empty
        // userId closes the screen.
        CallStateManager.setState(
            intent.getParcelableExtra<AudioVideoCallBean>("INFO_KEY")
        )
        if (CallStateManager.getState() != null) {
            if (CallStateManager.getState()?.userId.isNullOrEmpty()) {
                finish()
            }
        } else {
            finish()
        }
        // Punishment is cleared here and set again only if handleWarningMessage later sees a type
        // 13 warning.
        CallStateManager.setPunished(false)
        UserManager.getInstance().isVideoDialogShow = true
        UserManager.getInstance().setVideoIsLaunch(CallStateManager.getState()?.userId)
        // The stored camera preference defaults to true, and PrefsHelper keeps the last value
        // openCamera wrote, so the last choice carries into the next call.
        CallStateManager.setMySelfClose(PrefsHelper.getBoolean("VIDEO_CAMERA_CLOSE", true))
        // A non-null, non-zero fastMatchLogId makes the descriptor's isCamera flag override the
        // stored preference; a value of 0 keeps the preference.
        if (CallStateManager.getState()?.fastMatchLogId != null) {
            var select = false
            if (CallStateManager.getState()?.fastMatchLogId == 0) {
                select = true
            }
            if (!select) {
                CallStateManager.setMySelfClose(CallStateManager.getState()?.isCamera ?: false)
            }
        }
        // 女性默认打开摄像头
        if (!UserManager.getInstance().isMale) {
            CallStateManager.setMySelfClose(true)
        }
        // When the manager reports isCanceled, the screen is rebuilt from state the manager
        // already holds; otherwise this is a fresh call and only the ringing layout is set up.
        if (CallStateManager.isCanceled()) {
            if (CallStateManager.isNeedCharge()) {
                showChargeNotification(CallStateManager.getPayMessage())
            }
            // The passive cancel reason is shown once and then cleared, so reopening the screen
            // does not show it again.
            if (CallStateManager.isCanceledAlert()) { // 是否显示被动取消原因
                CallStateManager.getPassiveCancelReason()?.let { reason ->
                    BaseDialog.show(
                        context = this,
                        title = "温馨提示",
                        content = reason,
                        confirmText = "我知道了",
                        cancelable = false
                    )
                }
                CallStateManager.setCanceledAlert(false)
                CallStateManager.setPassiveCancelReason("")
            }
            if (CallStateManager.isWarningAlert()) {
                CallStateManager.getWarningMessage()?.let { message ->
                    handleWarningMessage(message)
                }
            }
            // Connected calls get the timer layout and big/small players; unconnected ones get the
            // calling layout without replaying the ring (isInitial false).
            if (CallStateManager.isConnected()) {  //   是否处于通话中
                refreshRoomInfo()
                setConnectViewStatus()
                updateConnectedPlayers()
            } else {
                setCallStatusView(false)
                refreshRoomInfo()
                updatePlayerViews()
            }
        } else {
            // Fresh call: the peer's face fills the background while ringing.
            ImageLoader.displayImage(
                binding.ivBg,
                CallStateManager.getState()?.faceUrl
            )
            setCallStatusView(true)
        }
        binding.ivLeftAvatar.avatarLoad(CallStateManager.getState()?.faceUrl)
        // The beauty view is bound before the click listeners, and onDestroy later reads its
        // switch to save the beauty state.
        CallStateManager.initFaceUnity(binding.faceUnityView)
        binding.ivMore.setOnClickListener(this)
        binding.ivSwitch.setOnClickListener(this)
        binding.ivBeauty.setOnClickListener(this)
        binding.ivLocalSwitch.setOnClickListener(this)
        binding.ivTopClose.setOnClickListener(this)
        binding.layoutCharge.tvGoRecharge.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.ctvFemaleCallingBeauty.setOnClickListener(this)
        binding.ivRefuse.setOnClickListener(this)
        binding.ivAnswer.setOnClickListener(this)
        binding.ctvCallingCamera.setOnClickListener(this)
        binding.ivHandUp.setOnClickListener(this)
        binding.ivFemaleHangUp.setOnClickListener(this)
        binding.ctvMicOn.setOnClickListener(this)
        binding.ctvSpeakerOff.setOnClickListener(this)
        binding.ivReject.setOnClickListener(this)
        binding.ivRejectCall.setOnClickListener(this)
        binding.ctvMaleCalledCamera.setOnClickListener(this)
        binding.ctvMaleCallingCamera.setOnClickListener(this)
        binding.ctvMaleConnectCamera.setOnClickListener(this)
        binding.ctvCamera.setOnClickListener(this)
        binding.ctvCallingMic.setOnClickListener(this)
        binding.faceUnityLayout.setOnClickListener(this)
        binding.ivHangUp.setOnClickListener(this)
        binding.ivMaleHangUp.setOnClickListener(this)
        binding.ctvMicOff.setOnClickListener(this)
        binding.ctvSpeakerOn.setOnClickListener(this)
        binding.layoutCharge.ivClose.setOnClickListener(this)
        // The tip list adapter must be set up before initObserver starts delivering VIDEO_TIPS_MSG
        // models to it.
        setupTipList()
        AppConfigManager.getVideoCharge()
        binding.maleMoreTip.text = "一键举报在这里哦~"
    }

    /**
     * 处理警告消息
     */
    fun handleWarningMessage(message: ImMessageInfo) {
        // Every warning marks violation punishing and is stored, but only type 13 shows the
        // banner, sets the punished flag and changes the camera.
        CallStateManager.setViolationPunishing(true)
        CallStateManager.setWarningMessage(message)
        binding.clWarning.isVisible = message.customBean?.type == 13
        val customBean = message.customBean
        if (customBean != null && customBean.type == 13) {
            CallStateManager.setPunished(true)
            // The countdown is set only when none exists, so a repeated warning does not restart a
            // running countdown.
            if (CallStateManager.getCountdown() == null) {
                CallStateManager.setCountdown(customBean.duration)
            }
            // "%s" in the warning text becomes "你" when the warning targets the local user, who
            // also has the camera disabled and their avatar shown in its place; otherwise it
            // becomes "对方" and the local video is untouched.
            val content = if (customBean.userId == UserManager.getInstance().userId) {
                val replaced = customBean.content.replace("%s", "你")
                CallStateManager.enableCamera(false)
                updateAvatarView(false)
                replaced
            } else {
                customBean.content.replace("%s", "对方")
            }
            binding.tvWarning.text = content
        }
    }

    /**
     * 显示充值提示
     */
    fun showChargeNotification(payMessage: String?) {
        // A null or empty message keeps whatever hint text the panel already shows.
        if (!payMessage.isNullOrEmpty()) {
            binding.layoutCharge.tvChargeHint.text = payMessage
        }
        binding.layoutCharge.clNotification.isVisible = true
        AppConfigManager.getVideoChargeList { }
        // The pending charge flag and message are cleared so a rebuild in initView does not show
        // the same notice again.
        CallStateManager.setNeedCharge(false)
        CallStateManager.setPayMessage("")
    }

    /**
     * Notify-all is used because the gift list is edited in place (removeAt/add) without tracking
     * positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {

        // 1. 订阅 Tips 消息
        LiveEventBus.get<ImMessageInfo>("VIDEO_TIPS_MSG")
            .observe(this) { message ->
                tipListJob?.cancel()
                // Example: tips arriving at 0 s and 10 s leave the newest on top and the list
                // hides at 25 s, because the first timer was cancelled above.
                tipMessages.add(0, message)
                binding.rvTipList.models = tipMessages
                binding.rvTipList.isVisible = true
                dealTipList()
            }
        // Manager callbacks are re-posted onto the main thread; redirect feeds ADD_STREAM_DATA,
        // which this screen observes below to switch to the connected layout.
        CallStateManager.redirect = {
            MainScope().launch {
                LiveEventBus.get<String>("ADD_STREAM_DATA").post(it)
            }
        }
        CallStateManager.callTimeout = {
            MainScope().launch {
                finishCall()
            }
        }
        // 3. 卡片可见性
        LiveEventBus.get<Boolean>("VIDEO_CARD_VISIBLE")
            .observe(this) { visible ->
                binding.tvExperiencePrice.isVisible = visible
            }

        // 4. TOP 礼物更新
        LiveEventBus.get<Boolean>("TOP_GIF_UPDATE")
            .observe(this) {
                // An empty shared list hides the row instead of showing an empty strip.
                if (CallStateManager.getTopGiftList().isNotEmpty()) {
                    giftAdapter.notifyDataSetChanged()
                } else {
                    binding.rvTopGift.isVisible = false
                }
            }

        // 5. 支付弹窗结果
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT")
            .observe(this) { isPaySuccess ->
                binding.layoutCharge.clNotification.isVisible = !isPaySuccess
            }

        // 6. 应用前后台切换
        LiveEventBus.get<Boolean>("APP_BACKGROUND")
            .observe(this) { isBackground ->
                AppLogger.log(LogCategory.room, "APP_BACKGROUND:$isBackground")
                // Backgrounding only minimises to a floating window when overlay permission is
                // already granted; otherwise the screen is left as it is.
                if (isBackground && Settings.canDrawOverlays(this)) {
                    startFloatingWindow()
                }
            }

        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            if (Settings.canDrawOverlays(this)) {
                startFloatingWindow()
            }
        }

        // Low-balance notices during the call reuse the charge panel, with the posted string as
        // hint text.
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE")
            .observe(this) {
                showChargeNotification(it)
            }

        LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN")
            .observe(this) {
                BaseDialog.show(
                    context = this,
                    title = "温馨提示",
                    content = it,
                    confirmText = "我知道了",
                    cancelable = false
                )
            }
        LiveEventBus.get<ImMessageInfo>("VIDEO_WARNING_NEW")
            .observe(this) { message ->
                handleWarningMessage(message)
            }
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT")
            .observe(this) {
                // Once hang-up or refuse has run, a later cancel or timeout for the same room must
                // not run finishCall again.
                if (isCallEnded) return@observe
                // The room id is compared with both the call info and the call descriptor, so an
                // event naming either id ends this call; an id matching neither is ignored.
                val isTargetRoom = it == CallStateManager.getAudioVideoCallInfo()?.roomId
                        || it == CallStateManager.getState()?.roomId
                if (isTargetRoom) {
                    AppLogger.log(LogCategory.room, "IM_CALL_CANCEL_OR_TIMEOUT")
                    finishCall()
                }
            }
        // Sticky, so the latest payment map is delivered as soon as the observer subscribes; a
        // missing entry for the peer counts as not paying.
        LiveEventBus.get<Map<String?, Boolean>>("USER_IS_PAY").observeSticky(this) {
            val isPay = it[CallStateManager.getState()?.userId]
            if (isPay == true) {
                CallStateManager.setPay(true)
                // refreshRoomInfo skips the nickname while isPay is true, so this text is not
                // overwritten until a later map clears the flag.
                binding.tvCallNickname.text = "对方正在充值中..."
            } else {
                CallStateManager.setPay(false)
                binding.tvCallNickname.text = CallStateManager.getAudioVideoCallInfo()?.targetNickname
            }
        }
        // Gifts from anyone other than the current peer, or arriving before the call is connected,
        // are dropped.
        LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT")
            .observe(this) { im ->
                if (im.userId != CallStateManager.getState()?.userId) return@observe
                if (CallStateManager.isConnected()) {
                    try {
                        synchronized(lock) {
                            // The message is stamped with the local receive time before it enters
                            // the shared list.
                            im.msgTime = System.currentTimeMillis()
                            if (isFirstGiftMessage) {
                                isFirstGiftMessage = false
                                // The first gift resets the list to just this gift and replaces
                                // any pending handler message with a new one one second later;
                                // what that message does is handled inside CallStateManager.
                                binding.rvTopGift.layoutManager = LinearLayoutManager(this)
                                binding.rvTopGift.adapter = giftAdapter
                                CallStateManager.getTopGiftList().clear()
                                CallStateManager.getTopGiftList().add(im)
                                CallStateManager.getHandler().removeMessages(CallStateManager.getWhat())
                                CallStateManager.getHandler().sendEmptyMessageDelayed(
                                    CallStateManager.getWhat(), 1000
                                )
                            } else {
                                if (CallStateManager.getTopGiftList().isEmpty()) {
                                    CallStateManager.getTopGiftList().add(im)
                                } else {
                                    // Later gifts keep at most two entries: with [A, B] shown,
                                    // gift C removes A and leaves [B, C].
                                    if (CallStateManager.getTopGiftList().size >= 2) {
                                        CallStateManager.getTopGiftList().removeAt(0)
                                    }
                                    CallStateManager.getTopGiftList().add(im)
                                }
                            }
                            binding.rvTopGift.visibility = View.VISIBLE
                            giftAdapter.notifyDataSetChanged()
                            // The animation plays only when the gift carries a custom bean; the
                            // top-gift row updates either way.
                            im.customBean?.let { customBean ->
                                playGiftEffect(customBean.svga, customBean.svgaLevel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        // A successful room creation binds the local preview to the small player when the local
        // camera flag is on, then refreshes the nickname, price and tips.
        LiveEventBus.get<ApiResponse<CreateRoomResponse>>("CREATE_ROOM_DATA").observe(this) { result ->
            if (result.isSuccess) {
                if (CallStateManager.isMySelfClose()) {
                    CallStateManager.updateView(binding.tvSmallPlayer)
                }
                refreshRoomInfo()
            } else {
                // Code 1995 is the failure shown as a recharge prompt (the answer path shows a
                // balance message for the same code); any other failure closes the screen without
                // leaving the room.
                if (result.code == 1995) {
                    showChargeNotification(result.msg)
                } else {
                    finish()
                }
            }
        }

        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            // The "no one left" toast is skipped when the local user ended the call; finishCall
            // still runs in both cases.
            if (it && !isCallEnded) AppToast.show(getString(R.string.room_no_people_hung))
            finishCall()
        }

        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").observe(this) {
            // With the local camera flag off, the small player is hidden and the local user's
            // avatar shows in its place.
            if (CallStateManager.isMySelfClose()) {
                binding.tvSmallPlayer.visibility = View.VISIBLE
            } else {
                binding.tvSmallPlayer.visibility = View.GONE
                ImageLoader.displayImage(
                    binding.ivSmallAvatar,
                    UserManager.getInstance().getUserInfo()?.avatar
                )
            }
        }

        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            setConnectViewStatus()
            // If the beauty panel is open when the stream arrives, the connected controls are
            // hidden again so they do not cover it.
            if (binding.faceUnityLayout.isVisible) updateBeautyView(true)
            updateConnectedPlayers()
        }

        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            finishCall()
        }
        binding.dragLayout.setCallback(object : DragSmallVideoLayout.SwitchCallback {
            override fun switch() {
                // Swapping is refused while the local user is punished, which keeps the avatar
                // shown in place of the disabled camera.
                if (CallStateManager.isMySelfPunished()) {
                    AppToast.show("违规惩罚中，暂不允许切换...")
                    return
                }
                val isVideo = CallStateManager.isConnected()
                // Each branch draws the layout for the flipped flag and then flips it, so
                // updateConnectedPlayers and updatePlayerViews redraw the same layout from the
                // stored flag later.
                if (isVideo) {
                    if (CallStateManager.isShowRemoteView()) {
                        showLocalBigView()
                    } else {
                        showRemoteBigView()
                    }
                    CallStateManager.setShowRemoteView(CallStateManager.isShowRemoteView().not())
                } else {
                    if (CallStateManager.isShowRemoteView()) {
                        showRemoteAvatarView()
                    } else {
                        showLocalSmallView()
                    }
                    CallStateManager.setShowRemoteView(CallStateManager.isShowRemoteView().not())
                }
            }
        })
    }

    override fun initData() {
        // Timeout messages are started only for a fresh call; a rebuilt screen keeps the ones
        // already running. Type 1 sends the receive timeout and every other type sends the
        // refuse-answer timeout.
        if (!CallStateManager.isCanceled()) {
            if (CallStateManager.getState()?.type == 1) {
                CallStateManager.sendReceiveTimeoutMsg("2")
            } else {
                CallStateManager.sendRefuseAnswerTimeoutMsg("2")
            }
        }
    }

    /**
     * Back does nothing, so the screen is left only through hang-up, refuse, timeouts or the
     * floating window.
     */
    override fun onBackPressed() {
    }

    override fun onClick(v: View?) {
        // Taps that isFastClick rejects are dropped before any branch runs.
        if (CommonUtils.isFastClick()) return

        when (v) {
            binding.ivSwitch, binding.ivMore -> showMoreDialog()
            binding.layoutCharge.ivClose -> {
                binding.layoutCharge.clNotification.isVisible = false
            }
            binding.ctvSpeakerOff -> {
                // The current checked state is passed through: a checked toggle means the peer is
                // audible, so tapping it mutes the peer and unchecks both speaker toggles; the mic
                // branches below work the same way.
                setSpeakerEnabled(binding.ctvSpeakerOff.isChecked, true)
            }
            binding.ctvSpeakerOn -> {
                setSpeakerEnabled(binding.ctvSpeakerOn.isChecked, true)
            }
            binding.ctvMicOn -> {
                setMicrophoneEnabled(binding.ctvMicOn.isChecked, true)
            }
            binding.ctvMicOff -> {
                setMicrophoneEnabled(binding.ctvMicOff.isChecked, true)
            }
            binding.ivHandUp, binding.ivHangUp, binding.ivMaleHangUp, binding.ivFemaleHangUp -> {
                // Hanging up a connected call asks first; in that dialog the cancel button hangs
                // up and the confirm button keeps the call.
                if (CallStateManager.isConnected()) {
                    BaseDialog.show(
                        context = this,
                        title = "",
                        content = getString(
                            R.string.hang_up_confirm_content,
                            CallStateManager.getState()?.nickname
                        ),
                        cancelText = getString(R.string.hand_up),
                        confirmText = getString(R.string.continue_audio_call),
                        autoDismiss = true,
                        onCancel = { handUpVideo() }
                    )
                } else {
                    handUpVideo()
                }
            }
            binding.faceUnityLayout -> {
                binding.faceUnityLayout.isVisible = false
                // Closing the beauty panel brings back whichever control bar updateBeautyView
                // picks for the call type.
                updateBeautyView(false)
            }
            binding.ivBeauty -> {
                if (CallStateManager.isMySelfPunished()) {
                    AppToast.show("违规惩罚中，暂不允许切换...")
                } else {
                    // With overlay permission this minimises the call to the floating window;
                    // without it a dialog offers the settings page.
                    requestOverlayPermission(true)
                }
            }
            binding.ivLocalSwitch -> switchCamera()
            binding.ivTopClose -> {
                if (CallStateManager.isConnected()) {
                    BaseDialog.show(
                        context = this,
                        title = "",
                        content = getString(
                            R.string.hang_up_confirm_content,
                            CallStateManager.getState()?.nickname
                        ),
                        cancelText = getString(R.string.hand_up),
                        confirmText = getString(R.string.continue_audio_call),
                        autoDismiss = true,
                        onCancel = { handUpVideo() }
                    )
                } else {
                    handUpVideo()
                }
            }
            binding.ivAnswer, binding.ivReject -> {
                val roomId = CallStateManager.getAudioVideoCallInfo()?.roomId
                // A missing room id is sent as an empty string; checkCanAnswer decides from the
                // server reply.
                checkCanAnswer(roomId ?: "")
            }
            binding.ivRefuse, binding.ivRejectCall -> {
                // 拒绝接听
                AppToast.show(getString(R.string.call_hung_up))
                // Set before finish so cancel events arriving during teardown are ignored;
                // refusing sends status 2, the same value handUpVideo sends.
                isCallEnded = true
                AppLogger.log(LogCategory.room, "zego refuseAnswer")
                CallStateManager.refuseAnswer()
                CallStateManager.updateCallStatus(2)
                finish()
            }
            binding.ctvCallingCamera, binding.ctvCamera -> {
                if (isBuyDiamondShowing) return
                // 送礼
                CallStateManager.getState()?.userId?.let { userId ->
                    if (giftEffectManager == null) {
                        // Fetched lazily and kept, so the buy-diamond flow and playGiftEffect
                        // share one manager instance.
                        giftEffectManager = GiftEffectManager.getInstance()
                    }
                    val mgr = giftEffectManager ?: return
                    mgr.showBuyDiamondIfNeeded(
                        this,
                        lifecycleScope,
                        userId,
                        BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                        BuyDiamondDialogType.GIFT.type,
                        this
                    ) { isShowing, _ ->
                        isBuyDiamondShowing = isShowing
                    }
                }
            }
            binding.ctvFemaleCallingBeauty, binding.ctvCallingMic -> {
                // 切换美颜面板
                updateBeautyView(true)
                binding.faceUnityLayout.isVisible = !binding.faceUnityLayout.isVisible
            }
            binding.tvRecharge, binding.layoutCharge.tvGoRecharge -> {
                // 充值
                AppConfigManager.getVideoChargeList { }
            }
            binding.ctvMaleCalledCamera, binding.ctvMaleCallingCamera -> {
                if (CallStateManager.isMySelfPunished()) return
                // openCamera flips the camera flag first, so the labels below describe the new
                // state: flag on shows the close-camera label and checks both toggles.
                openCamera()
                if (CallStateManager.isMySelfClose()) {
                    binding.ctvMaleCalledCamera.isChecked = true
                    binding.ctvMaleCallingCamera.isChecked = true
                    binding.ctvMaleCalledCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.close_camera)
                } else {
                    binding.ctvMaleCalledCamera.isChecked = false
                    binding.ctvMaleCallingCamera.isChecked = false
                    binding.ctvMaleCalledCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.open_camera)
                }
            }
            binding.ctvMaleConnectCamera -> {
                if (CallStateManager.isMySelfPunished()) return
                // Same toggle as above, but the connected button keeps its label and reports the
                // new state through a toast instead.
                openCamera()
                if (CallStateManager.isMySelfClose()) {
                    AppToast.show("摄像头已开")
                    binding.ctvMaleConnectCamera.isChecked = true
                } else {
                    AppToast.show("摄像头已关闭")
                    binding.ctvMaleConnectCamera.isChecked = false
                }
            }
            else -> { }
        }
    }

    /**
     * Fills the call header from the manager's call info; with no call info nothing changes.
     */
    fun refreshRoomInfo() {
        val info = CallStateManager.getAudioVideoCallInfo()
        info?.let {
            // While the peer is recharging the nickname slot keeps the recharging text set by the
            // USER_IS_PAY observer.
            if (!CallStateManager.isPay()) {
                binding.tvCallNickname.text = CallStateManager.getAudioVideoCallInfo()?.targetNickname
            }
            binding.tvCallContent.text = it.callContent
            // The price is always written, but hidden again when the manager says the card should
            // not be visible.
            binding.tvExperiencePrice.setCardPrice(it.videoCardPrice)
            if (!CallStateManager.isCardVisible()) {
                binding.tvExperiencePrice.isVisible = false
            }
            // Tips scroll only for non-type-2 calls with a non-empty tip list; an empty list
            // leaves the marquee untouched.
            if (!it.tipList.isNullOrEmpty() && CallStateManager.getState()?.type != 2) {
                binding.marqueeView.startWithList(it.tipList)
            }
        }
    }

    /** 设置通话界面视图状态 */
    fun setConnectViewStatus() {
        // 通话中禁止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // 停止 Marquee，显示计时器
        binding.marqueeView.stopFlipping()
        // The top close button is hidden once connected, leaving the control bars' hang-up buttons
        // to end the call.
        binding.marqueeView.isVisible = false
        binding.ivTopClose.isVisible = false
        binding.chronometer.visibility = View.VISIBLE
        // Chronometer bases are in the SystemClock.elapsedRealtime timebase, so the manager's
        // start time must use the same clock for the elapsed display to be right.
        binding.chronometer.base = CallStateManager.getCallStartTime()
        binding.chronometer.start()

        binding.clUser.isVisible = false

        // 首次点击更多的引导提示：仅展示一次，5s 后收起
        val moreClicked = PrefsHelper.getBoolean("CLICK_VIDEO_MORE", false)

        // The preference is read before being set to true at the end, so the "more" hint appears
        // on the first connected call only.
        if (UserManager.getInstance().isMale) {
            binding.clMaleConnect.isVisible = true
            binding.clMaleCalled.isVisible = false
            binding.clMaleCalling.isVisible = false
            setCameraToggle(binding.ctvMaleConnectCamera, true)
            if (!moreClicked) {
                binding.maleMoreTip.isVisible = true
                // The hint hides itself after 5 s unless something already hid it.
                MainScope().launch {
                    delay(5000)
                    if (binding.maleMoreTip.isVisible) {
                        binding.maleMoreTip.isVisible = false
                    }
                }
            }
        } else {
            binding.clFemaleConnect.isVisible = true
            binding.clFemaleCalled.isVisible = false
            binding.llFemaleCallingBeauty.isVisible = false
            if (!moreClicked) {
                binding.femaleMoreTip.isVisible = true
                MainScope().launch {
                    delay(5000)
                    if (binding.femaleMoreTip.isVisible) {
                        binding.femaleMoreTip.isVisible = false
                    }
                }
            }
        }
        // Written after both branches so the hint is never shown on a later connection.
        PrefsHelper.putBoolean("CLICK_VIDEO_MORE", true)
    }

    /**
     * Shows or hides only the connected control bar that matches the user's gender; used by
     * updateBeautyView for type 3.
     */
    fun setConnectViewVisible(visible: Boolean) {
        if (UserManager.getInstance().isMale) {
            binding.clMaleConnect.isVisible = visible
        } else {
            binding.clFemaleConnect.isVisible = visible
        }
    }

    /** 设置呼叫状态视图 */
    fun setCallStatusView(isInitial: Boolean) {
        // Call types handled: 1 is the waiting-for-answer side, 2 is the called side with
        // answer/refuse controls, 3 is connected; a null type changes nothing.
        val type = CallStateManager.getState()?.type ?: return
        when (type) {
            1 -> {
                // The ring plays only on first entry; vibration is on unless
                // USER_CANCEL_CALL_VIBRATE is stored as true.
                if (isInitial) {
                    val noVibrate = PrefsHelper.getBoolean("USER_CANCEL_CALL_VIBRATE", false)
                    CallRingManager.getInstance().playRing(R.raw.call_ring, !noVibrate)
                }
                if (UserManager.getInstance().isMale) {
                    binding.clMaleCalling.isVisible = true
                    setCameraToggle(binding.ctvMaleCallingCamera)
                } else {
                    binding.tvCallStatus.visibility = View.VISIBLE
                    binding.tvCallStatus.text = getString(R.string.waiting_for_answer)
                    binding.ctvFemaleCallingBeauty.isVisible = true
                    binding.llFemaleCallingBeauty.isVisible = true
                    binding.marqueeView.visibility = View.GONE
                }
            }
            2 -> {
                // On the called side the local user's avatar fills the small slot until a stream
                // exists.
                ImageLoader.displayImage(
                    binding.ivSmallAvatar,
                    UserManager.getInstance().getUserInfo()?.avatar
                )
                binding.tvCallStatus.visibility = View.VISIBLE
                binding.marqueeView.visibility = View.GONE
                binding.ivTopClose.visibility = View.GONE
                if (UserManager.getInstance().isMale) {
                    binding.clMaleCalled.isVisible = true
                    setCameraToggle(binding.ctvMaleCalledCamera)
                } else {
                    binding.clFemaleCalled.isVisible = true
                }
            }
            3 -> { // 已建立连接
                isVideoConnected = true
                binding.marqueeView.visibility = View.GONE
                if (UserManager.getInstance().isMale) {
                    binding.clMaleConnect.isVisible = true
                    // true keeps the connected button's existing label and only syncs its checked
                    // state.
                    setCameraToggle(binding.ctvMaleConnectCamera, true)
                } else {
                    binding.clFemaleConnect.isVisible = true
                }
            }
        }
    }

    fun checkCanAnswer(roomId: String) {
        // On success the call type is moved to 3 before the connected layout is applied, so
        // type-based helpers such as updateBeautyView then pick the connected controls.
        lifecycleScope.launchRequest(
            { callRepository.answerCall(roomId) },
            { it: ApiResponse<Any> ->
                if (it.isSuccess) {
                    binding.ivTopClose.visibility = View.GONE
                    binding.tvCallStatus.visibility = View.GONE
                    CallStateManager.getState()?.type = 3
                    // Room creation is started by the manager; its result comes back through
                    // CREATE_ROOM_DATA and ADD_STREAM_DATA.
                    CallStateManager.setRoomCreating(true)
                    CallStateManager.updateCallStatus(1)
                    setConnectViewStatus()
                    CallStateManager.onCallAnswered()
                } else if (it.code == 1995) {
                    showChargeNotification("余额不足，充值后继续与Ta通话哦")
                }
            }
        )
    }

    fun finishCall() {
        // The room is left before the activity closes; onDestroy then releases the manager.
        CallStateManager.leaveRoom()
        finish()
    }

    /** 连接成功后绑定本地/对方预览 View */
    fun updateConnectedPlayers() {
        // Redraws the connected players for the stored flag: true puts the remote stream in the
        // big view.
        if (CallStateManager.isShowRemoteView()) {
            showRemoteBigView()
        } else {
            showLocalBigView()
        }
    }

    fun showLocalBigView() {
        // startPlaying receives the big and small views in the opposite order from
        // showRemoteBigView, so the argument order decides which stream fills which view.
        CallStateManager.startPlaying(binding.tvBigPlayer, binding.tvSmallPlayer)
        binding.tvSmallPlayer.visibility = View.VISIBLE
        // When the local camera flag is off the big view is hidden and the local user's avatar
        // shows as the background instead.
        if (CallStateManager.isMySelfClose()) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            val bgUrl = UserManager.getInstance().getUserInfo()?.avatar
            ImageLoader.displayImage(binding.ivBg, bgUrl)
        }
    }

    fun showRemoteBigView() {
        CallStateManager.startPlaying(binding.tvSmallPlayer, binding.tvBigPlayer)
        binding.tvBigPlayer.visibility = View.VISIBLE
        // When the local camera flag is off the small local view is hidden and the local user's
        // avatar fills the small slot.
        if (CallStateManager.isMySelfClose()) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            val smallUrl = UserManager.getInstance().getUserInfo()?.avatar
            ImageLoader.displayImage(binding.ivSmallAvatar, smallUrl)
        }
    }

    /**
     * Pre-connection counterpart of updateConnectedPlayers: the stored flag picks the local-small
     * layout when true and the remote-avatar layout when false.
     */
    fun updatePlayerViews() {
        if (CallStateManager.isShowRemoteView()) {
            showLocalSmallView()
        } else {
            showRemoteAvatarView()
        }
    }

    /**
     * Before connection: the peer appears only as an avatar in the small slot, and the local
     * preview is bound to the big view.
     */
    fun showRemoteAvatarView() {
        binding.tvSmallPlayer.visibility = View.GONE
        ImageLoader.displayImage(binding.ivSmallAvatar, CallStateManager.getState()?.faceUrl)
        CallStateManager.updateView(binding.tvBigPlayer)
        if (CallStateManager.isMySelfClose()) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            val bgUrl = UserManager.getInstance().getUserInfo()?.avatar
            ImageLoader.displayImage(binding.ivBg, bgUrl)
        }
    }

    fun showLocalSmallView() {
        // Shown first so updateView binds to a visible view; it may be hidden again below when the
        // local camera flag is off.
        binding.tvSmallPlayer.visibility = View.VISIBLE
        CallStateManager.updateView(binding.tvSmallPlayer)
        binding.tvBigPlayer.visibility = View.GONE
        ImageLoader.displayImage(binding.ivBg, CallStateManager.getState()?.faceUrl)
        if (CallStateManager.isMySelfClose()) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            val smallUrl = UserManager.getInstance().getUserInfo()?.avatar
            ImageLoader.displayImage(binding.ivSmallAvatar, smallUrl)
        }
    }

    /**
     * Hides (true) or restores (false) the control bar for call type 1 or 3; type 2 and a null
     * type change nothing.
     */
    fun updateBeautyView(isShow: Boolean) {
        if (isShow) {
            when (CallStateManager.getState()?.type) {
                1 -> setCallingViewVisible(false)
                3 -> setConnectViewVisible(false)
            }
        } else {
            when (CallStateManager.getState()?.type) {
                1 -> setCallingViewVisible(true)
                3 -> setConnectViewVisible(true)
            }
        }
    }

    /**
     * The local view is the small one when the remote view is shown and the big one otherwise;
     * isShow swaps between its player and the local user's avatar.
     */
    fun updateAvatarView(isShow: Boolean) {
        if (CallStateManager.isShowRemoteView()) {
            ImageLoader.displayImage(binding.ivSmallAvatar, UserManager.getInstance().getUserInfo()?.avatar)
            binding.tvSmallPlayer.isVisible = isShow
            binding.ivSmallAvatar.isVisible = !isShow
        } else {
            binding.tvBigPlayer.isVisible = isShow
            binding.ivBg.isVisible = !isShow
            ImageLoader.displayImage(binding.ivBg, UserManager.getInstance().getUserInfo()?.avatar)
        }
    }

    fun updateVideoViews(
        showSmall: Boolean,
        showBig: Boolean,
        useMicroAvatar: Boolean
    ) {
        // useMicroAvatar true puts the local user's avatar in the small slot and the peer's face
        // in the background; false reverses the two.
        val microUrl = if (useMicroAvatar) {
            UserManager.getInstance().getUserInfo()?.avatar
        } else {
            CallStateManager.getState()?.faceUrl
        }
        val bigUrl = if (useMicroAvatar) {
            CallStateManager.getState()?.faceUrl
        } else {
            UserManager.getInstance().getUserInfo()?.avatar
        }
        binding.tvSmallPlayer.isVisible = showSmall
        ImageLoader.displayImage(binding.ivSmallAvatar, microUrl)
        binding.tvBigPlayer.isVisible = showBig
        ImageLoader.displayImage(binding.ivBg, bigUrl)
    }

    /**
     * Checked state follows the local camera flag; onOrOff true leaves the label unchanged.
     */
    fun setCameraToggle(checkedView: CheckedTextView, onOrOff: Boolean = false) {
        if (CallStateManager.isMySelfClose()) {
            checkedView.isChecked = true
            if (!onOrOff) checkedView.text = getString(R.string.close_camera)
        } else {
            checkedView.isChecked = false
            if (!onOrOff) checkedView.text = getString(R.string.open_camera)
        }
    }

    fun openCamera() {
        // Toggles the local camera and stores the new value under VIDEO_CAMERA_CLOSE, the key
        // initView reads for the next call; the manager's flag is flipped only after the views are
        // updated.
        val wasMySelfClose = CallStateManager.isMySelfClose()
        if (wasMySelfClose) {
            CallStateManager.enableCamera(false)
            PrefsHelper.putBoolean("VIDEO_CAMERA_CLOSE", false)
            if (CallStateManager.isConnected()) {
                if (CallStateManager.isShowRemoteView()) {
                    // Example: flag was on, call connected, remote shown big: small player hidden
                    // with the local user's avatar, big remote player kept visible.
                    updateVideoViews(false, true, true)
                } else {
                    updateVideoViews(true, false, false)
                }
            } else {
                if (CallStateManager.isShowRemoteView()) {
                    updateVideoViews(false, false, true)
                } else {
                    // Unconnected with the camera going off: both players are hidden and only
                    // avatars show.
                    updateVideoViews(false, false, false)
                }
            }
        } else {
            CallStateManager.enableCamera(true)
            PrefsHelper.putBoolean("VIDEO_CAMERA_CLOSE", true)
            if (CallStateManager.isConnected()) {
                if (CallStateManager.isShowRemoteView()) {
                    updateVideoViews(true, true, true)
                } else {
                    updateVideoViews(true, true, false)
                }
            } else {
                if (CallStateManager.isShowRemoteView()) {
                    // The local preview is rebound to the small view before it becomes visible
                    // again.
                    CallStateManager.updateView(binding.tvSmallPlayer)
                    updateVideoViews(true, false, true)
                } else {
                    updateVideoViews(false, true, false)
                }
            }
        }
        // Written last because every branch above reads the old value through isMySelfClose via
        // its own checks.
        CallStateManager.setMySelfClose(!wasMySelfClose)
    }

    /**
     * Calling-side counterpart of setConnectViewVisible: male users toggle one bar, others toggle
     * both beauty controls.
     */
    fun setCallingViewVisible(visible: Boolean) {
        if (UserManager.getInstance().isMale) {
            binding.clMaleCalling.isVisible = visible
        } else {
            binding.ctvFemaleCallingBeauty.isVisible = visible
            binding.llFemaleCallingBeauty.isVisible = visible
        }
    }

    fun setMicrophoneEnabled(isEnabled: Boolean, showToast: Boolean = false) {
        // Passing true mutes the microphone, unchecks both mic toggles and shows the "mic closed"
        // toast if asked.
        if (isEnabled) {
            if (showToast) AppToast.show(getString(R.string.mic_closed))
            binding.ctvMicOn.isChecked = false
            binding.ctvMicOff.isChecked = false
            CallStateManager.setIsMute(true)
        } else {
            if (showToast) AppToast.show(getString(R.string.mic_opened))
            binding.ctvMicOn.isChecked = true
            binding.ctvMicOff.isChecked = true
            CallStateManager.setIsMute(false)
        }
    }

    fun setSpeakerEnabled(isEnabled: Boolean, showToast: Boolean = false) {
        // Passing true mutes the peer and unchecks both speaker toggles; false unmutes and checks
        // them.
        if (isEnabled) {
            if (showToast) AppToast.show("已静音对方")
            binding.ctvSpeakerOn.isChecked = false
            binding.ctvSpeakerOff.isChecked = false
            CallStateManager.setRemoteMuted(true)
        } else {
            if (showToast) AppToast.show("已取消静音对方")
            binding.ctvSpeakerOn.isChecked = true
            binding.ctvSpeakerOff.isChecked = true
            CallStateManager.setRemoteMuted(false)
        }
    }

    fun showMoreDialog() {
        XPopup.Builder(this)
            .asCustom(
                VideoMoreDialog(this) { index ->
                    when (index) {
                        // Index 0 opens the report dialog, whose confirm action does nothing
                        // further here.
                        0 -> {
                            // 一键举报
                            BaseDialog.show(
                                context = this,
                                title = getString(R.string.one_key_report_title),
                                content = getString(R.string.video_call_report),
                                onConfirm = { }
                            )
                        }
                        1 -> {
                            // Index 1 replays a tap on the beauty toggle, so it goes through
                            // onClick and its fast-click guard.
                            binding.ctvFemaleCallingBeauty.performClick()
                        }
                    }
                }
            )
            .show()
    }

    fun showReportPopup() {
        // Declared before the listeners so their lambdas read the popup at click time, after it is
        // assigned below.
        var popup: EasyPopup? = null
        val view = LayoutInflater.from(this).inflate(R.layout.popup_video_more, null)

        val tvReport = view.findViewById<TextView>(R.id.tvReport)
        val tvSwitchCamera = view.findViewById<TextView>(R.id.tvSwitchCamera)
        val line2 = view.findViewById<View>(R.id.line2)

        // 是否显示举报按钮
        tvReport.isVisible = CallStateManager.isConnected()

        // 只有男性显示摄像头切换
        if (!UserManager.getInstance().isMale) {
            tvSwitchCamera.isVisible = false
            line2.isVisible = false
        } else if (!tvReport.isVisible) {
            line2.isVisible = false
        }

        tvReport.clicks {
            BaseDialog.show(
                context = this,
                title = getString(R.string.one_key_report_title),
                content = getString(R.string.video_call_report),
                onConfirm = { }
            )
            popup?.dismiss()
        }

        tvSwitchCamera.clicks {
            switchCamera()
            popup?.dismiss()
        }

        popup = EasyPopup.create()
            .setContentView(view)
            .setFocusAndOutsideEnable(true)
            .apply()
    }

    fun startFloatingWindow() {
        // A blocked flag suppresses one minimise request and is then cleared, so the next request
        // goes through.
        if (CallStateManager.isFloatWindowBlocked()) {
            CallStateManager.setFloatWindowBlocked(false)
            return
        }
        try {
            UserManager.getInstance().isVideoDialogShow = true

            // On API 28+ a window with cutout mode NEVER returns here without starting the
            // service.
            if (Build.VERSION.SDK_INT >= 28) {
                val lp = window.attributes
                if (lp.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }

            CallStateManager.setEnterPictureAc(true)

            val intent = Intent(this, FloatingVideoWindowService::class.java)

            // 流状态
            val streamType = if (CallStateManager.isConnected()) {
                if (CallStateManager.isShowRemoteView()) 2 else 1
            } else {
                3
            }

            // True only when the local view is the big one and the local camera flag is off.
            val isOpenCamera = !CallStateManager.isShowRemoteView() && !CallStateManager.isMySelfClose()
            val showAvatarUrl = if (CallStateManager.isShowRemoteView()) {
                CallStateManager.getState()?.faceUrl
            } else {
                UserManager.getInstance().getUserInfo()?.avatar
            }

            intent.putExtra("EXTRA_STREAM_STATUS", streamType)
            intent.putExtra("EXTRA_SHOW_AVATAR", showAvatarUrl)
            intent.putExtra("EXTRA_IS_CLOSE_CAMERA", isOpenCamera)

            // The service takes over display and this screen closes; initView stops the service
            // again when the call screen reopens, and onResume clears the picture flag.
            ContextCompat.startForegroundService(this, intent)
            finish()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun dealTipList() {
        // Hides the tip list 15 s after it is started; the VIDEO_TIPS_MSG observer cancels the
        // previous job first.
        tipListJob = MainScope().launch {
            delay(15_000)
            binding.rvTipList.isVisible = false
        }
    }

    fun stopFloatingService() {
        stopService(Intent(this, FloatingVideoWindowService::class.java))
    }

    fun setupTipList() {
        // Each row shows only the message content of its ImMessageInfo model.
        binding.rvTipList.linear(RecyclerView.VERTICAL).setup {
            addType<ImMessageInfo>(R.layout.item_tip_list)
            onBind {
                findView<TextView>(R.id.tvContent).text = getModel<ImMessageInfo>().msgContent
            }
        }
    }

    fun playGiftEffect(svga: String?, svgaLevel: Int?) {
        // Failures while showing or playing the animation are caught and printed so a bad gift
        // never breaks the call screen.
        runCatching {
            if (giftEffectManager == null) {
                giftEffectManager = GiftEffectManager.getInstance()
            }
            // The returned view is stored and passed back on the next gift, so later gifts reuse
            // it.
            giftView = giftEffectManager?.show(this, giftView, this)
            giftEffectManager?.play(giftView, svga, svgaLevel)
        }.onFailure { it.printStackTrace() }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen clears the flag startFloatingWindow set before minimising.
        CallStateManager.setEnterPictureAc(false)
        giftEffectManager?.onResume()
    }

    override fun onDestroy() {
        BuyDiamondListDialog.release()
        tipListJob?.cancel()
        giftEffectManager?.release(this, giftView)
        // The beauty switch is read from the view and saved before CallStateManager.release runs
        // below.
        CallStateManager.saveBeautyState(binding.faceUnityView.beautySwitch().isChecked)
        CallStateManager.release()
        super.onDestroy()
    }

    fun switchCamera() {
        // 前置后置摄像切换
        val isViewSwap = CallStateManager.getIsViewSwap()
        if (isViewSwap) {
            CallStateManager.switchCamera(false)
        } else {
            CallStateManager.switchCamera(true)
        }
        CallStateManager.setIsViewSwap(!isViewSwap)
    }

    fun handUpVideo() {
        // Status 2 is sent before leaving, and isCallEnded is set before finishCall so teardown
        // events are ignored.
        CallStateManager.updateCallStatus(2)
        AppLogger.log(LogCategory.room, "zego handUpVideo")
        AppToast.show(getString(R.string.call_hung_up))
        isCallEnded = true
        finishCall()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun requestOverlayPermission(isBeautyFace: Boolean) {
        // With overlay permission the call is minimised; without it, the settings prompt is shown
        // only when isBeautyFace is true, otherwise nothing happens.
        if (Settings.canDrawOverlays(this)) {
            startFloatingWindow()
        } else {
            if (isBeautyFace) {
                XPopup.Builder(this)
                    .asCustom(
                        BasePermissionRefusedDialog(
                            this,
                            getString(R.string.open_overlay_window_hint),
                            R.mipmap.ic_overlay_permission,
                            getString(R.string.open),
                            onConfirmClick = {
                                PermissionHelper.openOverlaySetting(this)
                            }
                        )
                    )
                    .show()
            }
        }
    }
}
