/*
 * Runs a consultation form: the user enters content, a contact name and a phone number, and
 * attaches images taken with the camera or picked from the gallery. Each image is downsampled,
 * saved as a JPEG and uploaded through the presenter, and uploadSuccess puts the returned URL into
 * the images list. That list is shared with the grid adapter and ends with a "select" placeholder
 * tile. A "deleteTiwenImage" broadcast removes a URL from the list. Submitting validates the form,
 * sends an OnlyZixunRequest, and on success stores the contact name under the user's phone number,
 * then opens TiwenSuccessActivity.
 */
package com.talroto.hyq.ui.news;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ImageAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityPolicyZixunBinding;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.news.PolicyZixunPresenter;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.PolicyZixunView;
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

/**
 * 政策咨询
 */
public class PolicyZixunActivity extends BaseActivity<PolicyZixunView, PolicyZixunPresenter> implements PolicyZixunView {

    private ActivityPolicyZixunBinding mBinding;
    private PolicyZixunPresenter mPresenter;
    /**
     * policyId, type and serviceTypeId come from intent extras and default to 0 when an extra is
     * missing.
     */
    private int policyId;
    private int type;
    private int serviceTypeId;
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired so the
     * receiver does not outlive the activity.
     */
    private BroadcastReceiver mReceiver;
    private ImageAdapter adapter;
    /**
     * Holds the camera output target; it stays null until takeCarmer runs with storage available,
     * and onActivityResult checks it before compressing.
     */
    private File avatarFile;
    /**
     * The same list object is given to ImageAdapter, so any change here must be followed by
     * notifyDataSetChanged to reach the grid.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Set only when the stored login info has a phone number; success() uses it as the key under
     * which the contact name is saved.
     */
    private String userPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_zixun;
    }

    @Override
    protected PolicyZixunPresenter initPresenter() {
        mPresenter = new PolicyZixunPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityPolicyZixunBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            policyId = intent.getIntExtra("id", 0);
            type = intent.getIntExtra("type", 0);
            serviceTypeId = intent.getIntExtra("serviceTypeId", 0);
        }

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // A broadcast without an action makes getAction() return null and throw here;
                    // the catch below turns any such exception into a toast.
                    if (intent.getAction().equals("deleteTiwenImage")) {
                        String tiWenImageUrl = intent.getStringExtra("tiWenImageUrl");
                        // Removing a URL that is not in the list changes nothing, so no refresh is
                        // made in that case.
                        if (images.contains(tiWenImageUrl)) {
                            images.remove(tiWenImageUrl);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(PolicyZixunActivity.this, e.toString());
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("deleteTiwenImage");
        // Registered on the activity, so onDestroy has to unregister it.
        registerReceiver(mReceiver, intentFilter);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // Types 1 to 3 each choose a title; any other value, including the default 0, keeps the
        // title from the layout.
        if (type == 1) {
            mBinding.tvName.setText("咨询详情");
        } else if (type == 2) {
            mBinding.tvName.setText("金融咨询");
        } else if (type == 3) {
            mBinding.tvName.setText("服务咨询");
        }
        final RequestManager requestManager = Glide.with(this);
        if (images != null) {
            // Clearing first guarantees the list holds exactly one "select" entry, even if
            // initView runs again.
            images.clear();
        }
        // The "select" entry is the tile that opens the add-image menu; uploaded URLs are inserted
        // at index 0, so this entry always stays last.
        images.add("select");
        adapter = new ImageAdapter(this, images, requestManager);
        mBinding.gridview.setAdapter(adapter);
        mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on the placeholder open the camera/gallery menu; clicks on any other tile
                // open the image browser at that position.
                if (images.get(position).equals("select")) {
                    BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(PolicyZixunActivity.this)
                            .addMenu("拍照", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On SDK 23 and above the camera is opened only after
                                    // PermissionGen grants the permission, through doSomething;
                                    // below that it is opened at once.
                                    mBottomMenuDialog.dismiss();
                                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                        PermissionGen.with(PolicyZixunActivity.this)
                                                .addRequestCode(888)
                                                .permissions(
                                                        "android.permission.CAMERA")
                                                .request();
                                    } else {
                                        takeCarmer();
                                    }
                                }
                            })
                            .addMenu("从手机相册选择", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    mBottomMenuDialog.dismiss();
                                    // Follows the same pattern with request code 999, which leads
                                    // to doSomethingFile.
                                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                        PermissionGen.with(PolicyZixunActivity.this)
                                                .addRequestCode(999)
                                                .permissions(
                                                        "android.permission.READ_EXTERNAL_STORAGE")
                                                .request();
                                    } else {
                                        takePhotosFile();
                                    }
                                }
                            });
                    // mBottomMenuDialog is assigned before the dialog is shown, so the menu
                    // listeners above can dismiss it when they are clicked.
                    mBottomMenuDialog = builder.create();
                    builder.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mBottomMenuDialog.dismiss();
                        }
                    });
                    mBottomMenuDialog.show();
                } else {
                    toImageBrowser(images, position);
                }
            }
        });

        mBinding.btApply.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The checks run in order: content, then name, then phone. The first empty field
                // shows its toast and stops the submit, and whitespace-only input counts as empty.
                if (TextUtils.isEmpty(mBinding.etContent.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(PolicyZixunActivity.this, "咨询内容不能为空");
                } else if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(PolicyZixunActivity.this, "联系人不能为空");
                } else if (TextUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(PolicyZixunActivity.this, "联系方式不能为空");
                } else {
                    OnlyZixunRequest request = new OnlyZixunRequest();
                    request.setParkId(DTApplication.parkId);
                    request.setContent(mBinding.etContent.getText().toString().trim());
                    // The request gets the same list the grid displays.
                    request.setImages(images);
                    // The name and phone are sent as typed; the trim is applied only in the
                    // emptiness checks above.
                    request.setContactPerson(mBinding.etName.getText().toString());
                    request.setContactPhone(mBinding.etPhone.getText().toString());
                    request.setPolicyId(policyId);
                    request.setType(type);
                    mPresenter.applyOnlyZixun(request);
                }
            }
        });
        // The phone field is prefilled from the stored login. The name field is prefilled with
        // whatever success() last saved under that phone.
        UserInfo userInfo = SharedPreferencesUtils.getLoginUserInfo();
        if (userInfo != null) {
            if (userInfo.getPhone() != null) {
                mBinding.etPhone.setText(userInfo.getPhone());
            }
            if (userInfo.getPhone() != null) {
                userPhone = userInfo.getPhone();
                String name = SharedPreferencesUtils.getUserFillName(userPhone);
                mBinding.etName.setText(name);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the method annotated with the matching request
        // code: 888 for the camera and 999 for storage reading.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCarmer();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhotosFile();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    /**
     * The browser receives a copy without the "select" entry. Because that entry is always last,
     * grid positions still match: for a list [u2, u1, select], tapping position 1 opens [u2, u1]
     * at index 1, which is u1.
     */
    private void toImageBrowser(ArrayList<String> photos, int pos) {
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(photos);
        newArray.remove("select");
        Intent intent = new Intent(this, ImageLookActivity.class);
        intent.putExtra("image_index", pos);
        intent.putStringArrayListExtra("image_urls", newArray);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    public void takeCarmer() {
        // 拍照
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no sdcard, EXTRA_OUTPUT is not set and avatarFile is left unchanged, but the camera
        // is still launched.
        if (CommonUtils.isHasSdcard()) {
            // 设置拍照时的图片位置
            File f = new File(
                    Environment.getExternalStorageDirectory()
                            + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {// 判断路径是否存在
                f.mkdirs();
            }
            // Every capture uses the same directory and file name, so each new photo overwrites
            // the previous one; compressPhto writes a separate file before uploading.
            avatarFile = new File(
                    Environment.getExternalStorageDirectory()
                            + File.separator + DTApplication.IMAGE_FILE_PATH,
                    DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                takeIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                                this,
                                "com.talroto.hyq.fileprovider",
                                avatarFile));
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(avatarFile));
            }
        }
        // Request code 10 is handled by the camera branch of onActivityResult.
        startActivityForResult(takeIntent, 10);
    }

    // 选择照片
    public void takePhotosFile() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // Request code 20 is handled by the gallery branch of onActivityResult.
        startActivityForResult(pickIntent, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is RESULT_CANCELED. Any other result is treated as a photo being taken
        // or picked; a capture without an output file (no sdcard) is skipped.
        if (requestCode == 10) {
            // 相机
            if (resultCode != 0 && avatarFile != null) {
                // compressPhto returns null if the image cannot be decoded or saved; in that case
                // nothing is uploaded.
                File tempFile = compressPhto(avatarFile);
                // 上传
                if (tempFile != null) {
                    mPresenter.uploadImage(tempFile);
                }
            }
        } else if (requestCode == 20) {
            // 从相册里面取照片
            if (resultCode != 0) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The content Uri from the picker is turned into a filesystem path so that
                    // BitmapFactory can decode it directly.
                    String filePath = CommonUtils.getFilePathFromContentUri(uri, getContentResolver());
                    // 压缩
                    File file = new File(filePath);
                    File tempFile = compressPhto(file);
                    // 上传
                    if (tempFile != null) {
                        mPresenter.uploadImage(tempFile);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadSuccess(String url) {
        // Inserting at index 0 puts the newest image first and keeps "select" last; the grid is
        // then refreshed from the shared list.
        images.add(0, url);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void success(int orderId) {
        if (userPhone != null) {
            // Saved under the phone number so that initView can prefill this name the next time
            // the same user opens the form.
            SharedPreferencesUtils.putUserFillName(userPhone, mBinding.etName.getText().toString().trim());
        }
        startActivity(new Intent(this, TiwenSuccessActivity.class)
                .putExtra("froWhere", 6)
                .putExtra("orderId", orderId));
        // The form is finished so that going back from the success screen does not return to the
        // submitted form.
        finish();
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
    protected void onDestroy() {
        // Unregistering before super.onDestroy releases the receiver registered in initView.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * 压缩图片
     */
    public File compressPhto(File mFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size into options without allocating pixels, which
        // caculateSampleSize needs before the real decode.
        options.inJustDecodeBounds = true;// 仅解码图片尺寸
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String imgType = options.outMimeType;
        options.inJustDecodeBounds = false;// 解码整张图片
        // A target of 600x600 is passed; see caculateSampleSize for how the factor is chosen.
        options.inSampleSize = caculateSampleSize(options, 600, 600);// 设置压缩的比例
        String filePath = mFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A null bitmap means the file could not be decoded as an image, so no file is written.
        if (bitmap == null) {
            return null;
        }
        File file = saveImageToGallery(bitmap);
        return file;
    }

    /**
     * 计算缩放比例
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Stays 1 when both sides fit within the target, or when the bounds decode failed and left
        // the sizes at -1.
        int sampleSize = 1;
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        if (picWidth > reqWidth || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            // Doubles the factor until half of each side, divided by it, fits the target. For
            // 4000x3000 the halves are 2000x1500: a factor of 2 gives 1000x750 (too big), and 4
            // gives 500x375, which fits, so 4 is returned and the bitmap decodes at about
            // 1000x750.
            while (halfPicWidth / sampleSize > reqWidth || halfPicHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * 保存bitmap到相册
     *
     * @param bmp 图片
     */
    public File saveImageToGallery(Bitmap bmp) {
        // The file goes to a fixed folder on external storage, which is created if it is missing.
        String saveDir = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File fileFolder = new File(saveDir);
        if (!fileFolder.exists()) { //如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        // The name uses the current time in milliseconds, so two saves within the same millisecond
        // would write to the same file.
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps the JPEG at full quality; the size reduction comes only from
                // the sample size used when decoding.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed in finally, so it is released even when flush throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // null tells compressPhto's callers that there is no file to upload.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
