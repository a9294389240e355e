/*
 * Runs a pre-application screen: the user fixes a service title, writes a need description,
 * attaches images or PDFs, and submits. The title comes either from the launching intent or from a
 * live search, where typed text goes to the presenter and matches come back in searchSuccess as a
 * popup. Attachments flow from a chooser dialog, through permission checks, to a picker or camera,
 * then onActivityResult, compression for images, and a presenter upload that ends in
 * uploadSuccess. Submitting first reloads user info, and getUserInfoSuccess gates the actual
 * presenter submit on the user's state and on EditNoEmpty.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.PdfPreShenheAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityYushenqingBinding;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.user.YuShenQingPresenter;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.ui.news.TiwenSuccessActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.YuShenQingView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.FileAndImageDialog;
import com.talroto.hyq.widget.dialog.MyPopupWindow;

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

/** 预申请
 */

public class YuShenQingActivity extends BaseActivity<YuShenQingView,YuShenQingPresenter> implements YuShenQingView,PdfPreShenheAdapter.OnXClickListerer{

    private ActivityYushenqingBinding mBinding;
    private YuShenQingPresenter mPresenter;
    private PdfPreShenheAdapter adapter;
    /**
     * Last title taken as settled, from the intent, a popup pick or an empty search;
     * afterTextChanged skips a new search while the text equals it.
     */
    private String tempKeyword = "";
    /**
     * Id of the chosen service sent on submit; 0 means no popup item or intent id applies to the
     * current text.
     */
    private int tempId;

    /**
     * Uploaded attachments; the same list instance is handed to the adapter, so changes here show
     * after notifyDataSetChanged.
     */
    private List<URLResponse> imagsAndpdf= new ArrayList<>();
    /**
     * Target file for the camera capture, read back in onActivityResult once the camera returns.
     */
    private File avatarFile;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private FileAndImageDialog fileAndImageDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yushenqing;
    }

    @Override
    protected YuShenQingPresenter initPresenter() {
         mPresenter=new YuShenQingPresenter(this,this);
         return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding mBinding) {
        this.mBinding=(ActivityYushenqingBinding) mBinding;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if(intent != null){
            // A missing "id" extra yields 0, the same value the code uses for "nothing chosen".
            tempId = intent.getIntExtra("id",0);
            tempKeyword = intent.getStringExtra("title");
            if(tempKeyword == null){
                tempKeyword = "";
            }

        }

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        //判断input是否输入值，若有值就不进行搜索补全
        if(TextUtils.isEmpty(tempKeyword)){
            mBinding.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if( s.toString().length() == 0){

                            // Clearing the text drops the chosen id and runs a search with an
                            // empty keyword.
                            tempId = 0;
                            mPresenter.searchServiceList(1,s.toString());
                            mBinding.ivDelete.setVisibility(View.GONE);

                        }else{

                            mBinding.ivDelete.setVisibility(View.VISIBLE);

                            // A popup pick sets tempKeyword before it calls setText, so the
                            // watcher fires with equal text and neither searches again nor clears
                            // tempId; any other edit resets tempId to 0 and searches.
                            if(!tempKeyword.equals(s.toString())){
                                tempId = 0;
                                mPresenter.searchServiceList(1, s.toString());
                            }

                        }
                    }catch (Exception e){
                        // Any exception while handling the text change is shown as a short toast
                        // instead of propagating.
                        ToastTextUtil.ToastTextShort(YuShenQingActivity.this,e.toString());
                    }

                }

            });
        }else{

            mBinding.etSearch.setText(tempKeyword);
            mBinding.etSearch.setEnabled(false);

        }

        mBinding.ivDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // With the watcher installed, this setText("") goes through the empty-text branch
                // above.
                mBinding.etSearch.setText("");
                mBinding.ivDelete.setVisibility(View.GONE);
            }
        });

        mBinding.llUpload.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The ten-attachment limit is checked only when this button is tapped, against the
                // current list size.
                if(imagsAndpdf.size() >=10){
                    final CommonDialog dialog = new CommonDialog(YuShenQingActivity.this, R.style.Theme_Light_NoTitle_Dialog, "附件不能超过10个", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();

                }else{
                    fileAndImageDialog = new FileAndImageDialog(YuShenQingActivity.this,R.style.Theme_Light_NoTitle_Dialog);
                    fileAndImageDialog.show();

                    fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            fileAndImageDialog.dismiss();
                            // From API 23 the permission is requested at runtime with request code
                            // 999; the outcome reaches doSomethingFile or doFailSomethingFile
                            // through onRequestPermissionsResult.
                            if(CommonUtils.getAndroidSDKVersion()>=23){
                                PermissionGen.with(YuShenQingActivity.this).addRequestCode(999).permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE).request();
                            }else {
                                takePhoto();
                            }

                        }
                    });
                    fileAndImageDialog.tv_take_photo.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            fileAndImageDialog.dismiss();
                            // Same pattern for the camera, using request code 888, which is routed
                            // to doSomething or doFailSomething.
                            if(CommonUtils.getAndroidSDKVersion()>=23){
                                PermissionGen.with(YuShenQingActivity.this).addRequestCode(888).permissions(
                                        Manifest.permission.CAMERA).request();
                            }else {
                                takeCamera();
                            }

                        }
                    });
                    fileAndImageDialog.tv_select_pdf.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            fileAndImageDialog.dismiss();
                            pickPdf();

                        }
                    });
                }
            }
        });

        // The adapter gets this activity both as context and as its delete listener, which calls
        // back into delete.
        if (adapter == null) {
            adapter = new PdfPreShenheAdapter(imagsAndpdf,this,this);
            mBinding.listview.setAdapter(adapter);
            mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // Tapping a row hands the attachment's URL to whatever app handles
                    // ACTION_VIEW; with no such app a toast is shown.
                    Uri content_url = Uri.parse(imagsAndpdf.get(position).getUrl());
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastTextUtil.ToastTextShort(YuShenQingActivity.this, "没有可以打开的应用");
                    }
                }
            });
        }


        mBinding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Submit does not post directly; it fetches user info, and getUserInfoSuccess
                // decides whether to send.
                mPresenter.getUserInfo();
            }
        });

    }
    /**
     * Opens a PDF picker that allows multiple selection, using request code 400, which
     * onActivityResult matches as a literal.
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
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please Install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks an existing image from the media store; the result comes back under
     * FILE_CHOOSER_RESULT_CODE (128).
     */
    private void takePhoto(){
        Intent getImage = new Intent(Intent.ACTION_PICK, null);
        getImage.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getImage, FILE_CHOOSER_RESULT_CODE);

    }
    /**
     * Asks the camera to write a full-size photo into avatarFile, a fixed name, so each capture
     * reuses the same file.
     */
    private void takeCamera(){
        Intent outIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            // 保存的imgFile目录下
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            // 下面这句指定调用相机拍照后的照片存储的路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider", avatarFile));
            }else{
                outIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }

        }
        startActivityForResult(outIntent, FILE_CAMERA_RESULT_CODE);

    }

    /**
     * PermissionGen dispatches the result to the method whose annotation carries the matching
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }
    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(this,"您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }
    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(this,"您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }


    @Override
    public void showLoadingProgressBar(boolean b, String str) {

    }

    @Override
    public void showNoView(int tag, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * Receives search matches for the typed keyword; a non-empty list is shown as a dropdown under
     * llPopRoot.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void searchSuccess(List<SearchTypeItem> list) {

        if(list != null && list.size() != 0) {
            //创建popWindow
            MyPopupWindow popupWindow = new MyPopupWindow(this, list);
            popupWindow.setOnItemClickListener(new MyPopupWindow.ItemClickListener() {
                @Override
                public void OnItemClick(SearchTypeItem item) {

                    // tempKeyword is set before setText so that the watcher treats the new text as
                    // already settled.
                    tempKeyword = item.getTitle();
                    tempId = item.getId();
                    mBinding.etSearch.setText(item.getTitle());
                    mBinding.etSearch.setSelection(item.getTitle().length());

                    // When the item carries a declaration URL it is shown underlined in its row;
                    // otherwise the row is hidden and its text cleared.
                    if(item.getDeclarationUrl() != null){

                        mBinding.llZhengceWailian.setVisibility(View.VISIBLE);
                        mBinding.tvZhengceWailian.setText(item.getDeclarationUrl());
                        mBinding.tvZhengceWailian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mBinding.tvZhengceWailian.getPaint().setAntiAlias(true);

                    }else{

                        mBinding.llZhengceWailian.setVisibility(View.GONE);
                        mBinding.tvZhengceWailian.setText("");

                    }
                    popupWindow.dismiss();

                }
            });

            //设置popWindow展示位置
            popupWindow.showAsDropDown(mBinding.llPopRoot,0,0, Gravity.BOTTOM);


        }else {

            // With no match, the typed text itself becomes the settled keyword, and the id stays 0
            // so the submit carries only free text.
            tempId = 0;
            tempKeyword = mBinding.etSearch.getText().toString().trim();
        }

    }

    /**
     * Called once per finished upload; the URL is classified by substring, so only URLs containing
     * ".pdf", ".png" or ".jpg" are added to the list.
     */
    @Override
    public void uploadSuccess(String url,float size) {

        if (url.contains(".pdf")) {
            //pdf文件
            URLResponse response = new URLResponse();
            response.setUrl(url);
            response.setFileSize(size);
            imagsAndpdf.add(response);

        } else if (url.contains(".png") || url.contains(".jpg")) {

            //图片文件
            URLResponse response = new URLResponse();
            response.setUrl(url);
            response.setFileSize(size);
            imagsAndpdf.add(response);

        }

        if (imagsAndpdf.size() > 0) {
            mBinding.llWenjianList.setVisibility(View.VISIBLE);
        }
        // The adapter is refreshed even when nothing was added.
        adapter.notifyDataSetChanged();
        if(imagsAndpdf.size() != 0){
            mBinding.llWenjianList.setVisibility(View.VISIBLE);
            // The counter shows the list size, for example three attachments give "共3张".
            mBinding.tvSize.setText("共"+imagsAndpdf.size()+"张");

        }

    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // Only state 1 proceeds to validation and submit; a null state or any other value shows
        // the same qualification dialog and stops.
        if(userInfo.getState()==null){

            final CommonDialog dialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            return;
        }
        else if(userInfo.getState()==1){
            if(EditNoEmpty()){

                // Sends the chosen id (0 for free text), the untrimmed title, the trimmed
                // description and the shared attachment list.
                mPresenter.policyPreSubmit(tempId,mBinding.etSearch.getText().toString(),mBinding.etDesc.getText().toString().trim(),imagsAndpdf);

            }
        }else{
            final CommonDialog dialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            return;
        }

    }

    @Override
    public void success(BaseResultResponse<ServiceApplyResponse> baseResultResponse) {
        // Opens the success screen with the order id from the response data and a "froWhere"
        // marker of 7.
        startActivity(new Intent(this, TiwenSuccessActivity.class)
                .putExtra("froWhere", 7)
                .putExtra("orderId",baseResultResponse.getData().getOrderId()));
    }



    //校验输入框是否有空值
    private boolean EditNoEmpty() {
        // Checks title, then description, then attachments, toasting only the first missing one;
        // it returns true only when all three are present.
        boolean editNoEmpty = false;
        if (TextUtils.isEmpty(mBinding.etSearch.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(this, "产品描述不能为空");
        } else if (TextUtils.isEmpty(mBinding.etDesc.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(this, "需求描述不能为空");
        } else if (imagsAndpdf.size()==0) {
            ToastTextUtil.ToastTextShort(this, "请上传附件");
        } else  {
            editNoEmpty = true;
        }
        return editNoEmpty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The camera branch does not read data because the photo was written to avatarFile; any
        // result other than cancel is treated as a capture.
        if(requestCode == FILE_CAMERA_RESULT_CODE  && resultCode != Activity.RESULT_CANCELED){

            try {

                File tempFile = compressPhto(avatarFile);
                mPresenter.uploadImage(tempFile);

            }catch (Exception e){

                ToastTextUtil.ToastTextShort(YuShenQingActivity.this,e.toString());

            }

        }


        if (data != null) {
            if ( requestCode == 400) {
                // With multiple PDFs selected the picker returns ClipData, and each file is
                // uploaded separately, each producing its own uploadSuccess; a single pick comes
                // back in getData.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        File file = CommonUtils.getFileByUri(data.getClipData().getItemAt(i).getUri(),getContentResolver());
                        mPresenter.uploadPdf(file);
                    }
                } else {
                    Uri uri = data.getData();
                    File file = CommonUtils.getFileByUri(uri,getContentResolver());
                    mPresenter.uploadPdf(file);
                }

            }else if (requestCode == 128) {
                Uri uri = data.getData();
                try {

                    File file = CommonUtils.getFileByUri(uri,getContentResolver());
                    File tempFile = compressPhto(file);
                    mPresenter.uploadImage(tempFile);

                }catch (Exception e){

                    ToastTextUtil.ToastTextShort(YuShenQingActivity.this,e.toString());

                }

            }
        }
    }


    /**
     * Decodes in two passes: the first reads only the bounds, which drive the sample size, and the
     * second decodes the downsampled bitmap, which is saved as a new JPEG whose file is returned.
     */
    public File compressPhto(File mFile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 不去解析真实的图片，只是获取图片的头部信息，宽，高。

        // 读入图片的头部信息
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), opts);
        opts.inJustDecodeBounds = false;// 之后解析真实的图片
        int w = opts.outWidth;
        int h = opts.outHeight;
        String picType = opts.outMimeType;// 获得图片的类型

        // For example, a 3000x2000 source gives a sample size of 4, so the decoded bitmap is about
        // 750x500.
        opts.inSampleSize = caculateSampleSize(opts, 600, 600);// 设置缩放的比例
        String filename = mFile.getAbsolutePath();
        // 重新读入图片，decodeFile返回的就是压缩后的Bitmap对象
        Bitmap bitmap1 = BitmapFactory.decodeFile(filename, opts);
        File file = saveImageToGallery(bitmap1);

        return file;

    }

    /**
     * Returns a power of two that keeps doubling while half the width or half the height, divided
     * by it, still exceeds the requested size. Trace for 3000x2000 against 600x600: the halves are
     * 1500 and 1000; at size 1, 1500 > 600; at size 2, 750 > 600; at size 4, 375 and 250 both fit,
     * so it returns 4. Any image no larger than 600x600 on both sides returns 1.
     */
    private int caculateSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {

        int sampleSize = 1;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;
        if (picWidth > reqWidth || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            while (halfPicWidth / sampleSize > reqWidth || halfPicHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder under external storage, created if
     * missing. The file name uses the current time in milliseconds, so captures made in different
     * milliseconds do not overwrite each other.
     */
    public File saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String path= Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        String fileName = "Screen_"+ System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        try {
            // Write exceptions are logged and rethrown, so an unwritten File is never returned.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return file;
    }


    /**
     * Removes every entry whose URL equals the tapped item's URL, duplicates included.
     */
    @Override
    public void delete(URLResponse Item) {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<URLResponse> iterator = imagsAndpdf.iterator();
        while (iterator.hasNext()) {
            URLResponse urlResponse = iterator.next();
            if (urlResponse.getUrl().equals(Item.getUrl())){
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
        // The attachment section is hidden again once the last file is removed.
        if(imagsAndpdf.size() ==0){
            mBinding.llWenjianList.setVisibility(View.GONE);
        }

    }

}
