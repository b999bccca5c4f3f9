// Stand-in for Umeng's common SDK (com.umeng.commonsdk): served, but its bytecode fails the JVM's
// verifier, so it cannot run here. Keeps the analytics configuration the app initialises.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
