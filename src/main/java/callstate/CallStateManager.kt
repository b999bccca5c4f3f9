/*
 * Holds the one shared state of a voice or video call, which the call pages and the floating
 * window read and write. setCallInfo or setState resets the state for a new call and starts
 * listening for IM messages. open then creates the room for an outgoing call (bean type 1) or
 * fetches it for an incoming call, arms the ring timeout, and posts the response on
 * CREATE_ROOM_DATA. IM custom messages of type 20 move status according to their subtype and are
 * re-posted as LiveEventBus events; type 13 warnings go out as VIDEO_WARNING_NEW. status runs 0,
 * then 1 once connected, then 2 once ended, and several paths ignore further changes at 2. The
 * device, charge, warning and floating flags only record values for the pages, and the many alias
 * methods read and write the same fields.
 */
package callstate

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import app.pay.SessionManager
import app.pay.UserManager
import ci.CallRingManager
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.gallarex.say.common.extension.beautySwitch
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.manager.zego.FaceunityManager
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.CreateRoomResponse
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.ImManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import repository.CallRepository

/**
 * 一次语音/视频通话的状态 (语音页、视频页与悬浮窗共用): 房间、接通与计时、信令 (IM 自定义消息 type 20)、
 * 设备开关 (麦克风、扬声器、摄像头、画面: 设备的替身, 只记下状态)、充值与违规提示、悬浮窗。
 * 信令转为 LiveEventBus 事件: CREATE_ROOM_DATA, ADD_STREAM_DATA, PUSH_STREAM_DATA, EXIT_ROOM_DATA,
 * IM_CALL_CANCEL_OR_TIMEOUT, REFUSE_ANSWER_DATA, VIDEO_WARNING_NEW。
 */
object CallStateManager {
    private const val TAG = "CallStateManager"
    /** 呼出无人接听的等待时间 */
    var ringTimeoutMs = 30_000L
    /**
     * Custom message type that carries call signalling; the subtype constants below select the
     * action in onSignal.
     */
    private const val SIGNAL = 20
    private const val INVITE = 1
    private const val ANSWER = 2
    private const val REFUSE = 3
    private const val CANCEL = 4
    private const val TIMEOUT = 5
    private const val HANGUP = 6

    /**
     * MainScope runs on the main dispatcher, so repository results update these fields on the same
     * thread as page callbacks and handler runnables.
     */
    private val scope = MainScope()
    /**
     * Main-thread handler for the ring timeout and the punishment end; stopWaiting and reset
     * remove those runnables from it.
     */
    private val main = Handler(Looper.getMainLooper())
    private val repository = CallRepository()

    private var bean: AudioVideoCallBean? = null
    private var room: CreateRoomResponse? = null
    private var connected = false
    private var startTime = 0L
    /**
     * 0 idle, 1 connected, 2 ended; reset is the only place that returns it to 0.
     */
    private var status = 0
    private var floating = false
    /**
     * True while the page returns from the floating window to an unfinished call. In that state
     * setState keeps everything for the same peer, and setCallInfo does not reopen the room.
     */
    private var restoring = false
    private var skipFloating = false
    private var chargeNotice: String? = null
    private var hasCharge = false
    /**
     * The saved speaker and mic choices are kept apart from speakerEnabled and micEnabled;
     * isSpeakerOn and isMicOn return these saved values.
     */
    private var speakerSaved = true
    private var micSaved = true
    private var cancelAlert = false
    private var cancelReason: String? = null
    private var warningAlert = false
    private var warningMessage: ImMessageInfo? = null
    private var punished = false
    /**
     * Punishment length in seconds, or null when no punishment is running; punishEnd clears it.
     */
    private var countdown: Long? = null
    private var cameraOn = true
    private var showRemote = false
    private var viewSwap = false
    private var peerPaying = false

    /** 设备状态 (替身): 扬声器、麦克风、对方声音、摄像头、前置摄像头 */
    var speakerEnabled = true
        private set
    var micEnabled = true
        private set
    var remoteMuted = false
        private set
    var cameraEnabled = true
        private set
    var frontCamera = true
        private set

    /**
     * When set, an ANSWER signal passes the peer id here instead of posting ADD_STREAM_DATA.
     */
    var redirect: ((String) -> Unit)? = null
    var callTimeout: (() -> Unit)? = null

    /**
     * open posts this after it creates the room for an outgoing call. If the call is still
     * unanswered after ringTimeoutMs, it ends the call, stops the ring, calls cancel(id, true) and
     * posts the room id on IM_CALL_CANCEL_OR_TIMEOUT. The user cancel in cancelCall passes false
     * instead.
     */
    private val timeout = Runnable {
        val id = room?.roomId ?: return@Runnable
        // If the call was answered or already ended before this fires, the timeout does nothing.
        if (connected || status == 2) return@Runnable
        status = 2
        CallRingManager.getInstance().stop()
        scope.launch { repository.cancel(id, true) }
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").post(id)
    }

    /**
     * Every new IM message goes to onSignal, which filters by sender and room.
     */
    private val listener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) = onSignal(msg)
    }

    // ---- 通话信息 ----

    /** 语音页: 设置通话并建房间 (呼出) 或取房间 (来电) */
    fun setCallInfo(info: AudioVideoCallBean?) {
        setState(info)
        // When restoring, the room kept from the floating window is reused, so no second create or
        // fetch request is sent.
        if (!restoring) open(1)
    }

    fun getCallInfo() = bean

    /** 视频页: 设置通话 (房间在 sendReceiveTimeoutMsg / sendRefuseAnswerTimeoutMsg 中建立或取得) */
    fun setState(info: AudioVideoCallBean?) {
        // 从悬浮窗回到同一通话时保留状态
        if (restoring && info?.userId == bean?.userId) return
        // Clears the previous call, including its pending timeout and punishment runnables, before
        // storing the new bean. A null info leaves the state reset and does not call listen.
        reset()
        bean = info
        if (info != null) listen()
    }

    fun getState() = bean

    fun getRoomInfo() = room
    fun getAudioVideoCallInfo() = room

    /** 从悬浮窗回到通话页 */
    fun isInCall() = restoring
    fun isCanceled() = restoring

    fun isConnected() = connected
    /**
     * Only true has an effect, because markConnected ignores false.
     */
    fun setRoomCreating(creating: Boolean) = markConnected(creating)

    /** 计时起点 (SystemClock.elapsedRealtime) */
    fun getCallStartTime() = startTime

    // ---- 房间与状态 ----

    fun sendReceiveTimeoutMsg(type: String) = open(type.toInt())
    fun sendRefuseAnswerTimeoutMsg(type: String) = open(type.toInt())

    /** 呼出建房间并开始等待接听, 来电取房间信息; 结果以 CREATE_ROOM_DATA 发出 */
    private fun open(callType: Int) {
        // Nothing happens until a call bean is set.
        val b = bean ?: return
        scope.launch {
            // An outgoing call (type 1) creates a room from the peer id and call type; any other
            // type fetches the room by the id carried in the bean. A null id is sent as an empty
            // string.
            val result = if (b.type == 1) repository.createRoom(b.userId.orEmpty(), callType)
            else repository.fetchRoom(b.roomId.orEmpty())
            // If setState replaced the call while the request ran, the stale result is dropped and
            // no event is posted.
            if (bean !== b) return@launch
            if (result.isSuccess) {
                room = result.data
                // The room id is also kept on the bean; roomId() falls back to it when room is
                // null.
                b.roomId = result.data?.roomId
                // 来电只带对方 id: 昵称与头像取自房间
                if (b.nickname == null) b.nickname = result.data?.targetNickname
                if (b.faceUrl == null) b.faceUrl = result.data?.avatar
                // Only the caller arms the unanswered timeout, and it is measured from the moment
                // the room exists.
                if (b.type == 1) main.postDelayed(timeout, ringTimeoutMs)
            } else {
                // A failed request ends the call and stops the ring; result code 1995 ends it
                // without a toast.
                status = 2
                CallRingManager.getInstance().stop()
                if (result.code != 1995) AppToast.show(result.msg)
            }
            // Success and failure are both posted, so the page can leave or continue.
            LiveEventBus.get<ApiResponse<CreateRoomResponse>>("CREATE_ROOM_DATA").post(result)
        }
    }

    /**
     * Uses the room response id first, then the bean id, then an empty string; several callers
     * skip the server request when the result is empty.
     */
    private fun roomId() = room?.roomId ?: bean?.roomId.orEmpty()

    /** 1 接听, 2 结束 (挂断、取消或拒绝, 由服务器按房间状态区分) */
    fun updateCallStatus(value: Int) {
        // Once the call has ended, later updates are ignored. For example, updateCallStatus(1)
        // then updateCallStatus(2) sends both values, and a second 2 sends nothing.
        if (status == 2) return
        status = value
        if (value == 2) stopWaiting()
        val id = roomId()
        // Without a room id, only the local status changes.
        if (id.isNotEmpty()) scope.launch { repository.updateStatus(id, value) }
    }

    fun updateCallState(value: Int) = updateCallStatus(value)

    /** 拒绝来电, 结果以 REFUSE_ANSWER_DATA 发出 */
    fun refuseCall() {
        // Stops waiting and ends the call before the request. It checks neither status nor the
        // room id, and it posts the server response on REFUSE_ANSWER_DATA.
        stopWaiting()
        status = 2
        scope.launch {
            LiveEventBus.get<ApiResponse<*>>("REFUSE_ANSWER_DATA").post(repository.refuse(roomId()))
        }
    }

    fun refuseAnswer() = refuseCall()

    /** 未接通时离开: 主叫取消, 被叫拒绝 (已结束的不再处理) */
    fun cancelCall(reason: String) {
        // Only a call that is neither ended nor connected is cancelled; cancel(id, false) marks
        // the cancel as user-initiated, unlike the timeout's true.
        if (status == 2 || connected) return
        status = 2
        stopWaiting()
        val id = roomId()
        if (id.isNotEmpty()) scope.launch { repository.cancel(id, false) }
    }

    fun rejectCall(reason: String) {
        // Same guards as cancelCall, but the server receives a refuse instead of a cancel.
        if (status == 2 || connected) return
        status = 2
        stopWaiting()
        val id = roomId()
        if (id.isNotEmpty()) scope.launch { repository.refuse(id) }
    }

    /** 接听后加入通话 */
    fun answerCall() {
        // Marks the call connected first, so the ring stops and startTime is set before the pages
        // push and pull streams. ADD_STREAM_DATA carries the peer user id.
        markConnected(true)
        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").post(true)
        LiveEventBus.get<String>("ADD_STREAM_DATA").post(bean?.userId.orEmpty())
    }

    fun onCallAnswered() = answerCall()

    private fun markConnected(value: Boolean) {
        // Only the first true counts. For example, answerCall followed by an ANSWER signal keeps
        // the first elapsedRealtime, so the call timer is not restarted.
        if (!value || connected) return
        connected = true
        status = 1
        startTime = SystemClock.elapsedRealtime()
        stopWaiting()
        UserManager.getInstance().setInCall(true)
    }

    /** 离开通话 (本地), 不再发出事件 */
    fun finishCall() {
        // Ends the call locally with no server request or event. Because connected is cleared, a
        // later release finds the call ended and only unregisters.
        status = 2
        connected = false
        stopWaiting()
        UserManager.getInstance().setInCall(false)
    }

    fun leaveRoom() = finishCall()

    /**
     * Used by every path that connects or ends a call: it removes the pending timeout and silences
     * the ring.
     */
    private fun stopWaiting() {
        main.removeCallbacks(timeout)
        CallRingManager.getInstance().stop()
    }

    // ---- 信令 ----

    fun registerListener() = listen()

    private fun listen() {
        // The login runs in a coroutine, and the listener is added without waiting for it.
        scope.launch { ImManager.login() }
        // Removing the listener before adding it keeps a single registration when listen runs
        // again for a new call or through registerListener.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    /** 通话页关闭 (未转入悬浮窗): 不再收信令, 也不再算在通话中 */
    fun unregisterListener() {
        // While the call is in the floating window, signalling must keep arriving, so nothing is
        // removed and the user stays marked as in a call.
        if (floating) return
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
        UserManager.getInstance().setInCall(false)
    }

    private fun onSignal(msg: V2TIMMessage) {
        val info = ImMessageInfo.from(msg)
        val custom = info.customBean ?: return
        // Messages without a custom payload or a room id are ignored.
        val id = custom.roomId ?: return
        // Only messages from the current peer count. Once this side knows a room id, only that
        // room's messages pass; before then, a message for any room from the peer passes.
        if (msg.userID != bean?.userId || (id != roomId() && roomId().isNotEmpty())) return
        // Warnings are forwarded even after the call has ended, because this check runs before the
        // status check.
        if (custom.type == 13) {
            LiveEventBus.get<ImMessageInfo>("VIDEO_WARNING_NEW").post(info)
            return
        }
        // Other message types, and any signal after the call has ended, are dropped.
        if (custom.type != SIGNAL || status == 2) return
        Log.i(TAG, "signal ${custom.subtype} in $id")
        when (custom.subtype) {
            // The peer answered: the bean type becomes 3, the call connects and stream pushing
            // starts.
            ANSWER -> {
                bean?.type = 3
                markConnected(true)
                LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").post(true)
                val peer = bean?.userId.orEmpty()
                // invoke returns Unit when redirect is set, so the elvis branch runs only when
                // redirect is null.
                redirect?.invoke(peer) ?: LiveEventBus.get<String>("ADD_STREAM_DATA").post(peer)
            }
            // Both subtypes end the call and post EXIT_ROOM_DATA; only a refusal shows a toast.
            REFUSE, HANGUP -> {
                if (custom.subtype == REFUSE) AppToast.show("对方已拒绝")
                status = 2
                stopWaiting()
                LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").post(true)
            }
            // Posts the room id on the same event as the local ring timeout.
            CANCEL, TIMEOUT -> {
                status = 2
                stopWaiting()
                LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").post(id)
            }
        }
    }

    // ---- 设备 (替身) ----

    fun switchSpeaker(on: Boolean) { speakerEnabled = on }
    fun switchMic(on: Boolean) { micEnabled = on }
    fun saveSpeakerState(value: Boolean) { speakerSaved = value }
    fun saveMicState(value: Boolean) { micSaved = value }
    fun isSpeakerOn() = speakerSaved
    fun isMicOn() = micSaved
    /**
     * Stores the inverse: mute true sets micEnabled to false.
     */
    fun setIsMute(mute: Boolean) { micEnabled = !mute }
    fun setRemoteMuted(muted: Boolean) { remoteMuted = muted }

    /** 摄像头是否开着 (true 为开) */
    fun isMySelfClose() = cameraOn
    /**
     * on true means the camera is open, matching isMySelfClose.
     */
    fun setMySelfClose(on: Boolean) { cameraOn = on }
    fun enableCamera(on: Boolean) { cameraEnabled = on }
    fun getIsViewSwap() = viewSwap
    fun setIsViewSwap(swap: Boolean) { viewSwap = swap }
    fun switchCamera(front: Boolean) { frontCamera = front }

    /** 画面: 本地预览与对方画面所在的 TextureView (替身不出画面) */
    var localView: TextureView? = null
        private set
    var remoteView: TextureView? = null
        private set

    /**
     * Sets only the local view; remoteView keeps its earlier value.
     */
    fun updateView(view: TextureView) { localView = view }
    fun startPlaying(local: TextureView, remote: TextureView) {
        localView = local
        remoteView = remote
    }

    fun isShowRemoteView() = showRemote
    fun setShowRemoteView(show: Boolean) { showRemote = show }

    /**
     * Initialises the beauty engine with the view's context and sets the switch from
     * BEAUTY_ENABLED, which defaults to on; saveBeautyState writes the same key.
     */
    fun initFaceUnity(view: FaceUnityEffectsView) {
        FaceunityManager.initFaceunity(view.context)
        view.beautySwitch().isChecked = SessionManager.getBoolean("BEAUTY_ENABLED", true)
    }

    fun saveBeautyState(enabled: Boolean) = SessionManager.put("BEAUTY_ENABLED", enabled)

    // ---- 充值、对方充值、体验卡 ----

    fun hasChargeNotice() = hasCharge
    fun setHasChargeNotice(has: Boolean) { hasCharge = has }
    fun getChargeNotice() = chargeNotice
    fun setChargeNotice(notice: String?) { chargeNotice = notice }
    fun isNeedCharge() = hasCharge
    fun setNeedCharge(need: Boolean) { hasCharge = need }
    fun getPayMessage() = chargeNotice
    fun setPayMessage(message: String?) { chargeNotice = message }
    fun isPay() = peerPaying
    fun setPay(paying: Boolean) { peerPaying = paying }
    fun isCardVisible() = false

    // ---- 被动取消、违规警告与惩罚 ----

    fun isCanceledAlert() = cancelAlert
    fun setCanceledAlert(alert: Boolean) { cancelAlert = alert }
    fun getPassiveCancelReason() = cancelReason
    fun setPassiveCancelReason(reason: String?) { cancelReason = reason }

    fun isWarningAlert() = warningAlert
    /**
     * Writes warningAlert, the flag that isWarningAlert and isShowWarning read.
     */
    fun setViolationPunishing(value: Boolean) { warningAlert = value }
    fun getWarningMessage() = warningMessage
    fun setWarningMessage(message: ImMessageInfo?) { warningMessage = message }

    fun isMySelfPunished() = punished
    fun setPunished(value: Boolean) { punished = value }

    fun getCountdown() = countdown

    /** 惩罚倒计时 (秒), 结束时解除惩罚 */
    fun setCountdown(seconds: Long) {
        // Schedules punishEnd after seconds × 1000 ms; for example, 30 gives 30000 ms.
        countdown = seconds
        main.postDelayed(punishEnd, seconds * 1000)
    }

    /**
     * Clears the countdown and the punished and warning flags, then calls onPunishFinish if one is
     * set.
     */
    private val punishEnd = Runnable {
        countdown = null
        punished = false
        warningAlert = false
        onPunishFinish?.invoke()
    }

    // ---- 通话中收到的大礼物 (最多两条, 5 秒后移出) ----

    private const val TOP_GIFT = 1
    /**
     * Exposed as a mutable list through getTopGiftList and topGiftList; entries are removed here
     * only by the sweep and by reset.
     */
    private val topGifts = mutableListOf<ImMessageInfo>()
    /**
     * Each message drops gifts whose msgTime is 5000 ms or more in the past, posts TOP_GIF_UPDATE,
     * and re-sends itself after 1000 ms while any gifts remain. A gift from time t therefore
     * leaves at the first tick at or after t + 5000, and the sweep stops once the list is empty.
     */
    private val giftHandler = Handler(Looper.getMainLooper()) {
        val now = System.currentTimeMillis()
        topGifts.removeAll { now - it.msgTime >= 5000 }
        LiveEventBus.get<Boolean>("TOP_GIF_UPDATE").post(true)
        if (topGifts.isNotEmpty()) it.target.sendEmptyMessageDelayed(TOP_GIFT, 1000)
        true
    }

    fun getTopGiftList() = topGifts
    fun getHandler() = giftHandler
    fun getWhat() = TOP_GIFT

    // ---- 悬浮窗 ----

    /** 通话转入悬浮窗时为 true; 回到通话页 (onResume) 时清除 */
    fun setFloating(value: Boolean) {
        // restoring is set only when the call has not ended; clearing floating also clears
        // restoring.
        floating = value
        restoring = value && status != 2
    }

    fun setEnterPictureAc(value: Boolean) = setFloating(value)
    fun isFloating() = floating
    fun isSkipFloating() = skipFloating
    fun setSkipFloating(skip: Boolean) { skipFloating = skip }
    fun isFloatWindowBlocked() = skipFloating
    fun setFloatWindowBlocked(blocked: Boolean) { skipFloating = blocked }

    fun onPagePause() {}
    fun onPageResume() {}

    /** 页面销毁: 转入悬浮窗时保留通话 */
    fun release() {
        // If the call moved to the floating window, destroying the page leaves it running.
        if (floating) return
        // An unanswered call is cancelled and a connected call ends locally; an ended call is only
        // unregistered.
        if (status != 2 && !connected) cancelCall("1") else if (connected) finishCall()
        unregisterListener()
    }

    /**
     * Device flags, saved speaker and mic choices, floating flags and callbacks are left alone, so
     * they carry over to the next call.
     */
    private fun reset() {
        stopWaiting()
        main.removeCallbacks(punishEnd)
        bean = null
        room = null
        connected = false
        startTime = 0
        status = 0
        hasCharge = false
        chargeNotice = null
        cancelAlert = false
        warningAlert = false
        warningMessage = null
        punished = false
        countdown = null
        showRemote = false
        viewSwap = false
        peerPaying = false
        topGifts.clear()
        localSmall = false
        warmTip = null
    }

    // ---- 旧视频页 (VideoChatActivity) 的属性式读法与 setX 写法, 读写同一份状态 ----

    private var localSmall = false
    private var warmTip: String? = null
    private var onPunishTick: ((String) -> Unit)? = null
    private var onPunishFinish: (() -> Unit)? = null

    val callBean get() = bean
    val roomResponse get() = room
    val isRestore get() = restoring
    /**
     * JvmName renames the getters so they do not clash on the JVM with isConnected(),
     * getCallStartTime(), getTopGiftList() and getHandler() defined above.
     */
    @get:JvmName("connectedState")
    val isConnected get() = connected
    @get:JvmName("callStartTimeValue")
    val callStartTime get() = startTime
    val isCameraOpen get() = cameraOn
    val isFrontCamera get() = frontCamera
    val isLocalSmall get() = localSmall
    val isPunishing get() = punished
    val punishDuration get() = countdown
    val isShowChargeNotice get() = hasCharge
    val chargeNoticeMsg get() = chargeNotice
    val isShowWarning get() = warningAlert
    val warningMsg get() = warningMessage
    /**
     * Derived from warmTip: the tip shows exactly when a message is stored.
     */
    val isShowWarmTip get() = warmTip != null
    val warmTipMsg get() = warmTip
    val isTargetPaying get() = peerPaying
    val isShowVideoCard get() = isCardVisible()
    val isIgnoreFloat get() = skipFloating
    @get:JvmName("topGifts")
    val topGiftList get() = topGifts
    @get:JvmName("giftHandler")
    val handler get() = giftHandler
    val topGiftMsgWhat get() = TOP_GIFT

    fun initCallBean(info: AudioVideoCallBean?) = setState(info)
    fun createRoom(type: String) = open(type.toInt())
    fun fetchRoom(type: String) = open(type.toInt())
    fun setConnected(value: Boolean) = markConnected(value)
    fun enterRoom() = answerCall()
    fun exitRoom() = finishCall()
    fun setCameraOpen(on: Boolean) = setMySelfClose(on)
    fun setFrontCamera(front: Boolean) = switchCamera(front)
    fun switchCameraFacing(front: Boolean) = switchCamera(front)
    fun setLocalSmall(small: Boolean) { localSmall = small }
    fun setPunishing(value: Boolean) = setPunished(value)
    fun setShowChargeNotice(show: Boolean) = setHasChargeNotice(show)
    fun setChargeNoticeMsg(message: String?) = setChargeNotice(message)
    fun setShowWarning(show: Boolean) = setViolationPunishing(show)
    fun setWarningMsg(message: ImMessageInfo?) = setWarningMessage(message)
    /**
     * Only hiding has an effect: false clears the message, and true keeps whatever setWarmTipMsg
     * stored.
     */
    fun setShowWarmTip(show: Boolean) { if (!show) warmTip = null }
    /**
     * An empty string is stored as null, so isShowWarmTip stays false for it.
     */
    fun setWarmTipMsg(message: String?) { warmTip = message?.takeIf { it.isNotEmpty() } }
    fun setTargetPaying(paying: Boolean) = setPay(paying)
    fun setIgnoreFloat(ignore: Boolean) = setSkipFloating(ignore)
    fun muteMic(mute: Boolean) = setIsMute(mute)
    /**
     * Inverted: mute true switches the speaker off.
     */
    fun muteSpeaker(mute: Boolean) = switchSpeaker(!mute)
    fun setupLocalVideo(view: TextureView) = updateView(view)
    fun setupVideoViews(local: TextureView, remote: TextureView) = startPlaying(local, remote)
    fun initBeauty(view: FaceUnityEffectsView) = initFaceUnity(view)
    fun saveBeautyEnabled(enabled: Boolean) = saveBeautyState(enabled)
    fun setOnPunishTick(block: (String) -> Unit) { onPunishTick = block }
    fun setOnPunishFinish(block: () -> Unit) { onPunishFinish = block }

    /** 惩罚倒计时, 每秒报一次剩余秒数 */
    fun startPunishCountdown(seconds: Long) {
        setCountdown(seconds)
        for (left in seconds - 1 downTo 1) main.postDelayed({ if (punished) onPunishTick?.invoke("${left}s") }, (seconds - left) * 1000)
    }
}
