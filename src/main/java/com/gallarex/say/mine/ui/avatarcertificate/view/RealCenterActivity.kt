/*
 * Shows a two-step certification center: real-name verification first, then avatar verification.
 * initView stores the Intent extra, pads the title bar below the status bar and picks step images
 * from the avatar-authorized flag once. onResume re-reads UserManager flags every time the screen
 * returns, so buttons reflect results from the certify or avatar flows. The avatar button is
 * enabled only when real name is verified and avatar is not.
 */
package com.gallarex.say.mine.ui.avatarcertificate.view

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import app.binding4.TitleBarHeaderBinding
import app.ui.text.ClickBinder
import manager.CertifyNavigator
import app.pay.UserManager
import res.R
import router.Router
import app.overlay.SystemBarInsets
import viewmodel.AuthorizationViewModel

@Route(path = "/mine/realCenter")
class RealCenterActivity : BaseActivity<TitleBarHeaderBinding>() {

    /**
     * Taken from the "INFO_KEY" extra, 0 when absent.
     */
    var infoType = 0
    val viewModel: AuthorizationViewModel by viewModels()

    override fun inflateBinding() = TitleBarHeaderBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initView() {
        infoType = intent.getIntExtra("INFO_KEY", 0)
        // Top padding equals the status bar height so the title sits below it under the immersive
        // bar set in initStatusBar.
        binding.titleBar.setPadding(0, SystemBarInsets.statusBarHeight(this), 0, 0)
        // Step images are set only here, so a change in avatar authorization shows after the
        // activity is recreated.
        if (UserManager.current.isAvatarAuthorized()) {
            binding.imageFirst.setImageResource(R.drawable.real_center_first_on)
            binding.imageSecond.setImageResource(R.drawable.real_center_second_on)
        } else {
            binding.imageFirst.setImageResource(R.drawable.real_center_first_off)
            binding.imageSecond.setImageResource(R.drawable.real_center_second_off)
        }
        ClickBinder.bindClick(binding.textFirst) { onHeaderClick(it) }
        ClickBinder.bindClick(binding.textThird) { onCertifyClick(it) }
    }

    override fun onResume() {
        // Done in onResume so returning from certification updates the buttons.
        super.onResume()
        if (UserManager.current.isRealNameVerified()) {
            binding.textThird.text = "已认证"
            binding.textThird.isEnabled = false
        } else {
            binding.textThird.isEnabled = true
            binding.textThird.text = "立即认证"
        }
        if (UserManager.current.isAvatarVerified()) {
            binding.textFirst.text = "已认证"
            binding.textFirst.isEnabled = false
        } else {
            binding.textFirst.isEnabled = true
            binding.textFirst.text = "立即认证"
        }
        // This pass overrides the avatar block above. Example: real name not verified and avatar
        // not verified gives "立即认证" text but a disabled button and a visible warning.
        if (!UserManager.current.isRealNameVerified()) {
            binding.textFirst.isEnabled = false
            binding.tvWarning.visibility = View.VISIBLE
        } else {
            if (UserManager.current.isAvatarVerified()) {
                binding.textFirst.text = "已认证"
                binding.textFirst.isEnabled = false
            } else {
                binding.textFirst.isEnabled = true
                binding.textFirst.text = "立即认证"
            }
            binding.tvWarning.visibility = View.GONE
        }
    }

    private fun onHeaderClick(view: View) {
        // Opens the avatar certification page by route path.
        Router.navigate("/user/realHeader")
    }

    private fun onCertifyClick(view: View) {
        // Starts real-name certification with this activity as context.
        CertifyNavigator.getInstance().startCertify(this)
    }

    override fun initStatusBar() {
        // Dark status bar icons with no alpha, navigation bar in navigationColor with dark icons.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(navigationColor)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initListener() {}

    override fun onDestroy() {
        super.onDestroy()
    }
}
