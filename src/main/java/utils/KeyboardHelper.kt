package utils

import android.view.View
import android.widget.EditText
import helper.OverlayHelper
import java.security.MessageDigest

/** 收起软键盘 */
object KeyboardHelper {
    fun hide(view: View) = OverlayHelper.hideKeyboard(view)
}

/** 密码输入框获得焦点并弹出键盘 */
object PasswordCodeHelper {
    fun focus(editText: EditText) = OverlayHelper.showKeyboard(editText)
}

/** 密码不以明文上传: 取 MD5 */
object PasswordCodeUtils {
    fun desensitization(code: String): String =
        MessageDigest.getInstance("MD5").digest(code.toByteArray()).joinToString("") { "%02x".format(it) }
}
