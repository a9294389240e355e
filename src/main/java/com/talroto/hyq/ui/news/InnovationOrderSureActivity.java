/*
 * Collects a service purchase order: the service name, a service period of 1 to 12 months, the
 * contract and payment amounts, and proof material as images or a single PDF. On start it asks the
 * presenter for payment ways and the chuangxinquan balance. Uploads go through the presenter and
 * come back in uploadSuccess, which keeps imgsArray current. The buy button checks the fields in a
 * fixed order, including against the fetched balance, before calling sureBuy. success() then opens
 * a result screen, sends refresh broadcasts and closes. The back key, the back icon and the cancel
 * text share one exit rule keyed on fromWhere.
 */
package com.talroto.hyq.ui.news;

import android.app.Dialog;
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
import android.view.KeyEvent;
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
import com.talroto.hyq.databinding.ActivityInnovationoredersureBinding;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.presenter.news.InnovationOrderSurePresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.ui.user.MyImageActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.InnovationOrderSureView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.FileAndImageDialog;
import com.talroto.hyq.widget.dialog.ServiceTypeDialog;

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

/**
 * 创新服务订单-创新服务-确认购买
 */
public class InnovationOrderSureActivity extends BaseActivity<InnovationOrderSureView, InnovationOrderSurePresenter> implements InnovationOrderSureView {

    /**
     * Assigned in initBinding. Every view access in this class goes through it.
     */
    private ActivityInnovationoredersureBinding mBinding;
    /**
     * The same instance is returned to the base class and kept here, so handlers can call the
     * presenter directly.
     */
    private InnovationOrderSurePresenter mPresenter;

    /**
     * All three default to 0 when the intent lacks them. fromWhere 20 means leave without the
     * confirmation dialog, and after a purchase it also sends finishInnaDetail.
     */
    private int orderId, userId, fromWhere;


    /**
     * Request codes that tell gallery and camera results apart in onActivityResult. The other
     * codes in use are 2000 for the service name, 400 for the PDF picker, 7000 for the PDF viewer
     * and 8000 for the image viewer.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Camera output target, set in takeCamera and read back in onActivityResult. When no SD card
     * is reported it is not reassigned.
     */
    private File avatarFile;
    /**
     * Replaced wholesale in PayWaySuccess.
     */
    public List<ServiceNameType> payWayList = new ArrayList<>();


    /**
     * URL of the uploaded PDF, or the URL sent back by the image viewer. Result code 7000 removes
     * it from imgsArray.
     */
    private String pdfURl;
    /**
     * Created on the first image upload. It wraps imgsArray itself, so notifyDataSetChanged shows
     * later changes to that list.
     */
    private ImageGridViewAdapter imageGridViewAdapter;

    //服务名称选择
    private ServiceIntroListResponse selectEntry;

    //支付方式选择
    private ServiceTypeDialog payWayDialog;
    private ServiceNameType payWayItem;

    /**
     * Holds the exit confirmation dialog. Each exit attempt creates a new one.
     */
    private CommonDialog dialog;
    /**
     * Filled with twelve month entries in initView and handed to every period dialog.
     */
    public List<ServiceNameType> servicePeriodList = new ArrayList<>();

    //服务周期选择
    private ServiceTypeDialog servicePeriodDialog;
    /**
     * Stays null until the user picks a period, and the buy check needs it.
     */
    private ServiceNameType servicePeriodItem;

    private FileAndImageDialog fileAndImageDialog;
    /**
     * URLs of the uploaded proof material. A PDF upload clears the list down to that one URL, and
     * an image upload first drops any entry containing "pdf". The list must not be empty to buy.
     */
    private List<String> imgsArray = new ArrayList<>();
    private RequestManager requestManager;
    /**
     * Stays null until chuangxinquanInfoSuccess runs. The buy check refetches it while it is null.
     */
    private ChuangxinquanInfo chuangxinquanInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_innovationoredersure;
    }

    @Override
    protected InnovationOrderSurePresenter initPresenter() {
        mPresenter = new InnovationOrderSurePresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityInnovationoredersureBinding) binding;
    }

    @Override
    protected void initView() {
        // Glide.with(this) ties image loads to this activity's lifecycle. The same manager is
        // passed to the grid adapter.
        requestManager = Glide.with(this);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        userId = intent.getIntExtra("userId", 0);
        fromWhere = intent.getIntExtra("fromWhere", 0);

        intent.getIntExtra("mechanismId", 0);
        int serviceId = intent.getIntExtra("serviceId", 0);
        String serviceName = intent.getStringExtra("serviceName");
        // When a serviceId is passed, selectEntry is filled in now. Both listener branches below
        // require serviceId == 0, so the name field gets no click handler and stays fixed.
        if (serviceId != 0) {
            selectEntry = new ServiceIntroListResponse();
            selectEntry.setId(serviceId);
            selectEntry.setServiceName(serviceName);
            //传递了服务id，说明不能做服务名称的选择
            mBinding.etServiceName.setText(serviceName);
        }

        // Both branches open ServiceJigouListActivity with request code 2000, passing the current
        // selectEntry, which may be null. onActivityResult handles the choice.
        if (serviceId == 0 && selectEntry != null) {
            mBinding.etServiceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(InnovationOrderSureActivity.this, ServiceJigouListActivity.class).putExtra("userId", userId).putExtra("selectEntry", selectEntry), 2000);

                }
            });
        } else if (serviceId == 0 && selectEntry == null) {
            mBinding.etServiceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(InnovationOrderSureActivity.this, ServiceJigouListActivity.class).putExtra("userId", userId).putExtra("selectEntry", selectEntry), 2000);
                }
            });
        }

        // With fromWhere 20 the activity closes at once. Otherwise a dialog asks first and closes
        // only on confirm. tvCancle and onKeyDown repeat this rule.
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (fromWhere == 20) {
                    finish();
                } else {
                    dialog = new CommonDialog(InnovationOrderSureActivity.this, R.style.Theme_Light_NoTitle_Dialog, "您已成功申请，请移步我的订单查看并完善该订单！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                finish();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });


        mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (fromWhere == 20) {
                    finish();
                } else {
                    dialog = new CommonDialog(InnovationOrderSureActivity.this, R.style.Theme_Light_NoTitle_Dialog, "您已成功申请，请移步我的订单查看并完善该订单！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                finish();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        //初始化服务周期下拉列表
        for (int i = 0; i < 12; i++) {
            // The name is built left to right, so i + 1 is added first. For example i = 0 gives 1
            // + "月" = "1月" with id 1, and i = 11 gives "12月" with id 12.
            ServiceNameType item = new ServiceNameType();
            item.setName(i + 1 + "月");
            item.setId(i + 1);
            servicePeriodList.add(item);
        }
        mBinding.etServicePeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click. Its listener stores the pick, shows its name
                // and dismisses itself.
                servicePeriodDialog = new ServiceTypeDialog(InnovationOrderSureActivity.this, R.style.Theme_Light_NoTitle_Dialog, new ServiceTypeDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(ServiceNameType item) {
                        servicePeriodItem = item;
                        mBinding.etServicePeriod.setText(servicePeriodItem.getName());
                        servicePeriodDialog.dismiss();
                    }
                });
                servicePeriodDialog.show();
                servicePeriodDialog.setListData(servicePeriodList);
                servicePeriodDialog.setTitleName("服务周期");
            }
        });


        //合同附件弹窗
        mBinding.etUploadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three option views are public fields of the dialog, and they are wired after
                // show().
                fileAndImageDialog = new FileAndImageDialog(InnovationOrderSureActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                fileAndImageDialog.show();

                fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        fileAndImageDialog.dismiss();
                        // On API 23 and above, READ_EXTERNAL_STORAGE is asked for through
                        // PermissionGen with code 999. The outcome reaches doSomethingFile or
                        // doFailSomethingFile. Older versions grant permissions at install, so the
                        // gallery opens directly.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(InnovationOrderSureActivity.this)
                                    .addRequestCode(999)
                                    .permissions(
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE)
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
                        // The same flow for CAMERA, using code 888, which maps to doSomething or
                        // doFailSomething.
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(InnovationOrderSureActivity.this)
                                    .addRequestCode(888)
                                    .permissions(
                                            android.Manifest.permission.CAMERA)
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
                        // Picking a PDF asks for no runtime permission before launching.
                        pickPdf();
                    }
                });

            }
        });

        // Both requests start right away. The balance arrives in chuangxinquanInfoSuccess, and the
        // buy check depends on it.
        mPresenter.getPayWay();
        mPresenter.getChuangxinquan();
        mBinding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first failure shows a toast and stops.
                // parseFloat below runs only after isNumber has accepted both strings. For
                // example, pay 150 against contract 100 fails the contract check, and pay 80
                // against a balance of 50 fails the balance check.
                if (selectEntry == null) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请选择服务名称");
                } else if (servicePeriodItem == null) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请选择服务周期");
                } else if (TextUtils.isEmpty(mBinding.etContractMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请输入合同金额");
                } else if (TextUtils.isEmpty(mBinding.etPayMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请输入支付金额");
                } else if (!CommonUtils.isNumber(mBinding.etPayMoney.getText().toString().trim()) || !CommonUtils.isNumber(mBinding.etContractMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请输入正确的金额");
                } else if (Float.parseFloat(mBinding.etPayMoney.getText().toString().trim()) > Float.parseFloat(mBinding.etContractMoney.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "支付金额不能大于合同金额");
                } else if (chuangxinquanInfo == null) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "余额获取中，请稍后再试");
                    mPresenter.getChuangxinquan();
                } else if (Float.parseFloat(mBinding.etPayMoney.getText().toString().trim()) > chuangxinquanInfo.getBalance()) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "支付金额不能大于余额");
                } else if (imgsArray.size() == 0) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "请上传证明材料");
                } else {
                    // The amounts are passed as trimmed strings, not as the parsed floats,
                    // together with the uploaded URLs and orderId.
                    mPresenter.sureBuy(selectEntry, servicePeriodItem, mBinding.etContractMoney.getText().toString().trim(), mBinding.etPayMoney.getText().toString().trim(), imgsArray, orderId);

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not finish the activity itself.
        // The fromWhere rule above decides instead.
        boolean ret;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (fromWhere == 20) {
                    finish();
                } else {
                    dialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您已成功申请，请移步我的订单查看并完善该订单！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                finish();
                            }
                        }
                    });
                    dialog.show();
                }

                ret = true;
                break;

            default:
                // Any other key keeps the default handling.
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


    /**
     * Picks one image from external media. The result arrives under FILE_CHOOSER_RESULT_CODE with
     * its URI in the data.
     */
    private void takePhoto() {
        Intent getImageByalbum = new Intent(Intent.ACTION_PICK, null);
        getImageByalbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getImageByalbum, FILE_CHOOSER_RESULT_CODE);
    }


    private void takeCamera() {
        // 将拍照结果保存至photo_file的Uri中，不保留在相册中
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            // Creates the image directory if it is missing, so the camera has a place to write.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        // 转入拍照结果处理
        startActivityForResult(intentFromCapture, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Opens a chooser for openable PDF content, with the result under 400.
     * ActivityNotFoundException, thrown when no app can handle it, becomes a toast.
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
     * PermissionGen forwards the result to the annotated method whose requestCode matches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    /***
     * 这行代码是请求权限回调 所以必须要有
     */
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Runs after the camera permission (888) is granted.
     */
    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }


    /**
     * Runs after the storage permission (999) is granted.
     */
    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    /**
     * The view callbacks below are empty, so presenter calls to them change nothing on screen.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {
    }

    @Override
    public void showNoView(int type, String msg) {
    }

    @Override
    public void showContentView() {
    }

    @Override
    public void ResetView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The service list returns its choice as a serializable "selectEntry", which replaces the
        // current one.
        if (requestCode == 2000 && data != null) {
            selectEntry = (ServiceIntroListResponse) data.getSerializableExtra("selectEntry");
            mBinding.etServiceName.setText(selectEntry.getServiceName());
        }


        // The camera result has no data check because the image is in avatarFile. Result code 0 is
        // RESULT_CANCELED. The photo is compressed and uploaded under key "img", and any exception
        // is shown as toast text.
        if (requestCode == FILE_CAMERA_RESULT_CODE && resultCode != 0) {
            try {
                File tempFile = avatarFile;
                //压缩图片
                tempFile = compressPhto(tempFile);
                mPresenter.uploadImage(tempFile, "img");
            } catch (Exception e) {
                ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, e.toString());
            }
        }

        if (data != null) {
            // The gallery URI is turned into a File by CommonUtils, then compressed and uploaded
            // like a camera shot.
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                Uri uri = data.getData();
                try {
                    File file = CommonUtils.getFileByUri(uri, getContentResolver());
                    File tempFile = file;
                    //压缩图片
                    tempFile = compressPhto(tempFile);
                    mPresenter.uploadImage(tempFile, "img");
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, e.toString());
                }

            }

            // The picked PDF is uploaded uncompressed under key "pdf".
            if (requestCode == 400) {
                Uri uri = CommonUtils.getPickedUri(data);
                File file = CommonUtils.getFileByUri(uri, getContentResolver());
                mPresenter.uploadPdf(file, "pdf");
            } else if (requestCode == 7000) {
                imgsArray.remove(pdfURl);
                pdfURl = null;
                mBinding.llPdf.setVisibility(View.GONE);
            } else if (requestCode == 8000 || resultCode == 9000) {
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
    public void PayWaySuccess(List<ServiceNameType> data) {
        // The list is cleared and then refilled, so repeated responses do not pile up entries.
        if (payWayList != null) {
            payWayList.clear();
        }
        payWayList.addAll(data);
    }


    @Override
    public void uploadSuccess(String url, String key) {

        // The key "pdf" takes the PDF branch. Any other key is treated as an image.
        if (key.equals("pdf")) {
            // A PDF replaces all earlier material, so the list then holds just this URL, and the
            // image grid is hidden.
            imgsArray.clear();
            imgsArray.add(url);
            mBinding.llPdf.setVisibility(View.VISIBLE);
            mBinding.imgGridview.setVisibility(View.GONE);
            mBinding.tvPdf.setText("证明材料.pdf");
            pdfURl = url;

            // Tapping the row opens OpenPDFActivity under 7000, and that result removes the PDF.
            mBinding.llPdf.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    startActivityForResult(new Intent(InnovationOrderSureActivity.this, OpenPDFActivity.class).putExtra("pdfUrl", url).putExtra("requestCode", 7000), 7000);
                }
            });
        } else {
            // Iterator.remove deletes during the loop without ConcurrentModificationException. It
            // drops a previous PDF, or any entry whose text contains "pdf".
            Iterator<String> iterator = imgsArray.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (item.contains("pdf")) {
                    iterator.remove();
                }
            }
            imgsArray.add(url);


            mBinding.imgGridview.setVisibility(View.VISIBLE);
            mBinding.llPdf.setVisibility(View.GONE);
            // Each tap opens MyImageActivity with that position's URL under 8000, and its result
            // can remove the image.
            mBinding.imgGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivityForResult(new Intent(InnovationOrderSureActivity.this, MyImageActivity.class).putExtra("pdfUrl", imgsArray.get(position)), 8000);
                }
            });
            // The adapter is built once over imgsArray. Later uploads only notify it.
            if (imageGridViewAdapter == null) {

                imageGridViewAdapter = new ImageGridViewAdapter(InnovationOrderSureActivity.this, imgsArray, requestManager);
                mBinding.imgGridview.setAdapter(imageGridViewAdapter);
            } else {
                imageGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(BaseResultResponse<CommonResponse> resultListResponse) {
        // Code 1 counts as success. The result screen gets "froWhere" 5 and orderId, and two
        // refresh broadcasts go out. Any other code shows the server message and the form stays
        // open.
        if (resultListResponse.getCode() == 1) {
            startActivity(new Intent(InnovationOrderSureActivity.this, TiwenSuccessActivity.class).putExtra("froWhere", 5).putExtra("orderId",orderId));
            sendBroadcast(new Intent("fefreshFenprijigou"));
            sendBroadcast(new Intent("refreshFuwudingdan"));
            if (fromWhere == 20) {
                sendBroadcast(new Intent("finishInnaDetail"));
            }


            finish();
        } else {
            ToastTextUtil.ToastTextShort(InnovationOrderSureActivity.this, resultListResponse.getMsg());
        }
    }

    @Override
    public void chuangxinquanInfoSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
        // Stores the info for the buy checks and shows the balance with the "元" suffix.
        chuangxinquanInfo = resultListResponse.getData();
        mBinding.tvYuE.setText(resultListResponse.getData().getBalance()+"元");
    }


    /**
     * 压缩图片
     *
     * @param mFile
     * @return
     */
    public File compressPhto(File mFile) {
        //        第一次解析将inJustDecodeBounds设置为true，来获取图片大小，不真正的解析
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, and no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        //        根据采样率的要求对图片进行二次采样，设置为false
        options.inJustDecodeBounds = false;
        // The second decode uses the computed sample size for a 600 by 600 target. The smaller
        // bitmap is written to a new JPEG, and that JPEG is what gets returned and uploaded.
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        String absPath = mFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(absPath, options);

        File file = saveImageToGallery(bitmap);
        return file;
    }

    /**
     * Returns a power of two. Take a 4000x3000 picture: the halves are 2000x1500, so 2000 > 600
     * gives 2, then 1000 > 600 gives 4, then 500 and 375 both fit, so the result is 4 and the
     * decode is about 1000x750. An 800x500 picture has halves 400x250, which already fit, so the
     * result is 1.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidght, int reqHeight) {
        int sampleSize = 1;
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        if (picWidth > reqWidght || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            while (halfPicWidth / sampleSize > reqWidght || halfPicHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /****
     * 保存图片到手机中
     * @param bmp 图片
     */
    public File saveImageToGallery(Bitmap bmp) {

        // Files go under a fixed folder on external storage, which is created if missing.
        // currentTimeMillis in the name gives each call its own file.
        String path = Environment.getExternalStorageDirectory()+ "/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps full JPEG quality. The size reduction comes only from
                // sampling.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even if compress or flush throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // Both I/O failures are rethrown unchecked. When the caller is onActivityResult, its
            // catch shows them as toast text.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

}
