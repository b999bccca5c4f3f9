/*
 * Splits spacing across grid columns so each column gets the same total inset, up to integer
 * rounding, with the outer edges optionally included. From the second row on, each item also gets
 * top spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 网格间距; spanCount 公开, 复用的列表据此判断是否换装饰 */
class GridSpacingItemDecoration(val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // For spanCount 3 and spacing 30, the left/right insets of the three columns are
            // 30/10, 20/20 and 10/30, so every inner gap is 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        if (position >= spanCount) outRect.top = spacing
    }
}
