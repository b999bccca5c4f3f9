// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A custom element: the app's own data (JSON text here) and a description.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMCustomElem extends V2TIMElem {
    final String data;
    final String description;

    V2TIMCustomElem(String data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public String getDescription() {
        return description;
    }
}
