package com.talroto.hyq.model.network;

/**
 * A failed request: the HTTP or reply code and the message to show.
 */
public class ErrorResponse {
    private int code;
    private String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
