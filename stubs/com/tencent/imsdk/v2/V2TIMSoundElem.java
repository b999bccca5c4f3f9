// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A sound element; downloadSound fetches its file from the stand-in's server.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    final String uuid;
    final String url;
    final int duration;

    V2TIMSoundElem(String uuid, String url, int duration) {
        this.uuid = uuid;
        this.url = url;
        this.duration = duration;
    }

    public String getUUID() {
        return uuid;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        ImClient.get().download(url, path, callback);
    }
}
