package util

import android.app.Activity
import com.gallarex.say.common.base.BaseDialog
import ext.PermissionHelper

/**
 * 申请权限前先说明用途, 同意后发起已绑定的申请
 */
object PermissionRequester {
    fun showPermissionNotice(activity: Activity, permission: String) {
        val builder = PermissionHelper.takePending(permission) ?: return
        BaseDialog.show(activity, "权限申请", "需要使用 ${permission.substringAfterLast('.')} 权限", "去授权", "取消",
            onPositive = { builder.request() })
    }
}
