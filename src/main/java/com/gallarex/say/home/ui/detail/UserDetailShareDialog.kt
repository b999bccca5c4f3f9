/*
 * Shows a bottom sheet for one user with a nickname and avatar header, a cancel label and a
 * one-column list of actions built from that user's state. The adapter chooses the follow or
 * unfollow row from a cached follow state, falling back to the bean, and the block row's label
 * from isBlack. Each tap runs the matching action and then dismisses the sheet. Follow changes go
 * through requestFollow, blocking goes through the feed view model, and sharing goes through
 * shareBean and shareMedia. The companion keeps a soft reference to the last sheet so show() can
 * close it before opening another.
 */
package com.gallarex.say.home.ui.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ItemShareActionBinding
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.SetRemarkDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.ShareBean
import com.gallarex.say.common.net.entity.UserDetailBean
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import userdetail.FeedViewModel
import java.lang.ref.SoftReference
import manager.FollowManager
import app.pay.UserManager
import popup.DialogBuilder
import res.R
import router.Router
import util.dp
import util.setClick

/**
 * Bottom sheet of actions for one user. onFollowChanged receives the bean after a follow request
 * reports back, with isFollow already updated.
 */
class UserDetailShareDialog(
    val activity: FragmentActivity,
    val bean: UserDetailBean,
    val viewModel: FeedViewModel,
    val onFollowChanged: (UserDetailBean) -> Unit,
) : BottomPopupView(activity) {

    /**
     * The layout must contain the title, cancel, nickname, header and recycler_view ids, because
     * onCreate uses every lookup without a null check.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_detail_share
    }

    /**
     * Runs once the popup has inflated the layout from getImplLayoutId, so the lookups below find
     * their views.
     */
    override fun onCreate() {
        super.onCreate()
        val header = findViewById<View>(R.id.title)
        header.visibility = View.GONE
        val cancel = findViewById<TextView>(R.id.cancel)
        cancel.text = "取消"
        findViewById<TextView>(R.id.nickname).text = bean.nickname
        val avatarView = findViewById<ImageView>(R.id.header)
        val avatarRadius = dp(14)
        avatarView.loadImage(bean.avatar, avatarRadius)
        // Tapping cancel only closes the sheet.
        cancel.setClick(false) { view -> dismissFromView(view) }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // A span count of 1 lays the actions out as a single column, with one row per entry in the
        // adapter's lists.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        recyclerView.adapter = ActionAdapter(activity, bean)
    }

    /**
     * isFollow changes only inside the FollowManager callback, so the flag and onFollowChanged
     * follow the request's result, not the tap.
     */
    private fun requestFollow(bean: UserDetailBean, follow: Boolean) {
        // The bean passed in is changed in place, so anyone holding the same reference sees the
        // new isFollow. The adapter's rows were fixed in its init and are not rebuilt here.
        FollowManager.instance.follow(bean.uid, follow) {
            bean.isFollow = follow
            onFollowChanged(bean)
        }
    }

    /**
     * The web link is built only inside the block given to checkLogin. A null ShareBean passes a
     * null url, title and description into UMWeb.
     */
    fun shareBean(bean: ShareBean?, mediaType: SHARE_MEDIA) {
        UserManager.instance.checkLogin {
            val web = UMWeb(bean?.url)
            web.title = bean?.title
            web.description = bean?.content
            shareMedia(web, mediaType)
        }
    }

    /**
     * A SINA request returns before anything is built. Only UMWeb and UMImage are attached, so any
     * other media object, including null, reaches setPlatform without media.
     */
    private fun shareMedia(mediaObject: UMediaObject?, mediaType: SHARE_MEDIA?) {
        if (mediaType != SHARE_MEDIA.SINA) {
            val shareAction = ShareAction(activity)
            when (mediaObject) {
                is UMWeb -> shareAction.withMedia(mediaObject)
                is UMImage -> shareAction.withMedia(mediaObject)
            }
            shareAction.setPlatform(mediaType).share()
        }
    }

    private fun dismissFromView(view: View) {
        dismiss()
    }

    /**
     * Holds two parallel lists. actionIds holds the icon resource that onActionClicked uses as the
     * action key, and actionTextIds holds the label at the same index. Both lists must stay the
     * same length, because getItemCount counts actionIds while binding reads actionTextIds by
     * position.
     */
    inner class ActionAdapter(
        val activity: FragmentActivity,
        val userDetailBean: UserDetailBean,
    ) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

        val actionIds = mutableListOf<Int>()
        val actionTextIds = mutableListOf<Int>()

        /**
         * Builds four rows in a fixed order: follow or unfollow, remark, block or unblock, then
         * report. For example, a bean with isFollow false, no cached entry and isBlack true yields
         * ic_follow/follow, ic_remark/set_remark, ic_black/remove_black and ic_report/report.
         */
        init {
            // A cached follow state takes precedence over the one in the bean
            val follow = FollowManager.instance.isFollowed(userDetailBean.uid) ?: userDetailBean.isFollow
            if (follow) {
                actionIds.add(R.mipmap.ic_unfollow)
                actionTextIds.add(R.string.unfollow)
            } else {
                actionIds.add(R.mipmap.ic_follow)
                actionTextIds.add(R.string.follow)
            }
            actionIds.add(R.mipmap.ic_remark)
            actionTextIds.add(R.string.set_remark)
            actionIds.add(R.mipmap.ic_black)
            // The block row keeps ic_black as its key in both states; only the label reflects
            // isBlack, and the click branch reads isBlack again.
            val blackTextId = if (userDetailBean.isBlack) R.string.remove_black else R.string.add_black
            actionTextIds.add(blackTextId)
            actionIds.add(R.mipmap.ic_report)
            actionTextIds.add(R.string.report)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
            val binding = ItemShareActionBinding.inflate(activity.layoutInflater)
            return ActionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
            holder.getBinding().tvAction.setText(actionTextIds[position])
            // The click captures the bound position. The lists are never changed after init, so
            // positions don't shift while the sheet is open.
            holder.getBinding().root.setClick { view ->
                onActionClicked(position, view)
            }
        }

        /**
         * Dispatches on the icon id at the position, not on the position itself, so the row order
         * can change without editing the branches. dismiss() runs after every branch, so the sheet
         * closes without waiting for a follow result, login check or confirmation.
         */
        private fun onActionClicked(position: Int, view: View) {
            val shareBean = ShareBean.get(userDetailBean)
            when (actionIds[position]) {
                R.mipmap.ic_unfollow -> {
                    requestFollow(userDetailBean, false)
                }
                R.mipmap.ic_follow -> {
                    requestFollow(userDetailBean, true)
                }
                // The remark dialog opens only inside the login check and receives the current
                // remark for editing.
                R.mipmap.ic_remark -> {
                    UserManager.instance.checkLogin {
                        SetRemarkDialog.show(context, userDetailBean.uid, userDetailBean.remark)
                    }
                }
                R.mipmap.ic_wechat -> {
                    shareBean(shareBean, SHARE_MEDIA.WEIXIN)
                }
                R.mipmap.ic_wechat_circle -> {
                    shareBean(shareBean, SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                // Removing a block happens at once. Adding one first asks for confirmation, and
                // addBlack is called only from onConfirm.
                R.mipmap.ic_black -> {
                    UserManager.instance.checkLogin {
                        if (userDetailBean.isBlack) {
                            viewModel.removeBlack(userDetailBean)
                        } else {
                            val context = this@UserDetailShareDialog.context
                            val title = context.getString(R.string.black_tips_title)
                            val message = context.getString(R.string.black_tips_content)
                            BaseDialog.show(
                                context,
                                title,
                                message,
                                onConfirm = { viewModel.addBlack(userDetailBean) }
                            )
                        }
                    }
                }
                R.mipmap.ic_report -> {
                    // Report opens a routed page keyed by the user's uid, with no login check in
                    // this branch.
                    Router.navigate("/common/report", userDetailBean.uid)
                }
            }
            dismiss()
        }

        override fun getItemCount(): Int {
            return actionIds.size
        }

        inner class ActionViewHolder(private val binding: ItemShareActionBinding) : RecyclerView.ViewHolder(binding.root) {

            fun getBinding(): ItemShareActionBinding {
                return binding
            }
        }
    }

    companion object {
        // The dialog shown last; it is dismissed before a new one opens
        private var instance: SoftReference<UserDetailShareDialog>? = null

        fun getCurrentDialog(): SoftReference<UserDetailShareDialog>? {
            return instance
        }

        fun setCurrentDialog(dialog: SoftReference<UserDetailShareDialog>?) {
            instance = dialog
        }

        /**
         * Order matters here. The previous sheet is dismissed before the new one is created and
         * shown, and the stored reference is replaced only after show. Because the reference is
         * soft, it may already be cleared; get() then returns null and nothing is dismissed.
         */
        fun show(
            context: FragmentActivity,
            bean: UserDetailBean,
            viewModel: FeedViewModel,
            onFollowChanged: (UserDetailBean) -> Unit
        ) {
            val current = getCurrentDialog()
            current?.get()?.dismiss()
            val dialog = UserDetailShareDialog(context, bean, viewModel, onFollowChanged)
            // The sheet is handed to DialogBuilder as content and shown on the given activity.
            DialogBuilder.DialogBuilderImpl(context).setContent(dialog).show()
            setCurrentDialog(SoftReference(dialog))
        }
    }
}
