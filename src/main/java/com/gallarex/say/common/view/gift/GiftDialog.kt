/*
 * Bottom-sheet gift panel. It shows a pager of tabs, and each tab holds a paged grid of gifts at
 * eight per grid page. The user picks a gift and a count, and the Send button passes both to
 * GiftEffectManager.sendGift. The per-tab grid adapters cached in gridAdapters, the tab and
 * grid-page callbacks and the count controls all share the selection, selectedGift and count
 * fields. After creation, updateSelection repaints the old and new cells and refreshes
 * selectedGift. onCreate must run before any click because it binds the lateinit views, fills tabs
 * and builds the count list, and a sticky balance event keeps the diamond and amount labels
 * current.
 */
package com.gallarex.say.common.view.gift

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.BuildConfig
import app.R
import com.lxj.xpopup.interfaces.SimpleCallback
import com.gallarex.say.common.base.AudioPlayer
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.extension.bindWithPager
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.Gift
import com.gallarex.say.common.net.entity.GiftCountModel
import com.gallarex.say.common.net.entity.PanelGifts
import com.lxj.xpopup.core.BasePopupView
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import databinding.ChatLauncher
import app.ui.binding2.ItemGiftBinding
import databinding.ItemGiftPagerBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import indicator.PagerTitleView
import app.pay.AppConfigManager
import app.pay.GiftEffectManager
import app.pay.SessionManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import panel.CallbackAdapter
import panel.GiftTab2
import panel.Selection
import popup.DialogBuilder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.ui.text.DensityUtils

@Deprecated("更换为NewGiftDialog，先废弃")
class GiftDialog(
    context: Context,
    val panelGifts: List<PanelGifts>,
    val userId: String,
    var page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
    var type: String = BuyDiamondDialogType.GIFT.type
) : BaseBottomPopupView(context) {

    /**
     * One GiftTab2 per pager page, holding its title, pageCount and the grid page last shown;
     * onCreate adds a single tab, so only panelGifts[0] is displayed.
     */
    private val tabs = mutableListOf<GiftTab2>()
    /**
     * Grid adapters keyed by tab index, created lazily by GiftPagerAdapter and reused so
     * updateSelection can notify the grid on screen; a missing key is skipped by the safe calls.
     */
    private val gridAdapters = mutableMapOf<Int, GiftListAdapter>()
    private lateinit var binding: ChatLauncher
    /**
     * page is the tab index and position is the gift's index in that tab's gift list, not the grid
     * page.
     */
    private var selection = Selection(0, 0)
    private var selectedGift: Gift? = null
    /**
     * Last grid page reported by any PagerGridLayoutManager, shared across tabs and used to ignore
     * repeated page callbacks.
     */
    private var selectedPage = 0
    private var count = 1
    /**
     * Filled from panelGifts[0].numOptions; onCreate reads countOptions[0], so an empty list
     * throws there.
     */
    private var countOptions: List<Int> = emptyList()

    companion object {
        fun show(
            context: Context,
            panelGifts: List<PanelGifts>,
            userId: String,
            listener: ((Boolean, Float) -> Unit)? = null,
            page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
            type: String = BuyDiamondDialogType.GIFT.type,
        ): BasePopupView {
            // Builds a dark, draggable popup without shadow or status bar, wraps the optional
            // listener in CallbackAdapter and shows a new GiftDialog.
            return DialogBuilder.DialogBuilderImpl(context)
                .hasShadow(false)
                .setDarkMode(true)
                .setStatusColor(AudioPlayer.statusColor())
                .enableDrag(true)
                .setHasStatusBar(false)
                .setCallback(CallbackAdapter(listener))
                .asCustom(GiftDialog(context, panelGifts, userId, page, type))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_gift

    override fun onCreate() {
        // Indexing panelGifts[0] requires at least one panel, else IndexOutOfBoundsException.
        countOptions = panelGifts[0].numOptions
        binding = ChatLauncher.bind(popupImplView)
        binding.vpGift.adapter = GiftPagerAdapter()
        // force resets count to 1 even for a combo gift; selection already starts at (0, 0), so no
        // repaint is needed.
        selectGift(0, 0, true)

        binding.tvDiamond.setOnClickListener { onDiamondClick(it) }
        binding.tvRecharge.setOnClickListener { onRechargeClick(it) }
        val comboOff = ContextCompat.getDrawable(context, R.drawable.ic_combo_closed)
        val comboOn = ContextCompat.getDrawable(context, R.drawable.ic_combo_open)
        binding.tvCount.setOnClickListener { onComboClick(comboOn, comboOff, it) }
        binding.tvSend.setOnClickListener { onSendClick(it) }
        tabs.add(GiftTab2("礼物"))
        // Grid pages per tab are a ceiling of gifts over eight: 17 gifts give (16)/8+1 = 3 pages,
        // and 0 gifts give (-1)/8+1 = 1 because integer division truncates toward zero.
        tabs.indices.forEach { index ->
            val pageCount = (panelGifts[index].gifts.size - 1) / 8 + 1
            tabs[index].pageCount = pageCount
        }
        val circleNavigator = CircleNavigator(context).apply {
            isFollowTouch = false
            // Replaced by the tab's pageCount in the bindWithPager callback below.
            circleCount = 2 // 实际更换
            selectColor = DensityUtils.getColor(context, R.color.gift_indicator_selected)
            unSelectColor = DensityUtils.getColor(context, R.color.gift_indicator_unselected)
            setCircleSpacing(DensityUtils.dp2px(context, 8.0f))
        }
        binding.indicator.navigator = circleNavigator
        // On a tab change the dots are reset to that tab's page count and remembered page, then
        // changePage moves the selection to that page's first gift.
        binding.tab.bindWithPager(binding.vpGift) { index ->
            val tab = tabs[index]
            circleNavigator.circleCount = tab.pageCount
            circleNavigator.onPageSelected(tab.page)
            circleNavigator.notifyDataSetChanged()
            changePage(index, tab.page)
        }

        // Sticky observation delivers the latest balance at once, not only later changes.
        GiftEffectManager.getInstance().balanceEvent().observeSticky(this) { onBalanceChanged(it) }

        setupTabNavigator()
        val countModels = mutableListOf<GiftCountModel>()
        // The first option starts marked, matching count = countOptions[0] below.
        countOptions.forEachIndexed { index, option ->
            val model = GiftCountModel().apply {
                count = option
                this.index = index
                select = index == 0
            }
            countModels.add(model)
        }
        // Overrides the count of 1 set by selectGift above, so the panel opens with the first
        // option.
        count = countOptions[0]
        binding.tvCount.text = "×$count"
        binding.rvCount.linear(RecyclerView.HORIZONTAL).setup {
            addType<GiftCountModel>(R.layout.item_gift_count)
            onCreate {
                itemView.isSelected = false
            }
            onBind {
                itemView.isSelected = getModel<GiftCountModel>().select
            }
            // Marks only the tapped option by index, copies its value into the dialog's count and
            // label, then redraws the whole list.
            onClick(R.id.item_count) {
                val model = getModel<GiftCountModel>()
                countModels.forEach { option -> option.select = option.index == model.index }
                this@GiftDialog.count = model.count
                binding.tvCount.text = "×${model.count}"
                bindingAdapter?.notifyDataSetChanged()
            }
        }.models = countModels
    }

    /**
     * Entering a grid page selects that page's first gift: grid page 2 gives position 16. The
     * update is posted to the next animation frame and is skipped when that cell is already
     * selected.
     */
    private fun changePage(index: Int, pageIndex: Int) {
        binding.indicator.onPageSelected(pageIndex)
        tabs[index].page = pageIndex
        val position = pageIndex * 8
        if (index != selection.page || position != selection.position) {
            postOnAnimation { updateSelection(index, position) }
        }
    }

    /**
     * runCatching swallows an out-of-range page or position and leaves the previous selectedGift.
     * A non-combo gift always resets count to 1, while a combo gift keeps the current count unless
     * force is set.
     */
    private fun selectGift(page: Int = 0, position: Int = 0, force: Boolean = false) {
        runCatching {
            val gift = panelGifts[page].gifts[position]
            selectedGift = gift
            if (gift.allowCombo != 1 || force) {
                count = 1
                binding.tvCount.text = "×$count"
            }
        }
    }

    /**
     * The boolean payloads reach the three-argument onBindViewHolder, which only toggles
     * isSelected. The old cell is notified before selection changes, so it must use the old
     * values.
     */
    private fun updateSelection(newPage: Int, newPosition: Int) {
        gridAdapters[selection.page]?.notifyItemChanged(selection.position, false)
        gridAdapters[newPage]?.notifyItemChanged(newPosition, true)
        selectGift(newPage, newPosition, false)
        selection.page = newPage
        selection.position = newPosition
    }

    private fun setupTabNavigator() {
        val normalColor = ContextCompat.getColor(context, R.color.gift_tab_title)
        // Both colours come from the same resource, so tab titles look the same whether selected
        // or not.
        val selectedColor = ContextCompat.getColor(context, R.color.gift_tab_title)
        val commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(ctx: Context, index: Int): IPagerTitleView {
                    val view = GiftTabTitleView(ctx, this@GiftDialog).apply {
                        setPadding(DensityUtils.dp(8), paddingTop, DensityUtils.dp(12), paddingBottom)
                        text = tabs[index].title
                        setNormalColor(normalColor)
                        setSelectedColor(selectedColor)
                        setOnClickListener { onTabClick(index, it) }
                    }
                    return view
                }

                override fun getCount(): Int = tabs.size

                override fun getIndicator(ctx: Context): IPagerIndicator {
                    return PagerTitleView()
                }
            }
        }
        binding.tab.navigator = commonNavigator
    }

    private fun onTabClick(index: Int, it: View) {
        binding.vpGift.currentItem = index
    }

    /**
     * Asks for the recharge type; nativePay == 1 opens the in-app diamond list with this dialog's
     * page and type, any other value opens the recharge URL.
     */
    private fun onDiamondClick(it: View) {
        AppConfigManager.fetchRechargeType { type ->
            if (type.nativePay == 1) {
                BuyDiamondListDialog.show(page = page, type = this.type)
            } else {
                SessionManager.openUrl(BuildConfig.rechargeUrl())
            }
        }
    }

    /**
     * Same flow as onDiamondClick for the recharge label.
     */
    private fun onRechargeClick(it: View) {
        AppConfigManager.fetchRechargeType { type ->
            if (type.nativePay == 1) {
                BuyDiamondListDialog.show(page = page, type = this.type)
            } else {
                SessionManager.openUrl(BuildConfig.rechargeUrl())
            }
        }
    }

    /**
     * Only a combo gift opens the count picker above the label. The right drawable switches to the
     * open icon while the picker shows and back on dismiss, and a picked value becomes count and
     * the label text.
     */
    private fun onComboClick(comboOn: Drawable?, comboOff: Drawable?, it: View) {
        if (selectedGift?.allowCombo == 1) {
            val listener = object : SimpleCallback() {

                override fun onShow(popupView: BasePopupView?) {
                    binding.tvCount.setCompoundDrawablesWithIntrinsicBounds(null, null, comboOn, null)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    binding.tvCount.setCompoundDrawablesWithIntrinsicBounds(null, null, comboOff, null)
                }
            }
            DialogBuilder.DialogBuilderImpl(context).atView(it).setBlur(true)
                .popupAnimation(PopupAnimation.NoAnimation).setDarkMode(true)
                .setListener(listener).setHasStatusBar(false).popupPosition(PopupPosition.Top)
                .asCustom(GiftCountDialog(context, countOptions) { value ->
                    count = value
                    binding.tvCount.text = "×$value"
                }).show()
        }
    }

    /**
     * Does nothing when no gift has been selected.
     */
    private fun onSendClick(it: View) {
        selectedGift?.let { gift ->
            GiftEffectManager.getInstance().sendGift(context, userId, gift, count, false, page, type)
        }
    }

    /**
     * Balance strings are shown as they arrive, with no formatting.
     */
    private fun onBalanceChanged(it: BalanceBean) {
        binding.tvDiamond.text = it.diamond
        binding.tvAmount.text = it.amount
    }

    // Adapter for ViewPager2
    inner class GiftPagerAdapter : RecyclerView.Adapter<GiftPagerAdapter.PagerViewHolder>() {

        /**
         * One pager page per tab; each page hosts a grid RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val binding =
                ItemGiftPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PagerViewHolder(binding)
        }

        /**
         * The holder position is the tab index. Each bind installs a new 2-row by 4-column
         * PagerGridLayoutManager, giving eight cells per grid page, which matches the /8 and *8
         * arithmetic elsewhere.
         */
        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            val pageIndex = holder.bindingAdapterPosition
            val pagerManager = PagerGridLayoutManager(2, 4).apply {
                setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                    override fun onPagerCountChanged(pagerCount: Int) {
                    }

                    override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                        // The guard uses selectedPage, which all tabs share, so a repeated report
                        // of the same grid page does not move the selection.
                        if (currentPagerIndex != selectedPage) {
                            selectedPage = currentPagerIndex
                            changePage(pageIndex, currentPagerIndex)
                        }
                    }
                })
                setMaxScrollOnFlingDuration(100)
            }
            holder.recyclerView.layoutManager = pagerManager
            // getOrPut reuses the tab's adapter across rebinds so selection notifications reach
            // the grid on screen.
            val adapter = gridAdapters.getOrPut(pageIndex) { GiftListAdapter(pageIndex) }
            holder.recyclerView.adapter = adapter
        }

        override fun getItemCount(): Int = tabs.size

        inner class PagerViewHolder(binding: ItemGiftPagerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val recyclerView: RecyclerView = binding.rvGift
        }
    }

    // Adapter for the gift grid inside each page
    inner class GiftListAdapter(private val pageIndex: Int) :
        RecyclerView.Adapter<GiftListAdapter.GiftViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding)
        }

        /**
         * A full bind marks and pulses the selected cell and clears the animation on others. The
         * click listener captures the adapter position at bind time.
         */
        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift = panelGifts[pageIndex].gifts[position]
            val layoutPosition = holder.bindingAdapterPosition
            holder.itemView.isSelected =
                selection.page == pageIndex && selection.position == layoutPosition
            holder.binding.ivGift.loadImage(gift.icon)
            holder.binding.tvPrice.text = gift.price.toString()
            if (selection.page == pageIndex && selection.position == layoutPosition) {
                animateGift(holder.binding.ivGift)
            } else {
                holder.binding.ivGift.clearAnimation()
            }
            holder.binding.tvName.text = gift.name
            holder.binding.ivTag.loadImage(gift.badgeDot)
            holder.itemView.setOnClickListener { onGiftClick(holder, layoutPosition, it) }
        }

        /**
         * The payload path only toggles isSelected; it neither starts nor clears the pulse
         * animation, and an empty payload list falls back to a full bind.
         */
        override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads[0] as Boolean
            } else {
                onBindViewHolder(holder, position)
            }
        }

        /**
         * The gift count for this tab; the grid layout pages it eight at a time.
         */
        override fun getItemCount(): Int = panelGifts[pageIndex].gifts.size

        inner class GiftViewHolder(val binding: ItemGiftBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Tapping the gift that is already selected changes nothing.
         */
        private fun onGiftClick(holder: GiftViewHolder, position: Int, view: View) {
            if (pageIndex == selection.page && position == selection.position) {
                // Already selected
            } else {
                updateSelection(pageIndex, position)
            }
        }

        /**
         * Returns early when an animation is attached so rebinds don't restart the pulse. The view
         * scales between 0.7 and 1.0 around its centre, reversing each 500 ms half cycle without
         * end.
         */
        private fun animateGift(view: View) {
            if (view.animation != null) return
            val animation = ScaleAnimation(
                0.7f, 1.0f, 0.7f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                repeatCount = ScaleAnimation.INFINITE
                repeatMode = ScaleAnimation.REVERSE
                duration = 500
            }
            view.startAnimation(animation)
        }
    }
}
