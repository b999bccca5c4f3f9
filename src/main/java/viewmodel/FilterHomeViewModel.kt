/*
 * Keeps the home filter screen's state. The saved filter comes from the server into filterState,
 * and edits from the slider, switch and dialogs pile up as copies in editedFilter. saveFilter
 * sends them as string params and clears them on success. bindFilter shows the edited values in
 * preference to the saved ones, so the dialog re-posts filterState to redraw after each pick.
 */
package viewmodel

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.R
import app.home.data.HomeApi
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.FilterBean
import com.gallarex.say.common.net.entity.HomeFilter
import com.gallarex.say.common.util.AppToast
import filterbinding.ActivityFilterHomeBinding
import kotlin.math.roundToInt
import unnamed.StateLiveData

/**
 * 首页筛选: 读取已保存的筛选, 修改暂存在 editedFilter, 保存后清空
 */
class FilterHomeViewModel : BaseViewModel() {
    /**
     * A getter, so a new HomeApi proxy is created on each access.
     */
    private val api get() = ApiProvider.create(HomeApi::class.java)

    val filterState = StateLiveData<FilterBean>()
    val saveState = StateLiveData<Any>()

    /** 未保存的修改, null 表示没有修改 */
    var editedFilter: HomeFilter? = null
        private set

    fun loadFilter() = request({ api.filter() }) { filterState.value = it }

    fun saveFilter() {
        // With no unsaved edits there is nothing to send and no request is made.
        val f = editedFilter ?: return
        val params = mapOf(
            "minAge" to "${f.minAge}", "maxAge" to "${f.maxAge}", "height" to f.height, "hometown" to f.hometown,
            "address" to f.address, "target" to f.target, "assets" to f.assets, "realOnly" to "${f.realOnly}",
        )
        request({ api.saveFilter(params) }) {
            // Edits are cleared only on success, so a failed save keeps them for a retry.
            // saveState is set either way.
            if (it.isSuccess) editedFilter = null else AppToast.show(it.msg)
            saveState.value = it
        }
    }

    /**
     * Base for the next edit: the pending edits, else the saved filter, else an empty HomeFilter
     * when nothing has loaded yet.
     */
    private fun current() = editedFilter ?: filterState.value?.data?.filter ?: HomeFilter()

    /** 显示各项 (有修改时显示修改后的) */
    fun bindFilter(binding: ActivityFilterHomeBinding, data: FilterBean) {
        val f = editedFilter ?: data.filter
        binding.itemHeight.text = "身高: ${f.height.ifEmpty { "不限" }}"
        binding.itemHometown.text = "家乡: ${f.hometown.ifEmpty { "不限" }}"
        binding.itemAddress.text = "所在地: ${f.address.ifEmpty { "不限" }}"
        binding.itemTarget.text = "交友目的: ${f.target.ifEmpty { "不限" }}"
        binding.itemAssets.text = "资产: ${f.assets.ifEmpty { "不限" }}"
        // Ages are turned back into slider progress. For example, ages 18 and 60 give 0.0 and
        // 100.0.
        binding.seekBar.setRange(progressOf(f.minAge), progressOf(f.maxAge))
    }

    /** 年龄区间: 滑块 0 到 100 对应 MIN_AGE 到 MAX_AGE 岁 */
    fun updateRange(binding: ActivityFilterHomeBinding, min: Double, max: Double) {
        // For example, progress 50.0 becomes age 39: 18 + round(42 * 50 / 100) = 18 + 21.
        editedFilter = current().copy(minAge = ageOf(min), maxAge = ageOf(max))
    }

    /** 只看实名认证的用户 */
    fun updateSwitch(binding: ActivityFilterHomeBinding, checked: Boolean) {
        editedFilter = current().copy(realOnly = if (checked) 1 else 0)
    }

    /** 选择 rowId 这一项的取值 */
    fun showEditDialog(context: Context, rowId: Int) {
        // Any row id not listed here is treated as the assets row.
        val key = when (rowId) {
            R.id.item_height -> "height"
            R.id.item_hometown -> "hometown"
            R.id.item_address -> "address"
            R.id.item_target -> "target"
            else -> "assets"
        }
        // Index 0 is always "不限", so the server options start at index 1. A missing key or options
        // list leaves only "不限".
        val options = listOf("不限") + filterState.value?.data?.options?.get(key).orEmpty()
        AlertDialog.Builder(context).setItems(options.toTypedArray()) { _, i ->
            val value = if (i == 0) "" else options[i]
            val f = current()
            // "不限" is stored as an empty string, and bindFilter shows an empty field as "不限"
            // again.
            editedFilter = when (key) {
                "height" -> f.copy(height = value)
                "hometown" -> f.copy(hometown = value)
                "address" -> f.copy(address = value)
                "target" -> f.copy(target = value)
                else -> f.copy(assets = value)
            }
            // 重新显示各项
            filterState.value = filterState.value
        }.show()
    }

    /**
     * Rounds to whole years. Progress 0 gives 18 and 100 gives 60.
     */
    private fun ageOf(progress: Double) = MIN_AGE + ((MAX_AGE - MIN_AGE) * progress / 100).roundToInt()
    private fun progressOf(age: Int) = (age - MIN_AGE) * 100.0 / (MAX_AGE - MIN_AGE)

    companion object {
        const val MIN_AGE = 18
        const val MAX_AGE = 60
    }
}
