/*
 * Carries a chat partner's status for the conversation list. isNewUser and isOnline return raw
 * ints rather than booleans, and the string fields are null when unset.
 */
package com.gallarex.say.common.net.entity;

/**
 * 会话列表中对方的状态: 备注、新人、在线、距离、头像框
 */
public class UserOnlineBean {
    private String remark;
    private int isNewUser;
    private int isOnline;
    private String distance;
    private String avatarFrame;

    public String getRemark() { return remark; }
    public int isNewUser() { return isNewUser; }
    public int isOnline() { return isOnline; }
    public String getDistance() { return distance; }
    public String getAvatarFrame() { return avatarFrame; }
}
