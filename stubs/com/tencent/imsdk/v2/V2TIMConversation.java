// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A one-to-one conversation of the logged-in user.
package com.tencent.imsdk.v2;

import org.json.JSONObject;

public class V2TIMConversation {
    String conversationID = "";
    String userID = "";
    String showName = "";
    String faceUrl = "";
    int unreadCount;
    boolean pinned;
    V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }
    public String getUserID() { return userID; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isPinned() { return pinned; }
    public V2TIMMessage getLastMessage() { return lastMessage; }

    static V2TIMConversation fromJson(JSONObject o, String me) {
        V2TIMConversation c = new V2TIMConversation();
        c.userID = o.optString("userID");
        c.conversationID = "c2c_" + c.userID;
        c.showName = o.optString("showName");
        c.faceUrl = o.optString("faceUrl");
        c.unreadCount = o.optInt("unreadCount");
        c.pinned = o.optBoolean("pinned");
        JSONObject last = o.optJSONObject("lastMessage");
        if (last != null) c.lastMessage = V2TIMMessage.fromJson(last, me);
        return c;
    }
}
