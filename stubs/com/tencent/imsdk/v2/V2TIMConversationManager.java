// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. Lists, deletes and pins the conversations of the logged-in user.
package com.tencent.imsdk.v2;

import org.json.JSONObject;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** The whole list at once, pinned first, then the newest. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        ImClient c = ImClient.get();
        c.async(callback, () -> {
            V2TIMConversationResult r = new V2TIMConversationResult();
            r.list.addAll(c.conversations());
            return r;
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        change(conversationID, "api/im/delete", false, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        change(conversationID, "api/im/pin", isPinned, callback);
    }

    private void change(String conversationID, String path, boolean pinned, V2TIMCallback callback) {
        ImClient c = ImClient.get();
        c.async(callback, () -> {
            c.call(path, new JSONObject().put("userID", conversationID.replaceFirst("^c2c_", ""))
                    .put("pinned", pinned));
            c.conversationsChanged();
            return null;
        });
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        ImClient.get().convListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        ImClient.get().convListeners.remove(listener);
    }
}
