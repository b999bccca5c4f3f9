// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A result without a value, on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
