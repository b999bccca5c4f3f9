package app.overlay

/** 查看器中的一个视频: 视频地址与首帧图 */
data class VideoItem(val video: String, val first: String)
