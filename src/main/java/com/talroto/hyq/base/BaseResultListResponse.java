package com.talroto.hyq.base;

import java.util.List;

/**
 * Reply envelope whose data is a list: {"code":1,"msg":"...","data":[...]}; code 1 is success.
 */
public class BaseResultListResponse<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
