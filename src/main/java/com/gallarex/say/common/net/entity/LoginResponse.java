package com.gallarex.say.common.net.entity;

/**
 * 登录结果: token 与用户; isPunished 为 0 表示账号正常, 读作字段或方法
 */
public class LoginResponse {
    public String token = "";
    public String uid = "";
    public String phone = "";
    public int isNew;
    public int isPunished;

    public int isPunished() {
        return isPunished;
    }
}
