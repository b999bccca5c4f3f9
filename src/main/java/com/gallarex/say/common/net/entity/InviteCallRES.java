/*
 * Carries the server's invite-call status and today's remaining invite count, read only through
 * getters.
 */
package com.gallarex.say.common.net.entity;

/** 邀请通话的次数: status 1 可邀请, lessInviteCall 今日剩余次数 */
public class InviteCallRES {
    private int status;
    private int lessInviteCall;

    public int getStatus() { return status; }
    public int getLessInviteCall() { return lessInviteCall; }
}
