/*
 * Runs real-name certification. startCertify fetches face verification parameters from the server
 * in the activity's lifecycle scope, then startFaceVerify hands them to the face verification SDK.
 * Once SDK login succeeds, verification starts. A passing result asks the activity-scoped
 * authorization view model to confirm the agreement number and then recreates the activity. Any
 * failure shows a toast, and the SDK is released after each verification result and after a failed
 * login.
 */
package manager

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import kotlinx.coroutines.launch
import viewmodel.AuthorizationViewModel

/**
 * 实名认证: 服务器签发刷脸参数, 刷脸通过后由服务器确认订单, 页面按新的认证状态重建
 */
class CertifyNavigator private constructor() {

    fun startCertify(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // runCatching turns any thrown network error into a null result, so a failed request
            // and an unsuccessful or empty response share the toast path below.
            val result = runCatching { ApiProvider.getMineApi().certifyInfo() }.getOrNull()
            val info = result?.data
            if (result == null || !result.isSuccess || info == null) {
                // Shows the server message when one exists. A missing result or a null message
                // falls back to the generic network text.
                AppToast.show(result?.msg ?: "网络连接失败, 请稍后重试")
                return@launch
            }
            startFaceVerify(activity, info)
        }
    }

    private fun startFaceVerify(activity: FragmentActivity, info: RealPeopleCertifyInfoResponse) {
        // Arguments follow the SDK's InputData constructor order. GRADE is the verification mode
        // handed to the SDK.
        val data = WbCloudFaceVerifySdk.InputData(
            info.faceId, info.agreementNo, info.openApiAppId, info.openApiAppVersion, info.openApiNonce,
            info.openApiUserId, info.openApiSign, FaceVerifyStatus.Mode.GRADE, info.keyLicence,
        )
        // The SDK reads the parameters from this bundle under the inputData key.
        val bundle = Bundle().apply { putSerializable("inputData", data) }
        val sdk = WbCloudFaceVerifySdk.getInstance()
        sdk.initSdk(activity, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                sdk.startWbFaceVerifySdk(activity) { faceResult ->
                    sdk.release()
                    if (faceResult.isSuccess) {
                        // The view model is scoped to the activity, and recreate runs only when
                        // verifyAgreement invokes its callback.
                        ViewModelProvider(activity)[AuthorizationViewModel::class.java]
                            .verifyAgreement(info.agreementNo) { activity.recreate() }
                    } else {
                        AppToast.show(faceResult.error?.desc ?: "刷脸未通过")
                    }
                }
            }

            override fun onLoginFailed(error: WbFaceError?) {
                AppToast.show("登录刷脸sdk失败！${error?.desc}")
                sdk.release()
            }
        })
    }

    companion object {
        private val instance = CertifyNavigator()

        fun getInstance() = instance
    }
}
