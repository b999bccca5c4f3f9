/*
 * Provides a reusable title bar with a back icon, a title, an optional user header and online
 * area, a message count badge, and a right slot that holds either text or an image. The init block
 * reads BaseTitleBar XML attributes into fields before it inflates layout_base_title_bar, because
 * bindViews copies those fields into the views only once. After construction, the public setters
 * change the views directly. Setting the right image or its color shows the image and hides the
 * right text, while setRightTextColor hides the image. By default the back icon finishes the
 * hosting Activity.
 */
package com.gallarex.say.common.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gallarex.say.common.extension.loadImage
import core.R
import overlay.CountFormatter
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils

class BaseTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    
    private var ivBackBar: ImageView? = null // 返回
    private var ivRightMoreBar: ImageView? = null // 右边更多
    private var tvTitleBar: TextView? = null // 标题
    private var onlineIV: LinearLayout? = null // 在线
    private var userHeader: ImageView? = null // 标题头像
    private var tvRightText: TextView? = null
    private var tvMsgCount: TextView? = null
    /**
     * Fields from here through titleTextSize hold XML values until bindViews applies them; null
     * means the attribute was absent, so the view keeps its layout default.
     */
    private var backDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var titleColor: ColorStateList? = null
    private var iconColor: Int? = null
    private var title: String? = null
    private var rightText: String? = null
    private var titleTextSize: Float? = null
    /**
     * Applied only during binding; a later setRightImageView or setRightImageColor makes the image
     * visible again.
     */
    private var showRight = true
    private var finishOnBack = true
    
    private fun bindViews(view: View) {
        ivBackBar = view.findViewById(R.id.iv_back_bar)
        tvTitleBar = view.findViewById(R.id.tv_title_bar)
        tvRightText = view.findViewById(R.id.tv_right_text)
        ivRightMoreBar = view.findViewById(R.id.iv_right_more_bar)
        tvMsgCount = view.findViewById(R.id.tv_msg_count)
        onlineIV = view.findViewById(R.id.ll_online)
        userHeader = view.findViewById(R.id.iv_user_header)
        
        // 设置可见性
        if (!showRight) {
            tvRightText?.visibility = View.GONE
            ivRightMoreBar?.visibility = View.GONE
        }
        
        // 应用属性
        backDrawable?.let { ivBackBar?.setImageDrawable(it) }
        // The iconColor attribute tints only the back icon here, not the title or the right image.
        iconColor?.let { ivBackBar?.setColorFilter(it) }
        rightDrawable?.let { ivRightMoreBar?.setImageDrawable(it) }
        // titleTextSize is already in pixels from getDimension, so it is applied as PX to avoid
        // scaling it twice.
        titleTextSize?.let { tvTitleBar?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        title?.let { tvTitleBar?.text = it }
        titleColor?.let { tvTitleBar?.setTextColor(it) }
        rightText?.let { tvRightText?.text = it }
        
        // 设置点击事件
        ivBackBar?.let {
            ClickBinder.bind(it) {
                // Finishes only when the view's context is itself an Activity; a wrapping context
                // fails the check and the click does nothing.
                if (finishOnBack && context is Activity) {
                    (context as Activity).finish()
                }
            }
        }
    }
    
    private fun applyAttribute(attr: Int, ta: TypedArray) {
        when (attr) {
            R.styleable.BaseTitleBar_backDrawable -> backDrawable = ta.getDrawable(attr)
            R.styleable.BaseTitleBar_rightDrawable -> rightDrawable = ta.getDrawable(attr)
            R.styleable.BaseTitleBar_titleColor -> titleColor = ta.getColorStateList(attr)
            R.styleable.BaseTitleBar_iconColor -> iconColor = ta.getColor(attr, DensityUtils.getColor(context, R.color.title_bar_icon))
            R.styleable.BaseTitleBar_titleText -> title = ta.getString(attr)
            // tvRightText is still null while attributes are read, so this call only stores the
            // text for bindViews to apply.
            R.styleable.BaseTitleBar_rightText -> setRightText(ta.getString(attr))
            // The fallback 17f is a raw pixel value, not sp.
            R.styleable.BaseTitleBar_titleSize -> titleTextSize = ta.getDimension(attr, 17f)
            R.styleable.BaseTitleBar_showRight -> showRight = ta.getBoolean(attr, true)
            R.styleable.BaseTitleBar_backFinish -> finishOnBack = ta.getBoolean(attr, true)
        }
    }
    
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar).apply {
            // indexCount covers only the attributes actually set, so unset ones leave their fields
            // at null or the defaults above.
            for (i in 0 until indexCount) {
                applyAttribute(getIndex(i), this)
            }
            // The TypedArray is recycled after the loop and must not be read after this point.
            recycle()
        }
    }
    
    private fun inflateContent() {
        // Inflated without attaching, then added with explicit MATCH_PARENT width and WRAP_CONTENT
        // height.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_base_title_bar, this, false).also { view ->
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            bindViews(view)
        }
    }
    
    init {
        // Must run before inflateContent, since bindViews reads the fields this step fills.
        readAttributes(context, attrs)
        inflateContent()
    }
    
    /**
     * iconColor is a color resource id; the right image is also made visible and the right text
     * hidden as a side effect.
     */
    fun setFilterColor(iconColor: Int) {
        setIvBackColor(iconColor)
        setTitleColor(iconColor)
        setRightImageColor(iconColor)
    }
    
    fun setHeader(pic: String) {
        userHeader?.loadImage(pic, DensityUtils.dp(16))
        userHeader?.visibility = View.VISIBLE
    }
    
    /**
     * 设置消息数量
     */
    fun setMsgCount(msgCount: Int) {
        // A count of 0 or below hides the badge; a positive count, for example 5, is shown through
        // CountFormatter.
        if (msgCount > 0) {
            tvMsgCount?.visibility = View.VISIBLE
            tvMsgCount?.text = CountFormatter.format(msgCount)
        } else {
            tvMsgCount?.visibility = View.GONE
        }
    }
    
    /**
     * 设置右图颜色
     */
    fun setRightImageColor(iconColor: Int) {
        ivRightMoreBar?.setColorFilter(DensityUtils.getColor(context, iconColor))
        tvRightText?.visibility = View.GONE
        ivRightMoreBar?.visibility = View.VISIBLE
    }
    
    /**
     * 设置右图资源
     */
    fun setRightImageView(resId: Int) {
        ivRightMoreBar?.setImageResource(resId)
        tvRightText?.visibility = View.GONE
        ivRightMoreBar?.visibility = View.VISIBLE
    }
    
    /**
     * 设置右文本
     */
    fun setRightText(text: String?) {
        // Also stored in a field, so getRightText returns the value even when it was set before
        // the view existed.
        tvRightText?.text = text
        rightText = text
    }
    
    fun getRightText(): String? {
        return rightText
    }
    
    /**
     * 设置右文本颜色
     */
    fun setRightTextColor(color: Int) {
        // color must be a color resource id, because it goes through context.getColor.
        tvRightText?.setTextColor(context.getColor(color))
        ivRightMoreBar?.visibility = View.GONE
    }
    
    /**
     * 设置标题颜色
     */
    fun setTitleColor(iconColor: Int) {
        // Besides the title, this also tints the back icon and the right image with the same
        // color.
        tvTitleBar?.setTextColor(DensityUtils.getColor(context, iconColor))
        ivBackBar?.setColorFilter(DensityUtils.getColor(context, iconColor))
        ivRightMoreBar?.setColorFilter(DensityUtils.getColor(context, iconColor))
    }
    
    fun getIvBackBar(): ImageView? = ivBackBar
    
    fun getIvRightMoreBar(): ImageView? = ivRightMoreBar
    
    fun getOnlineIV(): LinearLayout? = onlineIV
    
    fun getTvTitleBar(): TextView? = tvTitleBar
    
    fun getUserHeader(): ImageView? = userHeader
    
    fun hideBackIcon() {
        // INVISIBLE keeps the icon's space, so the title does not shift.
        ivBackBar?.visibility = View.INVISIBLE
    }
    
    fun showBackIcon() {
        ivBackBar?.visibility = View.VISIBLE
    }
    
    fun setIvBackBar(ivBackBar: ImageView?) {
        // Only the reference is replaced; the new view is not added to the layout, and the click
        // binding set in bindViews stays on the old view.
        this.ivBackBar = ivBackBar
    }
    
    fun setIvBackClick(clickListener: () -> Unit) {
        // Binds to whichever back view is current at call time, so call setIvBackBar first if both
        // are used.
        ivBackBar?.let {
            ClickBinder.bind(it) {
                clickListener.invoke()
            }
        }
    }
    
    fun setIvBackColor(iconColor: Int) {
        ivBackBar?.setColorFilter(DensityUtils.getColor(context, iconColor))
    }
    
    fun setIvRightMoreBar(ivRightMoreBar: ImageView?) {
        this.ivRightMoreBar = ivRightMoreBar
    }
    
    fun setOnlineIV(onlineIV: LinearLayout?) {
        this.onlineIV = onlineIV
    }
    
    fun setRightMoreClick(clickListener: () -> Unit) {
        ivRightMoreBar?.let {
            ClickBinder.bind(it) {
                clickListener.invoke()
            }
        }
    }
    
    fun setRightTvClick(clickListener: () -> Unit) {
        tvRightText?.let {
            ClickBinder.bind(it) {
                clickListener.invoke()
            }
        }
    }
    
    fun setTitle(title: String?) {
        // A null title is ignored here, whereas setTitleText passes null through to the view.
        title?.let { tvTitleBar?.text = it }
    }
    
    fun setTitleClick(click: () -> Unit) {
        tvTitleBar?.let {
            ClickBinder.bind(it) {
                click.invoke()
            }
        }
    }
    
    fun setTitleText(title: String?) {
        tvTitleBar?.text = title
    }
    
    fun setTvTitleBar(tvTitleBar: TextView?) {
        this.tvTitleBar = tvTitleBar
    }
    
    fun setUserHeader(userHeader: ImageView?) {
        this.userHeader = userHeader
    }
}
