/*
 * Shows one moment in detail, with its comments below it and a comment input backed by an emoji
 * panel. initView passes the intent's moment id to the view model and builds a single vertical
 * list. That list joins the moment adapter and the comment adapter, and initView also sets up the
 * panel switcher. loadData and the reload action request the detail. observeData connects view
 * model state and app-wide bus events to handlers. These handlers change the current moment in
 * place and rebind list row 0 with a FeedRefresh payload. Video starts for the first fully visible
 * player in a moment row, pauses in onPause and may resume in onResume.
 */
package com.gallarex.say.feed

import adapter.FeedDetailTopAdapter
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.feed.adapter.FeedDetailCommentAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.ActivityFeedDetailBinding
import emoji.EmojiAdapter
import emojibinding.LayoutEmojiPanelBinding
import event.FeedEvent.CommentEvent
import event.FeedEvent.PraiseEvent
import ext.dp
import app.userlog.Logger
import panel.PanelSwitcher
import provider.FeedProvider
import res.R
import viewmodel.FeedDetailViewModel
import kotlin.LazyThreadSafetyMode

/**
 * The caller passes the moment id as a string under "INFO_KEY".
 */
@Route(path = "/life/detail")
class FeedDetailActivity : BaseFeedActivity<ActivityFeedDetailBinding>(), View.OnClickListener {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: FeedDetailViewModel by viewModels()

    /**
     * Set only when the emotion panel container has a child view; while it is null, the emoji grid
     * and delete key are never wired.
     */
    private var emojiPanelBinding: LayoutEmojiPanelBinding? = null
    /**
     * Built once in initEmotionPanel. onCommentChanged calls resetState on it after a matching
     * comment event.
     */
    private var panelSwitchHelper: PanelSwitcher? = null

    /**
     * Parsed once, on first access. For example "42" gives 42, while a missing or non-numeric
     * extra such as "abc" gives -1.
     */
    private val infoId: Int by lazy {
        intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: -1
    }

    /**
     * NONE skips the lock of lazy; every access shown here comes from activity callbacks. The
     * adapter shares the view model's comments list, which onCommentHintChanged indexes with the
     * same positions.
     */
    private val commentAdapter: FeedDetailCommentAdapter by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        FeedDetailCommentAdapter(viewModel.comments(), CommentItemClickListener(this)).apply {
            setOnItemLongClick(CommentItemLongClickListener(this@FeedDetailActivity))
        }
    }
    /**
     * Sits first in the ConcatAdapter, so its item 0 is list position 0, the row that every bus
     * handler rebinds.
     */
    private val topAdapter: FeedDetailTopAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FeedDetailTopAdapter(viewModel.moments()).apply {
            setOnItemClick(MomentClickListener(this@FeedDetailActivity))
            // The praise listener gets this adapter as well as the activity.
            setOnPraiseClick(
                MomentPraiseClickListener(
                    this@FeedDetailActivity,
                    this
                )
            )
            setOnCommentClick(MomentCommentClickListener(this@FeedDetailActivity))
            setOnMoreClick(
                MomentMoreClickListener(
                    this@FeedDetailActivity
                )
            )
        }
    }

    private val emojiAdapter by lazy {
        EmojiAdapter(this@FeedDetailActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_detail
    }

    /**
     * Every observer is tied to this activity's lifecycle. The bus handlers compare ids with the
     * current moment before changing it.
     */
    override fun observeData() {
        // commentState has two observers. The list-loaded and error handlers each get the
        // same result.
        viewModel.commentState().observeState(this) { value ->
            value.onResult(CommentListLoadedHandler(this))
        }
        // A private-state event carries a whole LifeMoment, which replaces the current one when
        // the ids match.
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            onPrivateMomentChanged(it)
        }
        viewModel.commentState()
            .observeState(this) { value ->
                value.onResult(CommentListErrorHandler(this))
            }
        // One observer handles both success and error of the moment request.
        viewModel.momentState()
            .observeState(this) { value ->
                value.onSuccess(LifeMomentHandler(this))
                value.onError(LifeMomentErrorHandler(this))
            }
        // replyIndex picks the comment being replied to; -1 means the reply targets the moment
        // itself.
        viewModel.replyIndex().observe(this) {
            onCommentHintChanged(it)
        }
        // Only success is observed; a send failure has no handler in this activity.
        viewModel.sendState().observeState(this) { value ->
            value.onSuccess(CommentSentHandler(this))
        }
        LiveEventBus.get<PraiseEvent>("FEED_PRAISE").observe(this) {
            onPraiseChanged(it)
        }
        LiveEventBus.get<CommentEvent>("FEED_COMMENT").observe(this) {
            onCommentChanged(it)
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            onHeartReceived(it)
        }
    }

    /**
     * The moment is swapped through the view model and not mutated, then row 0 is rebound with the
     * Private payload.
     */
    private fun onPrivateMomentChanged(moment: LifeMoment) {
        viewModel.currentMoment()?.let {
            if (moment.id == it.id) {
                viewModel.updateMoment(moment)
                topAdapter.notifyItemChanged(0, FeedRefresh.Private)
            }
        }
    }

    /**
     * For a comment index, the tip and hint follow that comment: index 2 builds the hint from
     * comments()[2].nickname. For -1, the tip follows the current moment and the hint goes back to
     * the default string.
     */
    private fun onCommentHintChanged(lifeCommentIndex: Int?) {
        try {
            if (lifeCommentIndex == null ||
                lifeCommentIndex != -1
            ) {
                mBinding.tvCommentTip.visibility = if (viewModel.comments()[lifeCommentIndex!!].isShowTips() == 1) {
                    View.VISIBLE
                } else View.GONE
                mBinding.etText.hint = "回复" + viewModel.comments()[lifeCommentIndex].nickname
            } else {
                // While no moment is loaded, the tip visibility keeps its previous value.
                if (viewModel.moments().isNotEmpty()) {
                    // Only an isShowTips value of 1 shows the tip; a missing current moment or any
                    // other value hides it.
                    mBinding.tvCommentTip.visibility = if (
                        viewModel.currentMoment()?.isShowTips() != null &&
                        viewModel.currentMoment()?.isShowTips() == 1
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                mBinding.etText.setHint(R.string.comment_hint)
            }
            // The input is cleared each time, so text typed for one target is not sent to the
            // next.
            mBinding.etText.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Praise state and count are written into the current moment in place. The rebind sits outside
     * the id check, so row 0 rebinds on every praise event while a moment is loaded.
     */
    private fun onPraiseChanged(praiseEvent: PraiseEvent) {
        viewModel.currentMoment()?.let {
            if (it.id == praiseEvent.momentId) {
                it.setPraiseState(praiseEvent.praiseState)
                it.setPraiseCount(praiseEvent.praiseCount)
            }
            topAdapter.notifyItemChanged(0, FeedRefresh.Praise)
        }
    }

    /**
     * For the shown moment, this updates the count, resets the panel, rebinds row 0 and reloads
     * the comment list.
     */
    private fun onCommentChanged(commentEvent: CommentEvent) {
        viewModel.currentMoment()?.let { life ->
            if (life.id == commentEvent.momentId) {
                life.setCommentNum(commentEvent.commentNum)
                panelSwitchHelper?.resetState()
                topAdapter.notifyItemChanged(0, FeedRefresh.Comment)
                viewModel.refreshComments()
            }
        }
    }

    /**
     * The event carries a user id and is compared with the moment author's uid; on a match the
     * greet flag is set to 1.
     */
    private fun onHeartReceived(uid: String) {
        viewModel.currentMoment()?.let {
            if (it.uid == uid) {
                it.setGreet(1)
                topAdapter.notifyItemChanged(0, FeedRefresh.Heart)
            }
        }
    }

    /**
     * Scans attached children in layout order and starts the first eligible moment video.
     * runCatching swallows any failure, such as a holder whose bindingAdapterPosition is -1
     * indexing moments().
     */
    override fun playVisibleVideo(recyclerView: RecyclerView, index: Int) {
        runCatching {
            for (i in 0..<recyclerView.childCount) {
                val view = recyclerView[i]
                // The holder is read from the item view's tag. Children whose tag is not the top
                // adapter's VH, such as comment rows, are skipped.
                val holder = view.tag
                if (holder is FeedDetailTopAdapter.VH) {
                    Logger.debug("test", "mPosition_${holder.bindingAdapterPosition}")
                    // bindingAdapterPosition is relative to the top adapter inside the
                    // ConcatAdapter, so it indexes moments() directly.
                    val videoItem = viewModel.moments()[holder.bindingAdapterPosition].video
                    if (videoItem != null) {
                        val r = Rect()
                        holder.binding.layoutVideo.playerView.getLocalVisibleRect(r)
                        // Only a visible rect running from 0 to 300.dp counts as fully shown. A
                        // view scrolled partly off gives, for example, top 120 and is only logged.
                        if (r.top == 0 && r.bottom == 300.dp) {
                            // If this view is already the playing one and playing, the scan
                            // moves on to the next child.
                            if (playingView() == holder.binding.layoutVideo.playerView && (holder.binding.layoutVideo.playerView.player?.isPlaying == true)) continue
                            startVideo(holder.binding.layoutVideo, videoItem, index)
                            // Stops after one start, so each scan starts at most one video.
                            break
                        } else {
                            Logger.debug("test", "${r.top}_${r.bottom}")
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // The id may be -1 when the intent extra was missing or not numeric.
        viewModel.setMomentId(infoId)
        mBinding.contentLayout.setupRefresh()
        mBinding.contentLayout.setupLoadMore()
        val recyclerView = mBinding.contentLayout.listBinding.recyclerView
        // Moment rows come first and comments follow in the same list.
        recyclerView.adapter = ConcatAdapter(topAdapter, commentAdapter)
        // With clipping off, rows keep drawing inside the list's padding.
        recyclerView.clipToPadding = false
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        bindVideoScroll(recyclerView)
        // The reload action requests the same detail call as loadData.
        mBinding.contentLayout.setOnReload {
            viewModel.loadDetail()
        }
        mBinding.contentLayout.emptyView
            ?.findViewById<TextView>(R.id.tv_empty_action)
            ?.setOnClickListener(::onEmptyViewClick)
        // The title bar's more icon is bound to top adapter position 0, so its menu acts on the
        // shown moment.
        mBinding.titleBar.ivRightMoreBar?.let { ivRightMoreBar ->
            topAdapter.bindMoreView(0, ivRightMoreBar)
        }
        initEmotionPanel()
    }

    private fun initEmotionPanel() {
        mBinding.apply {
            // The emoji layout is expected as the first child of the panel container.
            if (mBinding.panelEmotion.childCount > 0)
                emojiPanelBinding = LayoutEmojiPanelBinding.bind(mBinding.panelEmotion[0]).apply {
                    ivDelete.setOnClickListener(this@FeedDetailActivity)
                }
            etText.addTextChangedListener(FeedDetailTextWatcher(mBinding))
            tvSend.setOnClickListener(this@FeedDetailActivity)

            emojiPanelBinding?.apply {
                // The emoji grid has 8 columns.
                rvEmoji.layoutManager = GridLayoutManager(
                    rvEmoji.context,
                    8
                )
                emojiAdapter.setOnEmojiClick(EmojiItemClickListener(mBinding))
                rvEmoji.adapter = emojiAdapter
            }

            // The guard keeps one switcher if initEmotionPanel runs again.
            if (panelSwitchHelper == null) {
                // The scroll measurer points at scroll_content, and content scrolling outside the
                // panel is disabled.
                panelSwitchHelper = PanelSwitcher.Builder(window, this.root)
                    .addPanelListener(PanelSwitchCallback(mBinding, this@FeedDetailActivity))
                    .addScrollMeasurer(EmotionPanelIdProvider)
                    .contentScrollOutsideEnable(
                        false
                    ).build()
            }
            // The content layout gets the same switcher instance, which is also reset on comment
            // events.
            contentLayout.setPanelSwitchHelper(panelSwitchHelper)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the player reports state 3.
        if (videoPlayer().playState() == 3
        ) videoPlayer().resume()
    }

    override fun findPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    override fun createBinding(): ActivityFeedDetailBinding {
        return ActivityFeedDetailBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 删除键
            R.id.iv_emoji_delete -> {
                // A DEL down/up pair through the EditText's own key handlers deletes the same way
                // a backspace key does.
                val eventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val eventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                mBinding.etText.onKeyDown(KeyEvent.KEYCODE_DEL, eventDown)
                mBinding.etText.onKeyUp(KeyEvent.KEYCODE_DEL, eventUp)
            }
            // 发送评论
            R.id.tv_send -> {
                // The text is sent as typed, with no emptiness check here; the result comes back
                // through sendState.
                viewModel.sendComment(mBinding.etText.text.toString())
            }
        }
    }

    private fun onEmptyViewClick(view: View) {
        openFeedDialog()
    }

    fun openFeedDialog() {
        FeedProvider.showFeedDialog(supportFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here pairs with the conditional resume in onResume.
        videoPlayer().pause()
    }

    override fun loadData() {
        viewModel.loadDetail()
    }
}
