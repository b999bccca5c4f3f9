/*
 * Shows a bottom "more" menu for a chat with one target user. onCreate binds the layout, routes
 * six entries to onClick, and sets the blacklist label and avatar from the current chat response
 * and the pin label from `conversation`. Blacklist and pin go back to the caller through onBlack
 * and onPin, while report, user detail and remark act on targetUid directly.
 */
package com.gallarex.say.im.dialog

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.dialog.SetRemarkDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.ImRecentConversation
import databinding.MessageMoreBinding
import image.ImageOptions
import app.pay.UserManager
import res.R
import router.Router

/**
 * 底部「更多」操作（对齐 [MessageMoreBinding]）。
 *
 */
class MessageMoreDialog(
    context: Context,
    val targetUid: String,
    val remark: String?,
    val conversation: ImRecentConversation?,
    val onBlack: () -> Unit,
    val onPin: () -> Unit,
) : BaseBottomPopupView(context), View.OnClickListener {

    /**
     * Set in onCreate and null before it; onClick matches view ids instead of reading this
     * binding.
     */
    private var binding: MessageMoreBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_message_more

    override fun onCreate() {
        super.onCreate()
        val b = MessageMoreBinding.bind(popupImplView)
        binding = b
        b.blackTv.setOnClickListener(this)
        b.reportView.setOnClickListener(this)
        b.cancelView.setOnClickListener(this)
        b.userDetailView.setOnClickListener(this)
        b.remarkView.setOnClickListener(this)
        b.pinTv.setOnClickListener(this)

        // Only meBlackTargetUser equal to 1 counts as blacklisted; a null chat response or any
        // other value shows the add label. This sets the label only, and onBlack decides the
        // action.
        val isBlacklisted = UserManager.getInstance().getChatResponse()?.meBlackTargetUser == 1
       if (isBlacklisted) {
            b.blackTv.setText(context.getString(R.string.remove_blacklist))
        } else {
            b.blackTv.setText(context.getString(R.string.add_blacklist))
        }

        b.avatarIv.loadImage(UserManager.getInstance().getChatResponse()?.avatar, ImageOptions.rounded(14f))
        // The avatar view is hidden when the avatar is null or empty, even though loadImage was
        // already called above.
        b.avatarIv.isVisible = UserManager.getInstance().getChatResponse()?.avatar?.isNotEmpty() == true
        Log.i("33", UserManager.getInstance().getChatResponse()?.avatar.toString())
        // The pin label follows isPinned; with no conversation the pin entry is hidden below, so
        // onPin cannot be reached.
        conversation?.let {
            b.pinTv.text = if (it.isPinned) context.getString(R.string.unpin) else context.getString(R.string.pin)
        }
        if (conversation == null) {
            b.pinTv.isVisible = false
        }
    }

    /**
     * For blacklist, report and pin, dismiss() sits inside the runIfAllowed block, so it runs only
     * when that block runs. The other entries always call dismiss().
     */
    override fun onClick(v: View?) {
        // A null view or an id not listed here matches no branch, and the menu stays open.
        when (v?.id) {
            R.id.black_tv ->
                UserManager.getInstance().runIfAllowed {
                    onBlack()
                    dismiss()
                }
            R.id.report_view ->
                UserManager.getInstance().runIfAllowed {
                    Router.navigateWithId("/common/report", targetUid)
                    dismiss()
                }
            R.id.cancel_view -> dismiss()
            R.id.user_detail_view -> {
                // Unlike report, opening user details does not go through runIfAllowed.
                Router.navigateWithId("/home/userDetail", targetUid)
                dismiss()
            }
            R.id.remark_view -> {
                // The current remark, possibly null, is passed in before dismiss() runs.
                SetRemarkDialog.show(context, targetUid, remark)
                dismiss()
            }

            R.id.pin_tv -> {
                UserManager.getInstance().runIfAllowed {
                    onPin()
                    dismiss()
                }
            }
        }
    }
}
