// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A one-to-one message as the stand-in's server keeps it; the local
// custom int stays on this device only, as the SDK keeps it in its local database.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Carries a one-to-one message, built locally by the message manager or read from server JSON by
 * fromJson. Unlike the SDK, it carries only text, custom, image, sound and face elements. Any
 * other elemType yields a message whose element getters all return null.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID = "";
    String sender = "";
    String userID = "";
    String cloudCustomData = "";
    long timestamp;
    long seq;
    boolean self = true;
    boolean peerRead;
    int elemType;
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMFaceElem faceElem;

    public String getMsgID() { return msgID; }
    /** The other user of the one-to-one chat. */
    public String getUserID() { return userID; }
    public String getCloudCustomData() { return cloudCustomData; }
    /** Seconds. */
    public long getTimestamp() { return timestamp; }
    public boolean isSelf() { return self; }
    public boolean isPeerRead() { return peerRead; }
    public int getElemType() { return elemType; }
    public int getStatus() { return status; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMImageElem getImageElem() { return imageElem; }
    public V2TIMSoundElem getSoundElem() { return soundElem; }
    public V2TIMFaceElem getFaceElem() { return faceElem; }

    public int getLocalCustomInt() {
        Integer v = ImClient.get().localInts.get(msgID);
        return v == null ? 0 : v;
    }

    public void setLocalCustomInt(int value) {
        ImClient.get().localInts.put(msgID, value);
    }

    /** The fields the server keeps for a new message. */
    JSONObject content() throws Exception {
        // Only text, face and custom fields are written here. An image or sound element adds
        // nothing beyond its elemType, whereas the SDK uploads the image or sound file when it
        // sends such a message.
        JSONObject o = new JSONObject().put("elemType", elemType);
        if (textElem != null) o.put("text", textElem.text);
        if (faceElem != null) o.put("faceIndex", faceElem.index).put("text", faceElem.data);
        if (customElem != null) o.put("data", customElem.data).put("text", customElem.description);
        return o;
    }

    static V2TIMMessage fromJson(JSONObject o, String me) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = o.optString("msgID");
        m.seq = o.optLong("seq");
        m.sender = o.optString("sender");
        m.self = m.sender.equals(me);
        m.userID = m.self ? o.optString("receiver") : m.sender;
        m.cloudCustomData = o.optString("cloudCustomData");
        m.timestamp = o.optLong("timestamp");
        m.peerRead = o.optBoolean("peerRead");
        m.status = o.optInt("status", V2TIM_MSG_STATUS_SEND_SUCC);
        m.elemType = o.optInt("elemType");
        String text = o.optString("text");
        switch (m.elemType) {
            case V2TIM_ELEM_TYPE_TEXT: m.textElem = new V2TIMTextElem(text); break;
            case V2TIM_ELEM_TYPE_FACE: m.faceElem = new V2TIMFaceElem(o.optInt("faceIndex"), text); break;
            case V2TIM_ELEM_TYPE_CUSTOM: m.customElem = new V2TIMCustomElem(o.optString("data"), text); break;
            case V2TIM_ELEM_TYPE_SOUND:
                m.soundElem = new V2TIMSoundElem(m.msgID, o.optString("url"), o.optInt("duration"));
                break;
            case V2TIM_ELEM_TYPE_IMAGE:
                m.imageElem = new V2TIMImageElem();
                JSONArray sizes = o.optJSONArray("images");
                for (int i = 0; sizes != null && i < sizes.length(); i++) {
                    JSONObject s = sizes.optJSONObject(i);
                    m.imageElem.images.add(new V2TIMImage(s.optInt("type"), s.optString("url"),
                            s.optInt("width"), s.optInt("height")));
                }
                break;
            default:
        }
        return m;
    }
}
