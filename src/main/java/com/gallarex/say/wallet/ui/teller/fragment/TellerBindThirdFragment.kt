/*
 * Shows a WeChat or Alipay binding screen, chosen by the teller_bind_type argument, and starts the
 * matching authorization when the bind button is tapped. WeChat login replies arrive on the
 * EVENT_WX_LOGIN bus event and are passed to BindAccountViewModel.onAuthResponse. Detail results,
 * and the true name requested in loadData, go to observers that are given this fragment.
 * updateBindView fills in the icon, title and real-name notice for the current type.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.bindaccount.BindAccountViewModel
import app.ui.text.ClickBinder
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import databinding.TellerBindThirdBinding
import app.overlay.AppEnvironment
import realname.RealNameViewModel
import app.pay.SessionManager
import wallet.R

/**
 * <pre>
 * desc   : 微信/支付宝绑定
 * </pre>
 */
class TellerBindThirdFragment : BaseFragment<TellerBindThirdBinding>() {

    private val wechatViewModel: BindAccountViewModel by viewModels()
    private val realNameViewModel: RealNameViewModel by viewModels()
    /**
     * 1 selects WeChat and 2 selects Alipay. initView overwrites this with 0 when arguments exist
     * but lack the key, and 0 takes the Alipay branch.
     */
    private var tellerType = 1

    override fun initObserver() {
        // Bound to this fragment's lifecycle; each event is forwarded unchanged to the view model.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN")
            .observe(this) { resp ->
                wechatViewModel.onAuthResponse(resp as BaseResp)
            }
        wechatViewModel.detailState.observeState(this) {
            onSuccess(WechatDetailSuccessObserver(this@TellerBindThirdFragment))
        }
        realNameViewModel.trueNameState.observeState(this) {
            onSuccess(ThirdTrueNameSuccessObserver(this@TellerBindThirdFragment))
        }
    }

    override fun initView() {
        arguments?.let {
            tellerType = it.getInt("teller_bind_type", 0)
            // The click handler is installed only when arguments are present; with none, tapping
            // the button does nothing here.
            ClickBinder.bindClick(binding.btnBind) {
                activity?.let {
                    if (tellerType == 1) {
                        // Each branch first checks that the target app is available, and shows a
                        // toast instead of starting authorization when it is not.
                        if (UMShareAPI.get(it).isInstall(it, SHARE_MEDIA.WEIXIN)) {
                            wechatViewModel.wechatLogin(it)
                        } else {
                            AppToast.show(getString(R.string.wechat_not_installed))
                        }
                    } else {
                        if (AppEnvironment.canOpenAlipay(it)) {
                            wechatViewModel.alipayBind(it)
                        } else {
                            AppToast.show(getString(R.string.alipay_not_installed))
                        }
                    }
                }
            }
        }
    }

    /**
     * Public and not called within this class. For a type other than 1 or 2, the label stays empty
     * and the icon keeps its layout image.
     */
    fun updateBindView(realName: String?) {
        var msg = ""
        when (tellerType) {
            1 -> {
                binding.ivIcon.setImageResource(R.drawable.ic_wechat)
                msg = getString(R.string.wechat)
            }

            2 -> {
                binding.ivIcon.setImageResource(R.drawable.ic_alipay)
                msg = getString(R.string.alipay)
            }
        }
        binding.tvTitle.text = getString(R.string.teller_bind_title, msg)
        val  msg1 = getString(R.string.teller_real_name_content, msg, realName, msg)
        // The red span starts five characters after the label's length, so it shifts with the
        // label: a two-character label colors characters 7 to 24. The last four characters become
        // a link.
        binding.tvRealName.text = SpannableString(msg1).apply {
            setSpan(
                ForegroundColorSpan(Color.RED),
                msg.length+5, msg.length+23,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SessionManager.showMessage(
                        content = "收益提现绑定卡号实名认证信息需与App实名认证信息不一致来的"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.teller_third_link)
                }
            }, msg1.length-4, msg1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Needed for the ClickableSpan to receive taps.
        binding.tvRealName.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The true name comes back through trueNameState.
     */
    override fun loadData() {
        realNameViewModel.loadTrueName()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TellerBindThirdBinding {
        return TellerBindThirdBinding.inflate(inflater, container, false)
    }
}
