/*
 * Renders a voice message bubble. It orients the speaker icon by sender, marks unplayed incoming
 * messages, finds the audio file locally or starts a download, and sizes the bubble by duration. A
 * tap toggles playback through the shared AudioRecorderHolder instance, animating the icon and
 * marking the message as played. When playback completes, the static icon is restored.
 */
package app.chat.holder

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_LEFT
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.TextView
import chat.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.applyMessageInfo as applyMessageStyle
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.SoundElemBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.text.bindClick as onClick
import media.AudioRecorderHolder
import media.MediaPaths
import app.ui.text.DensityUtils as DensityUtil
import java.io.File

class VoiceMessageHolder(view: View) : BaseMessageHolder(view) {
    private var durationText: TextView? = null
    private var voiceIcon: ImageView? = null
    private var bubbleLayout: LinearLayout? = null
    /**
     * Compared against data.customInt; a value of 0 shows the unread dot on incoming messages.
     */
    private var unplayedMarker = 0 // 未播
    /**
     * Written to customInt when playback starts, so the dot stays hidden on later binds.
     */
    private val playedMarker = 1 // 有播

    /**
     * Pixel widths converted from dp; the bubble grows from the minimum toward the maximum as the
     * duration goes from 0 to 60.
     */
    private val minBubbleWidth = DensityUtil.dp2px(68.0f)
    private val maxBubbleWidth = DensityUtil.dp2px(180.0f)
    private val bubbleExtraWidth = DensityUtil.dp2px(10.0f)

    override fun getLayoutRes(): Int {
        return R.layout.n2
    }

    override fun bindViews() {
        durationText = rootView()?.findViewById(R.id.pm)
        voiceIcon = rootView()?.findViewById(R.id.s9)
        bubbleLayout = rootView()?.findViewById(R.id.Eb)
    }

    override fun bindMessage(data: ImMessageInfo?, position: Int) {
        if (data == null) return
        durationText?.applyMessageStyle(data)
        // Fresh params on every bind, so left and right alignment rules from a recycled row never
        // pile up.
        val bubbleParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        bubbleParams.addRule(CENTER_VERTICAL)
        if (data.isSelf) {
            // 自己发的消息，喇叭朝右
            val rid = if (isVipMessage(data)) R.mipmap.P5 else R.mipmap.M5
            bubbleParams.addRule(ALIGN_PARENT_RIGHT)
            voiceIcon?.setImageResource(rid)
            bubbleLayout?.removeView(voiceIcon)
            // Re-adding the icon puts it last in the LinearLayout, after the duration text, so it
            // sits on the right.
            bubbleLayout?.addView(voiceIcon)
            unreadView()?.visibility = View.GONE
        } else {
            // 别人发的消息， 喇叭朝左
            bubbleParams.addRule(ALIGN_PARENT_LEFT)
            voiceIcon?.setImageResource(R.mipmap.h3)
            bubbleLayout?.removeView(voiceIcon)
            // Index 0 puts the icon before the duration text, on the left.
            bubbleLayout?.addView(voiceIcon, 0)

            // 当前数据是否未播
            if (data.customInt == unplayedMarker) {
                // The unread view must sit in a LinearLayout for this cast to hold.
                val layoutParams = unreadView()?.layoutParams as LinearLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                unreadView()?.apply {
                    visibility = View.VISIBLE
                    this.layoutParams = layoutParams
                }
            } else {
                unreadView()?.visibility = View.GONE
            }
        }

        bubbleLayout?.layoutParams = bubbleParams
        // 播放时长为 0 和播放时长为 1 的一样
        val soundElemBean = SoundElemBean.createSoundElemBean(data) ?: return
        // For example, 0 becomes 1, while 7 stays 7.
        val duration = soundElemBean.duration.takeIf { it != 0 } ?: 1
        if (TextUtils.isEmpty(data.dataPath)) {
            // dataPath stays empty until a cached file is found or the download sets it; until
            // then a tap shows the missing-file toast.
            downloadVoiceIfNeeded(data, soundElemBean)
        }
        // 带自定义气泡时增加额外宽度
        val deltaWidth: Int = if (data.isSelf) {
            // A non-empty decoration bubble for the sender's side adds the extra width.
            if (data.cloudCustomBean?.senderDecoration?.rightBubble.isNullOrEmpty()) 0 else bubbleExtraWidth
        } else {
            if (data.cloudCustomBean?.senderDecoration?.leftBubble.isNullOrEmpty()) 0 else bubbleExtraWidth
        }

        // 设置气泡的宽度
        val layoutParams = contentLayout?.layoutParams
        // For example, a duration of 30 gives min + (max - min) * 30 / 60, which is halfway, plus
        // deltaWidth; a duration of 60 gives max + deltaWidth.
        layoutParams?.width =
            minBubbleWidth + ((maxBubbleWidth - minBubbleWidth) * duration / 60.0).toInt() + deltaWidth
        contentLayout?.layoutParams = layoutParams
        // 设置播放时长显示
        durationText?.text = "$duration''"
        // 点击播放
        contentLayout?.onClick {
            // 第一种情况 正在录音 禁用列表点击
            if (AudioRecorderHolder.getInstance().isRecording()) {
                // Taps do nothing while any recording is in progress.
                return@onClick
            }
            // 第二种情况 声音正在播放中 停止播放
            val audioHolder = AudioRecorderHolder.getInstance()
            // Any playback, even of another message, is stopped by this tap, and no new playback
            // starts.
            if (audioHolder.isPlaying()) {
                audioHolder.stopPlay()
                return@onClick
            }
            // 当前要播放的声音文件不存在
            if (TextUtils.isEmpty(data.dataPath)) {
                AppToast.show(
                    BaseApplication.getInstance().getString(R.string.yf)
                )
                return@onClick
            }
            val voiceDrawable =
                if (isVipMessage(data)) R.drawable.F0 else R.drawable.D0
            // Incoming messages always use one animation; sent messages pick by VIP status.
            val resId = if (data.isSelf) voiceDrawable else R.drawable.C0
            voiceIcon?.setImageResource(resId)
            // The chosen drawables must be animation lists, or this cast throws.
            val voiceAnim = voiceIcon?.drawable as AnimationDrawable
            voiceAnim.start()
            // 播放声音时候，设置这个语音播放过了
            data.customInt = playedMarker
            // Posts the message id so listeners on this channel can react to the played state.
            LiveEventBus.get<Any>("IM_NOTIFY_CONVERSATION_VOICE").post(data.id)
            unreadView()?.visibility = View.GONE

            audioHolder.startPlay(
                data.dataPath, object :
                    AudioRecorderHolder.AudioPlayerListener {
                    override fun onComplete(success: Boolean?) {
                        // post queues the reset on the view's main-thread queue, so views are
                        // touched from the UI thread.
                        voiceIcon?.post {
                            // Restores the same static icons that bindMessage sets.
                            voiceAnim.stop()
                            if (data.isSelf) {
                                val selfDrawable =
                                    if (isVipMessage(data)) R.mipmap.P5 else R.mipmap.M5
                                voiceIcon?.setImageResource(selfDrawable)
                            } else {
                                voiceIcon?.setImageResource(R.mipmap.h3)
                            }
                        }
                    }
                })
        }
    }


    /**
     * 音频是否已下载
     */
    private fun downloadVoiceIfNeeded(data: ImMessageInfo, soundElemBean: SoundElemBean) {
        // The cache file name is the element's UUID inside the sound directory; an existing file
        // is reused without downloading.
        val voicePath = MediaPaths.soundDir() + soundElemBean.UUID
        if (File(voicePath).exists()) {
            data.dataPath = voicePath
        } else {
            soundElemBean.downloadSound(voicePath, VoiceDownloadCallback(data, voicePath))
        }
    }


}
