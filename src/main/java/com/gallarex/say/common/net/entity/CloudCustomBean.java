/*
 * Server-attached data, parsed by Gson from a message's cloud custom JSON and read only through
 * getters.
 */
package com.gallarex.say.common.net.entity;

/**
 * 消息的云端自定义数据 (服务器附加): 亲密度、心动状态、红包、头像、发送者装扮
 */
public class CloudCustomBean {
    /**
     * This is an Integer so that a missing key stays null, whereas the int fields read 0 when
     * absent.
     */
    private Integer heartBeatStatus;
    private int redPacket;
    private String avatar;
    private String avatarBlur;
    private String degree;
    private int autofate;
    /**
     * Null when the JSON has no senderDecoration object.
     */
    private SenderDecoration senderDecoration;

    /** 发送者的聊天气泡 */
    public static class SenderDecoration {
        private String leftBubble;
        private String rightBubble;

        public String getLeftBubble() { return leftBubble; }
        public String getRightBubble() { return rightBubble; }
    }

    public Integer getHeartBeatStatus() { return heartBeatStatus; }
    public int getRedPacket() { return redPacket; }
    public String getAvatar() { return avatar; }
    public String getAvatarBlur() { return avatarBlur; }
    public String getDegree() { return degree; }
    public int getAutofate() { return autofate; }
    public SenderDecoration getSenderDecoration() { return senderDecoration; }
}
