/*
 * Holds a fixed radius and a transformation that only transform can set; create means no rounding.
 */
package image

/**
 * 图片加载选项: 圆角 (dp)
 */
class ImageOptions private constructor(val radiusDp: Float) {

    /** 附加的图片样式 (如 imagestyle.ImageConfig) */
    var transformation: Any? = null
        private set

    /**
     * ImageLoader.loadImage reads only radiusDp.
     */
    fun transform(t: Any) = apply { transformation = t }

    companion object {
        fun rounded(radiusDp: Float) = ImageOptions(radiusDp)
        fun create() = ImageOptions(0f)
    }
}
