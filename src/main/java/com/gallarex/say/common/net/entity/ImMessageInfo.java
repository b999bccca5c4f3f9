/*
 * Converts a Tencent IM V2TIMMessage into the chat page's message model. from copies the id, time,
 * sender side and status, parses the cloud custom JSON, and then branches on the element type to
 * set msgType and extra. parse is shared with ImRecentConversation and turns empty or malformed
 * JSON into null. The original message stays attached, so later getters read image URLs, the
 * sender and the local custom int from it.
 */
package com.gallarex.say.common.net.entity;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMImage;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 聊天页的一条消息, 由 IM 消息转换: 文字与表情的 extra 为文字, 自定义消息解析出 customBean
 */
public class ImMessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;
    private static final Gson GSON = new Gson();

    private String id;
    private long msgTime;
    private boolean self;
    private Object extra;
    private CustomBean customBean;
    private CloudCustomBean cloudCustomBean;
    private String dataPath;
    private int status;
    private int msgType;
    private int imgWidth;
    private int imgHeight;
    private V2TIMMessage timMessage;

    public static ImMessageInfo from(V2TIMMessage m) {
        ImMessageInfo info = new ImMessageInfo();
        info.timMessage = m;
        info.id = m.getMsgID();
        info.msgTime = m.getTimestamp();
        info.self = m.isSelf();
        info.status = m.getStatus();
        // Parsed for every element type; null when the message has no cloud data.
        info.cloudCustomBean = parse(m.getCloudCustomData(), CloudCustomBean.class);
        switch (m.getElemType()) {
            // Text leaves msgType at its default of 0, which equals MSG_TYPE_TEXT.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.extra = m.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                info.msgType = MSG_TYPE_FACE;
                // The face data bytes are decoded as UTF-8 and kept as the text.
                info.extra = new String(m.getFaceElem().getData(), StandardCharsets.UTF_8);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.msgType = MSG_TYPE_IMAGE;
                // Only the original-size image supplies the dimensions; if none is present, both
                // stay 0.
                for (V2TIMImage image : m.getImageElem().getImageList()) {
                    if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        info.imgWidth = image.getWidth();
                        info.imgHeight = image.getHeight();
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                // Only the type is set here; dataPath is filled in later through setDataPath.
                info.msgType = MSG_TYPE_AUDIO;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.msgType = MSG_TYPE_CUSTOM;
                info.customBean = parse(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8), CustomBean.class);
                // If parsing fails, customBean and extra both stay null.
                if (info.customBean != null) info.extra = info.customBean.getContent();
                break;
            default:
                // Unknown element types get -1, which differs from every MSG_TYPE constant.
                info.msgType = -1;
        }
        return info;
    }

    static <T> T parse(String json, Class<T> type) {
        // Empty input is treated as absent instead of being passed to Gson.
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 原图地址 (图片消息) */
    public String getOriginUrl() {
        // Returns null for messages without an image element.
        if (timMessage == null || timMessage.getImageElem() == null) return null;
        for (V2TIMImage image : timMessage.getImageElem().getImageList()) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) return image.getUrl();
        }
        return null;
    }

    public String getId() { return id; }
    public long getMsgTime() { return msgTime; }
    public boolean isSelf() { return self; }
    public Object getExtra() { return extra; }
    public void setExtra(Object extra) { this.extra = extra; }
    public CustomBean getCustomBean() { return customBean; }
    public CloudCustomBean getCloudCustomBean() { return cloudCustomBean; }
    public String getDataPath() { return dataPath; }
    public void setDataPath(String dataPath) { this.dataPath = dataPath; }
    public int getStatus() { return status; }
    public int getMsgType() { return msgType; }
    public int getImgWidth() { return imgWidth; }
    public int getImgHeight() { return imgHeight; }
    public V2TIMMessage getTimMessage() { return timMessage; }

    /** 本地标记 (语音已播、未接来电已看), 存在 IM 消息的本地字段中 */
    public int getCustomInt() { return timMessage == null ? 0 : timMessage.getLocalCustomInt(); }

    public void setCustomInt(int value) {
        if (timMessage != null) timMessage.setLocalCustomInt(value);
    }

    // 通话页: 发送者、提示文字, 收到时间可改
    public String getUserId() { return timMessage == null ? null : timMessage.getUserID(); }
    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
    /**
     * Prefers the custom content, then extra as text, then an empty string. For example, a custom
     * message whose JSON failed to parse has both null, so the result is "".
     */
    public String getMsgContent() { return customBean != null ? customBean.getContent() : extra == null ? "" : extra.toString(); }
}
