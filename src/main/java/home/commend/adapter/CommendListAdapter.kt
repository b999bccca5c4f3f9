/*
 * Feeds a RecyclerView with a recommendation list that mixes user rows, paper-tape rows, a
 * single-image banner and a carousel banner. When type is 1, the constructor inserts the banner
 * entries into the caller's own mutable list, so list indexes and adapter positions always match.
 * getItemViewType turns each entry's kind into a view type, onCreateViewHolder picks the holder
 * class from that type, and onBindViewHolder branches on the holder class. Greet clicks go through
 * the companion helpers, which mark the item, refresh its row and, after layout, recompute
 * focusPosition using the layoutManager captured on attach.
 */
package home.commend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerImageAdapter
import app.binding.BannerItemBinding
import app.binding.CommendBannerItemBinding
import app.binding.TagHomeItemBinding
import app.binding.UserItemBinding
import app.overlay.OverlayStorage as OverlayManager
import app.pay.CallManager
import app.pay.UserManager
import router.Router
import app.ui.text.bindClick
import app.ui.text.dpToPx
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setNickname
import com.gallarex.say.common.extension.setRoundCorner
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.HomeCommendBannerBean
import com.gallarex.say.common.net.entity.HomeListBannerBean
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import com.gallarex.say.home.ui.commend.CommendListFragment
import com.youth.banner.indicator.CircleIndicator
import home.R

class CommendListAdapter(
    val fragment: CommendListFragment,
    val list: MutableList<HomeListBean>,
    val bean: HomePageBean<HomeListBean>,
    val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only when the adapter is attached to a RecyclerView whose manager is a
     * LinearLayoutManager; while it is null, the greet callback skips the focus update.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Index into list of the row picked by updateFocusPosition; -1 until a row has been picked.
     */
    var focusPosition = -1

    /**
     * Preference key that the greet callback sets to false in OverlayManager after a greet.
     */
    val tipsKey = "ACCOST_TIPS_KEY"

    init {
        // The list banner is inserted at index 3 before the carousel is inserted at 2, so the list
        // banner ends up at index 4. For example, users A to E become A B K C L D E, where K is
        // the carousel and L is the list banner. A list with 3 or fewer users gets no list banner.
        if (type == 1) {
            if (!bean.banner.isNullOrBlank() && list.size > 3) {
                list.add(3, HomeListBannerBean(bean.banner))
            }

            if (!bean.bannerList.isNullOrEmpty() && list.size > 2) {
                list.add(2, HomeCommendBannerBean(bean.bannerList))
            }
        }
    }

    /**
     * The view type is the row's kind (0 user, 1 paper tape, 2 list banner, 3 commend banner), so a
     * holder is only reused for a row of its own kind.
     */
    override fun getItemViewType(position: Int) = list[position].let {
        // Banner classes are tested before isPaperTape, so a banner entry never becomes a
        // paper-tape row.
        if (it is HomeListBannerBean) 2 else if (it is HomeCommendBannerBean) 3 else if (it.isPaperTape) 1 else 0
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The old size is the first inserted position: 10 rows plus 5 new ones notifies positions 10
     * to 14. The parameter shadows the field, hence this.list. Appended items never get banners.
     */
    fun appendItems(list: List<HomeListBean>) {
        val size = this.list.size
        this.list.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            layoutManager = recyclerView.layoutManager as LinearLayoutManager
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is UserViewHolder) {
            holder.binding.run {
                genderAgeView.setGenderAge(item.isMale, item.age)
                portraitView.loadImage(item.avatar)
                newUserTag.visibility = if (item.isNewUser == 1) View.VISIBLE else View.GONE

                honorView.visibility =
                    if (item.decoration?.title?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE

                // With no decoration the width is 0. After the icon loads, the callback also hides
                // the badge if its right edge reaches contentView's width.
                val width = item.decoration?.title?.width ?: 0
                honorView.layoutParams.width = width

                // Hide the honor badge once it is loaded if it does not fit inside the row
                honorView.loadImage(item.decoration?.title?.icon, onLoaded = {
                    honorView.visibility =
                        if (item.decoration?.title?.icon.isNullOrEmpty() || honorView.right >= contentView.width) View.GONE else View.VISIBLE
                })

                nameView.setNickname(
                    item.nickname,
                    item.decoration?.colorNickname
                )

                onlineDot.visibility =
                    if (item.isOnline) View.VISIBLE else View.GONE

                vipView.visibility =
                    if (item.isVip && item.isMale) View.VISIBLE else View.GONE

                realPortraitView.visibility =
                    if (item.isRealPortrait && !item.isMale) View.VISIBLE else View.GONE

                signView.text = item.sign

                introduceLayout.visibility = if (item.sign.isNullOrBlank()) View.GONE else View.VISIBLE

                val infoList = if (item.info.isNullOrBlank()) {
                    emptyList()
                } else {
                    item.info!!.split(" | ")
                }

                tagsView.text = item.tagList?.joinToString(" · ")

                // Caps the strip at the first three pictures, so 5 pictures show indexes 0 to 2.
                val picList = if (item.picList.orEmpty().size > 3) item.picList?.subList(0, 3) else item.picList
                picsRecycler.adapter = PicAdapter(picList)
                picsRecycler.visibility =
                    if (picList.isNullOrEmpty()) View.GONE else View.VISIBLE

                root.bindClick {
                    onAvatarClick(item, it)
                }

                // A greeted user gets ic_greeted; everyone else gets ic_greet.
                val btnRes = if (item.isGreet) {
                    R.drawable.ic_greeted
                } else if (item.isMale) {
                    R.drawable.ic_greet
                } else {
                    R.drawable.ic_greet
                }
                likeButton.setImageResource(btnRes)
                likeButton.bindClick {
                    handleGreetClick(item, this@CommendListAdapter, it)
                }
            }
        } else if (holder is PaperTapeViewHolder) {
            // Holder and item kinds normally agree, since both come from getItemViewType; the
            // check still guards the bind.
            if (item.isPaperTape) {
                holder.binding.run {
                    coverView.loadImage(item.avatar)
                    timeText.text = item.title
                    tagView.setTags(item.tagList.orEmpty(), true)
                    subtitleText.visibility = if (item.content.isNullOrBlank()) View.GONE else View.VISIBLE
                    subtitleText.text = item.content

                    // The audio icon appears only for a positive audioLength.
                    iconView.visibility = if (item.audioLength > 0) View.VISIBLE else View.GONE

                    root.bindClick {
                        onPaperTapeClick(item, it)
                    }
                }
            }
        } else if (holder is BannerViewHolder) {
            if (item is HomeListBannerBean) {
                // Posting the load defers it until the view has been handed to the UI thread
                // queue, after the current bind pass.
                holder.binding.bannerView.post {
                    loadBanner(holder.binding.bannerView, item)
                }
            }
        }
    }

    /**
     * Runs only for VIP users. It takes rows from the first fully visible row up to, but not
     * including, the last visible one: begin 2 and end 6 give rows 2 to 5. It sorts them with
     * PositionComparator and keeps the first, or the second if the first is a banner. An ungreeted
     * result becomes focusPosition, and both the old and new rows are refreshed. runCatching
     * swallows out-of-range errors, for example when no row is fully visible and begin is -1.
     */
    fun updateFocusPosition(layoutManager: LinearLayoutManager) {
        if (UserManager.instance().isVipUser()) {
            runCatching {
                val oldFocusPosition = focusPosition
                val begin = layoutManager.findFirstCompletelyVisibleItemPosition()
                val end = layoutManager.findLastVisibleItemPosition()
                val list = this.list.subList(begin, end).toMutableList()
                if (list.size > 1) {
                    list.sortWith(PositionComparator())
                }

                if (list.isNotEmpty()) {
                    var item = list[0]
                    if (item is HomeListBannerBean || item is HomeCommendBannerBean) {
                        item = list[1]
                    }
                    if (!item.isGreet) {
                        // indexOf maps the copied sublist entry back to its index in the full
                        // list.
                        focusPosition = this.list.indexOf(item)
                        notifyItemChanged(oldFocusPosition)
                        notifyItemChanged(focusPosition)
                    }
                }
            }
        }
    }

    /**
     * Every entry with this userId is marked greeted and its row refreshed; an unknown uid changes
     * nothing.
     */
    fun markGreeted(uid: String) {
        list.forEach {
            if (it.userId == uid) {
                it.greet = 1
                notifyItemChanged(list.indexOf(it))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the row's kind (see getItemViewType).
        if (viewType == 2) {
            return BannerViewHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.context)))
        } else if (viewType == 3) {
            // View type 3 exists only for the carousel entry, and that entry is inserted only when
            // bannerList is non-empty. The carousel uses bean.bannerList, not the item.
            return CommendBannerViewHolder(
                CommendBannerItemBinding.inflate(LayoutInflater.from(parent.context)),
                bean.bannerList!!
            )
        } else {
            // The holder class is fixed here from the kind, and onBindViewHolder branches on
            // holder class.
            return if (viewType == 1) {
                PaperTapeViewHolder(TagHomeItemBinding.inflate(LayoutInflater.from(parent.context)))
            } else {
                UserViewHolder(UserItemBinding.inflate(LayoutInflater.from(parent.context)))
            }
        }
    }

    override fun getItemCount() = this.list.size

    inner class UserViewHolder(val binding: UserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not per bind: it sets rounded corners, a horizontal picture strip
         * with a fixed size, and full-width params.
         */
        init {
            binding.portraitView.setRoundCorner(binding.root.context.dpToPx(12f))

            binding.picsRecycler.setHasFixedSize(true)
            binding.picsRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Inflating without a parent leaves the root with no layout params, so they are set
            // here for a full-width row.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class PaperTapeViewHolder(val binding: TagHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.coverView.setRoundCorner(binding.root.context.dpToPx(12f))
        }
    }

    /**
     * Tapping the banner always opens the profile editor, whatever image it shows.
     */
    open inner class BannerViewHolder(val binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.bannerView.setRoundCorner(binding.root.context.dpToPx(10f))

            binding.root.bindClick {
                openEditProfile(it)
            }
        }

        private fun openEditProfile(view: View) {
            Router.navigate("/user/edit")
        }
    }

    /**
     * The carousel follows the fragment's lifecycle. Its content is set only here, at creation,
     * because onBindViewHolder has no branch for this holder.
     */
    inner class CommendBannerViewHolder(val binding: CommendBannerItemBinding, list: List<BannerBean>) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.bannerView.addBannerLifecycleObserver(fragment)
                .setAdapter(BannerImageAdapter(list.toMutableList()))
                .setIndicator(CircleIndicator(binding.root.context))
        }
    }

    private companion object {

        /**
         * For a greeted user it opens a chat. Otherwise it shows the greet dialog, whose trailing
         * lambda marks the item greeted, refreshes that row, clears the tips flag and refreshes
         * row 0.
         */
        fun handleGreetClick(item: HomeListBean, adapter: CommendListAdapter, likeButton: View) {
            if (item.isGreet) {
                CallManager.startChat(item.userId, item.avatar, item.nickname)
            } else {
                UserManager.instance().showGreetDialog(
                    adapter.fragment.requireActivity(),
                    adapter.fragment.requireActivity().findViewById(android.R.id.content),
                    item.userId, frontPage = BuyDiamondViewFrontPage.HOME_PAGE_GO.frontPage
                ) {
                    item.greet = 1
                    adapter.notifyItemChanged(adapter.list.indexOf(item))
                    // The post delays the focus update until after the pending row change, so
                    // visible positions are read after layout.
                    likeButton.post {
                        adapter.layoutManager?.let { adapter.updateFocusPosition(it) }
                    }
                    OverlayManager.putBoolean(adapter.tipsKey, false)
                    adapter.notifyItemChanged(0)
                }
            }
        }

        /**
         * Opens the user detail page for the tapped row's userId.
         */
        fun onAvatarClick(item: HomeListBean, view: View) {
            Router.navigateWithUserId("/home/userDetail", item.userId)
        }

        private fun onPaperTapeClick(item: HomeListBean, root: View) {
            // Opens the tips page using the entry's paperTapeId.
            Router.navigateWithId("/tips/tips", item.paperTapeId)
        }

        /**
         * Loads the list banner's image URL into the banner view.
         */
        fun loadBanner(bannerView: ImageView, item: HomeListBannerBean) {
            bannerView.loadImage(item.banner)
        }
    }
}
