/*
 * Displays an image message as a rounded thumbnail sized from the image dimensions stored on the
 * message. bindMessage continues only for msgType 32 or 33, and only when the image view exists.
 * updateImage first rescales the layout params so the longer side equals maxImageSize. Then, if
 * the message carries a TIM message with an image element, loadImage requests every thumbnail URL
 * through ImageLoader. A Glide listener records each outcome as a view tag under imageTagKey, 0
 * for success and 1 for failure.
 */
package chat.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.R
import app.image.ImageLoader
import app.overlay.SystemBarInsets
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 单聊图片消息 ViewHolder
 */
class ImageMessageViewHolder(view: View) : EntertainmentViewModel(view) {
    private var imageView: ImageView? = null
    /**
     * Converted to pixels once per holder; both sizes are reused on every bind.
     */
    private val maxImageSize: Int = SystemBarInsets.dpToPx(140f)
    private val cornerRadius: Int = SystemBarInsets.dpToPx(8f)
    private val imageTagKey: Int = R.id.image_load_failed

    override fun getBubbleStyle(isSelf: Boolean): Int = 0

    override fun getLayoutRes(): Int = R.layout.A2

    override fun bindViews() {
        imageView = containerView?.findViewById(R.id.P9)
    }

    override fun bindMessage(message: ImMessageInfo?, position: Int) {
        // imageView is null when bindViews found no view with R.id.P9.
        if (message == null || imageView == null) {
            return
        }
        // Any other msgType leaves the view exactly as it was last bound.
        when (message.msgType) {
            32,
            33 -> {
                updateImage(message, position)
            }
        }
    }

    private fun updateImage(message: ImMessageInfo, position: Int) {
        // The same params object is mutated and then set again, so the view requests a fresh
        // layout at the new size.
        imageView!!.layoutParams = resizeLayoutParams(imageView!!.layoutParams, message)
        val v2Message = message.timMessage ?: return
        loadImage(v2Message)
    }

    private fun resizeLayoutParams(params: ViewGroup.LayoutParams, message: ImMessageInfo): ViewGroup.LayoutParams {
        // If either dimension is zero, the params keep their previous size, which also avoids
        // dividing by zero.
        if (message.imgWidth != 0 && message.imgHeight != 0) {
            if (message.imgWidth > message.imgHeight) {
                params.width = maxImageSize
                // Integer math: with maxImageSize 420 and a 1000x500 image, width is 420 and
                // height is 420*500/1000 = 210.
                params.height = maxImageSize * message.imgHeight / message.imgWidth
            } else if (message.imgWidth < message.imgHeight) {
                // A 300x600 image gives a width of 420*300/600 = 210 and a height of 420.
                params.width = maxImageSize * message.imgWidth / message.imgHeight
                params.height = maxImageSize
            } else {
                params.height = maxImageSize
                params.width = maxImageSize
            }
        }
        return params
    }

    private fun loadImage(v2Message: V2TIMMessage) {
        if (v2Message.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return
        }
        val imageElem = v2Message.imageElem
        // Only entries of type V2TIM_IMAGE_TYPE_THUMB start a load; all other image types in the
        // list are skipped.
        for (image in imageElem.imageList) {
            if (image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                val imageUrl = image.url
                val listener = object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageView?.setTag(imageTagKey, 0)
                        // Returning false lets Glide carry on with its normal handling of the
                        // loaded resource.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The failure is recorded as 1, and returning false still lets Glide run
                        // its own failure handling.
                        imageView?.setTag(imageTagKey, 1)
                        return false
                    }
                }
                ImageLoader.loadRoundedImage(imageView, imageUrl, cornerRadius, R.mipmap.U4, listener)
            }
        }
    }

}
