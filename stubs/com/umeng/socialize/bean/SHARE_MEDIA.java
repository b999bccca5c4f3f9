// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ
}
