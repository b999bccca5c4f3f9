// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. Creates, sends and lists one-to-one messages.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
        m.faceElem = new V2TIMFaceElem(index, new String(data, java.nio.charset.StandardCharsets.UTF_8));
        return m;
    }

    /** Sends to receiver (groups are not kept); the callback gets the message as the server stored it. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        ImClient c = ImClient.get();
        c.async(callback, () -> {
            JSONObject content = message.content().put("receiver", receiver);
            V2TIMMessage sent = V2TIMMessage.fromJson(c.call("api/im/send", content), c.me);
            c.conversationsChanged();
            return sent;
        });
        return message.msgID;
    }

    /** Up to count messages before lastMsg (or the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        ImClient c = ImClient.get();
        c.async(callback, () -> {
            JSONObject q = new JSONObject().put("userID", userID).put("count", count)
                    .put("before", lastMsg == null ? 0 : lastMsg.seq);
            JSONArray a = c.call("api/im/history", q).getJSONArray("messages");
            List<V2TIMMessage> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(V2TIMMessage.fromJson(a.getJSONObject(i), c.me));
            return list;
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        ImClient c = ImClient.get();
        c.async(callback, () -> {
            c.call("api/im/read", new JSONObject().put("userID", userID));
            c.conversationsChanged();
            return null;
        });
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        ImClient.get().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        ImClient.get().msgListeners.remove(listener);
    }
}
