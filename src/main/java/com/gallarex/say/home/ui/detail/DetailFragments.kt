package com.gallarex.say.home.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallarex.say.common.net.entity.UserDetailBean
import router.Router

/** 主页的动态页: 该用户的动态列表 (路由 /life/fragment/user), 没有时为空页 */
fun FeedFragmentProvider(bean: UserDetailBean): Fragment =
    Router.fragment("/life/fragment/user") {
        withString("uid", bean.uid)
        withBoolean("fromUser", true)
    } ?: Fragment()

fun FeedListFragment(data: UserDetailBean) = FeedFragmentProvider(bean = data)

/** 旧版主页的“关于Ta”: 签名与资料项 */
class AboutTaFragment(private val data: UserDetailBean) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setPadding(32, 32, 32, 32)
            text = (listOf(data.sign) + data.baseinfo.map { "${it.title}：${it.info}" }).joinToString("\n")
        }
}
