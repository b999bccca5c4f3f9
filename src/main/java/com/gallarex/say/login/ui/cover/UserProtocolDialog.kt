/*
 * Shows a full-width consent popup with two paragraphs whose links open the privacy policy and
 * user agreement as web pages, plus cancel and agree buttons. Callers enter through the
 * companion's showIfNotAgreed. It checks the stored consent in SettingsHelper and either runs the
 * callback at once or builds this dialog, which back press and outside taps cannot close. The
 * companion's agreed flag is raised when the dialog is shown and cleared in onDismiss, so it is
 * true only while a dialog is pending or visible. That flag is separate from the stored consent.
 * Agreeing runs the caller's callback and then dismisses; cancelling dismisses and then finishes
 * the activities tracked by ActivityStackManager.
 */
package com.gallarex.say.login.ui.cover

import android.content.Context
import android.view.View
import com.gallarex.say.common.activity.web.LoginWebProtocolActivity
import com.gallarex.say.common.extension.setClickableText
import com.lxj.xpopup.core.CenterPopupView
import app.binding2.UserProtocolBinding
import app.userlog.DebugLogger
import app.pay.ActivityStackManager
import popup.DialogBuilder
import res.R
import app.buildinfo.SettingsHelper
import app.ui.text.ClickBinder
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import zaltalio.Config

class UserProtocolDialog(context: Context, val onAgree: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = UserProtocolBinding.bind(popupImplView)

        bindContent(binding)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after either button dismisses the popup, clearing the flag that showIfNotAgreed
        // raised so isAgreed() returns false once no dialog is up.
        agreed = false
    }

    fun bindContent(binding: UserProtocolBinding) {
        // Both text views carry the same two links, so changing a link target means editing both
        // span lists.
        binding.contentTv.setClickableText(
            DensityUtils.getString(context, R.string.user_protocol_content),
            true,
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.privacy_policy)) {
                openPage(Config.PRIVACY_POLICY)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.user_agreement)) {
                openPage(Config.USER_AGREEMENT)
            }
        )
        ClickBinder.bindClick(binding.buttonCancel) {
            onCancelClick(it)
        }

        binding.contentTv1.setClickableText(
            DensityUtils.getString(context, R.string.user_protocol_content1),
            true,
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.privacy_policy)) {
                openPage(Config.PRIVACY_POLICY)
            },
            ClickableSpanItem(DensityUtils.getColor(context, R.color.link_text), DensityUtils.getString(context, R.string.user_agreement)) {
                openPage(Config.USER_AGREEMENT)
            }
        )
        ClickBinder.bindClick(binding.buttonAgree) {
            onAgreeClick(it)
        }
    }

    /**
     * The URL is the configured host string with the path appended directly; no separator is added
     * here.
     */
    private fun openPage(path: String) = LoginWebProtocolActivity.newInstance(context, Config.gethost() + path, true)

    private fun onCancelClick(it: View) {
        dismiss()
        // Declining consent closes the popup first and then finishes the activities tracked by
        // ActivityStackManager.
        ActivityStackManager.instance.finishAll()
    }

    private fun onAgreeClick(it: View) {
        DebugLogger.logEvent(31)
        // The callback runs before dismiss, so onDismiss clears the agreed flag only after the
        // caller's code has returned.
        onAgree.invoke()
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.user_protocol

    /**
     * Caps the popup width at the full screen width.
     */
    override fun getMaxWidth(): Int = DensityUtils.getScreenWidth(context)

    companion object {
        // A single flag shared by every instance: set when a dialog is shown and cleared on
        // dismiss, with no link to the SettingsHelper consent.
        private var agreed = false

        fun isAgreed() = agreed

        fun setAgreed(value: Boolean) {
            agreed = value
        }

        // Shows the dialog only while the protocol has not been accepted; otherwise runs onAgree directly.
        fun showIfNotAgreed(context: Context, onAgree: () -> Unit): Boolean {
            return if (SettingsHelper.isAgreed()) {
                onAgree()
                false
            } else {
                // The flag is raised before show() so isAgreed() reports the pending dialog at
                // once. Back press and outside taps are disabled, so only the two buttons can
                // close it.
                setAgreed(true)
                DialogBuilder.DialogBuilderImpl(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(UserProtocolDialog(context, onAgree))
                    .show()
                // True tells the caller that a dialog was shown and that onAgree will run later,
                // only if the user agrees; false means onAgree has already run.
                true
            }
        }
    }
}
