/*
 * Base full-screen image popup. forwardPhotoClick stores the urls, index and loader;
 * initPopupContent then loads that image and inflates the subclass layout over it; onCreate runs
 * initViews and fills the page label. forwardPhotoClick therefore has to be called before the
 * popup builds its content.
 */
package com.gallarex.say.feed.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * 动态看图弹窗的基类: 全屏显示第 position 张图 (点图关闭), 图上是子类的布局 (getImplLayoutId),
 * 带页码与文字内容
 */
abstract class BaseFeedImagePopup(context: Context) : BasePopupView(context) {
    /**
     * Read by initPopupContent and onCreate, and set only by forwardPhotoClick.
     */
    private var urls: List<Any> = emptyList()
    private var loader: XPopupImageLoader? = null
    private var position = 0

    /** 子类的布局 */
    protected lateinit var implView: View

    /**
     * Subclasses return the layout that is placed over the image.
     */
    protected open fun getImplLayoutId() = 0

    /** 内容创建后初始化 */
    open fun initViews() {}

    /** 页码 */
    open fun getPagerView(): TextView? = null

    override fun initPopupContent() {
        // A clickable container absorbs taps that land outside the image and overlay, so they stop
        // here.
        val content = FrameLayout(context).apply { isClickable = true }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val image = ImageView(context).apply { setOnClickListener { dismiss() } }
        content.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // An index outside urls, or a missing loader, leaves the image empty.
        urls.getOrNull(position)?.let { loader?.loadImage(position, it, image) }
        inflate(context, getImplLayoutId(), content)
        // The image is child 0 and the inflated layout is child 1.
        implView = content.getChildAt(1)
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        // Shown 1-based. Position 0 of 3 urls reads "1/3".
        getPagerView()?.text = "${position + 1}/${urls.size}"
    }

    /** 布局透明, 露出下面的图片 */
    fun updateContainerBgColor() = implView.setBackgroundColor(Color.TRANSPARENT)

    /** 从列表点开第 position 张图 (imageView 等为打开动画的起点, 这里不做动画) */
    fun forwardPhotoClick(
        imageView: ImageView, rv: RecyclerView?, @IdRes imageViewId: Int?, position: Int,
        urls: List<Any>, loader: XPopupImageLoader
    ) {
        // Only stores the values. The image is loaded later, in initPopupContent.
        this.urls = urls
        this.position = position
        this.loader = loader
    }

    /** 文字内容, 为空时隐藏 container */
    fun bindContent(container: View, textView: TextView, text: String?) {
        // A null or empty text hides the whole container.
        container.isVisible = !text.isNullOrEmpty()
        textView.text = text
    }
}
