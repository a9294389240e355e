// Stand-in for xUtils' HttpException (com.lidroid.xutils.exception), which no registry serves: why
// an HttpUtils download failed.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
