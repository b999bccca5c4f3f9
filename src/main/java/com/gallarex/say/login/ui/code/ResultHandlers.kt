/*
 * Function objects used as result and arrival callbacks in the login code flow. Each takes its
 * Activity at construction and acts on it when invoked. LoginResultHandler saves the session,
 * finishes the stacked activities and its own Activity, then routes to MAIN. LoginCoverCallback
 * closes the code page only when it is on top of the stack.
 */
package com.gallarex.say.login.ui.code

import android.app.Activity
import app.pay.ActivityStackManager
import app.pay.SessionManager
import app.pay.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import router.Router

/** 重发成功: 提示并重新倒计时 */
class CodeResultHandler(private val activity: PhoneCodeActivity) : (CodeResponse) -> Unit {
    override fun invoke(response: CodeResponse) {
        AppToast.show("验证码已发送")
        // Restarts the resend countdown from the seconds carried in the response.
        activity.binding.resendCDT.startCountDown(response.countDown)
    }
}

/** 登录成功: 保存会话, 关闭登录相关页面后进入首页 */
class LoginResultHandler(private val activity: Activity) : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        // The session is saved before the user info refresh and before any page is closed.
        SessionManager.login(response)
        UserManager.getInstance().refreshUserInfo()
        ActivityStackManager.instance.finishAll()
        activity.finish()
        Router.navigate(Router.MAIN)
    }
}

/** 绑定或校验完成后关闭验证码页 */
class ErrorHandler(private val activity: Activity) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        activity.finish()
    }
}

/** 回到登录首页后关闭验证码页 */
object LoginCoverCallback : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        // Finishes the top Activity only when it is a PhoneCodeActivity; any other top is left
        // open.
        ActivityStackManager.instance.top()?.takeIf { it is PhoneCodeActivity }?.finish()
    }
}
