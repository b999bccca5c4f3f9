/*
 * Drives a one-tap phone-number login through the gateway auth SDK's PhoneNumberAuthHelper and
 * turns its results into a server login. startAuth builds the helper with a TokenResultListener,
 * registers the custom layout and click listener, requests a token and styles the auth page. Token
 * results go to handleAuthResult, which sends a usable token to loginByToken. loginByToken calls
 * the repository and publishes the LoginResponse through loginResult. SDK button clicks go to
 * dispatchUiClick, which tracks the checkbox state in checked. Back, skip, failed results and
 * failed logins all end in stopAuthPage.
 */
package zaltalio

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding2.LoginBinding
import app.overlay.JsonHelper
import app.ui.text.DensityUtils
import app.ui.text.bindClick
import app.userlog.AppLogger
import app.userlog.EventReporter
import app.userlog.LogCategory
import app.userlog.Logger
import auth.LoginConfig
import auth.RequestTracker
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.AliResponse
import com.gallarex.say.common.net.entity.AliUiClickBean
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.widget.BaseTitleBar
import com.gallarex.say.login.ui.phone.PhoneLoginActivity
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import di.ClickTracker
import login.R
import com.gallarex.say.common.livedata.SingleLiveData as EventLiveData

class ZaltaLioViewModel : BaseViewModel() {
    companion object {

        val lazyKeyA: String by lazy { "" }

        val lazyKeyB: String by lazy { "" }
    }

    val tag = "ZaltaLioViewModel"
    /**
     * Stays null until startAuth runs, so every call on it is null-safe and does nothing before
     * that.
     */
    var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Mirrors the auth page's agreement checkbox. It starts false and changes only when a "700003"
     * click carries JSON, and "700002" reports its current value.
     */
    var checked = false
    /**
     * Single-event LiveData that receives every LoginResponse from loginByToken, whether it
     * succeeded or failed.
     */
    val loginResult = EventLiveData<LoginResponse>()
    val repository by lazy { ZaltaLioRepository() }
    /**
     * Cleared by any token failure, including a blank success payload. Nothing here sets it back
     * to true.
     */
    var canRetry = true
    /**
     * Passed to getLoginToken as its timeout, in milliseconds (3000 = 3 s).
     */
    val timeoutMs = 3000

    /**
     * Attached to R.layout.layout_ali_login through AuthRegisterXmlConfig. It wires the title bar
     * and skip button on the SDK's auth page back to this view model.
     */
    class TitleBarViewDelegate(
        private val activity: PhoneLoginActivity,
        private val viewModel: ZaltaLioViewModel,
    ) :
        AbstractPnsViewDelegate() {
        override fun onViewCreated(view: View?) {
            //动态设置标题栏及内容
            val barHeight = DensityUtils.getStatusBarHeight(activity)
            val titleBarView = view?.findViewById<BaseTitleBar>(R.id.title_bar)
            // The layout must contain R.id.title_bar as a child of a RelativeLayout. A missing
            // view makes this cast throw, because a null cannot be cast to the non-null type.
            val layoutParams = titleBarView?.layoutParams as RelativeLayout.LayoutParams
            // startAuth makes the status bar transparent and sets
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content draws under it. Pushing the bar down by
            // the status-bar height keeps it visible.
            layoutParams.topMargin = barHeight
            titleBarView!!.layoutParams = layoutParams
            val ivBackBar = titleBarView.getIvBackBar()
            ivBackBar?.bindClick { onBackClick(viewModel, it) }

            // The skip button behaves exactly like back: both only close the auth page.
            view!!.findViewById<TextView>(R.id.tv_skip).bindClick {
                onSkipClick(viewModel, it)
            }
        }

        companion object {

            fun onBackClick(viewModel: ZaltaLioViewModel, v: View) {
                viewModel.stopAuthPage()
            }

            fun onSkipClick(viewModel: ZaltaLioViewModel, v: View) {
                viewModel.stopAuthPage()
            }
        }
    }

    /**
     * Each call replaces authHelper and re-registers the listener, layout and UI config.
     * onCallback gets true on a non-blank token success and false on a token failure or a setup
     * exception.
     */
    fun startAuth(
        activity: PhoneLoginActivity,
        binding: LoginBinding,
        onCallback: (Boolean) -> Unit = {},
    ) {
        Logger.log(tag, "click")
        try {
            AppLogger.log(
                LogCategory.login,
                "ZaltaLio-->start"
            )
            Logger.log(tag, "start")
            authHelper = PhoneNumberAuthHelper.getInstance(activity,
                object : TokenResultListener {
                    override fun onTokenFailed(json: String) {
                        // Detaches the listener first and clears canRetry. The result is then
                        // parsed so that handleAuthResult can show and report the error code.
                        authHelper?.setAuthListener(null)
                        canRetry = false
                        // 解析失败时忽略
                        runCatching {
                            // A payload that is not valid JSON makes parse throw inside
                            // runCatching. The throw is swallowed, so logging and
                            // onCallback(false) still run.
                            val res = JsonHelper.instance.parse(json, AliResponse::class.java)
                            handleAuthResult(res)
                        }
                        Logger.log(tag, json)
                        onCallback(false)
                        AppLogger.log(
                            LogCategory.login,
                            "ZaltaLio-->onTokenFailed:$json"
                        )
                    }

                    override fun onTokenSuccess(json: String?) {
                        // A null or blank payload is treated as a failure. Then onTokenFailed gets
                        // "json is empty", which fails to parse, so only the log and
                        // onCallback(false) happen.
                        if (!json.isNullOrBlank()) {
                            runCatching {
                                val res = JsonHelper.instance.parse(json, AliResponse::class.java)
                                handleAuthResult(res)
                            }
                            onCallback(true)
                            AppLogger.log(
                                LogCategory.login,
                                "ZaltaLio-->onTokenSuccess:$json"
                            )
                        } else onTokenFailed("json is empty")
                    }
                })


            //设置秘钥
            authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")

            // Clears XML and view configs left from an earlier startAuth call, so the layout added
            // below is the only one registered.
            authHelper?.removeAuthRegisterXmlConfig()
            authHelper?.removeAuthRegisterViewConfig()

            authHelper?.setAuthPageUseDayLight(false)

            //注册点击事件
            authHelper?.setUIClickListener { code, context, json ->
                dispatchUiClick(activity, context, code, json, binding)
            }
            val viewDelegate = TitleBarViewDelegate(
                activity = activity,
                viewModel = this
            )
            //自定义控件
            val authRegisterXmlConfig =
                AuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_ali_login, viewDelegate).build()
            authHelper?.removeAuthRegisterViewConfig()
            authHelper?.addAuthRegisterXmlConfig(authRegisterXmlConfig)
            // The token request starts here, before setAuthUIConfig below, using timeoutMs.
            authHelper?.getLoginToken(activity, timeoutMs)

            val blue = R.color.blue
            val grayTextColor = R.color.gray_text
            val loginBtnBg = R.drawable.bg_login_btn
            // Every color and drawable is resolved from activity, so this must run while the
            // activity is still alive.
            authHelper?.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setPrivacyBefore(
                        "阅读并同意"
                    )
                 .setAppPrivacyColor(0XFF888888.toInt(),
                        ContextCompat.getColor(activity,
                            R.color.privacy_color)
                    )
                .setPrivacyTextSizeDp(14) //授权页prrivacy字体大小
             .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)

                .setNavHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPackageName(activity.packageName)
                .setLightColor(true)
                .setLogBtnToastHidden(true)
                .setSloganHidden(true)
                .setPrivacyState(false)//设置默认勾选
                .setCheckboxHidden(false) //是否隐藏勾选框

                .setSwitchAccHidden(true)                 // 设置隐藏切换按钮 true表示隐藏，false表示显示
                .setNavReturnHidden(true)                 // 设置隐藏导航栏返回按钮 true表示隐藏，false表示显示
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavColor(
                    ContextCompat.getColor(activity,
                        blue)
                )
                .setWebNavTextColor(
                    ContextCompat.getColor(activity,
                        grayTextColor)
                )
                .setNumberColor(
                    ContextCompat.getColor(activity,
                        R.color.number_color)
                )
                .setNumberSizeDp(30)
                .setNumberTypeface(Typeface.DEFAULT_BOLD) //粗体显示
                // 设置登录按钮文字样式
                .setLogBtnText(
                    "本机号码一键登录"
                )

                .setLogBtnTextColor(
                    ContextCompat.getColor(activity,
                        blue)
                )
 .setLogBtnTextSizeDp(18)
                .setLogBtnHeight(50)
                .setLogBtnBackgroundDrawable(
                    ContextCompat.getDrawable(activity,
                        loginBtnBg)
                )
 .setLogBtnMarginLeftAndRight(40)
 .setLogBtnOffsetY(410)
 .setNumberColor(
                    ContextCompat.getColor(activity,
                        grayTextColor)
                )
 .setNumberSizeDp(30)
 .setNumFieldOffsetY(320)

                .setNumberLayoutGravity(Gravity.CENTER)
                .setCheckedImgDrawable(
                    ContextCompat.getDrawable(activity,
                        R.mipmap.ic_checked)
                )
                .setUncheckedImgDrawable(
                    ContextCompat.getDrawable(activity,
                        R.mipmap.ic_unchecked)
                )
                /*动画 start*/
                .setAuthPageActIn("login_fast_in", "none")
                .setAuthPageActOut("none", "login_fast_out")
                /*授权协议页服务商名称前缀*/
                .setVendorPrivacyPrefix("《")
                /*授权协议页服务商名称后缀*/
                .setVendorPrivacySuffix("》")

                /*app限制竖屏*/
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                /*点击一键登录后显示协议二次弹窗*/
                .setPrivacyAlertIsNeedShow(true)
                // 服务协议二次弹窗配置
                // 设置服务协议二次弹窗圆角数值
                .setPrivacyAlertCornerRadiusArray(listOf(10, 10, 10, 10).toIntArray())

                // 设置服务协议内容相对二次弹窗的Margin宽度
 .setPrivacyAlertContentHorizontalMargin(16)
                // 设置服务协议二次弹窗两个按钮的Margin垂直距离
 .setPrivacyAlertBtnVerticalMargin(18)
                // 设置服务协议二次弹窗按钮背景图片
                .setPrivacyAlertBtnBackgroundImgDrawable(
                    ContextCompat.getDrawable(activity,
                        loginBtnBg)
                )
                .setPrivacyAlertWidth(280)
                .setPrivacyAlertHeight(180)
                // 设置服务协议二次弹窗弹窗按钮的宽度
 .setPrivacyAlertBtnWidth(250)
                // 设置服务协议二次弹窗弹窗按钮的高度
 .setPrivacyAlertBtnHeigth(44)
                // 设置服务协议二次弹窗按钮文字颜色
                .setPrivacyAlertBtnTextColor(ContextCompat.getColor(activity, R.color.alert_btn_text))
                .setLogBtnTextSizeDp(16)
                .create())

        } catch (t: Throwable) {
            // Any throw during setup, including from the SDK calls, is reported as false to the
            // caller and not rethrown.
            t.printStackTrace()
            onCallback(false)
        }
    }

    /**
     * "600000" is the only code that leads to a server login, and it uses res.token and
     * res.vendorName. "600001" only records exposure events. "600024" is ignored. Any other code
     * counts as a failure.
     */
    fun handleAuthResult(res: AliResponse) {
        AppLogger.log(LogCategory.login, "ZaltaLio-->doAuth>res:$res")
        when (res.code) {
            "600000" -> {
                loginByToken(res)
                return
            }
            "600001" -> {
                ClickTracker.onEvent("oneclickloginpage_exposure")
                EventReporter.report(15)
                return
            }
            "600024" -> return
        }
        // 其余结果码按失败处理
        if (LoginConfig.showErrorMsg) {
            // Shows the message only when LoginConfig.showErrorMsg is set.
            Logger.showMessage(res.msg)
        }
        // The flag is reset after the first failure, so later failures stay silent until other
        // code sets it to true again.
        LoginConfig.showErrorMsg = false
        stopAuthPage()
        // The raw result code is reported, for example 30 with "600011" for any code not matched
        // above.
        EventReporter.report(30, res.code)
    }

    /**
     * Receives the SDK's click callbacks. code picks the action, and json is read only for
     * "700003". Unmatched codes, and "700004", do nothing beyond the two log lines.
     */
    fun dispatchUiClick(
        activity: PhoneLoginActivity,
        context: Context,
        code: String,
        json: String?,
        binding: LoginBinding,
    ) {
        Logger.log(tag, "doClickAuth", code, json ?: "")
        AppLogger.log(LogCategory.login, "ZaltaLio-->点击>code:$code,json:$json")
        when (code) {
            "700000" -> {
                // Closes the hosting PhoneLoginActivity itself, not just the SDK page.
                activity.finish()
                EventReporter.report(28)
            }
            "700001" -> EventReporter.report(29)
            "700002" -> {
                // Reports the checkbox state as last recorded by "700003", for example "false" if
                // the user never touched it.
                EventReporter.report(17, extra = checked.toString())
                ClickTracker.onEvent("oneclickloginpage_login_click")
            }
            // 勾选框状态变化
            "700003" -> if (!json.isNullOrBlank()) {
                // The checked state comes from the payload's isChecked. A null or blank payload
                // leaves checked unchanged. This parse is not wrapped, unlike the token parses.
                checked = JsonHelper.instance.parse(json, AliUiClickBean::class.java).isChecked
                EventReporter.report(16, extra = checked.toString())
            }
            "700004" -> {}
        }
    }

    /**
     * RequestTracker.begin is called before the request is tracked. The response callback then
     * publishes the result and handles failure or a completed login.
     */
    fun loginByToken(res: AliResponse) {
        RequestTracker.begin()
        RequestTracker.track(request({ repository.oneClickLogin(res.token, res.vendorName) }, {
            // The response is published before the branches below, so observers see failures too.
            loginResult.value = it
            if (!it.isSuccess) {
                // A failed server login closes the auth page and reports the server code with "5".
                stopAuthPage()
                EventReporter.report(18, it.code.toString(), "5")
            } else if (it.data?.isPunished == 0) {
                EventReporter.report(50, extra = "5")
            }
        }))
    }

    /**
     * Detaches the token listener, then quits the SDK login page. It does nothing if startAuth
     * never created authHelper.
     */
    fun stopAuthPage() {
        authHelper?.setAuthListener(null)
        authHelper?.quitLoginPage()
    }
}
