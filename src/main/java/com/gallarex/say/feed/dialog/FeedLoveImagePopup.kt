/*
 * Shows a love post's pictures in a full-screen popup on a black background, together with both
 * users' avatars and nicknames, the bless widget and the post text. `create` builds the popup and
 * hands the picture list and a loader to `forwardPhotoClick` before showing it through
 * `PopupDialog`. `initViews` binds the layout, moves the page indicator below the status bar and
 * fills in the post info. It then listens for "FEED_LOVE_BLESS" events, which write the new counts
 * into the shared `FeedLove` and redraw the bless widget.
 */
package com.gallarex.say.feed.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.setNickname
import com.gallarex.say.common.net.entity.FeedLove
import com.gallarex.say.common.net.entity.LoveBlessData
import com.jeremyliao.liveeventbus.LiveEventBus
import qi.R
import si.FeedLoveBinding
import androidx.annotation.IdRes
import popup.PopupDialog
import util.FeedImageLoader

/**
 * 动态-恋爱动态 图片预览 popup
 */
class FeedLoveImagePopup(
    context: Context,
    private val feedLove: FeedLove
) : BaseFeedImagePopup(context) {

    companion object {

        /**
         * 查看图片
         */
        fun create(
            context: Context,
            love: FeedLove,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            @IdRes imageViewId: Int? = null
        ): FeedLoveImagePopup {
            // The tapped view, its list, the start index and the post's `lovePicList` are
            // forwarded before the dialog is shown.
            val popup = FeedLoveImagePopup(context, love)
            popup.forwardPhotoClick(
                imageView,
                rvPhoto,
                imageViewId,
                imagePosition,
                love.lovePicList,
                FeedImageLoader(false)
            )
            PopupDialog.DialogBuilder(context)
                .setBackgroundColor(Color.BLACK)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setContentView(popup)
                .show()

            return popup
        }
    }

    /**
     * Stays null until `initViews` runs, and every use goes through a safe call, so calls made
     * earlier do nothing.
     */
    private var binding: FeedLoveBinding? = null

    override fun initViews() {
        super.initViews()

        // Wraps `implView`, the content the base class inflates from `getImplLayoutId`.
        binding = FeedLoveBinding.bind(implView)
        updateContainerBgColor()

        // 页码指示器下移，避开状态栏
        binding?.pagerView?.let { pagerView ->
            val params = pagerView.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 10 dp, for example 72 px + 30 px = 102
            // px on a 3x screen.
            params.setMargins(0, DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(10), 0, 0)
            // Assigning the params back is what makes the view lay itself out again with the new
            // margin.
            pagerView.layoutParams = params
        }
        binding?.closeView?.setOnClickListener { onCloseClick(it) }

        bindLoveInfo()

        // 监听送祝福数量变化
        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) {
            updateLoveFromBless(it)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.feed_love

    /**
     * Gives the base class the page-number view, which is null before `initViews`.
     */
    override fun getPagerView(): TextView? = binding?.pagerView

    /**
     * ==更新视图==开始==
     */
    private fun bindLoveInfo() {
        binding?.apply {
            // 发布者头像
            portraitView.setUrls(feedLove.loveUserAvatar, feedLove.loveDecoration?.avatarFrame)
            portraitView.setPlaceholder(R.color.portrait_border, 1)

            // 对象头像
            targetPortraitView.setUrls(
                feedLove.loveTargetUserAvatar,
                feedLove.loveTargetDecoration?.avatarFrame
            )
            targetPortraitView.setPlaceholder(R.color.portrait_border, 1)

            tvName1.setNickname(feedLove.loveUserNickname, feedLove.loveDecoration?.colorNickname, false)
            tvName2.setNickname(
                feedLove.loveTargetUserNickname,
                feedLove.loveTargetDecoration?.colorNickname,
                false
            )

            // 添加"送祝福"控件
            feedLoveView.loveData = feedLove

            // 显示动态文字内容
            bindContent(layoutTextContext, tvContent, feedLove.loveContent)
        }
    }

    /**
     * Events for other posts are ignored. Because `feedLove` is the caller's own object, the new
     * counts are visible to whoever passed it in.
     */
    private fun updateLoveFromBless(blessData: LoveBlessData) {
        if (blessData.loveId == feedLove.loveId) {
            feedLove.loveHotNum = blessData.loveHotNum
            feedLove.isBless = blessData.status

            // The bless widget reads its numbers from the `loveData` set in `bindLoveInfo`, so it
            // redraws from the updated fields.
            binding?.feedLoveView?.refreshView()
        }
    }

    /**
     * ==更新视图==结束==
     */

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
