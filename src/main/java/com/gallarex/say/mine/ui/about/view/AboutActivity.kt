/*
 * Shows the About screen. It pushes the title bar below the status bar, shows the version and a
 * filing-number row, and wires throttled clicks for customer service, the update check and the
 * record site. It also turns three phrases in the protocol text into coloured links. Tapping the
 * version five times within three seconds opens a build-info dialog, tracked through a sliding
 * array of the latest click times.
 */
package com.gallarex.say.mine.ui.about.view

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout
import app.binding4.SettingsScreenBinding as ActivityAboutBinding
import app.buildinfo.AppConfig
import app.mine.R
import app.overlay.AppEnvironment
import app.pay.SessionManager
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import app.ui.text.bindClick as clickThrottle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.BuildInfoDialog
import com.gallarex.say.common.dialog.UpdateDialog
import com.gallarex.say.common.extension.setClickableText as setClickableSpans
import com.lxj.xpopup.XPopup

@Route(path = "/mine/about")
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    // 记录点击事件
    val clickCount = 5
    val clickWindowMs = 3000L
    /**
     * Holds the last `clickCount` uptime stamps, oldest first. Slots stay zero until enough clicks
     * have arrived.
     */
    var clickTimes = LongArray(clickCount)

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun getBarColor(): Int {
        return R.color.mine_about_color
    }

    override fun initImmersionBar() {
        //初始化状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0f)
            navigationBarColor(getBarColor())
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initView() {
        //设置Immersion导航栏的距离
        val params = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        // The top margin equals the status bar height, so the title sits below the status bar
        // rather than under it.
        params.topMargin = DensityUtils.getStatusBarHeight(this)
        binding.titleLayout.setLayoutParams(params)


        val versionStr = "版本号：${AppEnvironment.getVersionName()}"
        binding.versionTv.text = versionStr
        binding.versionTv.setOnClickListener {
            onVersionClick(it)
        }

        val recordStr = "浙ICP备2025168602号-7A"
        binding.recordTv.text = recordStr
        // The string is a non-empty literal, so the row is always visible.
        binding.clBA.visibility = if (recordStr.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clBA.clickThrottle {
            openRecordSite(it)
        }

        binding.clService.clickThrottle {
            onServiceClick(it)
        }
    }

    override fun initListeners() {
        // 检查更新
        binding.clUpdate.clickThrottle {
            onUpdateClick(it)
        }

        // Each span pairs the link colour and a phrase from resources with the link target opened
        // for that phrase.
        binding.protocolTv.setClickableSpans(
            DensityUtils.getString(this@AboutActivity, R.string.about_protocol_text), false,
            ClickableSpanItem(
                DensityUtils.getColor(
                    this@AboutActivity, R.color.about_link_color
                ),
                DensityUtils.getString(this@AboutActivity, R.string.about_link_a),
                UserAgreementLink
            ),
            ClickableSpanItem(
                DensityUtils.getColor(
                    this@AboutActivity, R.color.about_link_color
                ),
                DensityUtils.getString(this@AboutActivity, R.string.about_link_b),
                PrivacyPolicyLink
            ),
            ClickableSpanItem(
                DensityUtils.getColor(
                    this@AboutActivity, R.color.about_link_color
                ),
                DensityUtils.getString(this@AboutActivity, R.string.about_link_c),
                ChildProtectionLink
            )
        )

    }

    override fun initData() {
    }

    private fun onServiceClick(it: View?){
        SessionManager.openUrl(AppConfig.getServiceUrl())
    }

    private fun onUpdateClick(it: View?){
        UpdateDialog.show(this, true)
    }

    private fun onVersionClick(view: View) {
        // 所有时间戳整体左移一位
        // arraycopy handles the overlap as if through a temporary buffer, so the oldest time drops
        // and the rest shift left.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        // 最后一个位置放入当前时间戳
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
        // 判断是否在规定时间内连续点击了规定次数
        if (clickTimes[0] >= SystemClock.uptimeMillis() - clickWindowMs) {
            // Example: clicks at uptime 10000, 10500, 11000, 11500 and 12000 leave 10000 as the
            // oldest entry. Since 10000 ≥ 12000 − 3000, the dialog opens. Had the first click been
            // at 8000, it would not open. Resetting to zeros means the next dialog needs five
            // fresh clicks.
            clickTimes = LongArray(clickCount)
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(BuildInfoDialog(this))
                .show()
        }
    }

    private fun openRecordSite(view: View?) {
        // The view intent is wrapped in a chooser, so the user picks which browser opens the
        // record site.
        startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
        }.let { Intent.createChooser(it, "请选择浏览器") })
    }
}
