/*
 * Download callback that stores the given local path on the message's dataPath only when the
 * download succeeds. Progress and errors leave the message unchanged.
 */
package app.chat.holder

import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

/**
 * 语音文件下载完成后记下本地路径
 */
class VoiceDownloadCallback(private val data: ImMessageInfo, private val path: String) : V2TIMDownloadCallback {
    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}

    override fun onSuccess() {
        data.dataPath = path
    }

    override fun onError(code: Int, desc: String?) {}
}
