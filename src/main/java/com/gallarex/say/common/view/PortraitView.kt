/*
 * Stacks an avatar image and a larger decoration frame in one FrameLayout, with the frame drawn on
 * top and overflowing the avatar's bounds. Assigning portraitUrl or frameUrl starts a load in
 * their setters, and setUrls and setPortrait only forward to those setters. onSizeChanged sizes
 * both children from the view's own size, and the post in init lets the parent draw the
 * overflowing frame.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.overlay.SvgaLoader
import app.ui.text.DensityUtils
import com.bumptech.glide.request.RequestOptions
import com.gallarex.say.common.extension.loadImage
import com.noober.background.view.BLImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import res.R

/**
 * 统一头像组件：
 * - 内部用 BLImageView 显示头像本体
 * - 用一个覆盖的 SVGAImageView 显示挂件（在上层）
 */
class PortraitView(
    context: Context,
    val attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {

    /**
     * Shows a drawable resource on the avatar directly, without going through the image loader.
     */
    var imageResource: Int = 0
        set(value) {
            field = value
            portraitIv.setImageResource(value)
        }

    val portraitIv = BLImageView(context).apply {

    }
    private val frameView = SVGAImageView(context).apply {
    }

    private var svgaParser: SVGAParser = SVGAParser.shareParser()


    var portraitUrl: String? = ""
        set(value) {
            field = value
            // Every assignment starts a new load, null included, with PortraitPlaceholder applied
            // as the block.
            portraitIv.loadImage(value, DensityUtils.dp(12), block = PortraitPlaceholder)
        }

    var frameUrl: String? = ""
        set(value) {
            field = value
            // Any URL containing "svga" anywhere is treated as an SVGA animation; everything else,
            // null included, goes to the plain image loader.
            if (value?.contains("svga") == true) {
                loadSvga(value)
            } else {
                frameView.loadImage(value)
            }
        }


    /**
     * Read from the CircleImageView styleable in init, and 0 when the attribute is absent.
     */
    private var borderWidth: Int? = null

    private var borderColor: Int? = null

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleImageView, 0, 0)
        borderWidth = typeArray.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0)
        borderColor = typeArray.getColor(R.styleable.CircleImageView_border_color, 0)
        typeArray.recycle()

        // 1) 头像
        addView(portraitIv)
        // 2) 挂件
        addView(frameView)
        // 关闭父容器的裁剪，让超出边界的挂件能完整显示
        post {
            // This runs after the view is attached, so parent is set; without a parent it does
            // nothing. Turning off clipping on the parent is what lets the negative-margin frame
            // show outside this view.
            val viewParent = parent ?: return@post
            val group = viewParent as ViewGroup
            group.clipChildren = false
            group.clipToPadding = false
        }

    }


    /**
     * Passed as the block to loadImage so the avatar shows ic_portrait_bg while its image loads.
     */
    private object PortraitPlaceholder : (RequestOptions) -> RequestOptions {
        override fun invoke(options: RequestOptions): RequestOptions {
            return options.placeholder(R.mipmap.ic_portrait_bg)
        }

    }

    /**
     * 对外总设置入口（头像+挂件）
     * - headwearUrl: 挂件资源 URL（svga 或图片）
     */
    fun setUrls(portraitUrl: String?, headwearUrl: String? = null) {
        this.portraitUrl = portraitUrl
        this.frameUrl = headwearUrl
    }

    private fun loadSvga(svgaUrl: String?) {
        // runCatching swallows anything thrown while the load starts, and onError is empty, so a
        // failed frame leaves the overlay blank without touching the avatar.
        runCatching {
            SvgaLoader.load(svgaParser, svgaUrl, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    frameView.setVideoItem(videoItem)
                    // 自动播放
                    frameView.startAnimation()
                }

                override fun onError() {
                }

            })
        }

    }

    /**
     * SVGA frames are loaded again each time the view is attached; plain image frames are not.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        frameUrl?.let {
            if (it.contains("svga")) {
                loadSvga(it)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        portraitIv.layoutParams.width = w
        portraitIv.layoutParams.height = h

        // The frame is 1.4 times the avatar and is pulled up and left by half the extra size to
        // centre it; for example, w = 100 gives frameWidth 140 and marginHorizontal 20, so the
        // frame spans -20 to 120 on both axes.
        val frameWidth = (w * 1.4f).toInt()
        val marginHorizontal = (frameWidth - w) / 2
        frameView.layoutParams.apply {
            width = frameWidth
            height = frameWidth
            (this as ViewGroup.MarginLayoutParams).leftMargin = -marginHorizontal
            this.topMargin = -marginHorizontal
            this.rightMargin = marginHorizontal
            this.bottomMargin = marginHorizontal
        }
    }

    fun setPortrait(s: String?) {
        this.portraitUrl = s
    }

    fun setPlaceholder(@ColorRes holderRes: Int = R.color.portrait_placeholder, accent: Int = 2) {

    }


}
