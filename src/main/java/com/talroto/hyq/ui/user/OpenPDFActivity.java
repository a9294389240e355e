/*
 * Turns the "pdfUrl" extra into a scrolling list of page images. onCreate checks the address and
 * the API level, then either downloads a web file on a background thread or opens a local file at
 * once. Both paths end in showPdf, which opens the shared renderer and descriptor fields and gives
 * the list a PageAdapter that reads the renderer. closeRenderer releases both fields. onDestroy
 * sets destroyed before anything else, so a download that finishes late leaves the closed screen
 * alone.
 */
package com.talroto.hyq.ui.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.utils.ToastTextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * PDF viewer for the "pdfUrl" extra: a web address is downloaded to the cache first, a local path
 * is read in place, and the pages are drawn one under the other with PdfRenderer. The delete
 * button appears only when a non-zero requestCode extra is passed; it returns that code as the
 * result code with the address under "pdfUrl", as MyImageActivity does for images.
 */
public class OpenPDFActivity extends Activity {

    /**
     * 0 when the extra is absent. Any other value shows the delete button and becomes the result
     * code.
     */
    private int requestCode;
    private String pdfUrl;
    private ListView listview;
    private TextView tv_state;
    /**
     * Opened together in showPdf and released in closeRenderer. PageAdapter opens pages from the
     * renderer, so it must stay open while the list can still draw.
     */
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer renderer;
    /**
     * Written in onDestroy and read by the posted callback, both on the main thread, so no locking
     * is needed.
     */
    private boolean destroyed;
    /**
     * Tied to the main looper so the download thread can hand its result back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        listview = (ListView) findViewById(R.id.listview);
        tv_state = (TextView) findViewById(R.id.tv_state);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        pdfUrl = intent.getStringExtra("pdfUrl");
        requestCode = intent.getIntExtra("requestCode", 0);
        View tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setVisibility(requestCode != 0 ? View.VISIBLE : View.GONE);
        tv_delete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 7000 (a single agreement file) only needs the result code; 8000 (one of several
                // files) also needs the address, to know which file to take out.
                setResult(requestCode, new Intent().putExtra("pdfUrl", pdfUrl));
                finish();
            }
        });

        // Returns before any file work. The delete button is already wired, so it still works with
        // an empty address.
        if (TextUtils.isEmpty(pdfUrl)) {
            tv_state.setText("文件地址为空");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // PdfRenderer needs API 21; older systems hand the file to another app.
            tv_state.setText("请在其他应用中查看文件");
            openElsewhere();
            return;
        }
        // Only http and https addresses are downloaded; anything else is treated as a local path.
        if (pdfUrl.startsWith("http://") || pdfUrl.startsWith("https://")) {
            download();
        } else {
            String path = pdfUrl.startsWith("file://") ? Uri.parse(pdfUrl).getPath() : pdfUrl;
            showPdf(new File(path));
        }
    }

    private void openElsewhere() {
        try {
            Intent view = new Intent(Intent.ACTION_VIEW);
            // Passes the raw address to another app as a PDF. With no app able to take it,
            // startActivity throws ActivityNotFoundException, and the catch shows a toast.
            view.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            ToastTextUtil.ToastTextShort(this, "没有可以打开PDF的应用");
        }
    }

    /**
     * Fetches the file on a worker thread into the cache, then draws it on the main thread.
     */
    private void download() {
        // The name comes from the address's hash in hex. The same address always writes to the
        // same file and overwrites it, and different addresses usually get different files.
        final File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(pdfUrl.hashCode()) + ".pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
                    // 15 s to connect and 30 s between reads, so a stalled server ends in failure
                    // instead of blocking the thread for good.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Any status other than 200 leaves ok false, so the failure text is shown.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        // ok turns true only after the whole body is copied. Both streams are
                        // closed in finally even when a read or write fails.
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                            ok = true;
                        } finally {
                            out.close();
                            in.close();
                        }
                    }
                } catch (IOException e) {
                    ok = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Copied to a final local so that the main-thread Runnable can read it.
                final boolean loaded = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been destroyed during the download. Drawing then
                        // would reopen a renderer that nothing would close.
                        if (destroyed) {
                            return;
                        }
                        if (loaded) {
                            showPdf(file);
                        } else {
                            tv_state.setText("文件下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showPdf(File file) {
        try {
            // PdfRenderer needs this descriptor to stay open for as long as pages are rendered, so
            // it is kept in a field instead of being closed here.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
        } catch (Throwable e) {
            // A missing or damaged file, or a platform without a PDF renderer.
            closeRenderer();
            tv_state.setText("文件打开失败");
            return;
        }
        // An empty file keeps the status text and gets no adapter. The renderer stays open until
        // onDestroy closes it.
        if (renderer.getPageCount() == 0) {
            tv_state.setText("文件没有内容");
            return;
        }
        // Hides the status text so that the page list takes its place.
        tv_state.setVisibility(View.GONE);
        listview.setAdapter(new PageAdapter());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void closeRenderer() {
        // Closes the renderer before its descriptor. Any failure is swallowed so that both fields
        // are still cleared below.
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (Throwable e) {
            // Nothing left to release.
        }
        // Cleared so that a second call does nothing and getCount sees no renderer.
        renderer = null;
        fileDescriptor = null;
    }

    @Override
    protected void onDestroy() {
        // Set first, so a download callback that arrives after this returns at once.
        destroyed = true;
        // Detaches the adapter before the renderer closes, so the list does not ask a closed
        // renderer for pages.
        listview.setAdapter(null);
        // Below API 21 showPdf never runs, so there is nothing to close, and PdfRenderer does not
        // exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            closeRenderer();
        }
        super.onDestroy();
    }

    /**
     * One row per page, drawn when the row is shown at the list's width.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Without a renderer the list shows no rows.
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row, which is always an ImageView built below.
            ImageView iv = (ImageView) convertView;
            if (iv == null) {
                iv = new ImageView(OpenPDFActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                iv.setAdjustViewBounds(true);
                iv.setBackgroundColor(Color.WHITE);
            }
            // Before layout the list's width is 0, so the screen width is used instead.
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            try {
                // PdfRenderer allows one open page at a time, so each page is closed in finally
                // before another row opens its own.
                PdfRenderer.Page page = renderer.openPage(position);
                try {
                    // Keeps the page's aspect ratio: a 612x792 page on a 1080 px list gives
                    // 1080*792/612 = 1397 px. The long cast keeps the product from overflowing
                    // int, and max(1, …) guards against a zero page width.
                    int height = (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth()));
                    // At least 1 px high, because createBitmap rejects a height of 0.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                    // A new ARGB_8888 bitmap is transparent, so it is filled white first and
                    // anything the page leaves unpainted shows as paper.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    iv.setImageBitmap(bitmap);
                } finally {
                    page.close();
                }
            } catch (Throwable e) {
                // Catching Throwable also covers running out of memory for a large bitmap. The row
                // stays blank rather than ending the screen.
                iv.setImageBitmap(null);
            }
            return iv;
        }
    }
}
