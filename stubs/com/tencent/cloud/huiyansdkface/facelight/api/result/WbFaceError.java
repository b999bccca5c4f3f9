// Stand-in for Tencent Cloud face verification's error object (see WbCloudFaceVerifySdk).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    /**
     * This is the only domain constant defined here; the real class defines more.
     */
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    private final String domain, code, desc, reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() { return domain; }
    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getReason() { return reason; }
}
