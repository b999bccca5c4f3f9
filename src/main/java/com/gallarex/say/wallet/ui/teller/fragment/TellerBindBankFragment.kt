/*
 * Collects a phone number, bank card number and name, plus a card number when MORE_CARD is 1, then
 * asks RealNameViewModel to bind the bank card. Each text change hides that field's tip and
 * rechecks whether the bind button is enabled. Submitting is refused until the agreement box is
 * checked. loadData requests the true name, and results for the contract, bank card and true name
 * come back through the observers registered in initObserver, which are given this fragment.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import buildinfo.BuildInfo
import app.ui.text.ClickBinder
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.LoadingDialog
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.YZHUrlBean
import com.lxj.xpopup.core.BasePopupView
import databinding.TellerBindBankBinding
import realname.RealNameViewModel
import app.pay.SessionManager
import wallet.R

/**
 * <pre>
 * desc   : 银行卡绑定界面
 * </pre>
 */
class TellerBindBankFragment : BaseFragment<TellerBindBankBinding>() {
    private val viewModel: RealNameViewModel by viewModels()
    /**
     * Read from the MORE_CARD argument: 1 shows and requires the extra card-number section and
     * picks the two-argument real-name message, while any other value hides the section.
     */
    var moreCard = 0
    /**
     * Held so that a new loading popup replaces any earlier one instead of stacking on top of it.
     */
    private var loadingDialog: BasePopupView? = null

    override fun initObserver() {
        viewModel.contractResult.observe(this) { res ->
            handleContractResponse(res)
        }
        // Bank card results go to separate success and error handlers, while true-name results
        // only have a success handler.
        viewModel.bankcardState.observeState(this) {
            onSuccess(BankcardSuccessObserver(this@TellerBindBankFragment))
            onError(BankcardErrorObserver(this@TellerBindBankFragment))
        }
        viewModel.trueNameState.observeState(this) {
            onSuccess(TrueNameSuccessObserver(this@TellerBindBankFragment))
        }
    }

    override fun initView() {
        // Without arguments, moreCard stays 0 and clCard keeps the visibility set in its layout.
        arguments?.let {
            moreCard = it.getInt("MORE_CARD",0)
            binding.clCard.visibility = if (moreCard == 1) VISIBLE else GONE
        }
        binding.etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etBankCardNumber.inputType = InputType.TYPE_CLASS_NUMBER
        ClickBinder.bindClick(binding.btnBind) {
            // An unchecked agreement swaps in the warning text and returns, so no request is sent;
            // checking the box later restores the normal text.
            if (!binding.cbAgreement.isChecked) {
                binding.cbAgreement.text = Html.fromHtml(getString(R.string.teller_agreement_unchecked))
                return@bindClick
            }
            // Without an attached activity no popup is shown, but the bind request below still
            // goes out.
            activity?.let {
                loadingDialog?.dismiss()
                loadingDialog = null
                loadingDialog = LoadingDialog.show(it, getString(R.string.loading))
            }

            // Arguments are phone, bank card, name and card number, with the bank card passed
            // through cleanText() rather than as raw text.
            viewModel.bindBankCard(binding.etPhoneNumber.text.toString(),binding.etBankCardNumber.cleanText(),binding.etName.text.toString(),binding.etCardNumber.text.toString())

        }

        // Only checking is handled; unchecking leaves whatever text is currently shown.
        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cbAgreement.setText(R.string.teller_agreement)
            }
        }

        ClickBinder.bindClick(binding.tvRequestCode) {
            viewModel.sendCode()
        }

        // 银行卡号
        binding.etBankCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing hides this field's error tip and recomputes the button state; the three
            // watchers below do the same for their own fields.
            override fun afterTextChanged(editable: Editable?) {
                binding.tvBankTip.visibility = GONE
                updateSubmitEnabled()
            }
        })

        // 手机号
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvPhoneTip.visibility = GONE
                updateSubmitEnabled()
            }
        })

        //姓名
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvNameTip.visibility = GONE
                updateSubmitEnabled()
            }
        })

        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvCardTip.visibility = GONE
                updateSubmitEnabled()
            }
        })

    }

    /**
     * Enables the bind button only when every required field is non-empty, and the card-number
     * field counts only while clCard is visible. For example, with clCard hidden and bank card,
     * phone and name filled, the result is true even if etCardNumber is empty. This runs only from
     * the text watchers, so before any edit the button keeps its layout state.
     */
    private fun updateSubmitEnabled() {

        val cardViewVisible = binding.clCard.visibility == VISIBLE

        val bankCard = binding.etBankCardNumber.cleanText().length > 0
        val phone = binding.etPhoneNumber.text.length > 0
        val name = binding.etName.text.length > 0


        val enabled = if (cardViewVisible) {

            val cardNumber = binding.etCardNumber.text.length > 0
            bankCard && phone && cardNumber && name
        } else {
            bankCard && phone && name
        }
        binding.btnBind.isEnabled = enabled
    }

    /**
     * 处理协议响应
     */
    private fun handleContractResponse(response: ApiResponse<YZHUrlBean>) {
        // On success this opens the returned contract URL, or an empty string if data or its URL
        // is null; otherwise it falls back to the build-time contract URL.
        if (response.isSuccess) {
            SessionManager.openWebView(response.data?.contractUrl.orEmpty())
        } else {
            val contractUrl = BuildInfo.contractUrl() ?: ""
            SessionManager.openWebView(contractUrl)
        }
    }

    /**
     * The result arrives later through trueNameState.
     */
    override fun loadData() {
        viewModel.loadTrueName()
    }

    /**
     * Public and not called within this class; when moreCard is 1, the shorter template takes two
     * arguments instead of three.
     */
    fun showRealNameTip(realName: String?) {
        var msg1 = getString(R.string.teller_real_name_content,"银行卡账号",realName,"银行卡账号")
        if (moreCard == 1){
            msg1 = getString(R.string.teller_real_name_content1,"银行卡账号",realName)
        }
        // Characters 10 to 27 are colored at fixed offsets that do not shift with the length of
        // realName. The last four characters become a link: for a 40-character message, that is 36
        // to 40.
        binding.tvAgreement.text = SpannableString(msg1).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.teller_highlight)),
                10, 10+18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    SessionManager.showMessage(
                        content = "绑定卡号实名认证信息需与App实名认证信息不一致来的"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.teller_link)
                }
            },msg1.length-4,msg1.length
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TellerBindBankBinding {
        return TellerBindBankBinding.inflate(inflater, container, false)
    }
}
