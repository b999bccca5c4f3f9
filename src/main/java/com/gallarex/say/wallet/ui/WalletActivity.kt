/*
 * Wallet screen and its ViewModel. The ViewModel fetches wallet info into a state LiveData, and
 * the activity draws balance and bound accounts from each successful result. Unbind actions go
 * through BindAccountViewModel. Unbind results and the bind-success bus event each trigger
 * loadInfo, so the screen is redrawn from the server after every change. The tab row swaps a bind
 * fragment into fl_teller and tracks the selected tab view.
 */
package com.gallarex.say.wallet.ui

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.R
import app.bindaccount.BindAccountViewModel
import app.network.ApiProvider
import app.pay.AppConfigManager
import app.service.WalletApi
import app.ui.text.ClickBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.dialog.EarningsRuleDialog
import com.gallarex.say.common.net.entity.WalletInfoBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.wallet.ui.teller.fragment.TELLER_BIND_SUCCESS
import com.gallarex.say.wallet.ui.teller.fragment.TellerBindBankFragment
import com.gallarex.say.wallet.ui.teller.fragment.TellerBindThirdFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.StateLiveData

/** 钱包: 余额、提现账户 (银行卡 / 微信 / 支付宝) 的绑定与解绑、收益规则 */
class WalletViewModel : BaseViewModel() {
    val infoState = StateLiveData<WalletInfoBean>()

    fun loadInfo() = request({ ApiProvider.create(WalletApi::class.java).info() }) { infoState.value = it }
}

@Route(path = "/wallet/index")
class WalletActivity : BaseActivity<WalletBinding>() {
    private val viewModel: WalletViewModel by viewModels()
    private val accountViewModel: BindAccountViewModel by viewModels()
    /**
     * Last successful wallet info, null until the first load; showInfo uses that null to select
     * the bank tab once.
     */
    private var info: WalletInfoBean? = null
    private var tab: View? = null

    override fun createBinding() = WalletBinding.inflate(layoutInflater)

    override fun initListeners() {
        ClickBinder.bind(binding.tvTopup) { AppConfigManager.recharge { } }
        // Before info arrives, the rules dialog opens with an empty list.
        ClickBinder.bind(binding.tvRules) { EarningsRuleDialog.show(this, info?.rules.orEmpty()) }
        // Bank unbind needs the loaded bank's id, so taps before info loads or with no bank bound
        // do nothing.
        ClickBinder.bind(binding.tvUnbindBank) { info?.bank?.let { accountViewModel.unbindBank(it.id) } }
        ClickBinder.bind(binding.tvUnbindAli) { accountViewModel.unbindAli() }
        // Each tap builds a new fragment whose arguments come from the info at that moment;
        // MORE_CARD falls back to 0 before info loads.
        ClickBinder.bind(binding.tabBank) { showTab(it, TellerBindBankFragment().apply { arguments = bundleOf("MORE_CARD" to (info?.moreCard ?: 0)) }) }
        // Both app-account tabs use the same fragment class, told apart by teller_bind_type 1 or
        // 2.
        ClickBinder.bind(binding.tabWechat) { showTab(it, TellerBindThirdFragment().apply { arguments = bundleOf("teller_bind_type" to 1) }) }
        ClickBinder.bind(binding.tabAlipay) { showTab(it, TellerBindThirdFragment().apply { arguments = bundleOf("teller_bind_type" to 2) }) }
    }

    override fun initObserver() {
        viewModel.infoState.observeState(this) {
            onSuccess { showInfo(it) }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        accountViewModel.bankUnbound.observe(this) { AppToast.show("已解绑"); viewModel.loadInfo() }
        accountViewModel.unbindSuccess.observe(this) { AppToast.show("已解绑"); viewModel.loadInfo() }
        LiveEventBus.get<Boolean>(TELLER_BIND_SUCCESS).observe(this) { viewModel.loadInfo() }
    }

    override fun initData() {
        viewModel.loadInfo()
    }

    private fun showInfo(bean: WalletInfoBean) {
        // Computed before info is overwritten, so it is true only for the first successful load.
        val first = info == null
        info = bean
        binding.tvBalance.text = "余额：${bean.diamond} 钻石"
        binding.tvBank.text = bean.bank?.let { "银行卡：尾号${it.bankNo} ${it.name} 已绑定" } ?: "银行卡：未绑定"
        binding.tvUnbindBank.visibility = if (bean.bank != null) View.VISIBLE else View.GONE
        binding.tvAlipay.text = bean.alipay?.let { "支付宝：${it["account"]} 已绑定" } ?: "支付宝：未绑定"
        binding.tvUnbindAli.visibility = if (bean.alipay != null) View.VISIBLE else View.GONE
        binding.tvWechat.text = if (bean.wechat != null) "微信：已绑定" else "微信：未绑定"
        // Simulates a tap on the bank tab once info, and its moreCard, is available; later reloads
        // keep the tab the user chose.
        if (first) binding.tabBank.performClick()
    }

    private fun showTab(view: View, fragment: Fragment) {
        // Clears the old tab's selection before marking the new one, so only one tab shows as
        // selected.
        tab?.isSelected = false
        tab = view.apply { isSelected = true }
        // replace discards the fragment already in fl_teller, so switching tabs doesn't stack
        // fragments.
        supportFragmentManager.beginTransaction().replace(R.id.fl_teller, fragment).commit()
    }
}
