/*
 * Draws a colored bar of a set height below RecyclerView items and reserves the same height as a
 * bottom offset, so the bar sits in its own gap. Both steps share hasDivider, which can leave out
 * the divider after the adapter's last item.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 动态之间的分隔线 */
class FeedItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private var height = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var drawLast = true

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setDividerHeight(px: Int) {
        height = px
    }

    fun setMarginStart(px: Int) {
        marginStart = px
    }

    fun setMarginEnd(px: Int) {
        marginEnd = px
    }

    fun setDrawLast(draw: Boolean) {
        drawLast = draw
    }

    /**
     * With drawLast false and 5 items, positions 0 to 3 get a divider and 4 does not. With no
     * adapter the bound is -1, so no item qualifies.
     */
    private fun hasDivider(view: View, parent: RecyclerView) =
        drawLast || parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Drawn from the child's bottom edge, spanning the parent's width minus its padding
            // and the two margins.
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + marginStart).toFloat(), top,
                (parent.width - parent.paddingRight - marginEnd).toFloat(), top + height, paint)
        }
    }
}
