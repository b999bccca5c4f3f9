/*
 * Models one feed moment: author fields, text, video or picture list, an optional topic, and the
 * viewer's like, comment and greet state. Only praise state, praise count, comment number and
 * greet have setters, so those fields alone can change after the object is filled. Everything else
 * is read only through getters. Greet is stored as an int but can also be read and written as a
 * boolean.
 */
package com.gallarex.say.common.net.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态: 作者、内容、图片或视频、话题, 以及当前用户的点赞与打招呼状态.
 * 页面既用属性写法 (praiseState = x) 也用 setter 写法 (setPraiseState(x)), 所以写成 Java bean.
 */
public class LifeMoment {
    /** 动态所属话题 */
    public static class Topic {
        private int id;
        private String title;

        public int getId() { return id; }
        public String getTitle() { return title; }
    }

    private int id;
    private String uid = "";
    private String nickname = "";
    private String avatar = "";
    private String content = "";
    private String createTime = "";
    private String video;
    private String videoFirst;
    /**
     * Starts as an empty list, so a moment with no pictures reads as empty rather than null.
     */
    private List<Pic> pic = new ArrayList<>();
    private Topic topic;
    private int sex;
    private boolean isVip;
    private int avatarStatus;
    private int isOnline;
    private int praiseState;
    private int praiseCount;
    private int commentNum;
    /** 1 已打过招呼 */
    private int greet;
    private int showTips;

    public int getId() { return id; }
    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public String getVideo() { return video; }
    public String getVideoFirst() { return videoFirst; }
    /**
     * A null field yields a fresh empty list that is not stored, so items added to that returned
     * list are lost.
     */
    public List<Pic> getPic() { return pic == null ? new ArrayList<>() : pic; }
    public Topic getTopic() { return topic; }
    public int getSex() { return sex; }
    /**
     * Only sex 1 counts as male; 0, 2 or any other value reads false.
     */
    public boolean isMale() { return sex == 1; }
    public boolean isVip() { return isVip; }
    public int getAvatarStatus() { return avatarStatus; }
    public int getIsOnline() { return isOnline; }
    public int getPraiseState() { return praiseState; }
    public void setPraiseState(int praiseState) { this.praiseState = praiseState; }
    public int getPraiseCount() { return praiseCount; }
    public void setPraiseCount(int praiseCount) { this.praiseCount = praiseCount; }
    public int getCommentNum() { return commentNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public int getGreet() { return greet; }
    public void setGreet(int greet) { this.greet = greet; }
    /**
     * True only when greet is exactly 1, so any other stored value reads as not greeted.
     */
    public boolean isGreet() { return greet == 1; }
    /**
     * Maps true to 1 and false to 0, so isGreet reads back what was written here.
     */
    public void setGreet(boolean greet) { this.greet = greet ? 1 : 0; }
    /** 1 时评论框旁显示提示 */
    public int isShowTips() { return showTips; }
}
