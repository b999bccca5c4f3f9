package util

import android.widget.ImageView
import app.overlay.VideoItem
import com.gallarex.say.common.extension.loadImage
import com.lxj.xpopup.interfaces.XPopupImageLoader
import player.VideoSource

/**
 * 查看器的图片加载: 显示图片或视频首帧; 视频加载后回调控制栏、倍速与播放, 并自动播放
 */
class FeedImageLoader(private val isVideo: Boolean) : XPopupImageLoader {
    private var onAfterLoad: () -> Unit = {}
    private var onPlayStateChange: (Boolean) -> Unit = {}
    private var onSpeedValue: (String) -> Unit = {}
    private var onAfterPlay: () -> Unit = {}
    private var source: VideoSource? = null
    private var playing = false
    private var pausedByPage = false

    fun setOnAfterLoadControl(block: () -> Unit) { onAfterLoad = block }
    fun setOnAfterPlayStateChangeControl(block: (Boolean) -> Unit) { onPlayStateChange = block }
    fun setOnAfterSpeedValueControl(block: (String) -> Unit) { onSpeedValue = block }
    fun setOnAfterPlayControl(block: () -> Unit) { onAfterPlay = block }

    fun getVideoSource() = source

    override fun loadImage(position: Int, item: Any, imageView: ImageView) {
        val video = item as? VideoItem
        imageView.loadImage(video?.first ?: item.toString())
        if (!isVideo || video == null) return
        source = VideoSource(video.video)
        // 加载完成在下一帧回调, 这时查看器已设置好各回调
        imageView.post {
            onAfterLoad()
            onSpeedValue("1.0X")
            onAfterPlay()
            setPlaying(true)
        }
    }

    fun togglePlayerState() = setPlaying(!playing)

    /** 页面暂停时暂停, 恢复时继续 */
    fun pause() {
        pausedByPage = playing
        if (playing) setPlaying(false)
    }

    fun resume() {
        if (pausedByPage) setPlaying(true)
        pausedByPage = false
    }

    fun reset() {
        playing = false
        source = null
    }

    private fun setPlaying(value: Boolean) {
        playing = value
        onPlayStateChange(value)
    }
}
