// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves: clicks on the auth page (700000 back, 700002 login, 700003 box).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
