/*
 * Runs a feedback form made of a phone field, a problem text and a grid of attached images. The
 * images list always ends with the placeholder "select", which the grid shows as an add tile.
 * Tapping it offers the camera or the gallery, asking for runtime permission first on API 23 and
 * above. The chosen picture is downsampled to about 600px, saved as a JPEG and uploaded through
 * the presenter. Each returned URL is inserted at the front of the list, and a "deleteTiwenImage"
 * broadcast removes one again. Submit passes both texts and the whole list, placeholder included,
 * to the presenter.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ImageAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityFankuiBinding;
import com.talroto.hyq.presenter.user.FankuiPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.FankuiView;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class FankuiActivity extends BaseActivity<FankuiView, FankuiPresenter> implements FankuiView {
    private ActivityFankuiBinding mBinding;
    private FankuiPresenter mPresenter;
    private RequestManager requestManager;
    private BroadcastReceiver mReceiver;
    /**
     * Target file for camera output. It is set only in takeCarmer, and only when external storage
     * is present.
     */
    private File avatarFile;
    private BottomMenuDialog mBottomMenuDialog;
    private ImageAdapter adapter;
    /**
     * Backs the grid adapter; each change below is followed by notifyDataSetChanged.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fankui;
    }

    @Override
    protected FankuiPresenter initPresenter() {
        mPresenter = new FankuiPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityFankuiBinding) binding;
    }

    @Override
    protected void initView() {
        requestManager = Glide.with(this);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                FankuiActivity.this.finish();
            }
        });
        mBinding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                mPresenter.submit(mBinding.etPhone.getText().toString().trim(), mBinding.etProblem.getText().toString().trim(), images);
            }
        });

        // 删除提问图片的广播
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The catch also covers an intent with no action, which would throw on equals; the
                // error is shown as a toast.
                try {
                    if (intent.getAction().equals("deleteTiwenImage")) {
                        String tiWenImageUrl = intent.getStringExtra("tiWenImageUrl");
                        // URLs that are not in the list are ignored; remove(Object) drops only the
                        // first match.
                        if (images.contains(tiWenImageUrl)) {
                            images.remove(tiWenImageUrl);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(FankuiActivity.this, e.toString());
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("deleteTiwenImage");
        // Registered on every initView and unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);


        // images is never null because the field is initialized. Clearing it keeps exactly one
        // "select" placeholder if initView runs again.
        if (images != null) {
            images.clear();
        }
        images.add("select");
        adapter = new ImageAdapter(FankuiActivity.this, images, requestManager);
        mBinding.gridview.setAdapter(adapter);
        mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder opens the picker menu; any other tile opens the image browser at
                // that position.
                if (images.get(position).equals("select")) {
                    BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(FankuiActivity.this)
                            .addMenu("拍照", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomMenuDialog.dismiss();
                                    // On API 23 and above, the permission result comes back
                                    // through onRequestPermissionsResult to the method annotated
                                    // with request code 888 (camera) or 999 (storage). Older
                                    // versions launch directly.
                                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                        PermissionGen.with(FankuiActivity.this)
                                                .addRequestCode(888)
                                                .permissions(Manifest.permission.CAMERA)
                                                .request();
                                    } else {
                                        takeCarmer();
                                    }
                                }
                            })
                            .addMenu("从手机相册选择", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomMenuDialog.dismiss();
                                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                        PermissionGen.with(FankuiActivity.this)
                                                .addRequestCode(999)
                                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .request();
                                    } else {
                                        takePhotosFile();
                                    }
                                }
                            });
                    // The dialog is created before any menu or cancel click can fire, so the
                    // listeners that dismiss mBottomMenuDialog always find it assigned.
                    mBottomMenuDialog = builder.create();
                    builder.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBottomMenuDialog.dismiss();
                        }
                    });
                    mBottomMenuDialog.show();
                } else {
                    toImageBrowser(images, position);
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void takeCarmer() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no external storage, no EXTRA_OUTPUT is set and avatarFile keeps its previous
        // value, possibly null.
        if (CommonUtils.isHasSdcard()) {
            File f = new File(Environment.getExternalStorageDirectory()
                    + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            // Each capture reuses the same fixed path and overwrites the previous photo.
            avatarFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(FankuiActivity.this, "com.talroto.hyq.fileprovider", avatarFile);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
        }
        startActivityForResult(takeIntent, 10);
    }


    /**
     * 从相册选取
     */
    public void takePhotosFile() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*"); //从所有图片中进行选择
        startActivityForResult(intent, 20);
    }

    /**
     * Hands the browser a copy without the placeholder and with pos unchanged. Positions still
     * line up because uploads go to the front and "select" stays last. For example, in [b, a,
     * select], tapping index 1 shows a at index 1 of [b, a].
     */
    private void toImageBrowser(ArrayList<String> photos, int pos) {
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(photos);
        newArray.remove("select");
        Intent intent = new Intent(FankuiActivity.this, ImageLookActivity.class);
        intent.putExtra("image_index", pos);
        intent.putStringArrayListExtra("image_urls", newArray);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照
        if (requestCode == 10) {
            // The camera writes into avatarFile through EXTRA_OUTPUT, so the file is read from
            // there instead of from data.
            if (resultCode != RESULT_CANCELED && avatarFile != null) {
                File tempFile = compressPhto(avatarFile);
                if (tempFile != null) {
                    mPresenter.uploadImage(tempFile);
                }
            }
            //从相册选择
        } else if (requestCode == 20) {
            if (resultCode != RESULT_CANCELED && data != null) {
                Uri uri = data.getData();
                // Converts the picked content URI into a file path so that BitmapFactory can
                // decode it by path.
                String filePath = CommonUtils.getFilePathFromContentUri(uri, this.getContentResolver());
                File file = new File(filePath);
                File tempFile = compressPhto(file);
                if (tempFile != null) {
                    mPresenter.uploadImage(tempFile);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the @PermissionSuccess or @PermissionFail method
        // that matches the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {

        takeCarmer();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(FankuiActivity.this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhotosFile();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(FankuiActivity.this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {

    }

    @Override
    public void showNoView(int type, String message) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void uploadSuccess(String url) {
        // Inserting at index 0 keeps the "select" placeholder as the last tile.
        images.add(0, url);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void success(int code) {
        // Closes the screen on any code the presenter reports as success.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * 按600x600采样压缩图片
     */
    public File compressPhto(File mFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options); // 此时返回的bitmap为null
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        options.inJustDecodeBounds = false;
        // outWidth and outHeight from the first pass are still in options, so caculateSampleSize
        // reads them from there.
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        String absPath = mFile.getAbsolutePath();
        Bitmap bitmap1 = BitmapFactory.decodeFile(absPath, options);
        if (bitmap1 == null) {
            return null;
        }

        File file = saveImageToGallery(bitmap1);

        return file;
    }

    /**
     * Doubles sampleSize while half of either side, divided by it, still exceeds the limit. For
     * 4000x3000 the halves are 2000x1500: 1 goes to 2 (1000 > 600), then 2 goes to 4 (500 and 375
     * both fit), so the result is 4 and the image decodes at 1000x750. A 1000x500 image gives 1
     * because its half width, 500, already fits.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        if ((picWidth > reqWidth || picHeight > reqHeight)) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            while ((halfPicWidth / sampleSize) > reqWidth || (halfPicHeight / sampleSize) > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under DAYU2/Screen on external storage, with a
     * millisecond timestamp in the name so files do not clash. Returns null if the file cannot be
     * opened. On any other I/O error it also deletes the partial file.
     */
    public File saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String path = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The inner finally closes the stream even when compress or flush throws.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

}
