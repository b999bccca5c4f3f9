package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Base64
import java.io.File

/** 图片: base64 解码; 保存为 PNG 文件并加入相册 */
class ImageHelper private constructor() {

    /** 可带 data:image/...;base64, 前缀; 不是图片时为 null */
    fun decodeBase64(data: String): Bitmap? = runCatching {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()

    fun saveImage(context: Context, bitmap: Bitmap): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
        return file
    }

    companion object {
        val instance = ImageHelper()
    }
}
