// Stand-in for Tencent Cloud's face verification SDK (WbCloudFaceVerifySdk), a vendor service that
// no registry here serves. It answers as the vendor's sign-in would: initSdk logs in when the
// InputData the app's server issued is complete (faceId, order, app id, version, nonce, user,
// sign, licence), else fails in the params domain; startWbFaceVerifySdk shows the face screen
// (FaceVerifyActivity), where "开始刷脸" passes and back quits, and hands the result back.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData input;
    private WbCloudFaceVerifyResultListener resultListener;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /**
     * The fields are only checked locally and the answer comes on the main thread; the real
     * initSdk signs in with the verification service over the network, so network and server
     * failures never occur here.
     */
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object o = data == null ? null : data.getSerializable("inputData");
        InputData in = o instanceof InputData ? (InputData) o : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (in == null || !in.complete()) {
                listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数为空", "inputData"));
            } else {
                input = in;
                listener.onLoginSuccess();
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        resultListener = listener;
        Intent intent = new Intent(context, FaceVerifyActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by the face screen when the user passed or quit. */
    public void finish(boolean passed) {
        WbCloudFaceVerifyResultListener listener = resultListener;
        resultListener = null;
        if (listener == null || input == null) return;
        // The success sign is a hex hash of the order number and sign, computed locally, not one
        // issued by the verification service as in the real SDK.
        WbFaceVerifyResult result = passed
                ? new WbFaceVerifyResult(true, Integer.toHexString((input.agreementNo + input.openApiSign).hashCode()), null)
                : new WbFaceVerifyResult(false, null, new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "用户取消", "user quit"));
        listener.onFinish(result);
    }

    public void release() {
        input = null;
        resultListener = null;
    }

    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, openApiUserId,
                openApiSign, keyLicence;
        public final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        boolean complete() {
            for (String s : new String[] {faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce,
                    openApiUserId, openApiSign, keyLicence}) {
                if (s == null || s.isEmpty()) return false;
            }
            return verifyMode != null;
        }
    }
}
