// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. Offline push options of a message (the stand-in pushes nothing).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
