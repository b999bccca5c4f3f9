/*
 * Voice recording button run as a small state machine by clicks: state 0 starts recording, 2 or 4
 * stops, 3 plays back. Recording and playback go through the shared AudioRecorderHolder. A tick
 * reports elapsed milliseconds each second and ends recording at MAX_MS. The state setter swaps
 * the icon, and each listener is a lambda that defaults to a no-op until its setter replaces it.
 */
package com.gallarex.say.mine.ui.edit.detail.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.R
import audio.AudioRecorderHolder

/**
 * 录音按钮: 点击开始录音, 再点结束; 录好后点击试听, 试听中点击停止.
 * state: 0 未录音, 2 录音中, 3 已录音, 4 试听中
 */
class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Values other than 2, 3 and 4 show the start icon, and a click in a state the listener does
     * not map does nothing.
     */
    var state = 0
        set(value) {
            field = value
            setImageResource(
                when (value) {
                    2 -> R.drawable.ic_record_stop
                    3 -> R.drawable.ic_record_play
                    4 -> R.drawable.ic_record_playing
                    else -> R.drawable.ic_record_start
                }
            )
        }

    private var audioPath: String? = null
    private var startAt = 0L
    private var onRecording: (Long) -> Unit = {}
    private var onRecordStart: () -> Unit = {}
    private var onRecordStop: () -> Unit = {}
    private var onPlaying: () -> Unit = {}
    private var onPlayStop: () -> Unit = {}

    /** 录音中每秒回调一次已录时长, 满 60 秒自动结束 */
    private val tick = object : Runnable {
        override fun run() {
            val ms = SystemClock.uptimeMillis() - startAt
            onRecording(ms)
            // With 1 s posts, ticks land near 1000, 2000 … ms; the first tick at or past 60000
            // stops instead of posting again.
            if (ms >= MAX_MS) stop() else postDelayed(this, 1000)
        }
    }

    init {
        // Assigned through the setter so the start icon is shown from construction.
        state = 0
        setOnClickListener {
            when (state) {
                0 -> startRecord()
                2 -> stop()
                3 -> play()
                4 -> stop()
            }
        }
    }

    fun setOnRecording(block: (Long) -> Unit) { onRecording = block }
    fun setOnRecordStart(block: () -> Unit) { onRecordStart = block }
    fun setOnRecordStop(block: () -> Unit) { onRecordStop = block }
    fun setOnPlaying(block: () -> Unit) { onPlaying = block }
    fun setOnPlayStop(block: () -> Unit) { onPlayStop = block }

    /** 已有的录音 (之后 state 设为 3 即可试听) */
    fun setAudioPath(path: String) { audioPath = path }

    private fun startRecord() {
        AudioRecorderHolder.getInstance().startRecord()
        startAt = SystemClock.uptimeMillis()
        state = 2
        onRecordStart()
        postDelayed(tick, 1000)
    }

    private fun play() {
        state = 4
        onPlaying()
        AudioRecorderHolder.getInstance().playRecord(audioPath, object : AudioRecorderHolder.AudioPlayerListener {
            // Playback ending, with success or not, goes through stop(), which acts only while
            // state is still 4.
            override fun onFinish(success: Boolean?) = stop()
        })
    }

    /** 结束录音或试听 */
    fun stop() {
        if (state == 2) {
            removeCallbacks(tick)
            // The final duration returned by stopRecord is reported through the same onRecording
            // callback as the ticks.
            onRecording(AudioRecorderHolder.getInstance().stopRecord())
            audioPath = AudioRecorderHolder.getInstance().getFilePath()
            state = 3
            onRecordStop()
        } else if (state == 4) {
            AudioRecorderHolder.getInstance().stopRecordPlay()
            state = 3
            onPlayStop()
        }
    }

    /** 删除录音, 回到未录音 */
    fun reset() {
        // Ends any recording or playback before the path is cleared, so reset works from every
        // state.
        stop()
        audioPath = null
        state = 0
    }

    companion object {
        private const val MAX_MS = 60_000L
    }
}
