/*
 * Compares items only by the value rank gives them.
 */
package home.commend.adapter

import com.gallarex.say.common.net.entity.HomeCommendBannerBean
import com.gallarex.say.common.net.entity.HomeListBannerBean
import com.gallarex.say.common.net.entity.HomeListBean

/**
 * 可见行的排序: 轮播在前, 然后未打招呼的用户, 最后已打招呼的; 同类保持原顺序
 */
class PositionComparator : Comparator<HomeListBean> {
    /**
     * Ranks run from 0 to 2, so the difference cannot overflow. Equal ranks give 0, which leaves
     * the original order to a stable sort.
     */
    override fun compare(a: HomeListBean, b: HomeListBean) = rank(a) - rank(b)

    private fun rank(item: HomeListBean) = when {
        item is HomeListBannerBean || item is HomeCommendBannerBean -> 0
        !item.isGreet -> 1
        else -> 2
    }
}
