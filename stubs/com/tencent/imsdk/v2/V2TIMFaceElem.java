// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. A face (emoji) element: its index and data.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMFaceElem extends V2TIMElem {
    final int index;
    final String data;

    V2TIMFaceElem(int index, String data) {
        this.index = index;
        this.data = data;
    }

    public byte[] getData() {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
