/*
 * Shows a bottom sheet of diamond packages to buy, and lets only one such sheet be open at a time
 * through two static references. `show()` opens a new sheet only when `weakDialog` is empty, and
 * needs a top activity to attach to. `onCreate` binds the views, watches the goods, pay-button and
 * payment-success events, builds the list and logs the opening. Picking a row tells the view model
 * which package to buy and relabels the pay button. Paying needs the agreement box ticked.
 * `dismiss`, `release` and `onDestroy` clear the static references at different points, and
 * `show()` works again only once `weakDialog` has been cleared.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindaccount.EntertainmentViewModel
import app.buildinfo.AppConfig
import app.pay.ActivityStackManager
import app.pay.UserManager
import app.ui.adapter.GoodsAdapter
import app.ui.binding2.BuyDiamondListBinding
import popup.DialogBuilder.DialogBuilderImpl
import ui.span.LinkSpan
import app.ui.text.ClickBinder
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import app.userlog.AppLogger
import app.userlog.DebugLogger
import app.userlog.LogCategory
import com.gallarex.say.common.extension.setClickableText
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import java.lang.ref.WeakReference

class BuyDiamondListDialog(
    val activity: FragmentActivity,
    val site: Int,
    var page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
    var type: String = BuyDiamondDialogType.UNKNOWN.type
) : BottomPopupView(activity) {
    companion object {
        /**
         * Serves as the "already open" check in `show()`; `dismiss()` and `onDestroy()` clear it.
         */
        var weakDialog: WeakReference<BuyDiamondListDialog>? = null
        /**
         * A strong reference so that `dismissCurrent()` and `release()` can reach the open sheet;
         * `dismiss()` leaves it set.
         */
        private var currentDialog: BuyDiamondListDialog? = null

        fun dismissCurrent() {
            currentDialog?.dismiss()
        }

        /** 关闭当前弹窗并释放引用 (通话页结束时) */
        fun release() {
            dismissCurrent()
            currentDialog = null
        }

        fun show(
            site: Int = 0,
            page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            type: String = BuyDiamondDialogType.UNKNOWN.type
        ) {
            // A second call while a sheet is still referenced does nothing, even with different
            // arguments.
            if (weakDialog?.get() == null) {
                // If the user is none of the checked roles, `site` stays 0 when passed on.
                var site = site;
                // No site given: derive it from the current user's role
                if (site == 0) {
                    if (ActivityStackManager.instance.isVipUser()) {
                        site = 1
                    } else if (ActivityStackManager.instance
                            .isAnchor() || ActivityStackManager.instance
                            .isMember()
                    ) {
                        site = 2
                    }
                }

                val topActivity = ActivityStackManager.instance.topActivity()
                // With no top activity, no sheet is created and both references keep their old
                // values.
                if (topActivity != null) {
                    val buyDiamondListDialog =
                        BuyDiamondListDialog(topActivity, site, page, type)
                    currentDialog = buyDiamondListDialog

                    DialogBuilderImpl(topActivity).setCancelable(false)
                        .setContent(buyDiamondListDialog).show()
                    // The reference is set only after `show()`, so it is not yet set while
                    // `show()` runs.
                    weakDialog = WeakReference(buyDiamondListDialog)
                }
            }
        }
    }


    private lateinit var binding: BuyDiamondListBinding
    private var goodsResponse: GoodsResponse? = null
    private var adapter: GoodsAdapter? = null
    private val viewModel = EntertainmentViewModel()
    private var paySucceeded = false

    override fun onCreate() {
        super.onCreate()
        viewModel.setSite(site)
        // The binding must exist before `observeData` and `initRecycler`, because both use its
        // views.
        binding = BuyDiamondListBinding.bind(popupImplView)
        observeData()
        initRecycler()
        initServiceLink()
        initProtocol()

        viewModel.trackSite(site)

        UserManager.instance.setStatus(1)
        reportShow()
    }


    override fun dismiss() {
        super.dismiss()
        weakDialog = null
    }

    // 所在页面销毁时 (未经 dismiss) 也放开静态引用, 之后的 show() 才能再打开
    override fun onDestroy() {
        super.onDestroy()
        if (currentDialog === this) {
            currentDialog = null
            weakDialog = null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // paySucceeded becomes true only on a payment success event (CHARGE_PAY_SUCCESS).
        if (!paySucceeded) {
            UserManager.instance.setStatus(0)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    fun initServiceLink() {
        val serviceLink = "充值遇见问题？点击联系在线客服"
        val index = serviceLink.indexOf("在线客服")
        val spannableString = SpannableStringBuilder(serviceLink)
        // The span covers everything from the start of "在线客服" to the end of the text.
        spannableString.setSpan(
            LinkSpan("tata://kefu"),
            index,
            serviceLink.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without `LinkMovementMethod`, taps on the `LinkSpan` would not be delivered.
        binding.tvService.movementMethod = LinkMovementMethod.getInstance()
        binding.tvService.text = spannableString
    }

    fun initProtocol() {
        val protocolTv = binding.protocolTv
        val context = binding.root.context
        protocolTv.setClickableText(
            "我已阅读并同意《用户充值协议》", false,
            ClickableSpanItem(
                DensityUtils.getColor(context, AppConfig.Colors.linkColor),
                "《用户充值协议》",
                {},
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeData() {
        viewModel.goodsState().observeState(this) {
            onSuccess { value ->
                goodsResponse = value
                // Each item is flagged by an exact match: num 60 with price "6000" gives 60*100 =
                // 6000, so `discount` = "1". Any other price removes the flag. `price` must parse
                // as a whole number for `toInt()` to succeed.
                value.goods.forEach {
                    if (it.num * 100 == it.price.toInt()) {
                        it.extend["discount"] = "1"
                    } else {
                        it.extend.remove("discount")
                    }
                }
                adapter?.setList(goodsResponse!!.goods)
                adapter?.notifyDataSetChanged()
                // The entry at index 2 is marked as selected after each reload.
                adapter?.setSelectedIndex(2)
            }
        }

        ClickBinder.bind(binding.tvPay) {
            onPayClick(it)
        }

        LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").observe(this) {
            onChargePaySuccess(it)
        }
    }

    fun initRecycler() {
        binding.rvGoods.itemAnimator?.changeDuration = 0
        binding.rvExtra.itemAnimator?.changeDuration = 0
        // The click callback updates the view model's selection and the button label. For example,
        // num 60 with awardDiamond 10 gives "立即支付 得60+10钻石", and with an award of 0 it gives "立即支付
        // 得60钻石".
        adapter = GoodsAdapter(activity, mutableListOf()) { item ->
            viewModel.select(item)
            binding.tvPay.text =
                "立即支付 得${item.num}${if (item.awardDiamond > 0) "+" + item.awardDiamond else ""}钻石"
        }
        binding.rvGoods.layoutManager = LinearLayoutManager(binding.rvGoods.context)
        binding.rvGoods.adapter = adapter
    }

    fun reportPay(price: String) {
        DebugLogger.log(
            55,
            when (viewModel.platform()) {
                Platform.ALI_PAY -> "1"
                Platform.WECHAT_PAY -> "2"
                else -> ""
            },
            price,
        )
    }

    fun reportShow() {
        DebugLogger.log(54, page, type)
    }

    private fun onPayClick(view: View) {
        if (!binding.cbAgree.isChecked) {
            AppToast.show("请阅读并同意《用户充值协议》")
            return
        }

        val selectedGoods = viewModel.selectedGoods()
        // With nothing selected, the click silently does nothing.
        if (selectedGoods != null) {
            viewModel.pay(activity, selectedGoods.id)

            reportPay(selectedGoods.price)
            AppLogger.log(
                LogCategory.recharge,
                "Recharge Topup-->payBtn>Goods:${selectedGoods.num}钻石+送${selectedGoods.awardDiamond}钻石"
            )
        }
    }

    private fun onChargePaySuccess(it: Boolean?) {
        // The event's Boolean value is ignored: any post sets the flag and reloads the goods.
        paySucceeded = true
        viewModel.refresh()
    }

    override fun getImplLayoutId(): Int {
        return AppConfig.Layouts.buyDiamondList
    }
}
