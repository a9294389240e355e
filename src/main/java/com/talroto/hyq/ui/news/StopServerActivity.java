/*
 * Collects a refund amount, a reason and supporting material, then submits them through
 * StopServerPresenter for the order whose id and contract amount arrive in the launching Intent.
 * The material comes from one of three sources offered by FileAndImageDialog: a gallery pick, a
 * camera capture or a PDF picker. Each result arrives in onActivityResult, where images are first
 * downsampled by compressPhto and the presenter uploads the file. The presenter reports back
 * through uploadSuccess, which keeps imgsArray as either a single PDF URL or a list of image URLs
 * and shows the PDF row or the image grid to match. XieShangSuccess closes the screen with result
 * code 5000 when the server returns code 1.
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
import com.talroto.hyq.databinding.ActivityStopServerBinding;
import com.talroto.hyq.presenter.news.StopServerPresenter;
import com.talroto.hyq.ui.user.MyImageActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.StopServerView;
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

public class StopServerActivity extends BaseActivity<StopServerView, StopServerPresenter> implements StopServerView{
    private ActivityStopServerBinding mBinding;
    private StopServerPresenter mPresenter;
    private RequestManager requestManager;
    /**
     * URLs returned by uploads and sent with the submission; uploadSuccess keeps it to one kind,
     * either one PDF URL or image URLs.
     */
    private List<String> imgsArray = new ArrayList<>();
    private FileAndImageDialog fileAndImageDialog;
    /**
     * Request codes for the camera and gallery results; the PDF picker uses 400, and the viewer
     * screens return under 7000 and 8000.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    /**
     * Target file the camera writes into; takeCamera sets it and onActivityResult reads it back
     * after capture, so it has to survive between the two calls.
     */
    private File avatarFile;
    private ImageGridViewAdapter imageGridViewAdapter;
    /**
     * URL of the PDF currently shown, so a 7000 result can remove exactly that entry from
     * imgsArray.
     */
    private String pdfURl;
    private int orderId;
    /**
     * Upper bound for the refund amount; it is 0 when the Intent lacks the extra, and then any
     * positive amount is rejected.
     */
    private float contractAmount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_server;
    }

    @Override
    protected StopServerPresenter initPresenter() {
        mPresenter = new StopServerPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityStopServerBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing orderId extra gives 0, which is still passed to submit.
        orderId= intent.getIntExtra("orderId",0);
        contractAmount= intent.getFloatExtra("contractAmount",0);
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
                // Checks run in order and only the first failure is shown: amount empty, reason
                // empty, amount not numeric, amount above contractAmount, no material. parseFloat
                // is reached only after CommonUtils.isNumber has accepted the text. For example,
                // with contractAmount 100, "150" is rejected and "100" passes, because only a
                // strictly greater value fails.
                if (TextUtils.isEmpty(mBinding.etZhejiaMoney.getText().toString().trim())){
                    ToastTextUtil.ToastTextShort(StopServerActivity.this,"退款金额不能为空");
                }else if (TextUtils.isEmpty(mBinding.etZhejiaReason.getText().toString().trim())){
                    ToastTextUtil.ToastTextShort(StopServerActivity.this,"终止原因不能为空");
                }else if (!CommonUtils.isNumber(mBinding.etZhejiaMoney.getText().toString().trim())){
                    ToastTextUtil.ToastTextShort(StopServerActivity.this,"退款金额格式不正确");
                }else if (Float.parseFloat(mBinding.etZhejiaMoney.getText().toString().trim())>contractAmount){
                    ToastTextUtil.ToastTextShort(StopServerActivity.this,"退款金额或退款金额不能大于支付金额");
                }else if (imgsArray.size()==0){
                    ToastTextUtil.ToastTextShort(StopServerActivity.this,"请上传证明材料");
                }
                else{
                    // imgsArray is passed as it stands, so the server receives either the single
                    // PDF URL or the image URLs.
                    mPresenter.submit(orderId,mBinding.etZhejiaMoney.getText().toString().trim(),mBinding.etZhejiaReason.getText().toString().trim(),imgsArray);
                }
            }
        });
        mBinding.etUploadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is created on each tap, and listeners are attached to its three
                // option rows here.
                fileAndImageDialog = new FileAndImageDialog(StopServerActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                fileAndImageDialog.show();
                fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // From API 23, storage access is granted at runtime, so the gallery opens
                        // only when PermissionGen calls the @PermissionSuccess method for code
                        // 999; older versions open it directly.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen permissionGen = PermissionGen.with(StopServerActivity.this)
                                    .addRequestCode(999)
                                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                            permissionGen.request();
                        } else {
                            takePhoto();
                        }
                    }
                });
                fileAndImageDialog.tv_take_photo.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // Same pattern for the camera, routed through request code 888 to
                        // doSomething or doFailSomething.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen permissionGen = PermissionGen.with(StopServerActivity.this)
                                    .addRequestCode(888)
                                    .permissions(Manifest.permission.CAMERA);
                            permissionGen.request();
                        } else {
                            takeCamera();
                        }
                    }
                });
                fileAndImageDialog.tv_select_pdf.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // The PDF picker is opened without a runtime permission request.
                        pickPdf();
                    }
                });
            }
        });

    }
    private void takePhoto(){
        // Opens an image picker over the external media store; the chosen item's Uri returns to
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent,FILE_CHOOSER_RESULT_CODE);
    }
    /**
     * 调用拍照
     */
    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        if (CommonUtils.isHasSdcard()) {
            // The folder is created first so the camera app has a place to write the file.
            File f = new File(Environment.getExternalStorageDirectory()+File.separator+ DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The file name is a fixed constant, so each capture overwrites the previous one;
            // compressPhto later writes a separately named copy.
            avatarFile = new File(Environment.getExternalStorageDirectory()+File.separator+DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT>=24){
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider",avatarFile));
            }else{
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(avatarFile));
            }
        }
        startActivityForResult(takeIntent,FILE_CAMERA_RESULT_CODE);
    }
    private void pickPdf(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Several PDFs may be picked; onActivityResult uploads getData() or, failing that, the
        // first clip item.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            // Request code 400 sends the result to the PDF branch of onActivityResult.
            startActivityForResult(
                    Intent.createChooser(intent, "Select Your .pdf File"),
                    400);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Install a File Manager", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to PermissionGen, which calls the method annotated with the matching
        // request code, whether it succeeded or failed.
        PermissionGen.onRequestPermissionsResult(StopServerActivity.this, requestCode, permissions,grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething(){
        takeCamera();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething(){
        ToastTextUtil.ToastTextShort(StopServerActivity.this,"您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile(){
        takePhoto();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile(){
        ToastTextUtil.ToastTextShort(StopServerActivity.this,"您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch does not use data; the photo is read from avatarFile, and a resultCode of 0
        // (RESULT_CANCELED) means the user backed out without a picture.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (resultCode != 0){
                try{
                    // A failure in decoding, saving or uploading is shown as a toast with the
                    // exception text instead of ending the activity.
                    File tempFile = compressPhto(avatarFile);
                    mPresenter.uploadImage(tempFile,"img");
                }catch (Exception e){
                    ToastTextUtil.ToastTextShort(this,e.toString());
                }
            }
        }
        // Every other result needs the returned Intent; a null one, as from a cancelled picker, is
        // ignored.
        if (data != null){
            switch (requestCode){
                case FILE_CHOOSER_RESULT_CODE:
                    Uri uri2 = data.getData();
                    try{
                        // The content Uri is resolved to a File so it can be downsampled and
                        // uploaded the same way as a camera photo.
                        File file = CommonUtils.getFileByUri(uri2,getContentResolver());
                        File tempFile = compressPhto(file);
                        mPresenter.uploadImage(tempFile,"img");
                    }catch (Exception e){
                        ToastTextUtil.ToastTextShort(this,e.toString());
                    }
                    break;
                case 400:
                    Uri uri3 = CommonUtils.getPickedUri(data);
                    File file1 = CommonUtils.getFileByUri(uri3,getContentResolver());
                    // The upload is skipped when the Uri cannot be mapped to a File.
                    if (file1 != null) {
                        mPresenter.uploadPdf(file1,"pdf");
                    }
                    break;
                // OpenPDFActivity, opened from the PDF row, returns here with data; the PDF is
                // dropped from the material and its row hidden.
                case 7000:
                    imgsArray.remove(pdfURl);
                    pdfURl=null;
                    mBinding.llPdf.setVisibility(View.GONE);
                    break;
                // MyImageActivity returns the URL of the image to drop; the grid is refreshed and
                // hidden once no images remain.
                case 8000:
                case 9000:
                    pdfURl = data.getStringExtra("pdfUrl");
                    if(imgsArray.contains(pdfURl)) {
                        imgsArray.remove(pdfURl);
                        imageGridViewAdapter.notifyDataSetChanged();
                        if (imgsArray.size() == 0) {
                            mBinding.imgGridview.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called by the presenter after an upload. key is the tag given to uploadImage or uploadPdf
     * ("img" or "pdf") and decides which layout is shown.
     */
    @Override
    public void uploadSuccess(final String url, String key) {
        if (key.equals("pdf")){
            //说明上传了pdf，直接把数组清空，把pdf的名字加进去 然后把imggripview隐藏，pdf布局显示，当按下pdf的时候，跳转到pdf浏览页面
            imgsArray.clear();
            imgsArray.add(url);
            mBinding.llPdf.setVisibility(View.VISIBLE);
            mBinding.imgGridview.setVisibility(View.GONE);
            mBinding.tvPdf.setText("证明材料.pdf");
            pdfURl = url;
            // Each PDF upload replaces this listener, and the listener captures that upload's url,
            // so the viewer opens the latest PDF.
            mBinding.llPdf.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v)
                {
                    startActivityForResult(new Intent(StopServerActivity.this, OpenPDFActivity.class)
                            .putExtra("pdfUrl",url)
                            .putExtra("requestCode",7000),7000);

                }
            });
        }else{
            // Drops any entry containing "pdf" before adding the image, so switching from a PDF to
            // images leaves only image URLs.
            Iterator<String> iterator = imgsArray.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().contains("pdf")){
                    iterator.remove();
                }
            }
            imgsArray.add(url);
            mBinding.imgGridview.setVisibility(View.VISIBLE);
            mBinding.llPdf.setVisibility(View.GONE);
            mBinding.imgGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes imgsArray directly, which matches the grid
                    // because the adapter was built from the same list.
                    startActivityForResult(new Intent(StopServerActivity.this, MyImageActivity.class)
                                    .putExtra("pdfUrl", imgsArray.get(position))
                            ,8000);
                }
            });
            // The adapter is created on the first image upload with imgsArray itself; later
            // uploads change that list and only notify the adapter.
            if (imageGridViewAdapter == null) {
                imageGridViewAdapter = new ImageGridViewAdapter(StopServerActivity.this, imgsArray, requestManager);
                mBinding.imgGridview.setAdapter(imageGridViewAdapter);
            } else {
                imageGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void XieShangSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // When code is 1 the caller receives result code 5000 and this screen closes; otherwise
        // the server's message is shown and the form stays open for another attempt.
        if (resultListResponse.getCode() == 1) {
            setResult(5000);
            finish();
        }else {
            ToastTextUtil.ToastTextShort(StopServerActivity.this, resultListResponse.getMsg());
        }
    }

    /**
     * Loading and state callbacks from the presenter have no visible effect on this screen.
     */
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
     * Downsamples mFile toward 600x600 and saves it as a new JPEG. The first decode with
     * inJustDecodeBounds only fills outWidth and outHeight without allocating pixels, and those
     * sizes set inSampleSize for the real decode.
     */
    public File compressPhto(File mFile){
        //第一步 先将图片读入
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置JUSTdecodeBounds，读取图片大小
        options.inJustDecodeBounds =true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(),options);
        //宽高和类型已读取
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;

        //重置原图片
        options.inJustDecodeBounds =false;

        //默认600*600
        options.inSampleSize = caculateSampleSize(options,600,600);
        String absPath = mFile.getAbsolutePath();
        Bitmap bitmap1 = BitmapFactory.decodeFile(absPath, options);
        // The bitmap is written through saveImageToGallery, so the returned File is a fresh JPEG
        // copy even when the source was small or in another format.
        File file = saveImageToGallery(bitmap1);
        return file;
    }

    /**
     * Doubles sampleSize until half the original width and half the height, each divided by it,
     * are both at most the requested size. Example: a 2400x1800 image gives halves of 1200x900; at
     * 1, 1200>600, so it becomes 2; at 2, 600 and 450 are not above 600, so 2 is returned and the
     * decode is about 1200x900.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        //获取原尺寸
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        // Images within 600x600 in both dimensions keep sampleSize 1; a 1000x500 image goes
        // through the loop but stops at 1, since its half width is 500.
        if (picWidth>reqWidth || picHeight>reqHeight){
            int halfPicWidth = picWidth/2;
            int halfPicHeight = picHeight/2;
            while (halfPicWidth/sampleSize >reqWidth ||halfPicHeight/sampleSize>reqHeight){
                sampleSize *=2;
            }
        }
        return sampleSize;
    }
    /**
     * The file name uses the current millisecond, so each call writes a new file. The File is
     * not returned when writing it fails; an unchecked exception is thrown instead.
     */
    public File  saveImageToGallery(Bitmap bmp) {
        // Each compressed copy is written to this folder on external storage, which is created on
        // first use.
        String path = Environment.getExternalStorageDirectory() +"/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps JPEG loss minimal; the size reduction comes from the
                // downsampled decode, not from compression.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
