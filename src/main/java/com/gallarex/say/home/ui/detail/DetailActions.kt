package com.gallarex.say.home.ui.detail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.pay.UserManager
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.view.UserHeadVideoDialog
import com.gallarex.say.common.widget.BaseTitleBar
import res.R
import userdetail.FeedViewModel
import userdetail.UserDetailViewModel

// BaseTitleBar 的控件在 Kotlin 中按属性读取
internal val BaseTitleBar.ivBackBar get() = getIvBackBar()
internal val BaseTitleBar.ivRightMoreBar get() = getIvRightMoreBar()
internal val BaseTitleBar.tvTitleBar get() = getTvTitleBar()
internal val BaseTitleBar.userHeader get() = getUserHeader()
internal var BaseTitleBar.title: String?
    get() = getTvTitleBar()?.text?.toString()
    set(value) = setTitle(value)

/** 主页底部按钮: 向该用户打招呼 */
class HeartAction(private val activity: NewUserDetailActivity, private val data: UserDetailBean) : Runnable {
    override fun run() = UserManager.getInstance().sendGreet(
        activity, activity.binding.root, data.uid, null, null, BuyDiamondViewFrontPage.USER_DETAIL_GO.frontPage
    )
}

/** 主页右上角更多: 已加载资料时打开操作面板 */
class MoreClickAction(private val activity: FragmentActivity) : Runnable {
    override fun run() {
        val provider = ViewModelProvider(activity)
        val data = provider[UserDetailViewModel::class.java].userDetail().value?.data ?: return
        UserDetailShareDialog.show(activity, data, provider[FeedViewModel::class.java]) {}
    }
}

/** 旧版主页的更多: 同 MoreClickAction */
class BlackDialogFragment(activity: UserDetailActivity) {
    init {
        MoreClickAction(activity).run()
    }
}

/** 旧版主页的封面: 全屏查看第一项 */
class CoverDialogFragment(activity: UserDetailActivity, bean: UserDetailBean) {
    init {
        UserHeadVideoDialog.show(activity, bean.topBannerBean, null, 0, R.string.detail_banner_video) {}
    }
}
