package com.gallarex.say.home.ui.home

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.pay.UserManager
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.home.ui.commend.HomeCommendFragment
import com.gallarex.say.home.ui.home.view.EntertainmentFragment
import com.gallarex.say.home.ui.home.view.MineFragment
import com.gallarex.say.im.ImManager
import com.gallarex.say.im.view.ConversationListFragment
import com.gallarex.say.feed.fragment.HomeLifeFragment
import databinding.ActivityMainBinding
import kotlinx.coroutines.launch

/**
 * 首页 (/main/home): 页面容器加底部 tab, 点击 tab 显示对应页面
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /** 底部 tab: 标题与页面 */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeCommendFragment.newInstance() },
        "娱乐" to { EntertainmentFragment.newInstance() },
        "动态" to { HomeLifeFragment() },
        "消息" to { ConversationListFragment() },
        "我的" to { MineFragment.newInstance() },
    )

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        tabs.forEachIndexed { index, (title, _) ->
            val tab = TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { select(index) }
            }
            binding.mainTabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        select(0)
    }

    /** 用户资料; 登录 IM (来电由此收到) */
    override fun initData() {
        UserManager.getInstance().refreshUserInfo()
        lifecycleScope.launch { ImManager.login() }
    }

    /** 显示第 index 个 tab 的页面 (首次时创建), 其余隐藏并停在 STARTED */
    private fun select(index: Int) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            val fragment = fm.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) tx.add(R.id.main_container, tab.second(), "tab$i")
                else tx.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else if (fragment != null) {
                tx.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
            (binding.mainTabs.getChildAt(i) as TextView).apply {
                isSelected = i == index
                setTextColor(if (i == index) Color.parseColor("#FF5A8C") else Color.parseColor("#777777"))
            }
        }
        tx.commitNow()
    }
}
