/*
 * Serves one screen for several phone-verification flows, chosen by the integer SITE_KEY intent
 * extra. initView relabels the page for that key. For keys 100 to 102 it shows a second phone
 * field, pre-filled with the stored user phone, and hides the editable one. Tapping the login
 * button reads the number from the editable field and asks the view model to verify a code or
 * request one, with a type number that depends on the key. The screen closes when a bind or verify
 * success event arrives on LiveEventBus.
 */
package com.gallarex.say.login.ui.verify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding4.EditFormBinding as PhoneVerifyBinding
import app.pay.UserManager
import res.R
import app.ui.text.DensityUtils
import helper.ClickListener
import helper.OverlayHelper
import viewmodel.PhoneVerifyViewModel

@Route(path = "/login/phoneVerify")
class PhoneVerifyActivity : BaseActivity<PhoneVerifyBinding>() {
    val viewModel by viewModels<PhoneVerifyViewModel>()
    /**
     * Read lazily from the launching intent. A missing extra gives 0, which matches no branch, so
     * the titles stay as laid out and the login button does nothing.
     */
    val siteKey by lazy { intent.getIntExtra("SITE_KEY", 0) }
    val clickListener = ClickListener {
        // Always read from phoneEdit, even for keys 100 to 102, where that field is hidden but
        // holds the stored phone.
        val phone = binding.phoneEdit.text.toString()
        when (it?.id) {
            R.id.title_left_iv -> finish()
            R.id.login_button -> {
                // Key 2 verifies with type 5, keys 3 and 14 both request with type 2, and keys
                // 100, 101 and 102 request with the key itself as the type.
                when (siteKey) {
                    2 -> {
                        viewModel.verifyCode(phone, 5)
                    }

                    3, 14 -> {
                        viewModel.requestCode(phone, 2)
                    }

                    100 -> {
                        viewModel.requestCode(phone, 100)
                    }

                    101 -> {
                        viewModel.requestCode(phone, 101)
                    }

                    102 -> {
                        viewModel.requestCode(phone, 102)
                    }
                }
            }

            // Taps on the background root hide the soft keyboard.
            R.id.root_ll -> OverlayHelper.hideKeyboard(it)
        }
    }

    fun updateTextsForSiteKey() {
        when (siteKey) {
            2 -> {
                binding.textTitle.text = DensityUtils.getString(this, R.string.phone_verify_title)
                binding.textHint.text = DensityUtils.getString(this, R.string.phone_verify_hint)
            }

            3, 14 -> {
                binding.textTitle.text = DensityUtils.getString(this, R.string.phone_sign_in_title)
                binding.textHint.text = DensityUtils.getString(this, R.string.phone_sign_in_hint)
            }

            100 -> {
                binding.textTitle.text = "验证手机号"
                binding.textHint.text = "验证后可更换手机号"
                binding.phoneEdit1.visibility = View.VISIBLE
                binding.phoneEdit.visibility = View.GONE
                // The hidden field gets the phone too, because the click handler reads phoneEdit.
                // If the base info is null, both fields are left empty.
                binding.phoneEdit.setText(UserManager.store().baseInfo()?.phone)
                binding.phoneEdit1.setText(UserManager.store().baseInfo()?.phone)
                // Enabled directly, without the 11-character check that the text watcher applies
                // to typed input.
                binding.loginButton.isEnabled = true
            }

            101 -> {
                binding.textTitle.text = "验证手机号"
                binding.textHint.text = "验证后可绑定"
                binding.phoneEdit1.visibility = View.VISIBLE
                binding.phoneEdit.visibility = View.GONE
                binding.phoneEdit.setText(UserManager.store().baseInfo()?.phone)
                binding.phoneEdit1.setText(UserManager.store().baseInfo()?.phone)
                binding.loginButton.isEnabled = true
            }

            102 -> {
                binding.textTitle.text = "验证手机号"
                binding.textHint.text = "验证后可注销"
                binding.phoneEdit1.visibility = View.VISIBLE
                binding.phoneEdit.visibility = View.GONE
                binding.phoneEdit.setText(UserManager.store().baseInfo()?.phone)
                binding.phoneEdit1.setText(UserManager.store().baseInfo()?.phone)
                binding.loginButton.isEnabled = true
            }
        }
    }

    override fun onPageLoad() {
        // No-op
    }

    override fun initView() {
        updateTextsForSiteKey()
    }

    override fun setupListeners() {
        setClickListeners(
            clickListener,
            binding.rootLl,
            binding.titleLeftIv,
            binding.loginButton
        )

        viewModel.codeState.observeState(this) {
            onSuccess { }
            onFailure { }
        }

        binding.phoneEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Enabled only at exactly 11 characters: 10 or 12 characters leave it
                    // disabled, and a null Editable also disables it.
                    binding.loginButton.isEnabled = s?.length == 11
                    // Clearing the field also hides any error that is showing.
                    if (s?.length == 0) {
                        binding.textError.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            },
        )

        // The posted Boolean is never read, so any value on either event closes the screen.
        // Observing with this activity ties delivery to its lifecycle.
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this) {
            onBindSuccess(it)
        }

        LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS").observe(this) {
            onVerifySuccess(it)
        }
    }

    private fun onBindSuccess(it: Boolean?) {
        finish()
    }

    private fun onVerifySuccess(it: Boolean?) {
        finish()
    }

    override fun createBinding(): PhoneVerifyBinding = PhoneVerifyBinding.inflate(layoutInflater)
}
