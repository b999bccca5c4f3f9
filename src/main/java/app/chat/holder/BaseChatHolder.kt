/*
 * Base for chat list holders: on construction it finds the shared row views, asks the subclass for
 * a content layout, inflates it into the content container and then lets the subclass bind its own
 * views. bind shows a time header for the first row, or when a message is at least 120 msgTime
 * units after the previous one.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import chat.R
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.overlay.TimeUtils

abstract class BaseChatHolder(view: View) : BaseHolder(view) {

    lateinit var viewImpl: View
    var contentLayout: FrameLayout? = null
    var timeText: TextView? = null
    var labelText: TextView? = null
    var badgeText: TextView? = null

    init {
        initView(view)

        contentLayout = view.findViewById(R.id.Z6)
        timeText = view.findViewById(R.id.wn)
        labelText = view.findViewById(R.id.pn)
        badgeText = view.findViewById(R.id.sm)
        // Must run after contentLayout is looked up, because the layout is inflated into that
        // container.
        initLayout()
    }

    abstract fun getLayoutRes(): Int

    override fun bind(data: ImMessageInfo?, position: Int) {
        if (data == null) return
        // Compares with the adapter's previous item. For example, previous 1000 and current 1150
        // give a gap of 150, so the time is shown; a current value of 1100 gives 100, so it is
        // hidden.
        if (position > 0) {
            val prev: ImMessageInfo? = adapter?.getItem(position - 1)
            if (prev != null) {
                if (data.msgTime - prev.msgTime >= 120L) {
                    timeText?.visibility = View.VISIBLE
                    timeText?.text = TimeUtils.formatTime(data.msgTime)
                } else {
                    timeText?.visibility = View.GONE
                }
            } else timeText?.visibility = View.GONE
        } else {
            timeText?.visibility = View.VISIBLE
            timeText?.text = TimeUtils.formatTime(data.msgTime)
        }
    }

    private fun initLayout() {
        // With a layout of 0 nothing is inflated, and bindViews is never called either.
        if (getLayoutRes() != 0) inflateLayout(getLayoutRes())
    }

    private fun inflateLayout(@LayoutRes layoutResID: Int) {
        // Inflates only into an existing, empty container; otherwise viewImpl stays unset and
        // reading it throws, though bindViews still runs.
        if (contentLayout != null && contentLayout!!.childCount == 0) {
            val viewGroup =
                View.inflate(holderView().context, layoutResID, contentLayout) as ViewGroup
            // View.inflate with a root attaches the layout and returns that root, so child 0 is
            // the inflated layout's top view.
            viewImpl = viewGroup.getChildAt(0)
        }
        bindViews()
    }

    /**
     * 绑定视图
     */
    abstract fun bindViews()


}
