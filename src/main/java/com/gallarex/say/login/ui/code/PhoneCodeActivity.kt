/*
 * Screen where the user enters a code sent to a phone number. The number, a site type and a
 * countdown length arrive as intent extras. The site type chooses which view-model call resends a
 * code, which call checks the entered code and which title is shown. initView wires clicks, hands
 * the binding to the view model, opens the keyboard and starts the resend countdown.
 * observeViewModel connects code entry and three result states to their handlers.
 */
package com.gallarex.say.login.ui.code

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import helper.ClickListener
import helper.OverlayHelper
import app.binding2.CountdownFormBinding as PhoneCodeBinding
import loginres.R as AppResources
import router.Router
import app.ui.text.DensityUtils
import util.PhoneFormatter
import viewmodel.PhoneCodeViewModel

@Route(path = "/login/phoneCode")
class PhoneCodeActivity : BaseActivity<PhoneCodeBinding>() {

    override fun inflateBinding(): PhoneCodeBinding = PhoneCodeBinding.inflate(layoutInflater)

    val viewModel: PhoneCodeViewModel by viewModels()

    /**
     * Missing extras fall back to an empty phone, site type 0 and a 60-second countdown; each is
     * read from the intent on first access.
     */
    val phone: String by lazy { intent.getStringExtra("INFO_KEY") ?: "" }
    val siteType: Int by lazy { intent.getIntExtra("SITE_KEY", 0) }
    val countDownSeconds: Int by lazy {intent.getIntExtra("COUNT_DOWN_KEY", 60 ) }

    val clickListener = object : ClickListener {
        override fun onViewClick(view: View?) {
            // Clicks are routed by view id, and ids not listed are ignored.
            when (view?.id) {
                AppResources.id.loginPasswordTv -> Router.navigate("/login/loginCover", LoginCoverCallback)
                AppResources.id.titleLeftIv -> finish()
                AppResources.id.rootLl -> OverlayHelper.hideKeyboard(view)
                AppResources.id.resendCDT -> {
                    // Types 1 and 2 resend a login code. Types 8, 9 and 10 send codes 3, 4 and 6,
                    // and 100 to 102 pass through unchanged. Any other type, including the default
                    // 0, sends code 2.
                    when (siteType) {
                        1, 2 -> viewModel.sendLoginCode(phone)
                        8 -> viewModel.sendCode(3, phone)
                        9 -> viewModel.sendCode(4, phone)
                        10 -> viewModel.sendCode(6, phone)
                        100 -> viewModel.sendCode(100, phone)
                        101 -> viewModel.sendCode(101, phone)
                        102 -> viewModel.sendCode(102, phone)
                        else -> viewModel.sendCode(2, phone)
                    }
                }
            }
        }
    }

    override fun initView() {
        val list = arrayOf<View>(
            binding.rootLl,
            binding.titleLeftIv,
            binding.loginPasswordTv,
            binding.resendCDT
        )
        bindClick(clickListener, *list)

        viewModel.bindView(binding)
        OverlayHelper.showKeyboard(binding.code1Edit)

        val verificationSentHint =
            DensityUtils.getString(this@PhoneCodeActivity, AppResources.string.code_sent_to)
        binding.phoneTv.text = "$verificationSentHint ${PhoneFormatter.format(phone)}"

        binding.resendCDT.startCountDown(countDownSeconds)
        updateHintText()
    }

    override fun onPrepare() {
    }

    override fun observeViewModel() {
        // On a finished code, types 1 and 2 log in, 3 and 14 verify the phone, and the rest pass
        // the code and site type to checkCode.
        binding.codeLayout.setOnDone { code ->
            when (siteType) {
                1, 2 -> viewModel.loginWithCode(phone, code)
                3, 14 -> viewModel.verifyPhoneCode(phone, code)
                else -> viewModel.checkCode(code, siteType)
            }
        }

        // Each state's success goes to its own handler, built around this activity.
        viewModel.codeState().observeState(this) {
            onSuccess(CodeResultHandler(this@PhoneCodeActivity))
        }

        viewModel.loginState().observeState(this) {
            onSuccess(LoginResultHandler(this@PhoneCodeActivity))
        }

        viewModel.verifyState().observeState(this) {
            onSuccess(ErrorHandler(this@PhoneCodeActivity))
        }
    }

    fun updateHintText() {
        // Only type 1 makes the password-login link visible here. Type 2 gets the verification
        // title, and every other type gets the input title.
        when (siteType) {
            1 -> {
                binding.titleTv.text = DensityUtils.getString(this@PhoneCodeActivity, AppResources.string.input_code_title)
                binding.loginPasswordTv.visibility = View.VISIBLE
            }

            2 -> {
                binding.titleTv.text = DensityUtils.getString(this@PhoneCodeActivity, AppResources.string.verify_code_title)
            }

            else -> {
                binding.titleTv.text = DensityUtils.getString(this@PhoneCodeActivity, AppResources.string.input_code_title)
            }
        }
    }

    override fun onDestroy() {
        // Hides the keyboard before the base class tears down.
        OverlayHelper.hideKeyboard(binding.root)
        super.onDestroy()
    }
}
