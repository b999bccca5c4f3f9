/*
 * Keeps builders that are waiting for a permission result in a map keyed by permission.
 */
package ext

import permissions.PermissionRequestBuilder

/**
 * 权限申请的结果回调: 绑定后由权限说明弹窗发起申请
 */
object PermissionHelper {
    private val pending = mutableMapOf<String, PermissionRequestBuilder>()

    fun bindCallback(builder: PermissionRequestBuilder, callback: (granted: List<String>, allGranted: Boolean) -> Unit) {
        builder.callback = callback
        // One entry per permission. Rebinding a permission replaces its builder, and takePending
        // removes only the key it is asked for.
        builder.permissions.forEach { pending[it] = builder }
    }

    fun takePending(permission: String): PermissionRequestBuilder? = pending.remove(permission)
}
