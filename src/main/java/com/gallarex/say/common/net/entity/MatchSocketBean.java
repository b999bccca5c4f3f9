package com.gallarex.say.common.net.entity;

/**
 * 速配消息: type 为 1 表示速配已取消
 */
public class MatchSocketBean {
    private int type;

    public boolean isCancelMatch() {
        return type == 1;
    }
}
