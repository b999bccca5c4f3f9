/*
 * Shows one user's moments by hosting a fragment from FeedProvider under a title bar. The user
 * comes from the "INFO_KEY" extra. A missing key, or one equal to the logged-in uid, counts as the
 * viewer's own page, which gets its own title, a right-bar action and a feed icon that open the
 * feed dialog. initView then adds the fragment into the container; observeData and loadData do
 * nothing.
 */
package com.gallarex.say.feed

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import databinding.ActivityUserLifeBinding
import ext.onSingleClick
import provider.FeedProvider
import res.R
import app.pay.UserManager

@Route(path = "/life/user")
class UserLifeActivity : BaseActivity<ActivityUserLifeBinding>() {

    private var currentFragment: Fragment? = null

    /**
     * May be null, which isSelfUser treats as the viewer's own page.
     */
    private val infoKey: String? by lazy {
        intent.getStringExtra("INFO_KEY")
    }

    override fun initView() {
        if (isSelfUser()) {
            mBinding.titleBar.tvRightMoreBar?.visibility = View.VISIBLE
            mBinding.titleBar.setRightMoreEnable(true)
            mBinding.titleBar.setTitle("我的动态")
            mBinding.titleBar.tvRightMoreBar?.visibility = View.GONE
            mBinding.titleBar.setRightMoreClick {
                FeedProvider.showFeedDialog(
                    this.supportFragmentManager
                )
            }
            mBinding.ivFeed.visibility = View.VISIBLE
            mBinding.ivFeed.onSingleClick {
                onFeedIconClick(it)
            }
        } else {
            mBinding.titleBar.tvRightMoreBar?.visibility = View.GONE
            mBinding.titleBar.setTitle("动态")
            mBinding.ivFeed.visibility = View.GONE
        }
        // The key, possibly null, is passed through together with a false flag.
        currentFragment = FeedProvider.createUserLifeFragment(infoKey, false)
        // The fragment is added under the tag "UserLifeFragment"; nothing here checks for an
        // earlier instance.
        currentFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fl_container,
                    it,
                    "UserLifeFragment"
                )
                .commit()
        }
    }

    private fun onFeedIconClick(view: View) {
        FeedProvider.showFeedDialog(supportFragmentManager)
    }

    /**
     * Gives true for a null key, or for a key equal to the current uid, such as opening one's own
     * page from a link carrying one's own id.
     */
    private fun isSelfUser() =
        infoKey == null || infoKey == UserManager.getInstance().getUid()

    override fun observeData() {
    }

    override fun loadData() {
    }

    override fun createBinding(): ActivityUserLifeBinding {
        return ActivityUserLifeBinding.inflate(layoutInflater)
    }
}
