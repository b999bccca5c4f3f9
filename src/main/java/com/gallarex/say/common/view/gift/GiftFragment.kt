/*
 * Shows one gift category page: a paged grid of gifts with an indicator, a horizontal row of count
 * options, and a send button. newInstance stores the panel data, tab and uid as arguments, and
 * readArguments reads them back. Each onResume reloads gifts through GiftEffectManager and passes
 * the result to updatePanelGifts. While no gift is selected, that load sets default selections and
 * runs initPanel to build the views. After that, loads only refresh the grid. selectedIndex,
 * selectedGift and giftCount are shared by the grid adapter, the count row and the send button.
 * After a successful send, the panel reloads by the same tab rule as onResume.
 */
package com.gallarex.say.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import app.pay.GiftEffectManager
import app.ui.binding2.DoubleListBinding
import app.ui.binding2.ItemGiftBinding
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import app.ui.text.dpToPx
import app.ui.text.getColorCompat
import app.ui.text.singleClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.Gift
import com.gallarex.say.common.net.entity.GiftCountModel
import com.gallarex.say.common.net.entity.GiftTab
import com.gallarex.say.common.net.entity.PanelGifts
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import res.R

/**
 * 礼物面板页（单个分类 tab 内容）
 */
class GiftFragment : BaseFragment<DoubleListBinding>() {


    companion object {
        @JvmStatic
        fun newInstance(panelGifts: PanelGifts, uid: String, giftTab: GiftTab): GiftFragment {
            val fragment = GiftFragment()
            val bundle = Bundle()
            // These keys must match the ones readArguments reads.
            bundle.putParcelable("GIFTS", panelGifts)
            bundle.putParcelable("GIFT_TAB", giftTab)
            bundle.putString("UID", uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    // ==================== 数据 ====================
    var panelGifts: PanelGifts? = null
    var giftTab: GiftTab? = null
    private var uid: String = ""
    /**
     * Position in panelGifts.gifts of the highlighted cell. The adapter compares it with each
     * bound position to decide which cell pulses.
     */
    private var selectedIndex:Int = 0
    /**
     * Stays null until a load yields a gift. While it is null, updatePanelGifts runs initPanel,
     * and the send button does nothing.
     */
    private var selectedGift:Gift? = null

    /**
     * Index into the count models built in initPanel. It starts at 0 because the first option is
     * built already selected.
     */
    private var selectedCountIndex: Int = 0
    // ==================== Adapter ====================
    private var adapter: GiftAdapter = GiftAdapter()

    // ==================== 选中状态 ====================
    private var giftCount: Int = 1

    // ---------------- 选中逻辑 ----------------

    /** 选中指定 position 的礼物 */
    fun selectGift(index: Int) {
        // The Boolean payloads send both cells through the partial bind, which only flips the
        // selected state and the pulse. The old cell is cleared before the new one is marked.
        adapter.notifyItemChanged(selectedIndex, false)
        adapter.notifyItemChanged(index, true)
        selectedIndex = index
        selectedGift = panelGifts?.gifts?.get(index)
    }

// ==================== 数据读取 ====================
    override fun readArguments() {
        val arguments = arguments
        panelGifts = arguments?.getParcelable<PanelGifts>("GIFTS")
        giftTab = arguments?.getParcelable<GiftTab>("GIFT_TAB")
        // A missing uid falls back to an empty string.
        uid = arguments?.getString("UID", "") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Tabs of type 1, and a missing tab, load the general gift list. Any other tab loads by
        // its type and subtype.
        if (giftTab != null && giftTab!!.type != 1) {
            GiftEffectManager.getInstance().loadTabGifts(
                uid,
               giftTab!!.type,
                giftTab!!.subtype
            ) { panelGifts:PanelGifts->
                this.updatePanelGifts(panelGifts)
            }
        } else {
            GiftEffectManager.getInstance().loadGifts(
                uid
            ) { panelGifts:PanelGifts ->
                this.updatePanelGifts(panelGifts)
            }
        }
    }

    // ==================== 初始化 ====================

    private fun initPanel() {
        if(binding != null && context != null){
            if (context != null) {
                // An exception while building the indicator is swallowed, so the count row and the
                // grid are still set up.
                kotlin.runCatching {
                    val circleNavigator = CircleNavigator(context)
                    circleNavigator.isFollowTouch = false
                    // One dot per page of 8 cells (2 rows of 4). For example, 17 gifts give
                    // (17-1)/8+1 = 3 dots. An empty or null list gives 1 dot, because -1/8
                    // truncates to 0.
                    circleNavigator.circleCount = ((panelGifts?.gifts?.size ?: 1) - 1)/8 + 1
                    circleNavigator.selectColor = circleNavigator.context.getColorCompat(R.color.indicator_selected)
                    circleNavigator.unSelectColor = circleNavigator.context.getColorCompat(R.color.indicator_unselected)
                    circleNavigator.circleSpacing = circleNavigator.context.dpToPx(8f)
                    binding.indicator.navigator = circleNavigator
                }
            }
            // One model per numOptions entry, in order. A null numOptions leaves the row empty.
            val countModels = mutableListOf<GiftCountModel>()
            panelGifts?.numOptions?.forEachIndexed {index,i ->
                val model = GiftCountModel()
                model.count = i
                model.index = index
                // The first option starts selected, matching selectedCountIndex 0 and the
                // giftCount set from numOptions[0].
                model.select = index == 0
                countModels.add(model)
            }
            binding.rvCount.linear(RecyclerView.HORIZONTAL).setup {
                addType<GiftCountModel>(R.layout.item_gift_count)
                onBind { findView<android.widget.TextView>(R.id.tvGiftCount).run { text = getModel<GiftCountModel>().count.toString(); isSelected = getModel<GiftCountModel>().select } }
                onCreate { }
                onClick(R.id.tvGiftCount) {
                    // 切换选中的数量项，并记录赠送数量
                    if (selectedCountIndex != modelPosition) {
                        countModels[selectedCountIndex].select = false
                        countModels[modelPosition].select = true
                        selectedCountIndex = modelPosition
                        giftCount = countModels[modelPosition].count
                        bindingAdapter?.notifyDataSetChanged()
                    }
                }
            }.models = countModels
            // 2 rows by 4 columns gives 8 gifts per page, the page size the indicator formula
            // assumes.
            val pageLayoutManager = PagerGridLayoutManager(
                2, 4
            )
            pageLayoutManager.setPagerChangedListener(object: PagerGridLayoutManager.PagerChangedListener{
                override fun onPagerCountChanged(pagerCount: Int) {
                }

                override fun onPagerIndexSelected(oldPageIndex: Int, newPageIndex: Int) {
                    // Page changes are forwarded to the indicator only when a previous page index
                    // exists. A callback whose old index is -1 is ignored.
                    if (oldPageIndex != -1) {
                        binding.indicator.navigator.onPageSelected(newPageIndex)
                    }
                }
            })
            pageLayoutManager.setMaxScrollOnFlingDuration(100)
            binding.rvGift.layoutManager = pageLayoutManager
            // Replacing the field makes the notify calls in selectGift and updatePanelGifts reach
            // the adapter attached to the grid.
            adapter = GiftAdapter()
            binding.rvGift.adapter = adapter
            bindBuyClick()
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DoubleListBinding {
        return DoubleListBinding.inflate(inflater)
    }

    // ==================== 数据更新 ====================

    /** 更新礼物面板数据 */
    private fun updatePanelGifts(panelGifts:PanelGifts?) {
        // Stored before the refresh below, because the adapter reads panelGifts directly for its
        // count and its cells.
        this.panelGifts = panelGifts
        // 第一次加载时初始化默认选中第一个
            if (this.selectedGift ==null) {
                // First-load defaults: count is numOptions[0], or 1 when there are no options.
                // Gift is the first one, or stays null when the list is empty.
                giftCount = panelGifts?.numOptions?.getOrNull(0) ?: 1
                selectedGift = this.panelGifts?.gifts?.getOrNull(0)
                selectedIndex = 0
                initPanel()
            }

        // On later loads, selectedIndex is kept, so the same position stays highlighted in the new
        // data.
        adapter.notifyDataSetChanged()
    }

    // ==================== 按钮事件 ====================

    private fun bindBuyClick() {

        binding.btnSend.singleClick{
            // Sending requires a selected gift. Without one, the tap is a no-op.
            val gift = selectedGift ?: return@singleClick
            GiftEffectManager.getInstance().sendGift(
                requireContext(),
                uid,
                gift,
                giftCount,
                false
            ) { success: Boolean ->
                if (success && giftTab != null && giftTab!!.type != 1) {
                    GiftEffectManager.getInstance().loadTabGifts(
                        uid,
                        giftTab!!.type,
                        giftTab!!.subtype
                    ) { panelGifts:PanelGifts ->
                        this.updatePanelGifts(panelGifts)
                    }
                } else if (success) {
                    GiftEffectManager.getInstance().loadGifts(
                        uid
                    ) { panelGifts:PanelGifts ->
                        this.updatePanelGifts(panelGifts)
                    }
                }
            }
        }
    }

    // ==================== Adapter ====================


    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {


        private fun startPulse(view: View) {
            // An animation already running on the view is left alone, so rebinding a selected cell
            // does not restart its pulse.
            if (view.animation != null) return
            // Scales the icon between 70% and 100% around its center. Each half-cycle takes 500
            // ms, and it reverses forever until clearAnimation.
            val scaleAnimation = ScaleAnimation(
                0.7f, 1.0f, 0.7f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            scaleAnimation.duration = 500
            view.startAnimation(scaleAnimation)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            // List.get throws when position is past the end of gifts. A null panelGifts or gifts
            // list leaves the cell's text and images empty.
            val gift = panelGifts?.gifts?.get(position)

            // 选中动画
            if (selectedIndex == position) {
                startPulse(holder.vb.ivGift)
            } else {
                holder.vb.ivGift.clearAnimation()
            }

            holder.itemView.isSelected = selectedIndex == position
            holder.vb.ivGift.loadImage(
                gift?.icon,
                )
            holder.vb.tvPrice.text = gift?.price.toString()
            // The count label is hidden on every cell.
            holder.vb.tvCount.visibility = View.GONE
            holder.vb.tvName.text = gift?.name
            holder.vb.ivTag.loadImage(gift?.badgeDot)
            // The click handler captures the position at bind time. Tapping the cell that is
            // already selected does nothing.
            holder.itemView.setOnClickListener {

                if (position != selectedIndex) {
                    selectGift(position)
                }
            }

        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
            // Only the first payload is read, as the Boolean that selectGift sends. A bind with no
            // payloads does the full bind.
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads.get(0) as Boolean
                if(holder.itemView.isSelected){
                    startPulse(holder.vb.ivGift)
                }
                else{
                    holder.vb.ivGift.clearAnimation()
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding)
        }

        /**
         * Zero cells until gifts arrive.
         */
        override fun getItemCount(): Int = panelGifts?.gifts?.size ?: 0

        inner class GiftViewHolder(val vb: ItemGiftBinding) : RecyclerView.ViewHolder(vb.root)
    }
}
