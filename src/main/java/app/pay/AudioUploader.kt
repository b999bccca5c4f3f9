/*
 * Uploads a local file as base64 inside a map and returns the server's file address. upload runs
 * uploadFile in the owner's lifecycle scope and shows a toast on any failure, so onSuccess only
 * ever gets a non-null address.
 */
package app.pay

import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import com.gallarex.say.common.util.AppToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 文件上传 (头像、图片、语音): 成功后得到文件地址
 */
object AudioUploader {
    fun upload(owner: LifecycleOwner, type: String, path: String?, onSuccess: (String) -> Unit) {
        owner.lifecycleScope.launch {
            val url = uploadFile(type, path)
            if (url != null) onSuccess(url) else AppToast.show("上传失败, 请稍后重试")
        }
    }

    /** 上传一个文件, 失败时为 null */
    suspend fun uploadFile(type: String, path: String?): String? {
        // A null path, a missing file or a directory all return null before any request is made.
        val file = path?.let(::File)?.takeIf { it.isFile } ?: return null
        // Reads the whole file on the IO dispatcher; NO_WRAP keeps the base64 on a single line.
        val data = withContext(Dispatchers.IO) { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }
        val body = mapOf("type" to type, "name" to file.name, "data" to data)
        val result = runCatching { ApiProvider.getMineApi().upload(body) }.getOrNull()
        return result?.data?.takeIf { result.isSuccess }
    }
}
