/*
 * Shows a centered popup whose body text comes from the caller. Six links are added to that text:
 * SDK privacy policy, phone state, push and storage permissions, privacy policy and user
 * agreement. Each link opens a web page built from the configured host plus a Config path. The
 * close icon only dismisses, while the agree button runs the callback and then dismisses, so only
 * agreeing triggers the caller's action.
 */
package com.gallarex.say.login.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.gallarex.say.common.activity.web.LoginWebProtocolActivity
import com.gallarex.say.common.extension.setClickableText
import com.lxj.xpopup.core.CenterPopupView
import app.binding2.ListItemInfoBinding
import popup.DialogBuilder
import res.R
import app.ui.text.ClickBinder
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import app.overlay.SystemBarInsets
import zaltalio.Config

class LoginProtocolDialog(context: Context, val content: String, val onAgree: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = ListItemInfoBinding.bind(popupImplView)
        // Raised above its sibling views so the content card draws over anything that overlaps it
        // in the layout.
        binding.contentLayout.bringToFront()
        ClickBinder.bindClick(binding.icon, block = ::onCloseClick)
        ClickBinder.bindClick(binding.buttonAgree, block = ::onAgreeClick)
        // Each span pairs a resource label with a Config path, so adding a link means adding one
        // item here and a matching path constant.
        binding.contentTv.setClickableText(
            content,
            false,
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.sdk_privacy_policy)) {
                openPage(Config.SDK_PRIVACY_POLICY)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.phone_state_permission)) {
                openPage(Config.PHONE_STATE_PERMISSION)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.push_permission)) {
                openPage(Config.PUSH_PERMISSION)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.privacy_policy)) {
                openPage(Config.PRIVACY_POLICY)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.user_agreement)) {
                openPage(Config.USER_AGREEMENT)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.storage_permission)) {
                openPage(Config.STORAGE_PERMISSION)
            }
        )
        // The card is 80% of the screen width; for example, a 1080 px screen gives (1080 *
        // 0.8f).toInt() = 864 px.
        binding.contentLayout.layoutParams.width = (SystemBarInsets.screenWidth(context) * 0.8f).toInt()

    }

    private fun openPage(path: String) = LoginWebProtocolActivity.newInstance(context, Config.gethost() + path, true)

    private fun onCloseClick(it: View) {
        // Closing skips onAgree, so the caller's action does not run.
        dismiss()
    }

    private fun onAgreeClick(it: View) {
        onAgree.invoke()
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.list_item_info

    companion object {

        fun showDialog(context: Context, content: String, onConfirm: () -> Unit) {
            // Adds a black shadow behind the popup. onConfirm is wrapped in a lambda, so it runs
            // only when agree is tapped. Outside-tap and back-press dismissal are left at the
            // builder's defaults, and closing that way also skips the callback.
            DialogBuilder.DialogBuilderImpl(context)
                .setShadowColor(Color.BLACK)
                .setHasShadow(true)
                .asCustom(LoginProtocolDialog(context, content) { onConfirm() })
                .show()
        }
    }
}
