/*
 * Shows the user's gift bag as a paged grid of eight gifts per page, with a dot indicator and a
 * send button. Each onResume loads the bag from GiftEffectManager into updateGifts. updateGifts
 * stores panelGifts, tries to keep the previous selection, and rebuilds the pager only when that
 * selection is lost or a reset is forced. The adapter reads panelGifts, selectedIndex and
 * selectedGift directly from the fragment. selectGift and showGiftDetail update those fields on
 * clicks. Sending the selected gift and getting a success reloads the bag with a forced reset.
 */
package com.gallarex.say.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemGiftBinding
import app.ui.binding2.TabbedListBinding
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.Gift
import com.gallarex.say.common.net.entity.PanelGifts
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import app.pay.GiftEffectManager
import app.buildinfo.AppConfig
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils

class GiftBagFragment : BaseFragment<TabbedListBinding>() {
    /**
     * Recipient id, read from the "UID" argument in parseArguments and passed to sendGift.
     */
    private var uid: String = ""

    var panelGifts: PanelGifts? = null
    /**
     * Adapter position of the selected gift. It must stay in step with selectedGift, since rows
     * decide their highlight from this index alone.
     */
    private var selectedIndex = 0
    private var selectedGift: Gift? = null
    private var quantity: Int = 1

    /**
     * Replaced by a fresh instance each time setupPager runs. Other code must go through this
     * field and not keep an older reference.
     */
    private var adapter = GiftAdapter()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment always refreshes the bag.
        GiftEffectManager.instance().loadGifts {
            updateGifts(it)
        }
    }

    private fun setupPager() {
        bindSendClick()

        // Two rows of four gifts per page
        val pagerGridLayoutManager = PagerGridLayoutManager(2, 4)
        pagerGridLayoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                // Page callbacks where either index is -1 are ignored, and only real page changes
                // move the indicator dot.
                if (prePagerIndex != -1 && currentPagerIndex != -1) binding.tabIndicator.navigator.onPageSelected(currentPagerIndex)
            }

            override fun onPagerCountChanged(pagerCount: Int) {}
        })
        pagerGridLayoutManager.setMaxScrollOnFlingDuration(100)
        binding.listView.layoutManager = pagerGridLayoutManager
        adapter = GiftAdapter()
        binding.listView.adapter = adapter

        val circleNavigator = CircleNavigator(context)
        circleNavigator.setFollowTouch(false)
        // Number of dots is the ceiling of gift count over eight: 9 gifts give (9-1)/8+1 = 2, 8
        // give 1, and a null list gives 1.
        circleNavigator.setCircleCount(((panelGifts?.gifts?.size ?: 1) - 1) / 8 + 1)
        circleNavigator.setSelectColor(DensityUtils.getColor(circleNavigator.context, AppConfig.ColorIds.indicatorSelected))
        circleNavigator.setUnSelectColor(DensityUtils.getColor(circleNavigator.context, AppConfig.ColorIds.indicatorUnselected))
        circleNavigator.setCircleSpacing(DensityUtils.dpToPx(circleNavigator.context, 8.0f))

        binding.tabIndicator.setNavigator(circleNavigator)
    }

    /**
     * Called from onResume and after a successful send. When forceReset is true, selection goes
     * back to the first gift even if the old one is still present.
     */
    fun updateGifts(panelGifts: PanelGifts?, forceReset: Boolean = false) {

        // Any exception thrown during the update is swallowed by runCatching, and the UI keeps
        // whatever state it had reached.
        runCatching {
            if (binding != null) {

                this@GiftBagFragment.panelGifts = panelGifts

                // The indicator shows only when the list has gifts. The bottom layout shows only
                // when the list exists but is empty, and when the list is null both stay hidden.
                binding.tabIndicator.isVisible = this@GiftBagFragment.panelGifts?.gifts?.isNotEmpty() == true

                binding.bottomLayout.isVisible = this@GiftBagFragment.panelGifts?.gifts?.isEmpty() == true


                // Keep the previous selection if that gift is still in the list
                kotlin
                    .runCatching { this@GiftBagFragment.panelGifts?.gifts?.indexOfFirst { gift -> gift.id == selectedGift?.id } }
                    .onSuccess { index ->
                        if (index != null && index >= 0) {
                            this@GiftBagFragment.selectedIndex = index
                        } else {
                            // The old gift is gone, so the selection is cleared. That forces the
                            // rebuild branch below.
                            this@GiftBagFragment.selectedGift = null
                            selectedIndex = 0
                        }
                    }

                // The pager is rebuilt only when no previous selection survived, or when a reset
                // is forced. Otherwise only the rows and the indicator's dot count are refreshed.
                if (this@GiftBagFragment.selectedGift == null || forceReset) {
                    // Selects the first gift, or null when the list is empty or missing.
                    this@GiftBagFragment.selectedGift = this@GiftBagFragment.panelGifts
                        ?.gifts
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                    this@GiftBagFragment.selectedIndex = 0
                    setupPager()
                } else {
                    (binding.tabIndicator.navigator as? CircleNavigator)?.apply {
                        // The pager is kept, but the number of dots is recomputed because the gift
                        // count may have changed.
                        setCircleCount(((this@GiftBagFragment.panelGifts?.gifts?.size ?: 1) - 1) / 8 + 1)
                        notifyDataSetChanged()
                    }
                }
                // Redraws all rows, including with the new adapter that setupPager just created.
                adapter.notifyDataSetChanged()
            }
        }


    }


    /**
     * Failed sends change nothing. A success reloads with forceReset, so the selection jumps to
     * the first gift.
     */
    private fun reloadAfterSend(isSuccess: Boolean) {
        if (isSuccess) {
            GiftEffectManager.instance().loadGifts { panelGifts ->
                updateGifts(panelGifts, true)
            }
        }
    }


    fun selectGift(index: Int) {
        // Payload false only clears the highlight on the old row, and true sets it on the new one,
        // without a full rebind.
        adapter.notifyItemChanged(selectedIndex, false)
        adapter.notifyItemChanged(index, true)
        this@GiftBagFragment.selectedGift = panelGifts?.gifts?.get(index)
        selectedIndex = index
    }

    fun showGiftDetail(index: Int) {
        // let runs even when the lookup yields null, in which case selectedGift becomes null and
        // no dialog opens.
        panelGifts?.gifts?.get(index).let { it ->
            selectedGift = it
            selectedGift?.apply {
                GiftBagPropExplainDialog.show(requireContext(), this)
            }
        }
        selectedIndex = index
    }


    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift = panelGifts?.gifts?.get(position)
            // Highlight comes from selectedIndex at bind time. Later changes arrive as payload
            // updates.
            holder.itemView.isSelected = selectedIndex == position

            holder.binding.ivGift.loadImage(gift?.icon)
            holder.binding.tvCount.text = gift?.num.toString()
            holder.binding.tvCount.isVisible = true
            holder.binding.ivGiftPrice.isVisible = false
            holder.binding.tvName.text = gift?.name

            holder.binding.ivTag.loadImage(gift?.badgeDot)

            // Hidden first because holders are recycled. It is shown again only when the gift has
            // a valid_duration.
            holder.binding.tvCountDown.isVisible = false
            gift?.valid_duration?.apply {
                holder.binding.tvCountDown.text = this
                holder.binding.tvCountDown.isVisible = true
            }

            // A click on the selected gift opens its details, otherwise it selects the gift
            holder.itemView.setOnClickListener {
                // Position is fixed at bind time and compared with selectedIndex at click time. A
                // tap on the selected row opens its details, any other tap selects that row. Only
                // one branch runs, because showGiftDetail assigns selectedIndex to this same
                // position.
                if (position == selectedIndex) {
                    showGiftDetail(position)
                }
                if (position != selectedIndex) {
                    selectGift(position)
                }
            }
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
            // Payloads come only from selectGift and carry a Boolean selected state. Other updates
            // fall back to a full bind.
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads[0] as Boolean
            } else {
                onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder =
            GiftViewHolder(ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * An empty or missing list shows no rows.
         */
        override fun getItemCount(): Int = panelGifts?.gifts?.size ?: 0

        inner class GiftViewHolder(vb: ItemGiftBinding) : RecyclerView.ViewHolder(vb.root) {
            val binding: ItemGiftBinding = vb
        }
    }


    override fun parseArguments() {
        // Key must match the one newInstance writes. Without it, uid becomes empty.
        uid = arguments?.getString("UID", "").orEmpty()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabbedListBinding {
        return TabbedListBinding.inflate(inflater)
    }

    override fun initView() {
        observeBalance()
    }

    override fun initListener() {}


    private fun bindSendClick() {
        ClickBinder.bindClick(binding.rightButton) {
            selectedGift?.apply {
                // quantity stays 1 in this class. Only a successful send reloads the bag.
                GiftEffectManager.instance().sendGift(requireContext(), uid, this, quantity, true) { success ->
                    reloadAfterSend(success)
                }
            }
        }
    }


    private fun observeBalance() {
        // Sticky observation gives the current balance right away, then forwards each change to
        // onBalanceChanged.
        GiftEffectManager.instance().balance.observeSticky(this) {
            onBalanceChanged(it)
        }
    }

    private fun onBalanceChanged(balance: BalanceBean?) {}


    companion object {
        @JvmStatic
        fun newInstance(uid: String): GiftBagFragment {
            val fragment = GiftBagFragment()
            val bundle = Bundle()
            bundle.putString("UID", uid)
            fragment.arguments = bundle
            return fragment
        }

    }
}
