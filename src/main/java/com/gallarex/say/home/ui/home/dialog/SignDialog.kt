/*
 * Shows a daily sign-in popup that fills a row of day views and an action button from a today's
 * sign-in record. onCreate binds the layout, then loadInfo either renders the record passed to the
 * constructor or fetches one from SignRepository and renders it once the request succeeds.
 * renderRecord stores the button's mode in its tag, and the click handler reads that tag to sign
 * in, open the page URL or open navigation. A successful sign-in opens SignInSuccessDialog with
 * the returned data.
 */
package com.gallarex.say.home.ui.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.SignDayItemBinding
import app.binding.SignDialogBinding
import app.buildinfo.BuildInfo
import manager.NavigationHelper
import app.pay.SessionManager
import manager.SignRepository
import app.pay.UserManager
import app.ui.text.DensityUtils
import util.launchApiRequest
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.SignIn
import com.gallarex.say.common.net.entity.TodaySignInRecord
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogBuilder
import res.R

class SignDialog constructor(
    context: Context,
    val info: TodaySignInRecord? = null
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate, so renderRecord and the click handlers must not run before onCreate.
     */
    private lateinit var signDialogBinding: SignDialogBinding

    private val repo: SignRepository by lazy { SignRepository() }

    companion object {

        /**
         * A non-null record skips the fetch in loadInfo, and onDismiss runs when the popup closes.
         */
        fun show(context: Context, record: TodaySignInRecord? = null, onDismiss: (() -> Unit)? = null) {
            DialogBuilder.DialogBuilderImpl(context)
                .setOnDismiss { onDismiss?.invoke() }
                .setView(SignDialog(context, record))
                .show()
        }
    }

    override fun getImplLayoutId() = R.layout.sign_dialog

    override fun onCreate() {
        super.onCreate()
        signDialogBinding = SignDialogBinding.bind(popupImplView)

        loadInfo()

        // tag 由 renderRecord 设置：1 签到，2 打开页面
        signDialogBinding.btnAction.setOnClickListener { view ->

            when(view.tag) {
                1 -> { signIn() }
                2 -> {
                    SessionManager.openPage(BuildInfo.pageUrl())
                }
                3 -> { NavigationHelper.instance.open(context) }
            }
            // dismiss() runs for every tag, even one that matches no branch. For tag 1, the sign-in
            // request is launched before dismiss().
            this.dismiss()
        }

        signDialogBinding.btnSubAction.setOnClickListener {
            SessionManager.openPage(BuildInfo.pageUrl())
            this.dismiss()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun renderDay(index: Int, signInList: List<SignIn>, day: SignDayItemBinding) {

        // index is both the list position and the day number shown, so index 0 shows 1天.
        // signInList needs an entry at index, or the lookup throws.
        val signIn = signInList[index]
        day.tvDayLabel.text = "${index + 1}天"
        day.ivIcon.loadImage(signIn.pic)

        // 签到状态
        day.root.isSelected = signIn.isCheckIn == 1 || signIn.isCheckIn == 2
        day.bgView.isSelected = signIn.isCheckIn == 0 || signIn.isCheckIn == 2
        day.vBgStroke1.visibility = if (signIn.isCheckIn == 2) View.VISIBLE else View.GONE
        day.tvNumText.text = signIn.numText

        // isCheckIn 1 marks a day already claimed, 0 a plain day and 2 today. With 2, both root
        // and background are selected and the stroke shows. Any other value selects neither, hides
        // the stroke, keeps the N天 label and leaves ivSigned as it was.
        if (signIn.isCheckIn == 1) {
            day.tvDayLabel.text = "已领"
            day.ivSigned.visibility = View.VISIBLE
        } else if (signIn.isCheckIn == 0) {
            day.ivSigned.visibility = View.GONE
        } else if (signIn.isCheckIn == 2) {
            day.tvDayLabel.text = "今天"
            day.ivSigned.visibility = View.GONE
        }
    }

    fun renderRecord(record: TodaySignInRecord) {
        // There is one day view per child of layoutFemale. With 7 children, signInList must hold
        // at least 7 entries, or renderDay throws at the first missing index.
        val enabledCount = signDialogBinding.layoutFemale.childCount
        for (i in 0 until enabledCount) {
            val daysBinding = signDialogBinding.layoutFemale.getChildAt(i)
            val signInList = record.signInList
            renderDay(i, signInList, SignDayItemBinding.bind(daysBinding))
        }

        // When todaySignIn is 1, the main button gets tag 2 (open page) and the sub button is
        // disabled. Any other value gives tag 1 (sign in) with the sub button enabled.
        if (record.todaySignIn == 1) {
            signDialogBinding.btnAction.text = getSubTitle()
            signDialogBinding.btnAction.tag = 2
            signDialogBinding.btnSubAction.text = "今日已签到"
            signDialogBinding.btnSubAction.isEnabled = false
        } else {
            signDialogBinding.btnAction.text = "立即签到"
            signDialogBinding.btnAction.tag = 1
            signDialogBinding.btnSubAction.text = getSubTitle()
            signDialogBinding.btnSubAction.isEnabled = true
        }
    }

    fun signIn() {
        if (!UserManager.instance.isLogin()) {
            AppToast.show(R.string.sign_in_unavailable)
            return
        }
        launchApiRequest(
            lifecycleScope = lifecycleScope,
            request = {repo.signIn()},
            onSuccess = {
                if (it.isSuccess) {
                    it.data?.let {
                        SignInSuccessDialog.show(context, it)
                    }
                    this.dismiss()
                }
            }
        )
    }

    private fun loadInfo() {
        // With no record from the constructor, this fetches one and returns. renderRecord then
        // runs only on a response with non-null data, and runCatching discards anything it throws.
        // With a record, it renders at once without that guard.
        info ?: return launchApiRequest(
            lifecycleScope = lifecycleScope,
            request = {repo.getTodaySignInRecord()},
            onSuccess = {
                runCatching {
                    it.data?.let { info ->
                        renderRecord(info)
                    }
                }
            }
        )
        renderRecord(info)
    }

    private fun getSubTitle(): String {
        // Each call refreshes user info as a side effect, so every renderRecord triggers one
        // refresh. The returned label is fixed.
        UserManager.instance.refreshInfo()
        return "做任务获取更多"
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(context)
    }
}
