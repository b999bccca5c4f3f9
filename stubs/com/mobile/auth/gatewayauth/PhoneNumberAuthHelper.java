// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves. It answers on the main thread with the SDK's result codes: the
// environment check succeeds (600024) when an SDK key is set and the device has a phone number
// (the line-1 number of the TelephonyManager), else fails (600017 key, 600008 no number). The
// auth page shows the masked number, the login button and the privacy box over the activity,
// with the app's own layout on top; login gives 600000 and a carrier token vendor:phone:nonce.
package com.mobile.auth.gatewayauth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    public static final String CODE_START_PAGE = "600001";
    public static final String CODE_TOKEN = "600000";
    public static final String CODE_NO_NUMBER = "600008";
    public static final String CODE_KEY_INVALID = "600017";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_BACK = "700000";
    public static final String CODE_LOGIN_CLICK = "700002";
    public static final String CODE_CHECKBOX = "700003";
    public static final String VENDOR = "CMCC";

    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context appContext;
    private TokenResultListener listener;
    private AuthUIControlClickListener clickListener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private String sdkInfo;
    private Dialog page;

    private PhoneNumberAuthHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /**
     * The type argument is ignored here and the check is the same for every value, whereas the SDK
     * uses it to choose which service (number verification or one-click login) the environment is
     * checked for.
     */
    public void checkEnvAvailable(int type) {
        String failure = envFailure();
        if (failure != null) fail(failure, "环境检查失败");
        else answer(true, json(CODE_ENV_AVAILABLE, "终端支持认证", null));
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener l) {
        main.post(() -> {
            if (envFailure() == null) l.onTokenSuccess(VENDOR);
            else l.onTokenFailed(VENDOR, "预取号失败");
        });
    }

    /** Opens the auth page over the activity; the result comes through the listener. */
    public void getLoginToken(Context activity, int timeout) {
        // The timeout argument is ignored here, so the page opens or fails with no time limit,
        // unlike the SDK, where it bounds the wait in milliseconds and a timeout ends in a failure
        // result.
        main.post(() -> {
            String failure = envFailure();
            if (failure != null) {
                fail(failure, CODE_NO_NUMBER.equals(failure) ? "蜂窝网络未开启或无法获取本机号码" : "SDK 秘钥无效");
            } else {
                showPage(activity);
            }
        });
    }

    public void quitLoginPage() {
        main.post(() -> {
            if (page != null) page.dismiss();
            page = null;
        });
    }

    /**
     * The number comes from the SIM's line-1 number through TelephonyManager, unlike the SDK,
     * which gets it from the carrier over mobile data; getLine1Number needs the phone-state or
     * phone-number permission and otherwise throws SecurityException, which nothing here catches,
     * and it often gives null or empty, which ends in 600008.
     */
    private String phone() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm == null ? null : tm.getLine1Number();
        return number == null ? "" : number.replace("+86", "");
    }

    /**
     * Any non-empty key string passes here, while the SDK validates the key itself and answers
     * 600017 for one it cannot accept.
     */
    private String envFailure() {
        if (sdkInfo == null || sdkInfo.isEmpty()) return CODE_KEY_INVALID;
        return phone().matches("1\\d{10}") ? null : CODE_NO_NUMBER;
    }

    private void showPage(Context activity) {
        String phone = phone();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(48, 160, 48, 48);
        TextView number = new TextView(activity);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        number.setTextColor(uiConfig.get("numberColor", Color.BLACK));
        number.setTextSize(uiConfig.get("numberSizeDp", 30));
        number.setTypeface(uiConfig.get("numberTypeface", Typeface.DEFAULT_BOLD));
        content.addView(number);
        Button login = new Button(activity);
        login.setText(uiConfig.get("logBtnText", "本机号码一键登录"));
        login.setTextColor(uiConfig.get("logBtnTextColor", Color.WHITE));
        if (uiConfig.values.get("logBtnBackgroundDrawable") != null) {
            login.setBackground(uiConfig.get("logBtnBackgroundDrawable", null));
        }
        content.addView(login, new LinearLayout.LayoutParams(-1, -2));
        CheckBox privacy = new CheckBox(activity);
        privacy.setText(uiConfig.get("privacyBefore", "") + "《" + VENDOR + "认证服务条款》");
        privacy.setChecked(uiConfig.get("privacyState", false));
        privacy.setOnCheckedChangeListener((b, checked) ->
                click(CODE_CHECKBOX, activity, "{\"isChecked\":" + checked + "}"));
        content.addView(privacy);
        login.setOnClickListener(v -> {
            click(CODE_LOGIN_CLICK, activity, "{\"isChecked\":" + privacy.isChecked() + "}");
            if (privacy.isChecked()) {
                token(phone);
            } else if (uiConfig.get("privacyAlertIsNeedShow", false)) {
                new AlertDialog.Builder(activity)
                        .setMessage("请阅读并同意《" + VENDOR + "认证服务条款》")
                        .setPositiveButton("同意并登录", (d, w) -> {
                            privacy.setChecked(true);
                            token(phone);
                        })
                        .show();
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        if (xmlConfig != null && xmlConfig.layoutId != 0) {
            View own = LayoutInflater.from(activity).inflate(xmlConfig.layoutId, root, false);
            root.addView(own, new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (xmlConfig.delegate != null) xmlConfig.delegate.onViewCreated(own);
        }
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
            click(CODE_BACK, activity, null);
            fail(CODE_BACK, "用户取消登录");
            quitLoginPage();
            return true;
        });
        page = dialog;
        dialog.show();
        answer(true, json(CODE_START_PAGE, "唤起授权页成功", null));
    }

    private void token(String phone) {
        String token = VENDOR + ":" + phone + ":" + UUID.randomUUID();
        answer(true, json(CODE_TOKEN, "获取token成功", token));
    }

    private void click(String code, Context context, String json) {
        if (clickListener != null) clickListener.onClick(code, context, json);
    }

    private void fail(String code, String msg) {
        answer(false, json(code, msg, null));
    }

    private void answer(boolean success, String json) {
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }

    static String json(String code, String msg, String token) {
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"vendorName\":\"" + VENDOR + "\""
                + (token == null ? "" : ",\"token\":\"" + token + "\"") + "}";
    }
}
