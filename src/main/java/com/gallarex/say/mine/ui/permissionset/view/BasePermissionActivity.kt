/*
 * Base for permission-setting screens, together with the shared settings ViewModel. The activity
 * loads the settings in initData, item views route clicks to onClick, and onItemSelect edits and
 * sends the settings. The ViewModel publishes the server result only on success and otherwise
 * reloads, so observers see the server's state.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.UserSettingBean
import com.gallarex.say.common.util.AppToast
import unnamed.StateLiveData

/**
 * 权限设置页基类: 设置项点击交给 onClick, 用户设置从服务器加载并由 onItemSelect 修改
 */
abstract class BasePermissionActivity<VB : ViewBinding> : BaseActivity<VB>(), View.OnClickListener {

    val viewModel: PermissionSetViewModel by viewModels()

    /**
     * Each passed view gets this activity as its click listener, so subclasses override onClick to
     * handle them.
     */
    fun setupItemViews(activity: Activity, vararg items: View) {
        items.forEach { it.setOnClickListener(this) }
    }

    fun onItemSelect(block: UserSettingBean.() -> Unit) = viewModel.update(block)

    override fun onClick(v: View?) {}

    override fun initData() {
        viewModel.load()
    }
}

/** 用户设置 */
class PermissionSetViewModel : BaseViewModel() {
    private val api = ApiProvider.getMineApi()
    val permissionState = StateLiveData<UserSettingBean>()

    fun load() = request({ api.userSetting() }) { permissionState.value = it }

    fun update(block: UserSettingBean.() -> Unit) {
        // Changes are applied to copy() of the last loaded settings, or to a new UserSettingBean
        // when none has loaded, and then sent.
        val setting = (permissionState.value?.data ?: UserSettingBean()).copy().apply(block)
        request({ api.updateSetting(setting) }) {
            if (!it.isSuccess) AppToast.show(it.msg)
            // 失败时重新加载, 开关回到服务器上的状态
            if (it.isSuccess) permissionState.value = it else load()
        }
    }
}

/** 结果回调 */
interface ResultCallback {
    fun onSuccess()
    fun onCancel()
}

/** 用户设置加载或保存后: 缘分推荐开关显示服务器上的状态 */
class PermissionSetSuccessCallback(private val activity: MsgPermissionSetActivity) : (UserSettingBean) -> Unit {
    override fun invoke(setting: UserSettingBean) {
        // The switch is on only when enableFateRecommend is exactly 1.
        activity.binding.switchFateRecommend.isChecked = setting.enableFateRecommend == 1
    }
}

/** 官方客服 */
object ServiceLinkClickListener : () -> Unit {
    override fun invoke() = manager.ViewHelper.openCustomerService("权限设置页客服")
}
