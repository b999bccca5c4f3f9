/*
 * Conversation-list entry wrapping a V2TIMConversation. Every getter reads through the
 * conversation, and the last-message getters call last() again each time. Their values therefore
 * reflect the conversation object at the moment of the call. When there is no last message they
 * fall back to -1, 0, false, "" or null.
 */
package com.gallarex.say.common.net.entity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.overlay.TimeUtils;

/**
 * 会话列表的一项: IM 会话与它的最后一条消息
 */
public class ImRecentConversation {
    private final V2TIMConversation conversation;

    public ImRecentConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    private V2TIMMessage last() {
        return conversation.getLastMessage();
    }

    public String getConversationId() { return conversation.getConversationID(); }
    public String getUserId() { return conversation.getUserID(); }
    public String getShowName() { return conversation.getShowName(); }
    public String getFaceUrl() { return conversation.getFaceUrl(); }
    public int getUnreadCount() { return conversation.getUnreadCount(); }
    public boolean isPinned() { return conversation.isPinned(); }
    public boolean isGF() { return "1004".equals(getUserId()); }

    /** 最后一条消息的类型, 没有消息时为 -1 */
    public int getElemType() { return last() == null ? -1 : last().getElemType(); }
    public boolean isSelf() { return last() != null && last().isSelf(); }
    public boolean isPeerRead() { return last() != null && last().isPeerRead(); }
    public int getStatus() { return last() == null ? 0 : last().getStatus(); }
    public int getLocalCustomInt() { return last() == null ? 0 : last().getLocalCustomInt(); }

    /** 秒 */
    public long getTimestamp() { return last() == null ? 0 : last().getTimestamp(); }

    /**
     * Gives empty text when there is no last message, instead of a formatted zero time.
     */
    public String getShowTime() { return last() == null ? "" : TimeUtils.INSTANCE.formatTime(getTimestamp()); }

    /** 最后一条消息的文字: 文字、表情, 或自定义消息的描述 */
    public String getTextElemText() {
        V2TIMMessage m = last();
        if (m == null) return "";
        // Checked in the order text, face, custom; for a custom message the description is shown,
        // not the JSON data.
        if (m.getTextElem() != null) return m.getTextElem().getText();
        if (m.getFaceElem() != null) return new String(m.getFaceElem().getData(), StandardCharsets.UTF_8);
        if (m.getCustomElem() != null) return m.getCustomElem().getDescription();
        return "";
    }

    public CustomBean getCustomBean() {
        V2TIMMessage m = last();
        if (m == null || m.getCustomElem() == null) return null;
        // Parsed again on each call; no result is kept.
        return ImMessageInfo.parse(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8), CustomBean.class);
    }

    public CloudCustomBean getCloudCustomBean() {
        // Null both when there is no last message and when its cloud data is empty or malformed.
        return last() == null ? null : ImMessageInfo.parse(last().getCloudCustomData(), CloudCustomBean.class);
    }

    /** 对方的装扮 (头像框), 来自在线状态 */
    public UserOnlineBean getDecoration(Map<String, UserOnlineBean> onlineUsers) {
        // Null when the user is not in the map.
        return onlineUsers.get(getUserId());
    }
}
