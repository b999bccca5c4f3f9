/*
 * Envelope for API results, holding a numeric code, a message and the payload; only code 200
 * counts as success.
 */
package com.gallarex.say.common.http.entity;

/**
 * 接口统一返回: code 为 200 表示成功, 读作 isSuccess 或 isSuccess()
 */
public class ApiResponse<T> {
    /**
     * This is 0 after the no-arg constructor, so such an instance reports isSuccess as false until
     * a code is set.
     */
    private int code;
    private String msg = "";
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    /** 成功的结果 (接口之外的数据, 如 IM 的回调) */
    public static <T> ApiResponse<T> success(T data) {
        ApiResponse<T> r = new ApiResponse<>(200, "success");
        r.data = data;
        return r;
    }
}
