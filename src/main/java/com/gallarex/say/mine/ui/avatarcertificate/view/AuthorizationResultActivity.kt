/*
 * Shows the outcome of an avatar review and lets the user replace the avatar or leave. initView
 * reads a VerifyResultBean from the Intent, loads the cached avatar and calls refreshAuditState,
 * which switches the title, views and cached avatarStatus on whether auditState is 1. The edit
 * button either opens a navigator page or the picture selector. A picked image is uploaded and its
 * path goes to the view model, and upload or verify success re-runs refreshAuditState.
 * onActivityResult must forward to the selector for picks to arrive. startFaceVerify runs a
 * Tencent face-verification session and then reports the agreement number to the view model.
 */
package com.gallarex.say.mine.ui.avatarcertificate.view

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.net.entity.VerifyResultBean
import com.gallarex.say.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.binding4.ListScreenBinding as ActivityAuthorizationResultBinding
import app.ui.text.ClickBinder
import ext.PermissionHelper
import ext.colorOf
import ext.spToPx
import app.pay.AudioUploader
import manager.MediaSelectResult
import manager.PageNavigator
import manager.PictureSelectorHelper
import app.pay.SessionManager
import app.pay.UserManager
import permissions.PermissionRequestBuilder
import popup.DialogBuilder
import res.R
import util.AppSettingsNavigator
import util.PermissionRequester
import viewmodel.AuthorizationViewModel

@Deprecated("更换为腾讯认证，先废弃")
@Route(path = "/authorization/result")
class AuthorizationResultActivity : BaseActivity<ActivityAuthorizationResultBinding>() {

    /**
     * Shared source of uploadAvatar and verifyAgreement calls and of the upload and verify states
     * observed in initListener.
     */
    val viewModel: AuthorizationViewModel by viewModels()
    /**
     * Created lazily on first use; the same instance opens the picker, receives onActivityResult
     * and emits result(), so it must not be replaced.
     */
    val pictureSelector: PictureSelectorHelper by lazy { PictureSelectorHelper() }

    /**
     * Null until initView runs; null or any auditState other than 1 is handled as not passed.
     */
    var verifyResult: VerifyResultBean? = null
    /**
     * While false, back press asks for confirmation instead of finishing.
     */
    var finishAllowed = false

    override fun inflateBinding() = ActivityAuthorizationResultBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initView() {
        // The extra must be stored under "INFO_KEY" by the caller; a missing extra leaves null and
        // the not-passed layout.
        verifyResult = intent.getParcelableExtra("INFO_KEY")
        binding.ivAvatar.loadImage(UserManager.current.userInfo?.avatar)
        refreshAuditState()
    }

    override fun initListener() {
        binding.titleBar.setIvBackClick { onBackPressed() }

        // 更换头像
        ClickBinder.bindClick(binding.btnEdit) {
            // auditState 1 means passed, so the button leads to navigator page 12 rather than a
            // new picture pick with circular crop.
            if (verifyResult?.auditState == 1) {
                PageNavigator.open(12)
            } else {
                pictureSelector.open(this, cropEnabled = true, circleCrop = true)
            }
        }

        // Success of either the upload or the verify request re-applies the UI from verifyResult.
        viewModel.uploadState().observeState(this) { onSuccess { refreshAuditState() } }

        viewModel.verifyState().observeState(this) { onSuccess { refreshAuditState() } }

        // 选择头像结果
        pictureSelector.result().observe(this) { result -> onAvatarChanged(result) }
    }

    // 选择头像
    private fun onAvatarChanged(result: MediaSelectResult) {
        // Expects at least one selected item; only the first is used, and list[0] throws on an
        // empty list.
        binding.ivAvatar.loadImage(result.list[0].compressPath)
        // The local compressed file is shown at once, then uploaded under "avatar"; the returned
        // path goes to uploadAvatar, whose success reaches the observer in initListener.
        AudioUploader.upload(
            this, "avatar",
            result.list[0].compressPath
        ) { path -> viewModel.uploadAvatar(path) }
    }

    // 使用照相功能
    fun requestCameraPermission() {
        val builder = PermissionRequestBuilder.with(this)
            .permission(Manifest.permission.CAMERA)
        // The callback only acts on denial, showing a hint dialog that can open app settings; a
        // grant does nothing here.
        PermissionHelper.bindCallback(builder) { _, allGranted ->
            if (!allGranted) {
                showPermissionHint(getString(R.string.request_camera_refuse_hint), R.drawable.ic_camera_permission_refused)
            }
        }
        PermissionRequester.showPermissionNotice(this, Manifest.permission.CAMERA)
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super so the selector can turn the picker's returned Intent into a result()
        // emission.
        pictureSelector.onResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (finishAllowed) {
            finish()
        } else {
            // Positive finishes; negative is a no-op, keeping the user on this screen.
            BaseDialog.show(
                this,
                title = "",
                content = getString(R.string.give_up_privilege_hint),
                positive = getString(R.string.quit),
                negative = getString(R.string.i_want_privilege),
                onPositive = { finish() },
                onNegative = {})
        }
    }

    private fun refreshAuditState() {
        // In the passed branch avatarStatus 1 is written into cached user info, approved views are
        // shown and rejected and contact hint views are hidden; the else branch writes 0 and does
        // not touch approved views' visibility.
        if (verifyResult?.auditState == 1) {
            UserManager.current.userInfo?.avatarStatus = 1
            binding.titleBar.setTitle(getString(R.string.authorization_result_passed_title))
            binding.tvApproved.visibility = View.VISIBLE
            binding.layoutApproved.visibility = View.VISIBLE
            binding.btnEdit.text = getString(R.string.authorization_result_passed_button)
            binding.tvRejected.visibility = View.GONE
            binding.tvContactHint.visibility = View.GONE
        } else {
            UserManager.current.userInfo?.avatarStatus = 0
            binding.titleBar.setTitle(getString(R.string.authorization_result_title))
            setupContactHint()
        }
    }

    // 审核结果设置相关
    fun setupContactHint() {
        val hint = getString(R.string.change_avatar_privilege_hint)
        val keyword = "联系客服"
        // The span covers only the keyword. For a hint of "请联系客服", start is 1 and the span ends at
        // 1 + 4 = 5.
        val start = hint.indexOf(keyword)
        val textView = binding.tvContactHint
        textView.text = SpannableStringBuilder(hint).apply {
            setSpan(
                object : ClickableSpan() {
                    // The link style is underlined, 14sp converted to pixels, bold, in
                    // contact_link_color.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.textSize = spToPx(14)
                        ds.color = colorOf(this@AuthorizationResultActivity, R.color.contact_link_color)
                        ds.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onClick(widget: View) {
                        // Clicking the keyword only shows a toast.
                        SessionManager.showToast("无法认证来的")
                    }
                }, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan.
        binding.tvContactHint.movementMethod = LinkMovementMethod.getInstance()
    }

    // 显示权限提示，权限被拒绝
    private fun showPermissionHint(
        message: String,
        imageRes: Int,
    ) {
        DialogBuilder.Builder(this)
            .content(BasePermissionRefusedDialog(this, message, imageRes) {
                AppSettingsNavigator.openAppSettings(this)
            })
            .show()
    }

    override fun onDestroy() {
        // Clears the authorizing flag on the current user before the activity is torn down.
        UserManager.current.setAuthorizing(false)
        super.onDestroy()
    }

//---------腾讯认证-----------------------------

    // 腾讯认证SDK参数初始化
    fun startFaceVerify(certifyInfo: RealPeopleCertifyInfoResponse?) {
        val bundle = Bundle()
        // Each certifyInfo field is passed as is, so a null certifyInfo gives all-null inputs;
        // GRADE is the fixed verification mode.
        val data = WbCloudFaceVerifySdk.InputData(
            certifyInfo?.faceId, certifyInfo?.agreementNo, certifyInfo?.openApiAppId,
            certifyInfo?.openApiAppVersion, certifyInfo?.openApiNonce, certifyInfo?.openApiUserId,
            certifyInfo?.openApiSign, FaceVerifyStatus.Mode.GRADE, certifyInfo?.keyLicence,
        )

        bundle.putSerializable("inputData", data)
        bundle.putBoolean("isEnableLog", false)

        // initSdk logs in first; only onLoginSuccess starts verification, and the finishing
        // callback always calls verifyAgreement, with "" when agreementNo is null, then releases
        // the SDK.
        WbCloudFaceVerifySdk.getInstance()
            .initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVerifySdk(this@AuthorizationResultActivity) {
                            viewModel.verifyAgreement(certifyInfo?.agreementNo ?: "")
                            WbCloudFaceVerifySdk.getInstance().release()
                        }
                }

                override fun onLoginFailed(error: WbFaceError?) {
                    // The nullable equals returns false for a null domain, so that case gets the
                    // general login-failure toast; both paths release the SDK.
                    if (error?.domain.equals("WBFaceErrorDomainParams")) {
                        AppToast.show("传入参数有误！${error?.desc}")
                    } else {
                        AppToast.show("登录刷脸sdk失败！${error?.desc}")
                    }
                    WbCloudFaceVerifySdk.getInstance().release()
                }
            })
    }
}
