/*
 * Holds a video url; loading only sets loaded to whether the url is non-empty.
 */
package player

import androidx.lifecycle.LifecycleOwner

/**
 * 一个待播放的视频地址; 加载交给设备的解码器 (此处不解码), 只记下已加载
 */
class VideoSource(val url: String) {
    var loaded = false
        private set

    suspend fun loadVideoSource(owner: LifecycleOwner) {
        loaded = url.isNotEmpty()
    }
}
