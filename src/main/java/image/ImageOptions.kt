package image

/**
 * 图片加载选项: 圆角 (dp)
 */
class ImageOptions private constructor(val radiusDp: Float) {
    companion object {
        fun rounded(radiusDp: Float) = ImageOptions(radiusDp)
    }
}
