/*
 * Starts the photo picker activity and turns its returned file paths into a LiveData of media
 * results. open launches the picker for a result with request code 188. The host activity must
 * forward its activity results to onResult or handleActivityResult. Observers of result() then
 * receive a MediaSelectResult.
 */
package manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import device.PhotoPickerActivity

/**
 * 从相册选择图片: 选择结果由 onActivityResult 转交 onResult, 再经 result() 发出
 */
class PictureSelectorHelper {
    val selectedMedia = MutableLiveData<MediaSelectResult>()

    fun result(): LiveData<MediaSelectResult> = selectedMedia

    /** 打开相册, 最多选 maxCount 张; 裁剪由选择器完成 */
    fun open(activity: Activity, cropEnabled: Boolean = false, circleCrop: Boolean = false, maxCount: Int = 1) {
        // The picker receives only the maximum count as an extra.
        val intent = Intent(activity, PhotoPickerActivity::class.java).putExtra(PhotoPickerActivity.EXTRA_MAX, maxCount)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes, or picks that were cancelled, are ignored.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val paths = data?.getStringArrayListExtra(PhotoPickerActivity.EXTRA_PATHS).orEmpty()
        // Each path becomes a LocalMedia with compressPath set. An empty selection posts nothing,
        // so observers keep the previous value.
        if (paths.isNotEmpty()) selectedMedia.value = MediaSelectResult(paths.map { LocalMedia().apply { compressPath = it } })
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onResult(requestCode, resultCode, data)

    companion object {
        const val REQUEST_CODE = 188
    }
}

/** 选中的图片 */
class MediaSelectResult(val list: List<LocalMedia>) {
    val medias get() = list
}
