// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves: the listener of the login page preload.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String error);
}
