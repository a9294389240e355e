// Stand-in for xUtils' HttpUtils (com.lidroid.xutils), which no registry serves: downloads a URL to
// a file with HttpURLConnection on a background thread and reports onStart, onLoading, onSuccess
// or onFailure to the callback on the main looper, in that order. Written from the calls in this
// app (download(url, target, autoResume, autoRename, callback)).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final int TIMEOUT = 15000;
    /** Progress is reported at most this often (ms), and once more at the end. */
    private static final long PROGRESS_INTERVAL = 200;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * autoResume: a partly written target is continued with a Range request (the server may answer
     * with the whole file instead, which then replaces it). autoRename: when the server names the
     * file (Content-Disposition), the finished file takes that name in the target's directory.
     */
    public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
                         final RequestCallBack<File> callBack) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, new File(target), autoResume, autoRename, callBack);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final HttpException e) {
                    postFailure(callBack, e);
                } catch (final IOException | RuntimeException e) {
                    postFailure(callBack, new HttpException(e));
                }
            }
        }, "HttpUtils-download").start();
    }

    private void postFailure(final RequestCallBack<File> callBack, final HttpException e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    private File fetch(String url, File file, boolean autoResume, boolean autoRename,
                       final RequestCallBack<File> callBack) throws IOException, HttpException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new HttpException("cannot create " + parent);
        }
        long existing = autoResume && file.isFile() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && existing > 0) {
                // Nothing left past what is on disk: the file is already whole.
                return rename(file, connection, autoRename);
            }
            if (code >= 300) {
                throw new HttpException(code + " " + connection.getResponseMessage());
            }
            boolean append = code == 206 && existing > 0;
            long current = append ? existing : 0;
            long length = contentLength(connection);
            final long total = length >= 0 ? current + length : -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = SystemClock.uptimeMillis();
                    if (total > 0 && now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        postLoading(callBack, total, current);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (total > 0) {
                postLoading(callBack, total, current);
            }
            return rename(file, connection, autoRename);
        } finally {
            connection.disconnect();
        }
    }

    private void postLoading(final RequestCallBack<File> callBack, final long total, final long current) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private static long contentLength(HttpURLConnection connection) {
        String value = connection.getHeaderField("Content-Length");
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The file under the name from Content-Disposition (filename=...), or as it is. */
    private static File rename(File file, HttpURLConnection connection, boolean autoRename) {
        if (!autoRename) {
            return file;
        }
        String disposition = connection.getHeaderField("Content-Disposition");
        if (disposition == null) {
            return file;
        }
        int start = disposition.indexOf("filename=");
        if (start < 0) {
            return file;
        }
        String name = disposition.substring(start + "filename=".length());
        int end = name.indexOf(';');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.trim().replace("\"", "");
        name = new File(name).getName();
        if (name.length() == 0) {
            return file;
        }
        File renamed = new File(file.getAbsoluteFile().getParentFile(), name);
        if (renamed.equals(file.getAbsoluteFile())) {
            return file;
        }
        return file.renameTo(renamed) ? renamed : file;
    }
}
