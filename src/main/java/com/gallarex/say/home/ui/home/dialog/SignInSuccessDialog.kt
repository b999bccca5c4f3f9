/*
 * Shows the result of a successful sign-in from a SignSuccess value: a title, an optional
 * highlighted subtitle, an icon and an underlined bottom link that opens the page URL and closes
 * the popup. SignDialog.signIn opens it through show after the sign-in request succeeds with data.
 */
package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.binding.SignInSuccessDialogBinding
import app.buildinfo.BuildInfo
import app.pay.SessionManager
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.util.TextViewUtil
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogBuilder
import res.R

class SignInSuccessDialog constructor(
    context: Context,
    private val signSuccess: SignSuccess,
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, signSuccess: SignSuccess) {
            DialogBuilder.DialogBuilderImpl(context)
                .setView(SignInSuccessDialog(context, signSuccess))
                .show()

        }
    }
    /**
     * Turns once every 2000 ms around the view's own center and repeats forever at constant speed.
     */
    private val rotateAnimation by lazy {
         RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
             duration = 2000
             repeatCount = Animation.INFINITE
             interpolator = LinearInterpolator()
         }
    }

    private lateinit var binding: SignInSuccessDialogBinding
    override fun getImplLayoutId() = R.layout.sign_in_success_dialog

    override fun onCreate() {
        super.onCreate()
        binding = SignInSuccessDialogBinding.bind(popupImplView)
        binding.tvTitle.text = signSuccess.title

        // An empty subTitle hides the view, but setStyledText still runs and sets its text through
        // the callback.
        binding.tvSubTitle.visibility = if (signSuccess.subTitle.length > 0) View.VISIBLE else View.GONE
        binding.ivGold.loadImage(signSuccess.icon)
        // The highlight color and the 14sp size are passed as pixels and a color resource. The
        // styled result arrives through the callback rather than as a return value.
        TextViewUtil.setStyledText(context, signSuccess.subTitle, R.color.sub_title_highlight, DensityUtils.sp2px(14)) {
            binding.tvSubTitle.text = it
        }

        // 定义超链接的内容
        val linkText = signSuccess.bottomTitle

        // 创建 SpannableString 对象，并设置下划线
        val spannableString = SpannableString(linkText)
        // The underline spans the whole bottomTitle, from index 0 to its length, so the entire
        // link text is underlined.
        spannableString.setSpan(UnderlineSpan(), 0, linkText.length, 0)

        // 将 SpannableString 设置给 TextView
        binding.tvBottomTitle.text = spannableString

        binding.tvBottomTitle.setOnClickListener {
            SessionManager.openPage(BuildInfo.pageUrl())
            this.dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Lets the popup width reach the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(context)

    }
}
