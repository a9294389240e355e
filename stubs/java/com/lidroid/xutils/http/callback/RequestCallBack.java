// Stand-in for xUtils' RequestCallBack (com.lidroid.xutils.http.callback), which no registry
// serves: what HttpUtils reports about a request, always on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Before the first byte is asked for. */
    public void onStart() {
    }

    /** total bytes expected (only reported when the server gives a length) and current so far. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
