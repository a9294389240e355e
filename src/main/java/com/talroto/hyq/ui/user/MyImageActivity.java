/*
 * Shows an image that Glide loads from the "pdfUrl" extra. When the caller passed a non-zero
 * requestCode, a delete button is shown that returns that code as the result. Any exception during
 * setup is shown as a toast instead of closing the screen.
 */
package com.talroto.hyq.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.utils.ToastTextUtil;

public class MyImageActivity extends Activity{

    /**
     * Read from the intent. A value of 0, which is also the default when the extra is missing,
     * hides the delete button.
     */
    private int requestCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_image);
        final RequestManager requestManager =  Glide.with(this);
        try {
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Intent intent = getIntent();
            final String pdfUrl = intent.getStringExtra("pdfUrl");
            requestCode = intent.getIntExtra("requestCode",0);
            if (requestCode != 0){
                findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.iv_delete).setVisibility(View.GONE);
            }
            findViewById(R.id.iv_delete).setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {

                    // Only 9000, 1001 and 7000 do anything. The first two send the URL back under
                    // "pdfUrl" or "imgUrl" respectively, and 7000 sends an empty intent. Any other
                    // non-zero code leaves the button visible but doing nothing.
                    if (requestCode == 9000){
                        setResult(requestCode,new Intent().putExtra("pdfUrl",pdfUrl));
                        finish();
                    }else if (requestCode == 1001){
                        setResult(requestCode,new Intent().putExtra("imgUrl",pdfUrl));
                        finish();
                    }else if (requestCode == 7000){
                        setResult(requestCode,new Intent());
                        finish();
                    }
                }
            });

            ImageView iv = (ImageView) findViewById(R.id.iv);
            requestManager.load(pdfUrl).into(iv);
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(this,e.toString());
        }
    }
}
