/*
 * Shows a bottom popup where each entry in panelGifts.tabs becomes one ViewPager2 page with a
 * matching tab title, plus a diamond and amount balance readout and a dot on the bag button.
 * createAndShow builds and shows the popup through PopupFactory. initView binds the layout, fills
 * fragmentFactories and tabTitles in tab order, and only then attaches the adapter and tab strip.
 * The balance and the bag dot are driven by GiftEffectManager observations. Selecting a type-2 tab
 * turns the dot setting off.
 */
package com.gallarex.say.common.view.gift

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.GiftTab2
import com.gallarex.say.common.base.AudioPlayer
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.extension.setupMagicTabs
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.PanelGifts
import com.lxj.xpopup.core.BasePopupView
import core.R
import app.buildinfo.SettingsHelper
import dialog.PositionChangeListener
import app.pay.AppConfigManager
import app.pay.GiftEffectManager
import popup.PopupFactory

class NewGiftDialog(
    context: Context,
    val panelGifts: PanelGifts,
    val userId: String,
    public var page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
    public var type: String = BuyDiamondDialogType.GIFT.type,
    public var fragmentActivity: FragmentActivity,
) : BaseBottomPopupView(context) {
    private lateinit var bd: GiftTab2
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Factories rather than fragment instances, so the adapter can build a fresh fragment whenever
     * it recreates a page; index i lines up with tabTitles[i] and panelGifts.tabs[i].
     */
    private val fragmentFactories = mutableListOf<() -> Fragment>()
    private val tabTitles = mutableListOf<String>()


    companion object {
        fun createAndShow(
            context: Context,
            panelGifts: PanelGifts,
            userId: String,
            callback: ((Boolean, Float) -> Unit)? = null,
            page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
            type: String = BuyDiamondDialogType.GIFT.type,
            fragmentActivity: FragmentActivity,
        ): BasePopupView {

            // Outside touches and auto-dismiss are both off, so the popup closes only when
            // dismissed explicitly; position changes reach callback through
            // PositionChangeListener.
            return PopupFactory.DialogBuilder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .popupColor(AudioPlayer.popupColor())
                .hasStatusBar(true)
                .autoDismiss(false)
                .onPositionChange(PositionChangeListener(callback = callback))
                .asCustom(NewGiftDialog(context, panelGifts, userId, page, type, fragmentActivity))
                .show()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.gift_tab2

    override fun initView() {
        bd = GiftTab2.bind(getPopupImplView())

        // 初始化 ViewPager2
        pagerAdapter = object : FragmentStateAdapter(fragmentActivity) {
            override fun getItemCount() = fragmentFactories.size
            override fun createFragment(position: Int) = fragmentFactories[position].invoke()
        }

        // 动态构建片段和标题
        panelGifts.tabs.forEach { tab ->
            when (tab.type) {
                // Only type 2 gets the bag fragment, keyed by userId alone; every other type,
                // unknown ones included, gets a regular gift fragment for that tab.
                2 -> {
                    // 背包Tab
                    fragmentFactories += { GiftBagFragment.newInstance(userId) }
                    tabTitles += tab.title

                }

                else -> {
                    // 普通礼物Tab
                    fragmentFactories += { GiftFragment.newInstance(panelGifts, userId, tab) }
                    tabTitles += tab.title
                }
            }
        }

        bd.vpGift.adapter = pagerAdapter
        setupTabs()

        // 余额监听
        val effectMgr = GiftEffectManager.get()
        effectMgr.balance.observeSticky(this) { updateBalance(it) }


        bd.btnBag.setOnClickListener { onBagClick(it) }


        GiftEffectManager.get().observePanelGifts {
            // Recomputed on each emission: with the setting enabled and at least one gift of type
            // 4 the dot is VISIBLE, otherwise GONE.
            bd.viewBagDot.visibility =
                if (SettingsHelper.isBagDotEnabled() && it.gifts.any { gift -> gift.type == 4 }) View.VISIBLE else View.GONE
        }


    }

    fun setupTabs() {
        bd.tab.setupMagicTabs(
            fragmentActivity = fragmentActivity,
            viewPager = bd.vpGift,
            fragments = fragmentFactories,
            titles = tabTitles,
            colorSelected = R.color.gift_tab_selected,
            colorUnselected = R.color.gift_tab_normal,
            fontSize = 16f,
            selectedSize = 16f

        ) { position ->
            if (panelGifts.tabs.getOrNull(position)?.type == 2) {
                // Clearing the setting makes later panel-gift emissions keep the dot hidden as
                // well.
                SettingsHelper.setBagDotEnabled(false)
                bd.viewBagDot.visibility = View.GONE
            }
        }
    }

    private fun updateBalance(balance: BalanceBean) {
        // Both values are shown exactly as received, with no formatting.
        bd.tvDiamond.text = balance.diamond
        bd.tvAmount.text = balance.amount
    }


    private fun onBagClick(view: View) {
        AppConfigManager.execute { }
    }

}
