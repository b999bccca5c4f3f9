/*
 * Checks the feedback text, uploads each picked image in order, then posts the trimmed text with
 * the comma-joined upload results and closes the activity on success. Uploads and the submit run
 * in one viewModelScope coroutine, so the submit starts only after every upload has returned.
 */
package viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.pay.AudioUploader
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.launch
import minebinding.ActivityFeedbackBinding

/**
 * 意见反馈: 先上传图片, 再提交文字与图片地址
 */
class FeedbackViewModel : BaseViewModel() {

    /** 填写了内容才可提交 */
    fun updateSubmitState(activity: Activity, binding: ActivityFeedbackBinding) {
        binding.titleBar.getIvRightMoreBar()?.isEnabled = !binding.contentEdit.text.isNullOrBlank()
    }

    fun submitFeedback(activity: Activity, content: String, paths: List<String>) {
        if (content.isBlank()) {
            AppToast.show("请填写反馈内容")
            return
        }
        viewModelScope.launch {
            // A null upload result shows a toast and returns from the whole launch, so nothing is
            // submitted. An empty path list submits an empty image string.
            val images = paths.map { AudioUploader.uploadFile("feedback", it) ?: return@launch AppToast.show("图片上传失败, 请稍后重试") }
            request({ ApiProvider.getMineApi().feedback(content.trim(), images.joinToString(",")) }) {
                AppToast.show(if (it.isSuccess) "感谢您的反馈" else it.msg)
                if (it.isSuccess) activity.finish()
            }
        }
    }
}
