// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. Hears new messages, on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
