/*
 * Top-up screen that lists goods from TopupViewModel, lets the user pick one and places an order.
 * initData starts loadGoodsList, and the rechargeState observer either toggles the no-network view
 * or fills the adapter. A tap on an adapter item stores the selection, and the pay button orders
 * it once the agreement checkbox is ticked. onResume and the "CHARGE_PAY_SUCCESS" event both
 * re-query order status and user info. UserManager's page flag is 1 while this screen is alive.
 */
package com.gallarex.say.wallet.ui.topup

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.setTextWithSpan
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import widget.clickNoRepeat
import ui.span.LinkSpan
import app.ui.adapter.GoodsAdapter
import app.binding4.DetailPageBinding
import app.overlay.SystemBarInsets
import app.userlog.AppLogger
import track.BuryingPoint
import app.userlog.LogCategory
import app.pay.UserManager
import vm.TopupViewModel
import res.R

/**
 * "充值"页面。
 */
@Route(path = "/wallet/topup")
class TopupNewActivity : BaseActivity<DetailPageBinding>() {

    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val viewModel: TopupViewModel by viewModels()

    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Last successful payload, null until then. This keeps onResume's Alipay re-check off until
     * the goods have loaded.
     */
    private var goodsResponse: GoodsResponse? = null


    override fun createBinding() = DetailPageBinding.inflate(layoutInflater)
    override fun initView() {
        binding.apply {
            // Pads the title bar down by the SystemBarInsets height.
            titleBar.setPadding(0, SystemBarInsets.getHeight(this@TopupNewActivity), 0, 0)
        }
        initServiceText()
        initGoodsList()
        initProtocolText()
    }

    override fun initData() {
        reportPageEntry()
        // The result arrives through rechargeState, which initListeners observes.
        viewModel.loadGoodsList()
        // 标记用户已进入充值页面
        UserManager.instance.setPage(1)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        binding.blTextView.clickNoRepeat {
            if (!binding.checkBox.isChecked) {
                AppToast.show("请阅读并同意《用户充值协议》")
                return@clickNoRepeat
            }
            // Null until an adapter item is chosen, so tapping pay before choosing does nothing.
            val goodsVal = viewModel.currentGoods()
            if (goodsVal != null) {
                viewModel.postOrder(this@TopupNewActivity, goodsVal.id)
                reportPayment(goodsVal.price)
                AppLogger.log(LogCategory.recharge, "Recharge Topup-->payBtn>Goods:${goodsVal.num}钻石+送${goodsVal.awardDiamond}钻石")
            }
        }

        binding.titleBar.setIvBackClick{
            finish()
        }
        binding.titleBar.setRightMoreClick {
        }

        viewModel.rechargeState.observeState(this) {
            onLoading {
                showNoNetwork(false)
            }
            onFailed {
                showNoNetwork(true)
            }
            onSuccess { toVipInfo ->
                goodsResponse = toVipInfo

                // A null or empty list leaves the adapter's earlier items in place, even though
                // goodsResponse has been overwritten.
                if (toVipInfo != null && toVipInfo.list.isNotEmpty()) {
                    goodsAdapter.setGoodsList(toVipInfo.list)
                }
            }
        }


        //充值成功，再次查询一次
        LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").observe(this) {
            // The posted value is ignored; any post triggers the re-query.
            viewModel.checkOrderStatusAndQueryUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清除充值入口标志
        UserManager.instance.setPage(0)
    }

    override fun onResume() {
        super.onResume()
        //检查订单状态并查询用户数据
        if ((goodsResponse != null && viewModel.getPayChanel() == Platform.ALI_PAY && viewModel.isSupportCheckOrderStatus()) || viewModel.checkWeChatPayMiniProgram()) {
            viewModel.checkOrderStatusAndQueryUserInfo()
        }
    }


    /** 初始化服务文本 */
    private fun initServiceText() {
        binding.infoText.apply {
            val spannableStr = SpannableStringBuilder("如充值未到账，请联系在线客服")
            // "在线客服" starts at index 10 of the 14-character phrase, so the span covers indices 10
            // to 14, the last four characters only.
            val clickStart = "如充值未到账，请联系在线客服".indexOf("在线客服")
            // 设置链接及颜色
            spannableStr.setSpan(
                LinkSpan("tata://kefu", R.color.color45BADC),
                clickStart, "如充值未到账，请联系在线客服".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Without this movement method the LinkSpan receives no taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStr

        }
    }


    /** 初始化充值协议 */
    private fun initProtocolText() {
        binding.root.context.let { ctx ->
            val colorStr = DensityUtils.changeTextStyle(ctx, R.color.colorProtocolLink)
            // Colours the 《用户充值协议》 part of the sentence with colorStr.
            binding.protocolTv.setTextWithSpan(
                "我已阅读并同意《用户充值协议》", false,
                arrayOf(ClickableSpanItem(colorStr, "《用户充值协议》") { })
            )
        }
    }

    private fun initGoodsList() {
        // 将两个列表的动画时长设为0
        binding.recyclerView2.itemAnimator?.setChangeDuration(
            0
        )
        binding.recyclerView.itemAnimator?.setChangeDuration(
            0
        )

        // Starts empty and is filled by setGoodsList. The callback stores the chosen goods and
        // updates the binding.
        goodsAdapter = GoodsAdapter(this, arrayListOf()) { goods ->
            viewModel.setCurrentGoods(goods)
            viewModel.setDepositSelectedCb(binding, goods)
        }

        binding.recyclerView2.apply {
            layoutManager = LinearLayoutManager(this@TopupNewActivity)
            adapter = goodsAdapter
        }
    }

    private fun showNoNetwork(disconnected: Boolean) {
        binding.apply {
            nsv.visibility = if (disconnected) View.GONE else View.VISIBLE
            noNetworkLayout.root.visibility = if (disconnected) View.VISIBLE else View.GONE
            // Re-registered on each call, replacing the earlier listener. A retry reloads the
            // list, whose loading state hides this layout again.
            noNetworkLayout.retryView.clickNoRepeat {
                viewModel.loadGoodsList()
            }
        }
    }

    //上报埋点：按钮点击
    private fun reportPayment(price: String) {
        // ALI_PAY maps to "1" and WECHAT_PAY to "2"; any other channel reports an empty string.
        val pf = when (viewModel.getPayChanel()) {
            Platform.ALI_PAY -> "1"
            Platform.WECHAT_PAY -> "2"
            else -> ""
        }
        BuryingPoint.report(57, pf, price)
    }

    //埋点：进入充值页面
    private fun reportPageEntry() {
        // A null or empty extra falls back to UNKNOWN_GO.frontPage.
        val from = intent.getStringExtra("INFO_KEY")
        (from.isNullOrEmpty()).also {
            BuryingPoint.report(56, if (it) BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage else from)
        }
    }

    override fun initStatusBar() {
        // Dark status-bar text.
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

}
