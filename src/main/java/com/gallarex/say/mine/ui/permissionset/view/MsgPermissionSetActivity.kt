/*
 * Permission settings screen with rows for the whitelist, top window, float window and
 * notification. It also has a message-settings entry, a help text with a service link and a
 * recommendation switch. On creation it checks notification and overlay permission and shows
 * guides in order: notification first, then overlay once that guide reports success, or overlay
 * alone when notifications are already on. onResume re-reads both permissions so the row texts
 * reflect changes made in system settings. Clicks reaching onClick open the matching system page,
 * and any other view opens the app settings page.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.extension.setClickableText as setTextWithSpan
import manager.PermissionGuide
import app.binding4.SettingsBinding as ActivityMsgPermissionSetBinding
import res.R
import router.Router
import app.ui.text.ClickBinder
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import utils.PermissionUtils
import utils.SettingsNavigator

@Route(path = "/permission/setting/")
class MsgPermissionSetActivity : BasePermissionActivity<ActivityMsgPermissionSetBinding>() {

    override fun inflateBinding(): ActivityMsgPermissionSetBinding {
        return ActivityMsgPermissionSetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupItemViews(
            this,
            binding.itemWhiteList,
            binding.itemTopWindow,
            binding.itemFloatWindow,
            binding.itemNotification
        )
        // This row navigates by route inside its own click lambda instead of going through
        // onClick.
        ClickBinder.bind(binding.itemMessageSetting) {
            Router.navigate("/messgae/setting")
        }
        // 设置帮助文本
        binding.tvHelp.setTextWithSpan(
            DensityUtils.text(this, R.string.permission_help_text),
            false,
            ClickableSpanItem(
                DensityUtils.color(this, R.color.permission_help_link),
                "《官方客服》",
                ServiceLinkClickListener
            )
        )
        // 缘分推荐开关
        binding.switchFateRecommend.setOnCheckedChangeListener { button, b ->
            if (button.isPressed) {
                // isPressed skips calls to setChecked made by code, so only a user toggle is
                // saved. The value is stored as 1 for on and 0 for off through onItemSelect.
                onItemSelect {
                    enableFateRecommend = if (b) 1 else 0
                }
            }
        }

        // 通知栏权限
        val notificationEnabled = PermissionUtils.isNotificationEnabled(this)
        // 悬浮窗权限
        val overlayEnabled = Settings.canDrawOverlays(this)

        if (!notificationEnabled) {
            PermissionGuide.guide.showNotificationGuide(this, object : ResultCallback {
                override fun onSuccess() {
                    // 再处理悬浮窗
                    if (!overlayEnabled) {
                        // overlayEnabled was read before the notification guide opened, so this
                        // branch uses that earlier value.
                        PermissionGuide.guide.showOverlayGuide(this@MsgPermissionSetActivity)
                    }
                }

                override fun onCancel() {

                }
            })
        } else if (!overlayEnabled) {
            // 如果通知允许了，单独处理悬浮窗
            PermissionGuide.guide.showOverlayGuide(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // v is matched against each row with equals. Any other view passed here falls through
            // to the app settings page.
            binding.itemNotification -> {
                SettingsNavigator.openNotificationSettings(this)
            }

            binding.itemFloatWindow -> {
                SettingsNavigator.openOverlaySettings(this)
            }

            else -> {
                SettingsNavigator.openAppSettings(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 通知栏权限
        val notificationEnabled = PermissionUtils.isNotificationEnabled(this)
        // 悬浮窗权限
        val overlayEnabled = Settings.canDrawOverlays(this)
        // Both permissions are checked again on every resume, so coming back from a settings page
        // shows the new state.
        if (notificationEnabled) {
            binding.itemNotification.setContent("已开启")
        } else {
            binding.itemNotification.setContent("未开启")
        }
        if (overlayEnabled) {
            binding.itemFloatWindow.setContent("已开启")
        } else {
            binding.itemFloatWindow.setContent("未开启")
        }
    }

    override fun setupListeners() {
        // Each success state from permissionState builds a new PermissionSetSuccessCallback for
        // this activity and hands it to onSuccess.
        viewModel.permissionState.observeState(this) {
            onSuccess(PermissionSetSuccessCallback(this@MsgPermissionSetActivity))
        }
    }
}
