/*
 * Opens the feed publish dialog through FeedProvider on the given FragmentManager.
 */
package th

import androidx.fragment.app.FragmentManager
import provider.FeedProvider

/** 动态页的发布入口 */
object SheetHelper {
    fun show(fm: FragmentManager) = FeedProvider.showFeedDialog(fm)
}
