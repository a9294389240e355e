/*
 * Offers getters only, with no setters or constructor, so callers can read the code, message and
 * typed payload but cannot change them.
 */
package com.talroto.hyq.base;

/**
 * Reply envelope {"code":1,"msg":"...","data":{...}}; code 1 is success.
 */
public class BaseResultResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
