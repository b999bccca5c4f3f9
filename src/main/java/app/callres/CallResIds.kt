/*
 * Groups the string and drawable resource IDs, taken from res.R, that the call permission prompt
 * uses.
 */
package app.callres

import res.R

/** 通话权限提示的资源 */
object CallResIds {
    object Strings {
        val callPermissionDenied = R.string.call_permission_denied
    }

    object Mipmaps {
        val callPermissionIcon = R.drawable.ic_call_permission
    }
}
