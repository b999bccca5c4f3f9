// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. The connection listener.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
