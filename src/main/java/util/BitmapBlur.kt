package util

import android.graphics.Bitmap

/** 模糊: 按 sampling 缩小再放大 (radius 这里不单独使用) */
object BitmapBlur {
    fun blur(bitmap: Bitmap?, radius: Int, sampling: Int): Bitmap? {
        bitmap ?: return null
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / sampling).coerceAtLeast(1), (bitmap.height / sampling).coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
