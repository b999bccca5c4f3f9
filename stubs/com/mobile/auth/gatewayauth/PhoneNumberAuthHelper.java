// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves. It answers on the main thread as the SDK does: the environment
// check succeeds (code 600024) once an SDK key is set, else fails (600017).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_KEY_INVALID = "600017";
    public static final String VENDOR = "CMCC";

    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void checkEnvAvailable(int type) {
        TokenResultListener l = listener;
        if (l == null) return;
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            main.post(() -> l.onTokenFailed(json(CODE_KEY_INVALID, "SDK key not set")));
        } else {
            main.post(() -> l.onTokenSuccess(json(CODE_ENV_AVAILABLE, "env available")));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener l) {
        main.post(() -> l.onTokenSuccess(VENDOR));
    }

    static String json(String code, String msg) {
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"vendorName\":\"" + VENDOR + "\"}";
    }
}
