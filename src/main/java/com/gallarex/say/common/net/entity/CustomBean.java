/*
 * Body of an IM custom message, filled by Gson from the message's JSON data and read through
 * getters. The type codes listed above decide which fields carry meaning.
 */
package com.gallarex.say.common.net.entity;

import java.util.List;

/**
 * 自定义消息的内容 (IM 自定义消息的 JSON): type 1 系统提示, 2 卡片, 3 通话记录, 4 语音文字,
 * 5/8/11 礼物, 7 缘分倒计时, 9 资料卡
 */
public class CustomBean {
    private int type;
    private int subtype;
    private String title;
    /**
     * The empty default survives only when the key is missing; an explicit JSON null replaces it,
     * which the getter below handles.
     */
    private String content = "";
    private String image;
    private String router;
    private int count;
    private String audio;
    private int audioLength;
    private long duration;
    private String operatorId;
    private int hangupType;
    private int showMessage;
    private int routeType;
    /**
     * Null when absent; no empty list is substituted.
     */
    private List<RouterBean> routers;
    private String showSessionText;

    /** 系统提示中可点击的一段文字 */
    public static class RouterBean {
        private String text;
        private int textColor;
        private String router;

        public String getText() { return text; }
        public int getTextColor() { return textColor; }
        public String getRouter() { return router; }
    }

    public int getType() { return type; }
    public int getSubtype() { return subtype; }
    public String getTitle() { return title; }
    /**
     * Never returns null, so callers can use the content directly as text.
     */
    public String getContent() { return content == null ? "" : content; }
    public String getImage() { return image; }
    public String getRouter() { return router; }
    public int getCount() { return count; }
    public String getAudio() { return audio; }
    public int getAudioLength() { return audioLength; }
    public long getDuration() { return duration; }
    public String getOperatorId() { return operatorId; }
    public int getHangupType() { return hangupType; }
    public int getShowMessage() { return showMessage; }
    public int getRouteType() { return routeType; }
    public List<RouterBean> getRouters() { return routers; }
    public String getShowSessionText() { return showSessionText; }

    // 通话信令与通话中的警告、礼物
    private String roomId;
    private String userId;
    private String svga;
    /**
     * This is an Integer, so an absent level reads as null rather than 0.
     */
    private Integer svgaLevel;

    public String getRoomId() { return roomId; }
    public String getUserId() { return userId; }
    public String getSvga() { return svga; }
    public Integer getSvgaLevel() { return svgaLevel; }

    /** 通话信令: 1 语音, 2 视频 */
    private int callType = 1;

    /**
     * Returns 1, from the field default, when the key was missing from the JSON.
     */
    public int getCallType() { return callType; }
}
