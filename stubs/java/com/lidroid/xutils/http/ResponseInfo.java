// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http), which no registry serves: the
// result of a finished HttpUtils request (for a download, the file written).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
