package com.talroto.hyq.base;

/**
 * A reply that carries only its outcome: {"code":1,"msg":"..."}; code 1 is success.
 */
public class CommonResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
