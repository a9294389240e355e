/*
 * Collects a discounted amount, a reason and supporting material for one order, then hands them to
 * XieShangZhejiaPresenter for submission. Material comes from the gallery, the camera or a PDF
 * picker. Photos are downsampled and re-saved as a new JPEG before upload, while PDFs are uploaded
 * as picked. Each upload result arrives in uploadSuccess, which records the returned URL in
 * imgsArray, the list that submit sends. A PDF upload replaces the whole list with its single URL,
 * and an image upload first drops entries containing "pdf". Viewer screens opened from the
 * material views report removals back through onActivityResult, which trims imgsArray and the
 * visible views.
 */
package com.talroto.hyq.ui.news;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.ImageGridViewAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityXieshangBinding;
import com.talroto.hyq.presenter.news.XieShangZhejiaPresenter;
import com.talroto.hyq.ui.user.MyImageActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.XieShangZhejiaView;
import com.talroto.hyq.widget.dialog.FileAndImageDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class XieShangZhejiaActivity extends BaseActivity<XieShangZhejiaView, XieShangZhejiaPresenter> implements XieShangZhejiaView {
    private ActivityXieshangBinding mBinding;
    private XieShangZhejiaPresenter mPresenter;

    private FileAndImageDialog fileAndImageDialog;
    /**
     * Request codes for the gallery pick and the camera capture, matched in onActivityResult; the
     * PDF picker and the viewer screens use the literal codes 400, 7000 and 8000 instead.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Kept in a field because the camera app writes to this file and the capture result only
     * arrives later in onActivityResult, which compresses it from here.
     */
    private File avatarFile;
    /**
     * Shared by the grid adapter, the submit call and the removal handlers; it is always mutated
     * in place, so the adapter created in uploadSuccess keeps seeing the same list.
     */
    private List<String> imgsArray = new ArrayList<>();
    private int orderId;
    /**
     * Upper bound for the entered amount; it defaults to 0 when the extra is absent, and then any
     * positive amount is rejected.
     */
    private float contractAmount;
    private ImageGridViewAdapter imageGridViewAdapter;
    private RequestManager requestManager;
    private Intent intent;
    /**
     * URL of the current PDF, cleared when the PDF viewer returns under code 7000.
     */
    private String pdfURl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieshang;
    }

    @Override
    protected XieShangZhejiaPresenter initPresenter() {
        mPresenter = new XieShangZhejiaPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityXieshangBinding) binding;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        contractAmount = intent.getFloatExtra("contractAmount", 0);
        requestManager = Glide.with(this);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in this order and stop at the first failure: amount present, reason
                // present, amount numeric, amount not above contractAmount, at least one material
                // uploaded. The numeric check comes before Float.parseFloat, which throws on
                // non-numeric text.
                if (TextUtils.isEmpty(mBinding.etZhejiaMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "折价金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.etZhejiaReason.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "折价原因不能为空");
                    return;
                }
                if (!CommonUtils.isNumber(mBinding.etZhejiaMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "折价金额格式不正确");
                    return;
                }
                // Only a strictly greater amount is rejected: with contractAmount 100, an entry of
                // 100 passes and 100.5 fails.
                if (Float.parseFloat(mBinding.etZhejiaMoney.getText().toString().trim()) > contractAmount) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "折价金额或退款金额不能大于支付金额");
                    return;
                }
                if (imgsArray.size() == 0) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "请上传证明材料");
                    return;
                }
                // The amount reaches the presenter as the trimmed text, not as the parsed float.
                mPresenter.submit(orderId, mBinding.etZhejiaMoney.getText().toString().trim(), mBinding.etZhejiaReason.getText().toString().trim(), imgsArray);
            }
        });
        mBinding.etUploadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on every tap, and each of its three options dismisses it
                // before starting its own action.
                fileAndImageDialog = new FileAndImageDialog(XieShangZhejiaActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                fileAndImageDialog.show();
                fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // On API 23 and later the storage permission is requested at runtime under
                        // code 999, and PermissionGen then calls doSomethingFile or
                        // doFailSomethingFile; older versions open the gallery directly.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(XieShangZhejiaActivity.this)
                                    .addRequestCode(999)
                                    .permissions(
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            takePhoto();
                        }
                    }
                });
                fileAndImageDialog.tv_take_photo.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // Same pattern for the camera under code 888, which resolves to
                        // doSomething or doFailSomething.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(XieShangZhejiaActivity.this)
                                    .addRequestCode(888)
                                    .permissions(
                                            Manifest.permission.CAMERA)
                                    .request();
                        } else {
                            takeCamera();
                        }
                    }
                });
                fileAndImageDialog.tv_select_pdf.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // The PDF option starts the picker directly, with no runtime permission
                        // request.
                        pickPdf();
                    }
                });
            }
        });
    }

    /**
     * Opens the gallery for a single image; the result returns under FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            File f = new File(Environment.getExternalStorageDirectory()
                    + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(avatarFile));
            }

        }
        startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Opens a chooser for PDF documents under request code 400; when no app can handle it, a toast
     * is shown instead of letting ActivityNotFoundException escape.
     */
    private void pickPdf() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select Your .pdf File"), 400);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this, "Please Install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to PermissionGen, which invokes the @PermissionSuccess or
        // @PermissionFail method whose requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera branch sits outside the data null check because a capture written to
        // EXTRA_OUTPUT can come back with no Intent. A resultCode of 0 is RESULT_CANCELED, so a
        // cancelled capture uploads nothing.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (resultCode != 0) {
                try {
                    File tempFile = compressPhto(avatarFile);
                    mPresenter.uploadImage(tempFile, "img");
                } catch (Exception e) {
                    // Failures from compression or the upload call, including the
                    // IllegalStateException from saveImageToGallery, are shown as a toast with the
                    // exception text.
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, e.toString());
                }
            }
        }
        if (data != null) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                Uri uri = data.getData();
                try {
                    // The gallery Uri is resolved to a file, downsampled and uploaded with key
                    // "img".
                    File file = CommonUtils.getFileByUri(uri, getContentResolver());
                    File tempFile = compressPhto(file);
                    mPresenter.uploadImage(tempFile, "img");
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, e.toString());
                }
            }
            // Code 400 is the PDF picker: the picked Uri is resolved to a file and uploaded
            // uncompressed with key "pdf".
            if (requestCode == 400) {
                Uri uri = CommonUtils.getPickedUri(data);
                File file = CommonUtils.getFileByUri(uri, getContentResolver());
                mPresenter.uploadPdf(file, "pdf");

            } else if (requestCode == 7000) {
                // Returning from the PDF viewer with data removes the PDF from the material list
                // and hides its row.
                imgsArray.remove(pdfURl);
                pdfURl = null;
                mBinding.llPdf.setVisibility(View.GONE);
            } else if (requestCode == 8000 || requestCode == 9000) {
                // Returning from the image viewer, the "pdfUrl" extra names the entry to drop, and
                // pdfURl is overwritten with that value. The grid is refreshed and is hidden once
                // the list is empty.
                pdfURl = data.getStringExtra("pdfUrl");
                if (imgsArray.contains(pdfURl)) {
                    imgsArray.remove(pdfURl);
                    imageGridViewAdapter.notifyDataSetChanged();
                    if (imgsArray.size() == 0) {
                        mBinding.imgGridview.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void uploadSuccess(final String url, String key) {
        // A PDF replaces every earlier material, so the list holds only this URL and the image
        // grid is hidden.
        if (key.equals("pdf")) {
            imgsArray.clear();
            imgsArray.add(url);
            mBinding.llPdf.setVisibility(View.VISIBLE);
            mBinding.imgGridview.setVisibility(View.GONE);
            mBinding.tvPdf.setText("证明材料.pdf");
            pdfURl = url;
            // The row opens OpenPDFActivity under code 7000, and onActivityResult handles that
            // result as a removal of the PDF.
            mBinding.llPdf.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    startActivityForResult(new Intent(XieShangZhejiaActivity.this, OpenPDFActivity.class).putExtra("pdfUrl", url).putExtra("requestCode", 7000), 7000);
                }
            });
        } else {
            // Before an image is added, any entry whose URL contains "pdf" is removed, so an
            // earlier PDF drops out. An iterator is used because removing inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<String> iterator = imgsArray.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().contains("pdf")) {
                    iterator.remove();
                }
            }
            imgsArray.add(url);

            mBinding.imgGridview.setVisibility(View.VISIBLE);
            mBinding.llPdf.setVisibility(View.GONE);
            // Tapping an image opens MyImageActivity under code 8000 with that image's URL.
            mBinding.imgGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivityForResult(new Intent(XieShangZhejiaActivity.this, MyImageActivity.class).putExtra("pdfUrl", imgsArray.get(position)), 8000);
                }
            });
            // The adapter is created once around imgsArray itself, and later uploads only notify
            // it, which works because the list is mutated rather than replaced.
            if (imageGridViewAdapter == null) {
                imageGridViewAdapter = new ImageGridViewAdapter(XieShangZhejiaActivity.this, imgsArray, requestManager);
                mBinding.imgGridview.setAdapter(imageGridViewAdapter);
            } else {
                imageGridViewAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void XieShangSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // Code 1 counts as success: the activity finishes with result code 5000 for its caller,
        // and any other code shows the server message.
        if (resultListResponse.getCode() == 1) {
            setResult(5000);
            finish();
        } else {
            ToastTextUtil.ToastTextShort(XieShangZhejiaActivity.this, resultListResponse.getMsg());
        }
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

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, only fills outWidth and
     * outHeight, and caculateSampleSize uses them to pick a power-of-two step. The second pass
     * decodes the reduced bitmap, which saveImageToGallery writes as a new JPEG while the source
     * file stays untouched.
     */
    public File compressPhto(File mFile) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        options.inJustDecodeBounds = false;

        options.inSampleSize = caculateSampleSize(options, 600, 600);
        bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);

        File file = saveImageToGallery(bitmap);
        return file;
    }

    /**
     * Doubles sampleSize until half the picture, divided by it, fits within reqWidth and
     * reqHeight. For 4000x3000 with 600x600 the halves are 2000x1500; at step 2 the width is still
     * 1000, over 600, so the result is 4 and the decoded bitmap is 1000x750. A 1000x500 picture
     * gives 1, since its halves already fit.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;

        if (picWidth > reqWidth || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            while (halfPicWidth / sampleSize > reqWidth || halfPicHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public File saveImageToGallery(Bitmap bmp) {


        // Each call writes a new file named with the current time in milliseconds, so repeated
        // uploads do not overwrite each other; nothing here deletes older files.
        String path = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps JPEG quality at full; the size saving comes only from
            // inSampleSize. On an I/O error the trace is printed and an unchecked exception is
            // thrown.
            boolean written;
            try {
                written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            if (!written) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return file;
    }
}
