// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. The base of the message elements.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    /** Download progress (the stand-in reports the whole file at once). */
    public static class V2ProgressInfo {
    }
}
