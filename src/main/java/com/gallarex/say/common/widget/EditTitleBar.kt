/*
 * A title bar that inflates its own layout as one full-width child and fills it from XML
 * attributes. The constructor reads the styled attributes into private fields first, then inflates
 * the layout and binds its child views, copying only the fields that were set onto them. Tapping
 * the back icon finishes the activity that ActivityStackManager reports as current. Public setters
 * bind other click actions, change the title, enable the right-side text and show a message count.
 */
package com.gallarex.say.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.text.bindClick
import common.R
import app.pay.ActivityStackManager

class EditTitleBar : FrameLayout {
    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    /**
     * Public so callers can reach the right-side text view directly; it stays null until the
     * layout is bound in the constructor.
     */
    var tvRightMoreBar: TextView? = null
    private var tvMsgCount: TextView? = null
    private var backIcon: Drawable? = null
    private var rightIcon: Drawable? = null
    private var titleColor: ColorStateList? = null
    private var title: String? = null
    private var rightMoreText: String? = null
    private var titleTextSize: Float? = null

    /**
     * Attributes must be read before inflating, because bindViews copies the stored fields onto
     * the views as soon as it finds them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        inflateView()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTitleBar)
        for (i in 0 until array.indexCount) {
            val attr: Int = array.getIndex(i)
            applyAttribute(attr, array)
        }
        array.recycle()
    }

    private fun applyAttribute(attr: Int, array: TypedArray) {
        // The backDrawable and backIcon attributes both set the back icon; if a tag sets both,
        // whichever index the loop visits last wins.
        if (attr == R.styleable.EditTitleBar_backDrawable) {
            backIcon = array.getDrawable(attr)
        } else if (attr == R.styleable.EditTitleBar_backIcon) {
            backIcon = array.getDrawable(attr)
        } else if (attr == R.styleable.EditTitleBar_titleColor) {
            titleColor = array.getColorStateList(attr)
        } else if (attr == R.styleable.EditTitleBar_titleText) {
            title = array.getString(attr)
        } else if (attr == R.styleable.EditTitleBar_rightText) {
            rightMoreText = array.getString(attr)
        } else if (attr == R.styleable.EditTitleBar_titleSize) {
            // getDimension converts the value to pixels, which is why the size is later applied
            // with COMPLEX_UNIT_PX; for example, 17sp at a scaled density of 2.0 gives 34.
            titleTextSize = array.getDimension(attr, 17f)
        }
    }

    private fun inflateView() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_edit_title_bar, this, false)
        addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        bindViews(view)
    }

    private fun bindViews(view: View) {
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        tvRightMoreBar = view.findViewById(R.id.tv_right_more)
        tvMsgCount = view.findViewById(R.id.tv_msg_count)
        // Each value is applied only when its attribute was given, so otherwise the layout's own
        // defaults stay in place.
        backIcon?.let { ivBack?.setImageDrawable(it) }
        titleTextSize?.let { tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        title?.let { tvTitle?.text = it}
        titleColor?.let { tvTitle?.setTextColor(it) }
        rightMoreText?.let { tvRightMoreBar?.text = it }

        // This is the default back action, bound as soon as the views are found.
        ivBack?.let {
            it.bindClick { v -> finishCurrentActivity(v) }
        }
    }

    /**
     * 设置消息数量.
     */
    fun setMsgCount(count: Int) {
        // A count of zero or less hides the badge; 5 shows it with the text "5".
        if (count > 0) {
            tvMsgCount?.visibility = VISIBLE
            tvMsgCount?.text = count.toString()
        } else {
            tvMsgCount?.visibility = GONE
        }
    }

    /**
     * 设置返回按钮点击.
     */
    fun setIvBackClick(clickListener: () -> Unit) {
        // Binds the given action to the back icon; nothing happens if the layout has no iv_back
        // view.
        ivBack?.let {
            it.bindClick { v -> invokeBackClick(clickListener, v) }
        }
    }

    /**
     * 设置右侧更多按钮点击事件.
     */
    fun setRightMoreClick(clickListener: () -> Unit) {
        tvRightMoreBar?.let {
            it.bindClick { v -> invokeRightMoreClick(clickListener, v) }
        }
    }

    fun setRightMoreEnable(enable: Boolean) {
        tvRightMoreBar?.isEnabled = enable
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    companion object {
        private fun invokeBackClick(clickListener: () -> Unit, v: View) {
            clickListener.invoke()
        }

        private fun invokeRightMoreClick(clickListener: () -> Unit, v: View) {
            clickListener.invoke()
        }

        /**
         * Looks up the activity through ActivityStackManager rather than through this view's
         * context, and does nothing when it reports none; the clicked view is not used.
         */
        private fun finishCurrentActivity(v: View) {
            ActivityStackManager.getInstance().currentActivity()?.finish()
        }
    }
}
