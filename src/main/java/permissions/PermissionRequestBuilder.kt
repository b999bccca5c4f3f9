/*
 * Collects permissions through with(...).permission(...). request then registers a
 * multiple-permissions contract on the activity's result registry and launches it at once.
 */
package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 运行时权限申请: 结果 (已授权的权限, 是否全部授权) 交给 callback
 */
class PermissionRequestBuilder private constructor(private val activity: ComponentActivity) {
    val permissions = mutableListOf<String>()
    /**
     * Must be set before the result arrives; when it is null, the result is dropped.
     */
    var callback: ((List<String>, Boolean) -> Unit)? = null

    fun permission(vararg permission: String) = apply { permissions += permission }

    fun request() {
        activity.activityResultRegistry.register("permission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.filterValues { it }.keys.toList()
            // granted keeps only the keys mapped to true, and all-granted compares counts. Asking
            // for CAMERA and RECORD_AUDIO with only CAMERA granted gives ([CAMERA], false).
            callback?.invoke(granted, granted.size == permissions.size)
        }.launch(permissions.toTypedArray())
    }

    companion object {
        fun with(activity: ComponentActivity) = PermissionRequestBuilder(activity)
    }
}
