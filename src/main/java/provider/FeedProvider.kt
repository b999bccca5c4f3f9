/*
 * Entry points for the feed module: shows the publish dialog and builds a user feed fragment with
 * its arguments.
 */
package provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.pay.UserManager
import com.gallarex.say.feed.fragment.UserLifeFragment
import publish.PublishDialog

/** 动态模块对外的入口: 发布弹窗与用户动态列表 */
object FeedProvider {
    fun showFeedDialog(fm: FragmentManager) = PublishDialog.show(fm)

    /** uid 为空时为当前用户 */
    fun createUserLifeFragment(uid: String?, fromUser: Boolean): Fragment = UserLifeFragment().apply {
        arguments = Bundle().apply {
            // Only null falls back to the current uid; an empty string is stored as given.
            putString("uid", uid ?: UserManager.getInstance().getUid())
            putBoolean("fromUser", fromUser)
        }
    }
}
