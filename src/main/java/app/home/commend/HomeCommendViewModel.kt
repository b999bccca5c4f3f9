/*
 * Fetches home-screen data through HomeRepository and publishes each result in its own
 * ApiLiveData. It also sets up the edit-profile tip and diamond-task banners on the home
 * fragment's binding. Each getter passes request a loader lambda plus a callback that writes the
 * loaded value into the matching holder. The banner methods read homeInfoData.value, so they have
 * content only after getHomeInfo has delivered data.
 */
package app.home.commend

import android.view.View
import app.binding.FragmentHomeCommendBinding
import app.buildinfo.BuildInfo
import app.home.R
import app.home.data.HomeRepository
import app.overlay.OverlayStorage
import app.overlay.TimeUtils
import app.pay.SessionManager
import app.pay.UserManager
import router.Router
import app.ui.text.setOnSingleClickListener
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.CityInfoBean
import com.gallarex.say.common.net.entity.HomeDialogBean
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.MatchSwitchBean
import unnamed.ApiLiveData

class HomeCommendViewModel : BaseViewModel() {

    val repository = HomeRepository()

    var tipsShown = false

    /**
     * OverlayStorage key holding the millisecond timestamp of the last time the edit tip was
     * closed.
     */
    val editTipsKey = "HOME_COMMEND_EDIT_TIPS_KEY"

    val homeInfoData = ApiLiveData<HomeInfoBean>()

    /**
     * Filled by the same loader as homeInfoData, but kept in a separate holder so observers of
     * each are triggered independently.
     */
    val firstHomeInfoData = ApiLiveData<HomeInfoBean>()

    val cityInfoData =  ApiLiveData<CityInfoBean>()

    val matchSwitch =  ApiLiveData<MatchSwitchBean>()

    val homeDialogData =  ApiLiveData<HomeDialogBean>()

    override fun reset() {
    }

    fun getHomeInfo() {
        request({ repository.loadHomeInfo() }) { homeInfoData.value = it }
    }

    fun getFirstHomeInfo() {
        request({ repository.loadHomeInfo() }) { firstHomeInfoData.value = it }
    }

    fun getCityInfo() {
        request({ repository.loadCityInfo() }) { cityInfoData.value = it }
    }

    fun getHomeDialog() {
        request({ repository.loadHomeDialog() }) { homeDialogData.value = it }
    }

    /**
     * Passes type and open unchanged to setMatchSwitch and publishes the response in matchSwitch.
     */
    fun matchMale(type: Int, open: Boolean) {
        request({ repository.setMatchSwitch(type, open) }) { matchSwitch.value = it }
    }

    fun showEditTips(binding: FragmentHomeCommendBinding) {
        // Defaults to 0L when the tip was never closed; that instant is not today, so a first-time
        // user is eligible.
        val isToday = TimeUtils.isToday(OverlayStorage.getLong(editTipsKey, 0L))
        // The flag must be exactly true; null response data or a null flag falls to the hidden
        // branch.
        if (!isToday && homeInfoData.value?.data?.isShowEdit == true) {
            binding.editTipsView.visibility = View.VISIBLE
            binding.editTipsText.text = homeInfoData.value?.data?.userInfoRewardText
            // Height is read inside post so the banner has been laid out after becoming visible;
            // read immediately, it could still be 0.
            binding.editTipsView.post {
                // 留出空间，防止挡住最下面的内容
                binding.viewPager.setPadding(binding.viewPager.paddingLeft, binding.viewPager.paddingTop, binding.viewPager.paddingRight, binding.editTipsView.height)
            }

            binding.closeButton.setOnSingleClickListener {
                // Storing the close time makes the isToday check succeed for the rest of that day,
                // suppressing the tip until the date changes.
                OverlayStorage.putLong(editTipsKey, System.currentTimeMillis())
                binding.editTipsView.visibility = View.GONE
                // 关闭后去除底部留白
                binding.viewPager.setPadding(binding.viewPager.paddingLeft, binding.viewPager.paddingTop, binding.viewPager.paddingRight, 0)
            }

            binding.editTipsView.setOnClickListener {
                // 编辑资料页面
                Router.navigate("/user/edit")
            }
            // 设置完成后仍然隐藏
            binding.editTipsView.visibility = View.GONE
        } else {
            binding.editTipsView.visibility = View.GONE
        }
    }

    fun showDiamondTask(binding: FragmentHomeCommendBinding) {
        // Missing data or a null flag counts as not shown.
        val isShow = homeInfoData.value?.data?.isShowDiamond ?: false
        if (isShow && UserManager.getUserInfo().isVip()) {
            binding.diamondIcon.setImageResource(if (UserManager.getUserInfo().isVip()) R.drawable.c2 else R.drawable.q5)
            binding.diamondView.visibility = View.VISIBLE
            binding.diamondTaskText.text = homeInfoData.value?.data?.taskDiamond

            binding.diamondView.setOnSingleClickListener {
                SessionManager.openUrl(BuildInfo.getDiamondUrl())
            }
        } else {
            binding.diamondView.visibility = View.GONE
        }
        // 始终隐藏
        binding.diamondView.visibility = View.GONE
    }
}
