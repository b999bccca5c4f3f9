// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. The manager; initSDK connects at once, login signs a user of the
// backend stand-in in (see ImClient).
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /** A fresh session each time (an app process starts once): nobody logged in, no listeners. */
    public boolean initSDK(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        ImClient.get().reset();
        listener.onConnecting();
        listener.onConnectSuccess();
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        ImClient.get().login(userID, userSig, callback);
    }

    /** The logged-in user, or null. */
    public String getLoginUser() {
        return ImClient.get().me;
    }
}
