// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: keeps the
// WeChat app id that the share and WeChat callback parts use.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }
}
