/*
 * Offsets each grid cell according to its column so that the gaps between columns equal spacing; a
 * layout that is not a grid counts as a single column.
 */
package ui.span

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 网格列间距; includeEdge 时两侧也留同样的间距 */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = parent.getChildAdapterPosition(view) % spanCount
        if (includeEdge) {
            // For example, with spacing 12 and 3 columns, the left/right offsets are 12/4, 8/8 and
            // 4/12 with edges, and 0/8, 4/4 and 8/0 without; neighbouring offsets always add up to
            // 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
    }
}
