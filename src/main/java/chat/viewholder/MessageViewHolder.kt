/*
 * Base class for message holders. The init block finds frameContainer and timeText in the item
 * view. setupLayout then inflates the subclass's getLayoutRes into frameContainer and calls
 * bindViews. Both calls run inside this constructor, before any subclass property initializer or
 * constructor body. bindTimeLabel separately decides whether each item shows a timestamp.
 */
package chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.overlay.TimeUtils
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 所有消息视图的基类
 */
abstract class MessageViewHolder(view: View) : BaseViewHolder(view) {
    lateinit var viewImpl: View
    var frameContainer: FrameLayout? = null
    var timeText: TextView? = null

    init {
        initView(view)
        frameContainer = view.findViewById(R.id.Z6)
        timeText = view.findViewById(R.id.wn)
        setupLayout()
    }

    abstract fun bindViews()

    abstract fun getLayoutRes(): Int

    /**
     * 设置时间
     */
    override fun bindTimeLabel(message: ImMessageInfo?, position: Int) {
        if (message == null) return
        // The first position always shows its time. Later items show it only when at least 120
        // time units have passed since the previous item, for example 1000 then 1130 gives 130.
        // The inline comment treats these units as seconds.
        if (position > 0) {
            val lastData = messageAdapter()?.getItem(position - 1)
            if (lastData != null) {
                if (message.msgTime - lastData.msgTime >= 2 * 60) { //超过2分钟显示一次备注
                    timeText?.visibility = View.VISIBLE
                    timeText?.text = TimeUtils.formatTime(message.msgTime)
                } else {
                    timeText?.visibility = View.GONE
                }
            } else {
                timeText?.visibility = View.GONE
            }
        } else {
            timeText?.visibility = View.VISIBLE
            timeText?.text = TimeUtils.formatTime(message.msgTime)
        }
    }

    fun setupLayout() {
        // A layout id of 0 skips both inflation and bindViews.
        if (getLayoutRes() == 0) return
        inflateLayout(getLayoutRes())
    }

    fun inflateLayout(layoutResId: Int) {
        // Inflation happens only into an empty container. If it already has children, viewImpl is
        // left unassigned here, but bindViews still runs.
        if (frameContainer?.childCount == 0) {
            // View.inflate with a parent attaches the layout and returns that parent, so child 0
            // is the inflated root.
            val container = View.inflate(itemView.context, layoutResId, frameContainer) as ViewGroup
            viewImpl = container.getChildAt(0)
        }
        bindViews()
    }
}
