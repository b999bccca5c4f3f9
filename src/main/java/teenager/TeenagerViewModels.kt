/*
 * Provides view models that turn teenager mode on or off with a password through the mine API.
 * Each one toasts a fixed text on success or the server message otherwise, and calls onSuccess
 * only when the request succeeds.
 */
package teenager

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.mine.ui.teenager.view.CloseTeenagerDialog

/**
 * 开启青少年模式: 设置 4 位密码
 */
class OpenTeenagerViewModel : BaseViewModel() {
    fun openTeenager(password: String, onSuccess: () -> Unit) =
        request({ ApiProvider.getMineApi().openTeenager(password) }) {
            AppToast.show(if (it.isSuccess) "青少年模式已开启" else it.msg)
            if (it.isSuccess) onSuccess()
        }
}

/**
 * 关闭青少年模式: 校验密码; 忘记密码时新密码以短信发到绑定的手机
 */
class CloseTeenagerViewModel : BaseViewModel() {
    fun closeTeenager(password: String, onSuccess: () -> Unit) =
        request({ ApiProvider.getMineApi().closeTeenager(password) }) {
            AppToast.show(if (it.isSuccess) "青少年模式已关闭" else it.msg)
            if (it.isSuccess) onSuccess()
        }

    fun resetPassword(dialog: CloseTeenagerDialog) =
        request({ ApiProvider.getMineApi().resetTeenager() }) {
            // On success, the toast shows the response data as the place the new password was
            // sent; nothing else changes here.
            AppToast.show(if (it.isSuccess) "新密码已发送至 ${it.data}, 请输入新密码" else it.msg)
        }
}
