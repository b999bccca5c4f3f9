/*
 * Stacks a circular avatar under a frame image but only records the image addresses; callers read
 * avatarUrl and frameUrl to load them. Both children fill the view. Setting an empty or null frame
 * address also clears the frame's drawable.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 头像加头像框：底下一层是头像，上面一层是框。图片地址先记下，由加载图片的一方按 [avatarUrl]/[frameUrl] 填充。
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val avatar = CircleImageView(context)
    private val frame = ImageView(context)

    var avatarUrl: String? = null
        private set
    var frameUrl: String? = null
        private set

    init {
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** 头像的边长（像素），框比头像大一圈。 */
    fun setSize(size: Int) {
        // Only the avatar gets this size and centred gravity; the frame keeps filling the whole
        // view.
        avatar.layoutParams = LayoutParams(size, size, android.view.Gravity.CENTER)
    }

    fun setUrls(avatarUrl: String?, frameUrl: String?) {
        this.avatarUrl = avatarUrl
        // Routed through setFrameUrl so an empty frame address also clears the old frame drawable
        // here.
        setFrameUrl(frameUrl)
    }

    fun setFrameUrl(frameUrl: String?) {
        this.frameUrl = frameUrl
        if (frameUrl.isNullOrEmpty()) frame.setImageDrawable(null)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        // Dropping avatarUrl means it no longer names an address once a local resource is shown.
        avatarUrl = null
        avatar.setImageResource(resId)
    }
}
