// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry here serves: authorisation
// answers as Alipay would for the signed-in user, with an auth code for the auth request's target id.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String target = "";
        for (String pair : String.valueOf(authInfo).split("&")) {
            if (pair.startsWith("target_id=")) target = pair.substring("target_id=".length());
        }
        Map<String, String> result = new LinkedHashMap<>();
        result.put("resultStatus", target.isEmpty() ? "4000" : "9000");
        result.put("memo", "");
        result.put("result", target.isEmpty() ? "" : "success=true&result_code=200&auth_code=auth_" + target + "&target_id=" + target);
        return result;
    }
}
