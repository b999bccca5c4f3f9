/*
 * Shows a centered popup listing users in a three-column grid, lets the user pick some, and passes
 * the picked ids to repository.sendFastHeart. On a successful response it may overlay the returned
 * gift images on the top activity's content view. It schedules a profile-completion prompt when
 * isFinishInfo is false, then dismisses itself. The companion parses a JSON payload into BaseData
 * and, when its recommend list is non-empty, shows the popup on the top activity, keeping a weak
 * reference to the newest instance.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.chat.GreetRepository
import app.ui.chat.UserAdapter
import com.google.gson.reflect.TypeToken
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.addItemSpacing
import com.gallarex.say.common.net.entity.BaseData
import com.gallarex.say.common.net.entity.UserBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogFastHeartBinding
import java.lang.ref.WeakReference
import app.pay.ActivityStackManager
import app.overlay.JsonHelper
import app.overlay.PromptOverlay
import popup.DialogBuilder
import res.R
import app.ui.text.DensityUtils
import util.launchApiRequest
import util.onClick

class FastHeartDialog(
    context: Context,
    val list: List<UserBean>
) : CenterPopupView(context) {

    /**
     * Built on first access, so no repository is created unless a send is attempted.
     */
    val repository: GreetRepository by lazy { GreetRepository() }
    val adapter = UserAdapter(list)

    override fun getImplLayoutId() = R.layout.dialog_fast_heart

    /**
     * Lets the popup grow to the full screen width.
     */
    override fun getMaxWidth() = DensityUtils.getScreenWidth(context)

    override fun onCreate() {
        super.onCreate()
        val binding = DialogFastHeartBinding.bind(popupImplView)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 3)
            addItemSpacing(13)
            adapter = this@FastHeartDialog.adapter
        }

        binding.sendButton.onClick {
            // Selection is read from the adapter at click time. An empty selection only shows a
            // toast and sends no request.
            val selectedUsers = adapter.getSelectedIds()
            if (selectedUsers.isEmpty()) {
                AppToast.show("不能为空哦，请选择一个")
                return@onClick
            }

            lifecycleScope.launchApiRequest(
                request = { repository.sendFastHeart(selectedUsers) },
                onComplete = { response ->
                    if (response.isSuccess) {
                        // A success with null data skips the overlay and the prompt but still
                        // reaches dismiss().
                        response.data?.let { data ->
                            data.gift
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { gifts ->
                                    ActivityStackManager.getInstance().getTopActivity()?.let { activity ->
                                        PromptOverlay.showImages(
                                            activity.findViewById<ViewGroup>(
                                                android.R.id.content
                                            ),
                                            gifts.toMutableList(),
                                            data.leftGreetNum
                                        )
                                    }
                                }

                            if (!data.isFinishInfo) {
                                val extraDelay = if (selectedUsers.isNotEmpty()) 3000L else 0L
                                // The delay grows with the number of selected users. For example,
                                // 4 selected users give 4 × 100 + 3000 = 3400 ms.
                                val delayMillis = (selectedUsers.size * 100L) + extraDelay
                                // Posted before dismiss() below, so the prompt is queued while the
                                // popup is still shown.
                                binding.root.postDelayed({
                                    showInfoCompleteDialog()
                                }, delayMillis)
                            }
                        }

                        // Runs only when isSuccess is true. After a failed send the popup stays
                        // open with its selection intact.
                        dismiss()
                    }
                }
            )
        }
    }

    private fun showInfoCompleteDialog() {
        // Non-cancelable, so the user must press the confirm button to close it.
        BaseDialog.show(
            context,
            message = "已发送",
            content = "您的个人信息还不完善，会影响Ta对你的了解，完善信息还会增加曝光哦～",
            confirmButton = "完善信息",
            cancelable = false,
            onConfirm = {}
        )
    }

    companion object {
        /**
         * Set on every show and never cleared in this class. The weak reference does not keep a
         * closed popup alive.
         */
        var currentDialog: WeakReference<FastHeartDialog>? = null

        private fun show(activity: FragmentActivity, list: List<UserBean>) {
            val dialog = FastHeartDialog(activity, list)
            currentDialog = WeakReference(dialog)

            DialogBuilder.DialogBuilderImpl(activity)
                .setPopup(dialog)
                .show()
        }

        fun showRecommendFromJson(json: String) {
            // Blank input returns before Gson is invoked.
            if (json.isBlank()) return

            JsonHelper.JsonSerializer.getGson()
                .fromJson<BaseData>(json, object : TypeToken<BaseData>() {}.type).recommend
                ?.takeIf { it.isNotEmpty() }
                ?.let { users ->
                    ActivityStackManager.getInstance().getTopActivity()?.let { activity ->
                        activity.runOnUiThread { show(activity, users) }
                    }
                }
        }
    }
}
