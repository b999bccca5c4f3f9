/*
 * Start screen. It shows the user protocol dialog until the user agrees, then records the
 * agreement and runs app start-up. When start-up finishes, it opens the router passed in the
 * intent, otherwise the main page when logged in, otherwise login, and finishes itself.
 */
package com.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.buildinfo.AppInitializer
import app.buildinfo.SettingsHelper
import app.pay.SessionManager
import com.gallarex.say.login.ui.cover.UserProtocolDialog
import router.Router

/**
 * 启动页: 首次启动先征得用户同意, 之后完成初始化并转到通知带来的 router、首页或登录页
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserProtocolDialog.showIfNotAgreed(this) {
            // 先保存同意状态, 一键登录 SDK 初始化时会读取
            SettingsHelper.setAgreed(true)
            AppInitializer.startApp(application) { next() }
        }
    }

    private fun next() {
        // The start-up callback may arrive after the activity has begun finishing; in that case
        // nothing is routed.
        if (isFinishing) return
        val router = intent.getStringExtra("router")
        when {
            !router.isNullOrEmpty() -> Router.navigate(router)
            SessionManager.isLogin() -> Router.navigate(Router.MAIN)
            else -> Router.navigate(Router.LOGIN)
        }
        finish()
    }
}
