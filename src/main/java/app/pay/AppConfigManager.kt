/*
 * Holds app-wide startup state: the launch stage, a persisted device id and the app configuration
 * fetched from the server. It also has small helpers for the member check, user config and
 * recharge entry points. Each call to updateStage triggers a config load on this object's
 * main-thread scope. A successful load stores the config, sets FateSwitch from amode and then runs
 * the caller's block. Failed or unsuccessful loads are dropped silently and leave the previous
 * config in place, so getAppConfig() stays null until one load succeeds.
 */
package app.pay

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.buildinfo.SettingsHelper
import app.home.data.HomeApi
import app.network.ApiProvider
import com.alibaba.android.arouter.facade.Postcard
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.UserConfigBean
import com.gallarex.say.common.util.AppToast
import fate.FateSwitch
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import router.Router

/**
 * 启动阶段与设备标识
 */
object AppConfigManager {
    enum class LaunchStage { START, AUTHORIZE }

    /**
     * Null until updateStage is first called, and only updateStage writes it.
     */
    var stage: LaunchStage? = null
        private set

    fun updateStage(stage: LaunchStage) {
        this.stage = stage
        Log.i("AppConfigManager", "launch stage $stage")
        loadAppConfig()
    }

    /** 设备号: 同意隐私后才生成, 之后保持不变 */
    fun getDeviceId(): String = SettingsHelper.getDeviceId() ?: UUID.randomUUID().toString().also {
        // Reached only when nothing is stored. The new random id is saved so later calls return
        // it. getDeviceToken reads only the stored value and stays null until this has run.
        SettingsHelper.setDeviceId(it)
    }

    fun getDeviceToken(): String? = SettingsHelper.getDeviceId()

    private var appConfig: AppConfigBean? = null
    /**
     * SupervisorJob keeps one failed load from cancelling later ones on this scope. The scope is
     * not tied to any page, so loads outlive the caller.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 已加载的应用配置, 启动时加载 */
    fun getAppConfig(): AppConfigBean? = appConfig

    fun loadAppConfig() = getAppConfig {}

    /** 应用配置: 从服务器加载成功后回调 (同时记下配置、设置缘分模式开关) */
    fun getAppConfig(scope: CoroutineScope, block: (AppConfigBean) -> Unit) {
        scope.launch {
            // Any exception becomes null. A network error and an unsuccessful response therefore
            // both skip the block.
            val result = runCatching { ApiProvider.create(HomeApi::class.java).appConfig() }.getOrNull()
            result?.data?.takeIf { result.isSuccess }?.let {
                appConfig = it
                // true only when amode is exactly 2; any other value passes false.
                FateSwitch.setEnabled(it.getAmode() == 2)
                block(it)
            }
        }
    }

    fun getAppConfig(block: (AppConfigBean) -> Unit) = getAppConfig(scope, block)

    /** 会员功能: 会员直接执行, 否则提示开通会员 */
    fun checkLimit(activity: Activity, block: () -> Unit) {
        // Reads only the cached user info, so a member whose info has not loaded yet is treated as
        // a non-member and sees the dialog.
        if (UserManager.getInstance().isVipUser()) block()
        else BaseDialog.show(activity, content = "开通会员即可使用该功能", confirmText = "去开通", onConfirm = { Router.navigate("/mine/vip") })
    }

    /** 同 checkLimit, 会员状态先从服务器读取 */
    fun checkLimitAsync(scope: CoroutineScope, block: () -> Unit) {
        scope.launch {
            // A failed request gives a null user, which counts as a non-member and shows the
            // toast.
            val user = runCatching { ApiProvider.getUserApi().userInfo() }.getOrNull()?.data
            if (user?.isVip() == true) block() else AppToast.show("开通会员即可使用该功能")
        }
    }

    /** 用户配置, 成功后回调 */
    fun fetchUserConfig(owner: LifecycleOwner, block: (UserConfigBean) -> Unit) {
        owner.lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().userConfig() }.getOrNull()
            result?.data?.takeIf { result.isSuccess }?.let(block)
        }
    }

    /** 充值页 */
    fun recharge(block: (Postcard) -> Unit) = Router.to("/wallet/topup") { block(this) }

    /** 通话中余额不足: 打开购买钻石弹窗 */
    fun requestRecharge(block: () -> Unit) {
        // The dialog is shown first and the block then runs at once, without waiting for any
        // purchase.
        BuyDiamondListDialog.show()
        block()
    }

    fun getVideoChargeList(block: () -> Unit) = requestRecharge(block)

    /** 视频通话价格随房间信息下发, 无需另取 */
    fun getVideoCharge() {}

    /** 执行 block (礼物面板的背包按钮) */
    fun execute(block: () -> Unit) = block()

    fun route(block: () -> Unit) = requestRecharge(block)

    /** 充值方式: nativePay 1 为应用内购买钻石, 否则网页充值 */
    fun fetchRechargeType(block: (AppConfigBean) -> Unit) = getAppConfig(block)

    /** 同 fetchUserConfig (语音签名的录音提示) */
    fun getUserConfig(owner: LifecycleOwner, block: (UserConfigBean) -> Unit) = fetchUserConfig(owner, block)
}
