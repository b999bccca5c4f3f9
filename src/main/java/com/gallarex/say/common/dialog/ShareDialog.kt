/*
 * Shows a bottom sheet of share targets for a ShareBean and lays them out in a grid. onCreate may
 * show a blurred image background, fills the item lists through initShareItems, then sets the
 * column count and the adapter. A tap is matched by its icon resource: it shares through shareTo
 * and shareMedia, copies text or saves the image, then dismisses the sheet. The companion keeps at
 * most one dialog open through a soft reference.
 */
package com.gallarex.say.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.ShareBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import app.ui.binding2.TextImageItemBinding
import ext.click
import app.ui.text.dpToPx
import popup.PopupFactory
import resources.R
import util.BitmapBlur
import util.ImageHelper
import app.overlay.ClipboardHelper.copy
import java.lang.ref.SoftReference

class ShareDialog(
    val activity: FragmentActivity,
    val bean: ShareBean? = null,
    val targetUid: String = ""
) : BottomPopupView(activity) {
    /**
     * iconIds and titleIds are parallel lists: one index names one item in both. initShareItems
     * must add to both in the same order, and the adapter reads both by position.
     */
    private val iconIds = mutableListOf<Int>()
    private val titleIds = mutableListOf<Int>()

    override fun onCreate() {
        super.onCreate()

        bean?.run {
            // For type 1 with an image string, the decoded bitmap is blurred through BitmapBlur,
            // using 9 dp in pixels, and shown behind the items.
            if (type == 1) {
                imageBase64?.let { base64 ->
                    val iv = findViewById<ImageView>(R.id.ivBackground)
                    iv.visibility = View.VISIBLE

                    val bm = ImageHelper.instance.decodeBase64(base64)
                    iv.setImageBitmap(BitmapBlur.blur(bm, activity.dpToPx(9f), 15))
                }
            }
        }

        click(findViewById(R.id.bCloseShare), false, ::onCloseClick)

        val rv = findViewById<RecyclerView>(R.id.rvRecycler)
        rv.setHasFixedSize(true)

        // This must run before spanCount is computed, because it fills the lists. The lists are
        // only appended to, so a second call would add every item again.
        initShareItems(bean?.type)

        // Columns equal the item count, from 1 up to 4. For example, 2 items give 2 columns, and 6
        // items give 4 columns over two rows.
        val spanCount = if (titleIds.size <= 4) {
            // Keeps the span at least 1 when there are no items, since GridLayoutManager rejects a
            // span count below 1.
            titleIds.size.coerceAtLeast(1)
        } else {
            4
        }
        rv.layoutManager = GridLayoutManager(activity, spanCount)
        rv.adapter = ShareAdapter(activity)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Type 1 decodes the image string and uses the bitmap as both the image and its thumbnail. A
     * null bean, a null string or a failed decode shares nothing. Any other type shares a web link
     * built from shareUrl, shareTitle, sharedSubtitle and sharePic.
     */
    fun shareTo(bean: ShareBean?, platForm: SHARE_MEDIA) {
        bean?.run {
            if (type == 1) {
                imageBase64?.let { base64 ->
                    val bitmap = ImageHelper.instance.decodeBase64(base64)
                    bitmap?.run {
                        val image = UMImage(activity, bitmap)
                        image.setThumb(UMImage(activity, bitmap))
                        shareMedia(image, platForm)
                    }
                }
            } else {
                val web = UMWeb(shareUrl)
                web.setTitle(shareTitle)
                web.setDescription(sharedSubtitle)
                web.setThumb(UMImage(activity, sharePic))
                shareMedia(web, platForm)
            }
        }
    }

    /**
     * Being an inner class, it reads the dialog's lists, bean and dismiss directly. Its item count
     * comes from iconIds.
     */
    inner class ShareAdapter(
        val activity: FragmentActivity

    ) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: Int
        ): ShareViewHolder {
            val binding =
                TextImageItemBinding.inflate(activity.layoutInflater, parent, false)
            return ShareViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ShareViewHolder,
            position: Int
        ) {
            with(holder.binding) {
                iconView.setImageResource(iconIds[position])
                titleView.setText(titleIds[position])
                // The action is chosen by icon resource rather than by position, so the order of
                // the lists doesn't change what a tap does. Each tap ends by dismissing the sheet.
                click(root, listener = {
                    when (iconIds[position]) {
                        R.mipmap.bShareQQ -> shareTo(bean, SHARE_MEDIA.QQ)
                        R.mipmap.bShareWeChat -> shareTo(bean, SHARE_MEDIA.WEIXIN)
                        R.mipmap.bShareWeChatTimeline -> shareTo(bean, SHARE_MEDIA.WEIXIN_CIRCLE)
                        R.mipmap.bShareWeibo -> shareTo(bean, SHARE_MEDIA.SINA)
                        R.mipmap.bShareCopy -> {
                            copy(activity, bean?.copy)
                            AppToast.show(context.getString(R.string.sCopySuccess))
                        }
                        R.mipmap.bShareSave -> {
                            bean?.run {
                                imageBase64?.let { base64 ->
                                    val bitmap = ImageHelper.instance.decodeBase64(base64)
                                    bitmap?.run {
                                        ImageHelper.instance.saveImage(activity, bitmap)
                                        // This toast appears only after a bitmap was decoded and
                                        // saveImage returned.
                                        AppToast.show(context.getString(R.string.sSaveSuccess))
                                    }
                                }
                            }
                        }
                    }
                    dismiss()
                })
            }
        }

        override fun getItemCount() = iconIds.size

        inner class ShareViewHolder(
            val binding: TextImageItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * The two WeChat items are added only when WeChat is installed. Type 1 then adds Save and
     * Copy, type 2 adds Copy, and other types add nothing more. For example, WeChat installed with
     * type 1 gives 4 items in 4 columns, while WeChat missing with type 3 gives no items and a
     * span of 1.
     */
    fun initShareItems(type: Int?) {
        if (UMShareAPI.get(activity).isInstall(
                activity,
                SHARE_MEDIA.WEIXIN
            )
        ) {
            iconIds.add(R.mipmap.bShareWeChat)
            iconIds.add(R.mipmap.bShareWeChatTimeline)
            titleIds.add(R.string.sShareWeChat)
            titleIds.add(R.string.sShareWeChatTimeline)
        }

        if (type == 1) {
            iconIds.add(R.mipmap.bShareSave)
            titleIds.add(R.string.sShareSave)
            iconIds.add(R.mipmap.bShareCopy)
            titleIds.add(R.string.sShareCopy)
        } else if (type == 2) {
            iconIds.add(R.mipmap.bShareCopy)
            titleIds.add(R.string.sShareCopy)
        }
    }

    fun shareMedia(mediaObject: UMediaObject, platForm: SHARE_MEDIA) {
        // Sharing to Weibo is skipped
        if (platForm != SHARE_MEDIA.SINA) {
            val action = ShareAction(activity)
            // The two branches differ only in the smart-cast type, which picks the matching
            // withMedia overload. Any other media type leaves the action without media.
            if (mediaObject is UMWeb) {
                action.withMedia(mediaObject)
            } else if (mediaObject is UMImage) {
                action.withMedia(mediaObject)
            }
            action.setPlatform(platForm).share()
        }
    }

    override fun getImplLayoutId() = R.layout.dlgShare

    companion object {
        /**
         * This reference is shared by every show call. A collected dialog yields null, and then
         * nothing is dismissed.
         */
        var current: SoftReference<ShareDialog>? = null

        fun show(context: FragmentActivity, bean: ShareBean? = null, targetUid: String = "") {
            // Only one share dialog is kept open at a time
            current?.get()?.dismiss()
            val dialog = ShareDialog(context, bean, targetUid)
            PopupFactory.DialogBuilder(context).asCustom(dialog).show()
            current = SoftReference(dialog)
        }
    }
}
