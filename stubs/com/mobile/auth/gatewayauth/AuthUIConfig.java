// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves: the look of the auth page. The stand-in's page reads the number
// colour and size, the login button text and colours, the privacy prefix and state, and whether
// the second privacy confirmation shows; the other settings are kept as given.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects auth-page settings in a map keyed by each setter's own name: every Builder setter
 * stores its argument there and returns the builder for chaining, and a setter with two arguments
 * stores them as a two-element Object array. create() hands the builder's map itself, not a copy,
 * to the config, so settings made on the builder afterwards show in the built config too. get(key,
 * def) gives the stored value cast to the caller's type, and gives def for a key that was never
 * set or was set to null.
 */
public class AuthUIConfig {
    final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    <T> T get(String key, T def) {
        Object v = values.get(key);
        return v == null ? def : (T) v;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setPrivacyBefore(String v0) {
            values.put("privacyBefore", v0);
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            values.put("appPrivacyColor", new Object[] {v0, v1});
            return this;
        }

        public Builder setPrivacyTextSizeDp(int v0) {
            values.put("privacyTextSizeDp", v0);
            return this;
        }

        public Builder setCheckBoxHeight(int v0) {
            values.put("checkBoxHeight", v0);
            return this;
        }

        public Builder setCheckBoxWidth(int v0) {
            values.put("checkBoxWidth", v0);
            return this;
        }

        public Builder setNavHidden(boolean v0) {
            values.put("navHidden", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            values.put("statusBarColor", v0);
            return this;
        }

        public Builder setProtocolAction(String v0) {
            values.put("protocolAction", v0);
            return this;
        }

        public Builder setPackageName(String v0) {
            values.put("packageName", v0);
            return this;
        }

        public Builder setLightColor(boolean v0) {
            values.put("lightColor", v0);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            values.put("logBtnToastHidden", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            values.put("sloganHidden", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            values.put("privacyState", v0);
            return this;
        }

        public Builder setCheckboxHidden(boolean v0) {
            values.put("checkboxHidden", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            values.put("switchAccHidden", v0);
            return this;
        }

        public Builder setNavReturnHidden(boolean v0) {
            values.put("navReturnHidden", v0);
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            values.put("statusBarUIFlag", v0);
            return this;
        }

        public Builder setWebNavColor(int v0) {
            values.put("webNavColor", v0);
            return this;
        }

        public Builder setWebNavTextColor(int v0) {
            values.put("webNavTextColor", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            values.put("numberColor", v0);
            return this;
        }

        public Builder setNumberSizeDp(int v0) {
            values.put("numberSizeDp", v0);
            return this;
        }

        public Builder setNumberTypeface(Typeface v0) {
            values.put("numberTypeface", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            values.put("logBtnText", v0);
            return this;
        }

        public Builder setLogBtnTextColor(int v0) {
            values.put("logBtnTextColor", v0);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int v0) {
            values.put("logBtnTextSizeDp", v0);
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            values.put("logBtnHeight", v0);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            values.put("logBtnBackgroundDrawable", v0);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            values.put("logBtnMarginLeftAndRight", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            values.put("logBtnOffsetY", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            values.put("numFieldOffsetY", v0);
            return this;
        }

        public Builder setNumberLayoutGravity(int v0) {
            values.put("numberLayoutGravity", v0);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            values.put("checkedImgDrawable", v0);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            values.put("uncheckedImgDrawable", v0);
            return this;
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            values.put("authPageActIn", new Object[] {v0, v1});
            return this;
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            values.put("authPageActOut", new Object[] {v0, v1});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            values.put("vendorPrivacyPrefix", v0);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            values.put("vendorPrivacySuffix", v0);
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            values.put("screenOrientation", v0);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v0) {
            values.put("privacyAlertIsNeedShow", v0);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) {
            values.put("privacyAlertCornerRadiusArray", v0);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v0) {
            values.put("privacyAlertContentHorizontalMargin", v0);
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int v0) {
            values.put("privacyAlertBtnVerticalMargin", v0);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v0) {
            values.put("privacyAlertBtnBackgroundImgDrawable", v0);
            return this;
        }

        public Builder setPrivacyAlertWidth(int v0) {
            values.put("privacyAlertWidth", v0);
            return this;
        }

        public Builder setPrivacyAlertHeight(int v0) {
            values.put("privacyAlertHeight", v0);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int v0) {
            values.put("privacyAlertBtnWidth", v0);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int v0) {
            values.put("privacyAlertBtnHeigth", v0);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int v0) {
            values.put("privacyAlertBtnTextColor", v0);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
