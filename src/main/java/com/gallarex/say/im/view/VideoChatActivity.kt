/*
 * Runs one video call screen whose shared call state lives in CallStateManager. initView reads the
 * call bean from the intent and settles the camera state. On a restore it rebuilds warnings, the
 * charge notice and the video layout from CallStateManager; on a fresh call it rings instead.
 * initData then creates or fetches the room, and the LiveEventBus observers from initObserver move
 * the screen from calling or called to connected, and then out through exitRoom or finish. Every
 * button goes through onClick. The big and small panes are chosen by pairing
 * CallStateManager.isConnected with isLocalSmall: before connection only a local preview is bound,
 * and after it both streams are bound.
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
import callstate.CallStateManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.extension.beautySwitch
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.showPrice
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.GiftView
import com.gallarex.say.im.service.FloatingVideoWindowService
import com.gallarex.say.im.widget.DragSmallVideoLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.zyyoona7.popup.EasyPopup
import databinding.EntertainmentViewModel
import util.launchApiRequest as launchRequest
import ext.singleClick
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.userlog.AppLogger
import app.userlog.LogCategory
import app.pay.AppConfigManager
import app.pay.GiftEffectManager
import manager.GreetManager
import media.AudioRecorderHolder
import repository.CallRepository
import res.R
import util.ClickUtils
import util.ConfigPrefs
import util.PermissionUtils

//视频通话
class VideoChatActivity : BaseActivity<EntertainmentViewModel>(), View.OnClickListener {

    //本方已挂断或拒绝
    private var isCallEnded = false
    private var isConnected = false
    /**
     * Gift effect view that showGift attaches through GiftEffectManager. The previous instance is
     * passed back on each attach, and the view is detached in onDestroy.
     */
    private var giftView: GiftView? = null

    //礼物弹窗是否显示中
    private var isBuyDialogShowing = false
    /**
     * Created on first use by the gift button or showGift. onResume and onDestroy touch it only if
     * it already exists.
     */
    private var giftEffectManager: GiftEffectManager? = null
    /**
     * Pending job that hides the tip list after 15 seconds. A new tip cancels it so the timer
     * restarts from the newest tip, and onDestroy cancels it too.
     */
    private var tipJob: Job? = null
    /**
     * Monitor guarding changes to CallStateManager.topGiftList in the big-gift observer.
     */
    private val lock = Any()

    /**
     * Used only by checkCanAnswer.
     */
    private val callRepository by lazy {
        CallRepository()
    }

    //是否第一次展示顶部礼物
    private var isFirstGiftMessage = true

    /**
     * The adapter reads CallStateManager.topGiftList directly, so every change to that list needs
     * notifyDataSetChanged. It is attached to rvTopGift only when the first big gift arrives.
     */
    private val giftAdapter by lazy {
        TopGiftAdapter(
            this, CallStateManager.topGiftList
        )
    }
    /**
     * Tip messages with the newest inserted at index 0. The whole list is reassigned as
     * rvTipList's models after each insert.
     */
    private val tipList = ArrayList<ImMessageInfo>()

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * Returns the view binding behind every binding.* reference in this screen.
     */
    override fun initBinding(): EntertainmentViewModel {
        return EntertainmentViewModel.inflate(layoutInflater)
    }

    override fun initView() {
        // Mic and speaker start unmuted. This also syncs the texts and checked states of the mic
        // and speaker toggles on both the male and female panels.
        setMicMuted(false)
        setSpeakerMuted(false)
        // A running floating-window service is stopped because this screen now shows the call.
        stopFloatingService()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // The call bean comes from the "INFO_KEY" extra.
        CallStateManager.initCallBean(intent.getParcelableExtra("INFO_KEY"))
        // With no call bean, or one with an empty userId, the activity finishes. finish() does not
        // return early, so the rest of initView still runs on null-safe reads.
        if (CallStateManager.callBean != null) {
            if (CallStateManager.callBean?.userId.isNullOrEmpty()) {
                finish()
            }
        } else {
            finish()
        }
        // A new screen starts outside punishment. showWarning sets this again if a punishing
        // warning is restored.
        CallStateManager.setPunishing(false)
        GreetManager.getInstance().setInCall(true)
        GreetManager.getInstance().setCallTargetId(CallStateManager.callBean?.userId)
        // Default camera state is read from "VIDEO_CAMERA_CLOSE" (default true). toggleCamera
        // writes true when it opens the camera and false when it closes it, so the stored value
        // means "camera was open".
        CallStateManager.setCameraOpen(ConfigPrefs.getBoolean("VIDEO_CAMERA_CLOSE", true))
        // For a fast-match call with a non-zero log id, the bean's isCamera flag replaces the
        // stored preference.
        if (CallStateManager.callBean?.fastMatchLogId != null) {
            if (CallStateManager.callBean?.fastMatchLogId != 0) {
                CallStateManager.setCameraOpen(CallStateManager.callBean?.isCamera == true)
            }
        }
        // Users who are not male always start with the camera open, overriding both earlier
        // choices.
        if (!GreetManager.getInstance().isMale) {
            CallStateManager.setCameraOpen(true)
        }
        // Restore path: pending charge notice, warm tip and warning are shown again, then either
        // the connected layout or the preview layout is rebuilt.
        if (CallStateManager.isRestore) {
            if (CallStateManager.isShowChargeNotice) {
                showChargeNotice(CallStateManager.chargeNoticeMsg)
            }
            if (CallStateManager.isShowWarmTip) {
                CallStateManager.warmTipMsg?.let {
                    BaseDialog.show(
                        this, "温馨提示", it,
                        okText = "我知道了",
                        showNonRemindControl = false
                    )
                }
                // Clearing the flag and text means the warm tip appears only once, not on every
                // later restore.
                CallStateManager.setShowWarmTip(false)
                CallStateManager.setWarmTipMsg("")
            }
            if (CallStateManager.isShowWarning) {
                CallStateManager.warningMsg?.let { showWarning(it) }
            }
            // Connected restore: room info first, then connected panels and timer, then the video
            // views bound in the saved big/small arrangement.
            if (CallStateManager.isConnected) {
                showRoomInfo()
                showConnectedUi()
                refreshConnectedVideo()
            } else {
                // false means no ring tone on a restored unconnected call.
                showCallState(false)
                showRoomInfo()
                refreshPreview()
            }
        } else {
            // Fresh call: the background shows the other side's face and showCallState(true) plays
            // the ring for a caller.
            ImageLoader.load(binding.ivBg, CallStateManager.callBean?.faceUrl)
            showCallState(true)
        }
        binding.ivLeftAvatar.loadImage(CallStateManager.callBean?.faceUrl)
        // Beauty processing is bound to faceUnityView. onDestroy saves its switch state back
        // through CallStateManager.
        CallStateManager.initBeauty(binding.faceUnityView)
        binding.ivShrink.setOnClickListener(this)
        binding.ivReport.setOnClickListener(this)
        binding.ivSwitchCamera.setOnClickListener(this)
        binding.ivTopClose.setOnClickListener(this)
        binding.layoutCharge.tvCharge.setOnClickListener(this)
        binding.tvCharge.setOnClickListener(this)
        binding.ctvFemaleCallingBeauty.setOnClickListener(this)
        binding.ctvFemaleConnectBeauty.setOnClickListener(this)
        binding.ctvFemaleCalledRefuse.setOnClickListener(this)
        binding.ctvFemaleCalledAnswer.setOnClickListener(this)
        binding.ctvFemaleConnectGift.setOnClickListener(this)
        binding.ctvFemaleConnectClose.setOnClickListener(this)
        binding.ctvFemaleCallingClose.setOnClickListener(this)
        binding.ctvFemaleConnectMic.setOnClickListener(this)
        binding.ctvConnectSpeaker.setOnClickListener(this)
        binding.ctvMaleCalledAnswer.setOnClickListener(this)
        binding.ctvMaleCalledRefuse.setOnClickListener(this)
        binding.ctvMaleCalledCamera.setOnClickListener(this)
        binding.ctvMaleCallingCamera.setOnClickListener(this)
        binding.ctvMaleConnectCamera.setOnClickListener(this)
        binding.ctvMaleConnectGift.setOnClickListener(this)
        binding.ctvMaleConnectBeauty.setOnClickListener(this)
        binding.ctvMaleCallingBeauty.setOnClickListener(this)
        binding.faceUnityLayout.setOnClickListener(this)
        binding.ctvMaleCallingClose.setOnClickListener(this)
        binding.ctvMaleConnectClose.setOnClickListener(this)
        binding.ctvMaleConnectMic.setOnClickListener(this)
        binding.ctvMaleConnectSpeaker.setOnClickListener(this)
        binding.layoutCharge.ivClose.setOnClickListener(this)
        initTipList()
    }

    /**
     * Only a fresh call touches the room. A caller (type 1) creates it and any other type fetches
     * it; both pass "2". Restored screens use the roomResponse CallStateManager already holds.
     */
    override fun initData() {
        if (!CallStateManager.isRestore) {
            if (CallStateManager.callBean?.type == 1) {
                CallStateManager.createRoom("2")
            } else {
                CallStateManager.fetchRoom("2")
            }
        }
    }

    /**
     * Registers every event this screen reacts to. LiveEventBus observers are bound to this
     * activity's lifecycle, while the punish callbacks are stored on CallStateManager.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // Each incoming tip cancels the pending hide, goes to the top of the list, shows the list
        // and restarts the 15-second hide timer.
        LiveEventBus.get<ImMessageInfo>("VIDEO_TIPS_MSG").observe(this) { info ->
            tipJob?.cancel()
            tipList.add(0, info)
            binding.rvTipList.models = tipList
            binding.rvTipList.isVisible = true
            dealTipList()
        }
        // Countdown text updates are posted through MainScope so the view is written on the main
        // dispatcher.
        CallStateManager.setOnPunishTick { text ->
            MainScope().launch {
                binding.tvWarning.text = text
            }
        }
        // When punishment ends the warning bar hides and the own view returns to the camera state
        // still recorded in CallStateManager.isCameraOpen.
        CallStateManager.setOnPunishFinish {
            MainScope().launch {
                binding.clWarning.isVisible = false
                updateCameraView(CallStateManager.isCameraOpen)
            }
        }
        LiveEventBus.get<Boolean>("VIDEO_CARD_VISIBLE").observe(this) {
            binding.tvExperiencePrice.isVisible = it
        }
        // An empty list hides the top-gift row; otherwise the adapter redraws from the shared
        // list.
        LiveEventBus.get<Boolean>("TOP_GIF_UPDATE").observe(this) {
            if (CallStateManager.topGiftList.isNotEmpty()) {
                giftAdapter.notifyDataSetChanged()
            } else {
                binding.rvTopGift.isVisible = false
            }
        }
        // A true pay result hides the charge notification; false shows it.
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT").observe(this) {
            binding.layoutCharge.clNotification.isVisible = !it
        }
        // Going to background opens the floating window only when overlay permission is already
        // granted.
        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) {
            AppLogger.log(LogCategory.room, "APP_BACKGROUND:$it")
            if (it && Settings.canDrawOverlays(this)) {
                openFloatingWindow()
            }
        }
        // Navigating to another page opens the floating window whenever overlay permission is
        // granted.
        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            if (Settings.canDrawOverlays(this)) {
                openFloatingWindow()
            }
        }
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            showChargeNotice(it)
        }
        LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").observe(this) {
            BaseDialog.show(
                this, "温馨提示", it,
                okText = "我知道了",
                showNonRemindControl = false
            )
        }
        LiveEventBus.get<ImMessageInfo>("VIDEO_WARNING_NEW").observe(this) {
            showWarning(it)
        }
        // Ignored once this side has ended the call. Otherwise a matching id, from either the room
        // response or the call bean, closes the room.
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) { roomId ->
            if (!isCallEnded) {
                if (roomId == CallStateManager.roomResponse?.roomId ||
                    roomId == CallStateManager.callBean?.roomId
                ) {
                    AppLogger.log(LogCategory.room, "IM_CALL_CANCEL_OR_TIMEOUT")
                    exitRoom()
                }
            }
        }
        // Sticky, so the last published map is delivered as soon as this registers. A true entry
        // for the peer's userId replaces the nickname with a paying notice, and isTargetPaying
        // keeps showRoomInfo from overwriting it.
        LiveEventBus.get<Map<String?, Boolean?>>("USER_IS_PAY").observeSticky(this) { map ->
            if (map[CallStateManager.callBean?.userId] == true) {
                CallStateManager.setTargetPaying(true)
                binding.tvNickname.text = "对方正在充值中..."
            } else {
                CallStateManager.setTargetPaying(false)
                binding.tvNickname.text = CallStateManager.roomResponse?.targetNickname
            }
        }
        // Only gifts from the peer while connected are shown.
        LiveEventBus.get<ImMessageInfo>("IM_RECEIVE_BIG_GIFT").observe(this) { info ->
            if (info.userId == CallStateManager.callBean?.userId && CallStateManager.isConnected) {
                try {
                    synchronized(lock) {
                        // Each gift is stamped with its arrival time before it enters the shared
                        // list.
                        info.msgTime = System.currentTimeMillis()
                        // First gift: the adapter is attached, the list reset to this one gift,
                        // and any queued topGiftMsgWhat removed before a new one is queued 1
                        // second later, so only one such message is pending.
                        if (isFirstGiftMessage) {
                            isFirstGiftMessage = false
                            binding.rvTopGift.layoutManager = LinearLayoutManager(this)
                            binding.rvTopGift.adapter = giftAdapter
                            CallStateManager.topGiftList.clear()
                            CallStateManager.topGiftList.add(info)
                            CallStateManager.handler.removeMessages(CallStateManager.topGiftMsgWhat)
                            CallStateManager.handler.sendEmptyMessageDelayed(CallStateManager.topGiftMsgWhat, 1000L)
                        } else if (CallStateManager.topGiftList.isNotEmpty()) {
                            //最多保留两条
                            if (CallStateManager.topGiftList.size >= 2) {
                                // Example: list [A, B] receiving C becomes [B, C]; the oldest
                                // entry is dropped first.
                                CallStateManager.topGiftList.removeAt(0)
                                CallStateManager.topGiftList.add(info)
                            } else {
                                CallStateManager.topGiftList.add(info)
                            }
                        } else {
                            // The list was emptied after the first gift, so this gift starts it
                            // again.
                            CallStateManager.topGiftList.add(info)
                        }
                        binding.rvTopGift.visibility = View.VISIBLE
                        giftAdapter.notifyDataSetChanged()
                        // Plays the gift's svga animation at its level when the message carries a
                        // custom bean.
                        info.customBean?.let {
                            showGift(it.svga, it.svgaLevel)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Success binds the local camera to the small player when the camera is open and fills in
        // room info. Code 1995 shows the charge notice with the server message, and any other
        // failure closes the screen.
        LiveEventBus.get<ApiResponse<Any>>("CREATE_ROOM_DATA").observe(this) { response ->
            if (response.isSuccess()) {
                if (CallStateManager.isCameraOpen) {
                    CallStateManager.setupLocalVideo(binding.tvSmallPlayer)
                }
                showRoomInfo()
            } else if (response.code == 1995) {
                showChargeNotice(response.msg)
            } else {
                finish()
            }
        }
        // The "call ended" toast appears only when the event is true and this side has not ended
        // the call itself. The room is exited in every case.
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            if (it && !isCallEnded) {
                AppToast.show(getString(R.string.call_ended))
            }
            exitRoom()
        }
        // With the camera off, the small player hides and its avatar image shows the own avatar.
        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").observe(this) {
            if (CallStateManager.isCameraOpen) {
                binding.tvSmallPlayer.visibility = View.VISIBLE
            } else {
                binding.tvSmallPlayer.visibility = View.GONE
                ImageLoader.load(binding.ivSmallAvatar, GreetManager.getInstance().userInfo?.avatar)
            }
        }
        // Remote stream arrived: connected panels are shown and video rebound. If the beauty
        // layout is open, setBeautyMode(true) hides again the panel showConnectedUi just made
        // visible, chosen by callBean.type.
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            showConnectedUi()
            if (binding.faceUnityLayout.isVisible) {
                setBeautyMode(true)
            }
            refreshConnectedVideo()
        }
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            exitRoom()
        }
        // Tapping the small window swaps the panes, but not during punishment. Connected calls
        // swap local and remote streams, unconnected ones move the preview, and isLocalSmall is
        // flipped after the layout changes.
        binding.dragSmallVideoLayout.setCallback(object : DragSmallVideoLayout.Callback {
            override fun onSwitch() {
                if (CallStateManager.isPunishing) {
                    AppToast.show("违规惩罚中，暂不允许切换...")
                    return
                }
                if (CallStateManager.isConnected) {
                    if (CallStateManager.isLocalSmall) {
                        showLocalInBig()
                        CallStateManager.setLocalSmall(false)
                    } else {
                        showLocalInSmall()
                        CallStateManager.setLocalSmall(true)
                    }
                } else {
                    if (CallStateManager.isLocalSmall) {
                        showPreviewInBig()
                        CallStateManager.setLocalSmall(false)
                    } else {
                        showPreviewInSmall()
                        CallStateManager.setLocalSmall(true)
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        // A fast repeat click is dropped entirely.
        if (ClickUtils.isFastClick()) {
            return
        }
        when (view) {
            binding.layoutCharge.ivClose -> {
                binding.layoutCharge.clNotification.isVisible = false
            }

            // CheckedTextView does not toggle itself here, so isChecked is the current state,
            // where checked means on. Example: speaker on (checked) → setSpeakerMuted(true) → off
            // and unchecked.
            binding.ctvConnectSpeaker -> {
                setSpeakerMuted(binding.ctvConnectSpeaker.isChecked)
            }

            binding.ctvMaleConnectSpeaker -> {
                setSpeakerMuted(binding.ctvMaleConnectSpeaker.isChecked)
            }

            // Same convention as the speaker: a checked mic toggle means the mic is on, so
            // clicking it mutes.
            binding.ctvFemaleConnectMic -> {
                setMicMuted(binding.ctvFemaleConnectMic.isChecked)
            }

            binding.ctvMaleConnectMic -> {
                setMicMuted(binding.ctvMaleConnectMic.isChecked)
            }

            // When connected, a confirm dialog appears whose cancel button hangs up and whose ok
            // button continues the call. Before connection the call ends immediately.
            binding.ctvFemaleConnectClose, binding.ctvMaleCallingClose,
            binding.ctvMaleConnectClose, binding.ctvFemaleCallingClose -> {
                if (CallStateManager.isConnected) {
                    BaseDialog.show(
                        this, "",
                        getString(
                            R.string.hand_up_dialog_content,
                            CallStateManager.callBean?.nickname
                        ),
                        cancelText = getString(R.string.hand_up),
                        okText = getString(R.string.continue_audio_call),
                        canceledOnTouchOutside = true,
                        onCancel = { hangUp() }
                    )
                } else {
                    hangUp()
                }
            }

            // Closing the beauty layout brings the action panels back.
            binding.faceUnityLayout -> {
                binding.faceUnityLayout.isVisible = false
                setBeautyMode(false)
            }

            // Shrinking to a floating window is refused during punishment. Otherwise a missing
            // overlay permission leads to the permission dialog.
            binding.ivShrink -> {
                if (CallStateManager.isPunishing) {
                    AppToast.show("违规惩罚中，暂不允许切换...")
                } else {
                    checkOverlayPermission(true)
                }
            }

            binding.ivReport -> {
                BaseDialog.show(
                    this,
                    getString(R.string.one_key_report_title),
                    getString(R.string.video_call_report),
                    onOk = {}
                )
            }

            binding.ivSwitchCamera -> {
                switchCamera()
            }

            // Same confirm-or-hang-up rule as the bottom close buttons.
            binding.ivTopClose -> {
                if (CallStateManager.isConnected) {
                    BaseDialog.show(
                        this, "",
                        getString(
                            R.string.hand_up_dialog_content,
                            CallStateManager.callBean?.nickname
                        ),
                        cancelText = getString(R.string.hand_up),
                        okText = getString(R.string.continue_audio_call),
                        canceledOnTouchOutside = true,
                        onCancel = { hangUp() }
                    )
                } else {
                    hangUp()
                }
            }

            // A missing room response sends an empty room id to the check.
            binding.ctvFemaleCalledAnswer, binding.ctvMaleCalledAnswer -> {
                checkCanAnswer(CallStateManager.roomResponse?.roomId ?: "")
            }

            // isCallEnded is set before finishing, so later cancel or timeout events are ignored
            // and EXIT_ROOM_DATA shows no ended toast. Refusing finishes without calling exitRoom.
            binding.ctvFemaleCalledRefuse, binding.ctvMaleCalledRefuse -> {
                AppToast.show(getString(R.string.end_call_tip))
                isCallEnded = true
                AppLogger.log(LogCategory.room, "zego refuseAnswer")
                CallStateManager.refuseCall()
                CallStateManager.updateCallState(2)
                finish()
            }

            // A second gift dialog is not opened while one is showing; the dialog's callback keeps
            // isBuyDialogShowing current.
            binding.ctvFemaleConnectGift, binding.ctvMaleConnectGift -> {
                if (!isBuyDialogShowing) {
                    CallStateManager.callBean?.userId?.let { userId ->
                        if (giftEffectManager == null) {
                            giftEffectManager = GiftEffectManager.getInstance()
                        }
                        giftEffectManager?.showGiftDialog(
                            this,
                            lifecycleScope,
                            userId,
                            BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                            BuyDiamondDialogType.GIFT.type,
                            this
                        ) { isShowing, _ ->
                            isBuyDialogShowing = isShowing
                        }
                    }
                }
            }

            // Hides the action panels for the current call type and flips the beauty layout's
            // visibility.
            binding.ctvFemaleCallingBeauty, binding.ctvFemaleConnectBeauty,
            binding.ctvMaleConnectBeauty, binding.ctvMaleCallingBeauty -> {
                setBeautyMode(true)
                binding.faceUnityLayout.isVisible = !binding.faceUnityLayout.isVisible
            }

            binding.tvCharge, binding.layoutCharge.tvCharge -> {
                AppConfigManager.route {}
            }

            binding.ctvMaleCalledCamera, binding.ctvMaleCallingCamera, binding.ctvMaleConnectCamera -> {
                // The camera cannot be toggled during punishment, because showWarning has forced
                // it off.
                if (CallStateManager.isPunishing) {
                    return
                }
                toggleCamera()
                // All three male camera toggles are synced together, so whichever panel appears
                // next already shows the right state.
                if (CallStateManager.isCameraOpen) {
                    binding.ctvMaleCalledCamera.isChecked = true
                    binding.ctvMaleCallingCamera.isChecked = true
                    binding.ctvMaleConnectCamera.isChecked = true
                    binding.ctvMaleCalledCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.close_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.close_camera)
                } else {
                    binding.ctvMaleCalledCamera.isChecked = false
                    binding.ctvMaleCallingCamera.isChecked = false
                    binding.ctvMaleConnectCamera.isChecked = false
                    binding.ctvMaleCalledCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleCallingCamera.text = getString(R.string.open_camera)
                    binding.ctvMaleConnectCamera.text = getString(R.string.open_camera)
                }
            }
        }
    }

    /**
     * 更新大小窗口的画面和头像
     * isLocalSmall 为 true 时小窗显示自己的头像，大窗显示对方的头像
     */
    fun updateVideoVisibility(
        showSmall: Boolean, showBig: Boolean,
        isLocalSmall: Boolean
    ) {
        // Both avatar images are reloaded on every call, own avatar in the local pane and the
        // peer's face in the other. showSmall and showBig only set whether the video views over
        // them are visible.
        val smallAvatarUrl: String?
        val bigAvatarUrl: String?

        if (isLocalSmall) {
            smallAvatarUrl = GreetManager.getInstance().userInfo?.avatar
            bigAvatarUrl = CallStateManager.callBean?.faceUrl
        } else {
            smallAvatarUrl = CallStateManager.callBean?.faceUrl
            bigAvatarUrl = GreetManager.getInstance().userInfo?.avatar
        }

        binding.tvSmallPlayer.isVisible = showSmall
        ImageLoader.load(binding.ivSmallAvatar, smallAvatarUrl)

        binding.tvBigPlayer.isVisible = showBig
        ImageLoader.load(binding.ivBg, bigAvatarUrl)
    }

    /**
     * playRing is true only on a fresh call and controls whether the ring tone plays. Type 1 is
     * calling, 2 is called and 3 is in call.
     */
    fun showCallState(playRing: Boolean) {
        // A null or unknown type matches no branch and leaves every call panel hidden.
        val cType: Int? = CallStateManager.callBean?.type
        when (cType) {
            1 -> {        //呼叫中
                if (playRing) {
                    // Vibration accompanies the ring unless "USER_CANCEL_CALL_VIBRATE" is true.
                    val vibrateOff = ConfigPrefs.getBoolean("USER_CANCEL_CALL_VIBRATE", false)
                    AudioRecorderHolder.getInstance().play(R.raw.call_ring, !vibrateOff)
                }
                if (GreetManager.getInstance().isMale) {
                    binding.clMaleCalling.visibility = View.VISIBLE
                    updateCameraToggle(binding.ctvMaleCallingCamera)
                } else {
                    binding.tvCallHint.visibility = View.VISIBLE
                    binding.tvCallHint.text = getString(R.string.female_calling_hint)
                    binding.ctvFemaleCallingBeauty.isVisible = true
                    binding.llFemaleCallingBeauty.isVisible = true
                    binding.marqueeView.visibility = View.GONE
                }
            }

            2 -> {        //被呼叫
                // Called side: own avatar in the small window, and the top close button hidden,
                // leaving answer and refuse as the ways out.
                ImageLoader.load(
                    binding.ivSmallAvatar, GreetManager.getInstance().userInfo?.avatar
                )
                binding.tvCallHint.visibility = View.VISIBLE
                binding.marqueeView.visibility = View.GONE
                binding.ivTopClose.visibility = View.GONE
                if (GreetManager.getInstance().isMale) {
                    binding.clMaleCalled.isVisible = true
                    updateCameraToggle(binding.ctvMaleCalledCamera)
                } else {
                    binding.clFemaleCalled.isVisible = true
                }
            }

            3 -> {        //通话中
                // Sets this class's own isConnected, which is separate from
                // CallStateManager.isConnected.
                isConnected = true
                binding.marqueeView.visibility = View.GONE
                if (GreetManager.getInstance().isMale) {
                    binding.clMaleConnect.isVisible = true
                    updateCameraToggle(binding.ctvMaleConnectCamera)
                } else {
                    binding.clFemaleConnect.isVisible = true
                }
            }
        }
    }

    //自己的画面显示在大窗
    private fun showLocalInBig() {
        // setupVideoViews receives the big view first here and the small view first in
        // showLocalInSmall. The pane carrying the other side stays visible, while the own pane
        // follows the camera state and falls back to the own avatar in ivBg when the camera is
        // off.
        CallStateManager.setupVideoViews(binding.tvBigPlayer, binding.tvSmallPlayer)
        binding.tvSmallPlayer.visibility = View.VISIBLE
        if (CallStateManager.isCameraOpen) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            ImageLoader.load(binding.ivBg, GreetManager.getInstance().userInfo?.avatar)
        }
    }

    //自己的画面显示在小窗
    private fun showLocalInSmall() {
        CallStateManager.setupVideoViews(binding.tvSmallPlayer, binding.tvBigPlayer)
        binding.tvBigPlayer.visibility = View.VISIBLE
        if (CallStateManager.isCameraOpen) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            ImageLoader.load(binding.ivSmallAvatar, GreetManager.getInstance().userInfo?.avatar)
        }
    }

    /**
     * After connection the stream layout follows isLocalSmall.
     */
    fun refreshConnectedVideo() {
        if (CallStateManager.isLocalSmall) {
            showLocalInSmall()
        } else {
            showLocalInBig()
        }
    }

    private fun showConnectedUi() {
        // FLAG_SECURE keeps the connected call window out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding.marqueeView.stopFlipping()
        binding.marqueeView.isVisible = false
        binding.ivTopClose.isVisible = false
        binding.ivReport.isVisible = true
        binding.tvTime.visibility = View.VISIBLE
        // The timer counts from CallStateManager.callStartTime, so a restored screen continues the
        // running time instead of starting again.
        binding.tvTime.base = CallStateManager.callStartTime
        binding.tvTime.start()
        // The connected panel replaces every pre-connect panel for the user's gender.
        if (GreetManager.getInstance().isMale) {
            binding.clMaleConnect.isVisible = true
            binding.clMaleCalled.isVisible = false
            binding.clMaleCalling.isVisible = false
            updateCameraToggle(binding.ctvMaleConnectCamera)
        } else {
            binding.clFemaleConnect.isVisible = true
            binding.clFemaleCalled.isVisible = false
            binding.llFemaleCallingBeauty.isVisible = false
        }
    }

    fun setConnectPanelVisible(visible: Boolean) {
        if (GreetManager.getInstance().isMale) {
            binding.clMaleConnect.isVisible = visible
        } else {
            binding.clFemaleConnect.isVisible = visible
        }
    }

    /**
     * Does nothing until a room response exists.
     */
    fun showRoomInfo() {
        val response = CallStateManager.roomResponse
        if (response != null) {
            // While the peer is paying, the paying notice set by the USER_IS_PAY observer stays in
            // place of the nickname.
            if (!CallStateManager.isTargetPaying) {
                binding.tvNickname.text = CallStateManager.roomResponse?.targetNickname
            }
            binding.tvRemark.text = response.callContent
            binding.tvExperiencePrice.showPrice(response.videoCardPrice)
            // The price is filled in even when hidden, so a later VIDEO_CARD_VISIBLE event only
            // has to flip visibility.
            if (!CallStateManager.isShowVideoCard) {
                binding.tvExperiencePrice.isVisible = false
            }
            // Scrolling tips run only for a caller or connected call (type not 2).
            if (!response.tipList.isNullOrEmpty() && CallStateManager.callBean?.type != 2) {
                binding.marqueeView.startWithList(response.tipList)
            }
        }
    }

    /**
     * Both gender panels are kept in sync. A checked mic toggle means the mic is live, so muting
     * unchecks it.
     */
    fun setMicMuted(isMuted: Boolean) {
        if (isMuted) {
            binding.ctvFemaleConnectMic.text = getString(R.string.mic_off)
            binding.ctvFemaleConnectMic.isChecked = false
            binding.ctvMaleConnectMic.text = getString(R.string.mic_off)
            binding.ctvMaleConnectMic.isChecked = false
            CallStateManager.muteMic(true)
        } else {
            binding.ctvFemaleConnectMic.text = getString(R.string.mic_on)
            binding.ctvFemaleConnectMic.isChecked = true
            binding.ctvMaleConnectMic.text = getString(R.string.mic_on)
            binding.ctvMaleConnectMic.isChecked = true
            CallStateManager.muteMic(false)
        }
    }

    //接通前自己的预览显示在大窗
    private fun showPreviewInBig() {
        // Before connection there is no remote stream, so the small window shows only the peer's
        // avatar while the local preview takes the big view.
        binding.tvSmallPlayer.visibility = View.GONE
        ImageLoader.load(binding.ivSmallAvatar, CallStateManager.callBean?.faceUrl)
        CallStateManager.setupLocalVideo(binding.tvBigPlayer)
        if (CallStateManager.isCameraOpen) {
            binding.tvBigPlayer.visibility = View.VISIBLE
        } else {
            binding.tvBigPlayer.visibility = View.GONE
            ImageLoader.load(binding.ivBg, GreetManager.getInstance().userInfo?.avatar)
        }
    }

    /**
     * Before connection the preview position follows isLocalSmall.
     */
    fun refreshPreview() {
        if (CallStateManager.isLocalSmall) {
            showPreviewInSmall()
        } else {
            showPreviewInBig()
        }
    }

    //接通前自己的预览显示在小窗
    private fun showPreviewInSmall() {
        // The small player is made visible before binding the preview and then corrected by the
        // camera state. The background shows the peer's face because the big video view is hidden.
        binding.tvSmallPlayer.visibility = View.VISIBLE
        CallStateManager.setupLocalVideo(binding.tvSmallPlayer)
        binding.tvBigPlayer.visibility = View.GONE
        ImageLoader.load(binding.ivBg, CallStateManager.callBean?.faceUrl)
        if (CallStateManager.isCameraOpen) {
            binding.tvSmallPlayer.visibility = View.VISIBLE
        } else {
            binding.tvSmallPlayer.visibility = View.GONE
            ImageLoader.load(binding.ivSmallAvatar, GreetManager.getInstance().userInfo?.avatar)
        }
    }

    /**
     * Checked means the camera is open, and the label then offers closing it.
     */
    fun updateCameraToggle(view: CheckedTextView) {
        if (CallStateManager.isCameraOpen) {
            view.isChecked = true
            view.text = getString(R.string.close_camera)
        } else {
            view.isChecked = false
            view.text = getString(R.string.open_camera)
        }
    }

    /**
     * Same scheme as setMicMuted for the two speaker toggles: checked means the speaker is on.
     */
    fun setSpeakerMuted(isMuted: Boolean) {
        if (isMuted) {
            binding.ctvMaleConnectSpeaker.text = "已关闭"
            binding.ctvMaleConnectSpeaker.isChecked = false
            binding.ctvConnectSpeaker.text = "已关闭"
            binding.ctvConnectSpeaker.isChecked = false
            CallStateManager.muteSpeaker(true)
        } else {
            binding.ctvMaleConnectSpeaker.text = "已打开"
            binding.ctvMaleConnectSpeaker.isChecked = true
            binding.ctvConnectSpeaker.text = "已打开"
            binding.ctvConnectSpeaker.isChecked = true
            CallStateManager.muteSpeaker(false)
        }
    }

    //美颜面板打开时隐藏操作面板，关闭时恢复
    fun setBeautyMode(isShow: Boolean) {
        // Only a calling (1) or connected (3) panel is hidden or restored; a called (2) screen is
        // unaffected.
        if (isShow) {
            when (CallStateManager.callBean?.type) {
                1 -> setCallingPanelVisible(false)
                3 -> setConnectPanelVisible(false)
            }
        } else {
            when (CallStateManager.callBean?.type) {
                1 -> setCallingPanelVisible(true)
                3 -> setConnectPanelVisible(true)
            }
        }
    }

    private fun showChargeNotice(message: String?) {
        // An empty or null message keeps the text already in the notice.
        if (!message.isNullOrEmpty()) {
            binding.layoutCharge.tvContent.text = message
        }
        binding.layoutCharge.clNotification.isVisible = true
        AppConfigManager.route {}
        // Clearing the stored flag and text stops a later restore from showing this notice again.
        CallStateManager.setShowChargeNotice(false)
        CallStateManager.setChargeNoticeMsg("")
    }

    fun openFloatingWindow() {
        // A set isIgnoreFloat swallows exactly one request and is reset.
        if (CallStateManager.isIgnoreFloat) {
            CallStateManager.setIgnoreFloat(false)
            return
        }
        try {
            // The in-call flag is set even when the cutout check below returns without opening the
            // window.
            GreetManager.getInstance().setInCall(true)
            // No floating window is opened while the window never uses the cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                return
            }
            CallStateManager.setFloating(true)
            val intent = Intent(this, FloatingVideoWindowService::class.java)
            // Example: connected with own view small → 2, connected with own view big → 1, not yet
            // connected → 3.
            val streamStatus = if (CallStateManager.isConnected) {
                if (CallStateManager.isLocalSmall) 2 else 1
            } else {
                3
            }
            // True only when the own view is in the big pane and the camera is off.
            val isCloseCamera = !CallStateManager.isLocalSmall && !CallStateManager.isCameraOpen
            // The service is given the avatar of whoever fills the big pane: the peer's face when
            // the own view is small, otherwise the own avatar.
            val avatar = if (CallStateManager.isLocalSmall) {
                CallStateManager.callBean?.faceUrl
            } else {
                GreetManager.getInstance().userInfo?.avatar
            }
            intent.putExtra("EXTRA_STREAM_STATUS", streamStatus)
            intent.putExtra("EXTRA_SHOW_AVATAR", avatar)
            intent.putExtra("EXTRA_IS_CLOSE_CAMERA", isCloseCamera)
            // The screen finishes once the service starts, and the floating window continues the
            // call.
            ContextCompat.startForegroundService(this, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMoreMenu() {
        // morePopup is captured by the click handlers before it is assigned. It is set before the
        // popup is shown, so any click sees it.
        var morePopup: EasyPopup? = null
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_video_more, null)
        val tvReport = popupView.findViewById<TextView>(R.id.tvReport)
        val tvSwitchCamera = popupView.findViewById<TextView>(R.id.tvSwitchCamera)
        val line = popupView.findViewById<View>(R.id.line2)
        // Report appears only when connected. The divider hides when either item is missing, and
        // users who are not male never see the switch-camera item.
        tvReport.isVisible = CallStateManager.isConnected
        if (!GreetManager.getInstance().isMale) {
            tvSwitchCamera.isVisible = false
            line.isVisible = false
        } else if (!tvReport.isVisible) {
            line.isVisible = false
        }
        tvReport.singleClick {
            BaseDialog.show(
                this,
                getString(R.string.one_key_report_title),
                getString(R.string.video_call_report),
                onOk = {}
            )
            morePopup?.dismiss()
        }
        tvSwitchCamera.singleClick {
            switchCamera()
            morePopup?.dismiss()
        }
        morePopup = EasyPopup.create()
            .setContentView(popupView)
            .setFocusAndOutsideEnable(true)
            .apply()
        morePopup?.showAtAnchorView(binding.ivReport, 2, 4)
    }

    @SuppressLint("ObsoleteSdkInt")
    fun checkOverlayPermission(showDialog: Boolean) {
        // With permission granted the floating window opens at once. Without it, the settings
        // dialog appears only when showDialog is true.
        if (Settings.canDrawOverlays(this)) {
            openFloatingWindow()
            return
        }
        if (showDialog) {
            XPopup.Builder(this).asCustom(
                BasePermissionRefusedDialog(
                    this,
                    getString(R.string.open_overlay_window_hint),
                    R.mipmap.ic_overlay_permission,
                    getString(R.string.open),
                    confirmAction = { PermissionUtils.openOverlaySettings(this) }
                )
            ).show()
        }
    }

    /**
     * Lazily creates the manager and reuses the previous giftView when attaching. Any failure is
     * printed and the call continues.
     */
    fun showGift(url: String?, level: Int?) {
        runCatching {
            if (giftEffectManager == null) {
                giftEffectManager = GiftEffectManager.getInstance()
            }
            giftView = giftEffectManager?.attachGiftView(this, giftView, this)
            giftEffectManager?.playEffect(giftView, url, level)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Every exit path except refusing goes through here, so CallStateManager.exitRoom runs before
     * the screen closes.
     */
    fun exitRoom() {
        CallStateManager.exitRoom()
        finish()
    }

    /**
     * Only the pane holding the own view changes: its video shows when the camera is open, and the
     * own avatar shows otherwise.
     */
    private fun updateCameraView(isCameraOpen: Boolean) {
        if (CallStateManager.isLocalSmall) {
            ImageLoader.load(
                binding.ivSmallAvatar, GreetManager.getInstance().userInfo?.avatar
            )
            binding.tvSmallPlayer.isVisible = isCameraOpen
            binding.ivSmallAvatar.isVisible = !isCameraOpen
        } else {
            binding.tvBigPlayer.isVisible = isCameraOpen
            binding.ivBg.isVisible = !isCameraOpen
            ImageLoader.load(
                binding.ivBg, GreetManager.getInstance().userInfo?.avatar
            )
        }
    }

    //违规警告，type 为 13 时进入惩罚
    fun showWarning(info: ImMessageInfo) {
        // The warning is stored so a restored screen can show it again. Only a type 13 warning
        // shows the warning bar and starts punishment.
        CallStateManager.setShowWarning(true)
        CallStateManager.setWarningMsg(info)
        binding.clWarning.isVisible = info.customBean?.type == 13
        val customBean = info.customBean
        if (customBean != null && customBean.type == 13) {
            CallStateManager.setPunishing(true)
            // The countdown starts only when none is running, so showing the same warning again on
            // restore does not restart it.
            if (CallStateManager.punishDuration == null) {
                CallStateManager.startPunishCountdown(customBean.duration)
            }
            val content: String
            // "%s" in the content becomes "你" when this user is the one punished, and that user's
            // camera is disabled without changing isCameraOpen. The punish-finish callback later
            // restores the view from that saved value.
            if (customBean.userId == GreetManager.getInstance().userId) {
                content = customBean.content.replace("%s", "你")
                CallStateManager.enableCamera(false)
                updateCameraView(false)
            } else {
                content = customBean.content.replace("%s", "对方")
            }
            binding.tvWarning.text = content
        }
    }

    private fun hangUp() {
        // Call state 2 is sent before leaving, the same value used when refusing.
        CallStateManager.updateCallState(2)
        AppLogger.log(LogCategory.room, "zego handUpVideo")
        AppToast.show(getString(R.string.end_call_tip))
        // Set before exiting so cancel and exit events that follow are treated as already handled.
        isCallEnded = true
        exitRoom()
    }

    override fun onDestroy() {
        BuyDiamondListDialog.release()
        tipJob?.cancel()
        giftEffectManager?.detachGiftView(this, giftView)
        // The beauty switch state is saved before CallStateManager.release, which comes last
        // before the superclass.
        CallStateManager.saveBeautyEnabled(binding.faceUnityView.beautySwitch().isChecked)
        CallStateManager.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the full screen clears the floating flag.
        CallStateManager.setFloating(false)
        giftEffectManager?.resume()
    }

    /**
     * Flips the lens facing, and isFront records the new side. Example: front →
     * switchCameraFacing(false) and isFront false.
     */
    fun switchCamera() {
        var isFront = false
        if (CallStateManager.isFrontCamera) {
            CallStateManager.switchCameraFacing(false)
        } else {
            CallStateManager.switchCameraFacing(true)
            isFront = true
        }
        CallStateManager.setFrontCamera(isFront)
    }

    /**
     * Turning the camera off writes false to the preference, on writes true, and the new state is
     * stored last. Example: connected with own view small, turning off gives small hidden and big
     * shown, with the own avatar loaded in the small pane.
     */
    fun toggleCamera() {
        var isOpen = false
        if (CallStateManager.isCameraOpen) {
            CallStateManager.enableCamera(false)
            ConfigPrefs.putBoolean("VIDEO_CAMERA_CLOSE", false)
            if (CallStateManager.isConnected) {
                if (CallStateManager.isLocalSmall) {
                    updateVideoVisibility(false, true, true)
                } else {
                    updateVideoVisibility(true, false, false)
                }
            } else if (CallStateManager.isLocalSmall) {
                updateVideoVisibility(false, false, true)
            } else {
                updateVideoVisibility(false, false, false)
            }
        } else {
            CallStateManager.enableCamera(true)
            ConfigPrefs.putBoolean("VIDEO_CAMERA_CLOSE", true)
            if (CallStateManager.isConnected) {
                if (CallStateManager.isLocalSmall) {
                    updateVideoVisibility(true, true, true)
                } else {
                    updateVideoVisibility(true, true, false)
                }
            } else if (CallStateManager.isLocalSmall) {
                // Before connection the preview must be rebound to the small player before it can
                // show again.
                CallStateManager.setupLocalVideo(binding.tvSmallPlayer)
                updateVideoVisibility(true, false, true)
            } else {
                updateVideoVisibility(false, true, false)
            }
            isOpen = true
        }
        CallStateManager.setCameraOpen(isOpen)
    }

    /**
     * For users who are not male the calling panel is just the beauty button and its container.
     */
    fun setCallingPanelVisible(visible: Boolean) {
        if (GreetManager.getInstance().isMale) {
            binding.clMaleCalling.isVisible = visible
        } else {
            binding.ctvFemaleCallingBeauty.isVisible = visible
            binding.llFemaleCallingBeauty.isVisible = visible
        }
    }

    /**
     * On success the answered call becomes type 3, so beauty mode now targets the connected panel.
     * It is then marked connected, state 1 is sent, the connected UI shown and the room entered.
     * Code 1995 shows the low-balance notice, and other failures change nothing.
     */
    fun checkCanAnswer(roomId: String) {
        launchRequest(lifecycleScope, {
            callRepository.checkAnswer(roomId)
        }, { response ->
            if (response.isSuccess()) {
                binding.ivTopClose.visibility = View.GONE
                binding.tvCallHint.visibility = View.GONE

                CallStateManager.callBean?.type = 3
                CallStateManager.setConnected(true)
                CallStateManager.updateCallState(1)
                showConnectedUi()
                CallStateManager.enterRoom()
            } else if (response.code == 1995) {    //余额不足
                showChargeNotice("余额不足，充值后继续与Ta通话哦")
            }
        })
    }

    //15秒后隐藏提示列表
    fun dealTipList() {
        // MainScope is not tied to this activity, so the job is kept in tipJob for cancelling.
        tipJob = MainScope().launch {
            delay(15000L)
            binding.rvTipList.isVisible = false
        }
    }

    fun stopFloatingService() {
        // Stopping a service that is not running has no effect, so this is called on every
        // initView.
        stopService(Intent(this, FloatingVideoWindowService::class.java))
    }

    //屏蔽返回键
    override fun onBackPressed() {
    }

    fun initTipList() {
        // Each ImMessageInfo model in rvTipList is drawn with item_video_tip in a vertical list.
        binding.rvTipList.linear(RecyclerView.VERTICAL).setup {
            addType<ImMessageInfo>(R.layout.item_video_tip)
        }
    }
}
