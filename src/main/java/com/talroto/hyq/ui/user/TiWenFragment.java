/*
 * Drives a form for sending a service request or a consult: the user picks a service type,
 * searches for and picks an item, describes the problem, adds contact details and attaches
 * uploaded images. initView wires every listener. Work goes to TiWenPresenter, and results come
 * back through the TiWenView callbacks lower in the class (serviceSuccess, searchSuccess,
 * uploadSuccess, success, getUserInfoSuccess, zixunSuccess). The "sign" argument picks the mode: 3
 * sends a consult request straight away, and any other value first fetches the user's state. The
 * fields selectItem, tempKeyword, tempId and images carry the form between callbacks, and
 * clearAllInfo resets them after a successful send.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ImageAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentTiwenBinding;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.user.TiWenPresenter;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.ui.news.TiwenSuccessActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.TiWenView;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.MyPopupWindow;
import com.talroto.hyq.widget.dialog.ServiceTypeDialog;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class TiWenFragment extends BaseFragment<TiWenView, TiWenPresenter> implements TiWenView {
    private FragmentTiwenBinding mBinding;
    private TiWenPresenter mPresenter;
    /**
     * Text that the search last settled on: either the typed text when a search returned nothing,
     * or the title of a clicked result. afterTextChanged skips a new search while the field equals
     * it.
     */
    private String tempKeyword = "";
    /**
     * 0 means the form is sent by the typed name; a non-zero value is the id of the clicked search
     * result.
     */
    private int tempId;
    private ImageAdapter adapter;
    /**
     * Backing list of the image grid: uploaded image strings followed by the placeholder "select",
     * which stays last because uploads are inserted at index 0.
     */
    private ArrayList<String> images = new ArrayList<>();
    private BroadcastReceiver mReceiver;
    private RequestManager requestManager;
    /**
     * Output file for the camera. It stays unassigned when there is no sdcard, and
     * onActivityResult then skips the capture.
     */
    private File avatarFile;
    private ServiceTypeDialog dialog;
    private ServiceTypeDialog payWayDialog;
    /**
     * Filled in place by serviceSuccess and handed to each new ServiceTypeDialog.
     */
    public List<ServiceNameType> typeList = new ArrayList<>();
    public List<ServiceNameType> payWayList = new ArrayList<>();
    /**
     * Chosen service type. It is null until the type dialog is used and again after clearAllInfo,
     * and searches need it.
     */
    private ServiceNameType selectItem;
    private BottomMenuDialog mBottomMenuDialog;
    private int sign;
    /**
     * One-shot flag: clearAllInfo sets it to false so that emptying the search field does not
     * start a search, and the next empty-text edit sets it back to true.
     */
    private boolean isNeedSearch = true;
    /**
     * Key under which the contact name is stored and read back.
     */
    private String userPhone;

    /**
     * initView reads "sign" from the fragment arguments, which this factory does not set.
     */
    public static TiWenFragment getInstance() {
        TiWenFragment fragment = new TiWenFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiwen;
    }

    @Override
    protected TiWenPresenter initPresenter() {
        mPresenter = new TiWenPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        mBinding = (FragmentTiwenBinding) dataBinding;
    }

    @Override
    protected void initView(View mRootView) {
        // Pre-fills the contact phone from the stored login, and the contact name from the value
        // stored under that phone by zixunSuccess.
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

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
        // sign 3 shows the consult block and the consult labels. Every other value gets the plain
        // request labels.
        sign = getArguments().getInt("sign");
        if (sign == 3) {
            mBinding.llZixun.setVisibility(View.VISIBLE);
            mBinding.tvSubmit.setText("立即咨询");
            mBinding.tvTitle.setText("咨询详情");
        } else {
            mBinding.llZixun.setVisibility(View.GONE);
            mBinding.tvSubmit.setText("提交");
            mBinding.tvTitle.setText("需求提交");
        }
        //注册图片删除广播
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent.getAction().equals("deleteTiwenImage")) {
                        String tiWenImageUrl = intent.getStringExtra("tiWenImageUrl");
                        if (images.contains(tiWenImageUrl)) {
                            images.remove(tiWenImageUrl);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("deleteTiwenImage");
        getActivity().registerReceiver(mReceiver, intentFilter);

        // Glide manager tied to this fragment's lifecycle, passed to the image adapter.
        requestManager = Glide.with(this);
        // Loads the service types; serviceSuccess fills typeList with the result.
        mPresenter.getServiceType();
        mBinding.tvShenqingjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        mBinding.tvPhone.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A new dialog is built on each tap. Picking an item stores it in selectItem and
                // shows its name, which the validators later check as "service type".
                dialog = new ServiceTypeDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new ServiceTypeDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(ServiceNameType item) {
                        selectItem = item;
                        mBinding.tvPhone.setText(selectItem.getName());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setListData(typeList);
            }
        });

        mBinding.tvPayway.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // This only checks login and that a search keyword exists; no pay-way list is
                // loaded here.
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (TextUtils.isEmpty(tempKeyword)) {
                        ToastTextUtil.ToastTextShort(getActivity(), "请先填写服务");
                    }
                }
            }
        });

        /*
         * 搜索结果没有选中时 keyword为输入的搜索词，id为0
         * 搜索结果点击某项时 keyword为点击项的标题，id 为该项的id
         * */

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the search text resets the pay-way label and list.
                mBinding.tvPayway.setText("请选择您的支付方式");
                payWayList.clear();
                // Empty text: tempId goes back to 0. With a type chosen, either an empty-keyword
                // search runs and the x button hides, or, after clearAllInfo, the one-shot flag is
                // consumed instead.
                if (editable.toString().length() == 0) {
                    tempId = 0;
                    if (selectItem == null) {
                        ToastTextUtil.ToastTextShort(getActivity(), "请选择服务类型");
                    } else {
                        //服务内容真正置为空的时候才隐藏掉x按钮
                        if (isNeedSearch) {
                            mPresenter.searchServiceList(selectItem.getType(), editable.toString(), sign);
                            mBinding.ivDelete.setVisibility(View.GONE);
                        } else {
                            isNeedSearch = true;
                        }
                    }
                } else {
                    //展示x按钮
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                    if (selectItem == null) {
                        ToastTextUtil.ToastTextShort(getActivity(), "请选择服务类型");
                    } else {
                        // Equal text means the field was just set from a clicked result (or
                        // already searched with no hits), so the id is kept and no popup reopens.
                        // Example: clicking title "A" sets tempKeyword to "A", then setText("A")
                        // lands here and is skipped.
                        if (!tempKeyword.equals(editable.toString())) {
                            tempId = 0;
                            mPresenter.searchServiceList(selectItem.getType(), editable.toString(), sign);
                        }
                    }
                }
            }
        });
        //清除搜索内容
        mBinding.ivDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                mBinding.etSearch.setText("");
                //x按钮消失
                mBinding.ivDelete.setVisibility(View.GONE);
            }
        });

        // Starts the grid with only the placeholder cell.
        if (images != null) {
            images.clear();
        }
        images.add("select");
        adapter = new ImageAdapter(getActivity(), images, requestManager);
        mBinding.gridview.setAdapter(adapter);
        mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The placeholder cell opens the camera/album menu, and any other cell opens the
                // image viewer.
                if (images.get(position).equals("select")) {
                    BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(getActivity())
                            .addMenu("拍照", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomMenuDialog.dismiss();

                                    // On API 23 and up, a runtime permission request is sent
                                    // through PermissionGen. The result returns via
                                    // onRequestPermissionsResult to the methods annotated with
                                    // request code 888 (camera) or 999 (album).
                                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                        PermissionGen.with(TiWenFragment.this).addRequestCode(888).permissions(Manifest.permission.CAMERA
                                        ).request();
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
                                        PermissionGen.with(TiWenFragment.this).addRequestCode(999).permissions(Manifest.permission.READ_EXTERNAL_STORAGE
                                        ).request();
                                    } else {
                                        takePhotosFile();
                                    }
                                }
                            });
                    // The menu callbacks dismiss mBottomMenuDialog, so it is assigned here before
                    // any of them can run on a tap.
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

        mBinding.tvZhengceWailian.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The link text is the declaration URL written by searchSuccess, opened with any
                // app that handles VIEW.
                Uri content_url = Uri.parse(mBinding.tvZhengceWailian.getText().toString());
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastTextUtil.ToastTextShort(getActivity(), "没有可以打开的应用");
                }
            }
        });

        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Consult mode builds and sends the request here. Other modes fetch user info
                    // first and continue in getUserInfoSuccess.
                    if (sign == 3) {
                        //只咨询
                        if (ZixunEditNoEmpty()) {
                            OnlyZixunRequest onlyZixunRequest = new OnlyZixunRequest();
                            onlyZixunRequest.setParkId(DTApplication.parkId);
                            onlyZixunRequest.setContent(mBinding.etProblem.getText().toString().trim());
                            onlyZixunRequest.setImages(images);
                            onlyZixunRequest.setContactPerson(mBinding.etName.getText().toString());
                            onlyZixunRequest.setContactPhone(mBinding.etPhone.getText().toString());
                            // With no result picked, the typed name is sent; otherwise only the
                            // picked result's id is sent.
                            if (tempId == 0) {
                                //搜索词提交
                                onlyZixunRequest.setPolicyName(mBinding.etSearch.getText().toString().trim());
                            } else {
                                onlyZixunRequest.setPolicyId(tempId);
                            }
                            onlyZixunRequest.setType(selectItem.getType());
                            mPresenter.applyOnlyZixun(onlyZixunRequest);
                        }
                    } else {
                        mPresenter.getUserInfo();
                    }

                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        if (mReceiver != null)
            getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * 查看大图
     *
     * @param photos
     * @param pos
     */
    private void toImageBrowser(ArrayList<String> photos, int pos) {
        // A copy without the placeholder is passed to the viewer. Because the placeholder is last,
        // a tapped image's position is the same in the copy; for example, with [u1, u2, select],
        // tapping u2 passes index 1 of [u1, u2].
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(photos);
        newArray.remove("select");
        Intent intent = new Intent(getActivity(), ImageLookActivity.class);
        intent.putExtra("image_index", pos);
        intent.putStringArrayListExtra("image_urls", newArray);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the matching @PermissionSuccess or
        // @PermissionFail method by request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCarmer();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(getActivity(), "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhotosFile();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(getActivity(), "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    public void takeCarmer() {
        // 激活相机
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (CommonUtils.isHasSdcard()) {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            // 创建说明图片的文件夹，使用父路径会级联创建
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH,
                    DTApplication.IMAGE_FILE_NAME);

            // 兼容Android 7.0 使用共享文件的形式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        // Request code 10 is handled by the capture branch of onActivityResult.
        startActivityForResult(takeIntent, 10);
    }

    public void takePhotosFile() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*"); // 开启Pictures画面Type设定为image
        // Request code 20 is handled by the album branch of onActivityResult.
        startActivityForResult(pickIntent, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10) {
            // Any result other than 0 (RESULT_CANCELED) is taken as a finished capture or pick. A
            // capture without an output file (no sdcard) is skipped.
            if (resultCode != 0 && avatarFile != null) {
                File tempFile = compressPhto(avatarFile);
                //进行图片的上传
                if (tempFile != null) {
                    mPresenter.uploadImage(tempFile);
                }
            }
        } else if (requestCode == 20) {
            // The picked content Uri is turned into a file path so that it can be decoded and
            // compressed like a capture.
            if (resultCode != 0 && data != null) {
                Uri uri = data.getData();
                String filePath = CommonUtils.getFilePathFromContentUri(uri, getActivity().getContentResolver());
                File file = new File(filePath);
                File tempFile = compressPhto(file);
                //进行图片的上传
                if (tempFile != null) {
                    mPresenter.uploadImage(tempFile);
                }
            }
        }
        // Both branches start uploads; uploadSuccess receives the resulting image string.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoadingProgressBar(boolean bPostWeChat, String percent) {

    }

    @Override
    public void showNoView(int ErrorType, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * Validation for the request (non-consult) path. It checks the type label, the search text and
     * the problem text in that order; the first empty one shows a toast and returns false.
     */
    private boolean EditNoEmpty() {
        if (TextUtils.isEmpty(mBinding.tvPhone.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "服务类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etSearch.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "服务内容不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etProblem.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "问题详情不能为空");
            return false;
        }
        return true;
    }


    /**
     * Validation for the consult path: the same three checks, plus the contact phone and then the
     * contact name.
     */
    private boolean ZixunEditNoEmpty() {
        if (TextUtils.isEmpty(mBinding.tvPhone.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "服务类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etSearch.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "服务内容不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etProblem.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "问题详情不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "联系方式不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
            ToastTextUtil.ToastTextShort(getActivity(), "联系人不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void success(int code) {
        // Only code 1 counts as success: it opens the success screen and then resets the form.
        if (code == 1) {
            mBinding.etProblem.setText("");
            //跳转至成功页面
            startActivity(new Intent(getActivity(), TiwenSuccessActivity.class));
            clearAllInfo();
        } else {
            ToastTextUtil.ToastTextShort(getActivity(), "提问失败,请稍后重试");
        }
    }

    @Override
    public void PayWaySuccess(List<ServiceNameType> data) {
    }

    @Override
    public void serviceSuccess(List<ServiceNameType> data) {
        // The list is cleared and refilled instead of replaced, so the list object handed to
        // ServiceTypeDialog keeps the same identity.
        if (typeList != null) {
            typeList.clear();
        }
        typeList.addAll(data);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void searchSuccess(List<SearchTypeItem> data) {
        // With no results, the current trimmed text becomes the keyword and the id becomes 0, so
        // sending uses the typed name.
        if (data == null || data.size() == 0) {
            tempId = 0;
            tempKeyword = mBinding.etSearch.getText().toString().trim();
        } else {
            // Each click sets tempKeyword before writing the title into the field, so the watcher
            // sees equal text and does not search again. The declaration link row is shown only
            // when the item has a URL.
            final MyPopupWindow popupWindow = new MyPopupWindow(getActivity(), data);
            popupWindow.setOnItemClickListener(new MyPopupWindow.ItemClickListener() {
                @Override
                public void OnItemClick(SearchTypeItem searchItem) {
                    tempKeyword = searchItem.getTitle();
                    tempId = searchItem.getId();
                    mBinding.etSearch.setText(searchItem.getTitle());
                    mBinding.etSearch.setSelection(searchItem.getTitle().length());
                    if (searchItem.getDeclarationUrl() != null) {
                        mBinding.llZhengceWailian.setVisibility(View.VISIBLE);
                        mBinding.tvZhengceWailian.setText(searchItem.getDeclarationUrl());
                        mBinding.tvZhengceWailian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        mBinding.tvZhengceWailian.getPaint().setAntiAlias(true);//抗锯齿
                    } else {
                        mBinding.llZhengceWailian.setVisibility(View.GONE);
                        mBinding.tvZhengceWailian.setText("");
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAsDropDown(mBinding.llPopRoot, 0, 0, Gravity.BOTTOM);// 在下方显示
        }
    }

    @Override
    public void uploadSuccess(String data) {
        // Inserting at the front keeps the "select" placeholder as the last grid cell.
        images.add(0, data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void success(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
        if (resultListResponse.getCode() == 1) {
            mBinding.etProblem.setText("");
            // sign 1 opens the success screen with froWhere 3 and the service type; any other sign
            // sends froWhere 4. Both pass the returned order id.
            if (sign == 1) {
                startActivity(new Intent(getActivity(), TiwenSuccessActivity.class).putExtra("froWhere", 3).putExtra("orderId", resultListResponse.getData().getOrderId()).putExtra("type", selectItem.getType()));
            } else {
                startActivity(new Intent(getActivity(), TiwenSuccessActivity.class).putExtra("froWhere", 4).putExtra("orderId", resultListResponse.getData().getOrderId()));
            }
            clearAllInfo();
        } else {
            ToastTextUtil.ToastTextShort(getActivity(), "提问失败,请稍后重试");
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo data) {
        //状态记录在userInfo的State上
        if (data.getState() == null) {
            // A missing state is treated like any state other than 1: only a notice dialog is
            // shown.
            new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).show();
        } else {
            // State 1 allows sending. Type 1 goes to policySubmit, which takes no service id; any
            // other type goes to submit with selectItem's id.
            if (data.getState() == 1) {
                if (EditNoEmpty()) {
                    if (selectItem.getType() == 1) {
                        mPresenter.policySubmit(selectItem.getType(), tempId, mBinding.etSearch.getText().toString(), mBinding.etProblem.getText().toString().trim(), images, sign);
                    } else {
                        mPresenter.submit(selectItem.getId(), selectItem.getType(), tempId, mBinding.etSearch.getText().toString(), mBinding.etProblem.getText().toString().trim(), images, sign);
                    }
                }
            } else {
                new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        }
    }

    @Override
    public void zixunSuccess(Integer data) {
        // Stores the contact name under the login phone so that initView can pre-fill it next
        // time.
        if (userPhone != null) {
            SharedPreferencesUtils.putUserFillName(userPhone,mBinding.etName.getText().toString().trim());
        }
        startActivity(new Intent(getActivity(), TiwenSuccessActivity.class).putExtra("froWhere", 6).putExtra("orderId", data));
        mBinding.etProblem.setText("");
        clearAllInfo();
    }

    private void clearAllInfo() {
        try {
            // The flag is set before the search field is cleared, while selectItem is still
            // non-null. That way the watcher's empty-text branch consumes the flag instead of
            // searching; selectItem becomes null only afterwards, lower down.
            isNeedSearch = false;
            mBinding.tvPhone.setText("");//服务类型
            mBinding.etProblem.setText("");//问题详情et
            mBinding.etSearch.setText("");// 关键词et
            mBinding.tvZhengceWailian.setText("");//政策外链
            mBinding.llZhengceWailian.setVisibility(View.GONE);
            mBinding.ivDelete.setVisibility(View.GONE);
            mBinding.etPhone.setText("");//联系方式
            mBinding.etName.setText(""); //联系人
            tempKeyword = "";
            tempId = 0;
            selectItem = null;
            // The grid is reset to only the placeholder, and only once the adapter exists.
            if (adapter != null) {
                images.clear();
                images.add("select");
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(getActivity(), e.toString());
        }

    }


    /**
     * Decodes the image in two passes: first only its bounds, to choose a power-of-two sample size
     * aimed at about 600x600, then the scaled pixels. The result is written as a new JPEG. It
     * returns null when decoding fails or the file cannot be written.
     */
    public File compressPhto(File mFile) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        //inJusutDecodeBounds 为true时，将不为图片分配内存。
        option.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth, outHeight and outMimeType.
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), option);
        //此时利用option取出图像的一个高和宽

        int outHeight = option.outHeight;
        int outWidth = option.outWidth;

        //取出图片的格式
        String outMimeType = option.outMimeType;
        //控制比例
        option.inJustDecodeBounds = false;

        //根据outHeight和outWidth计算inSampleSize的缩放比例
        option.inSampleSize = caculateSampleSize(option, 600, 600);
        // The second decode uses inJustDecodeBounds false and the computed inSampleSize.
        String path = mFile.getAbsolutePath();
        //按缩放比例解码图片
        Bitmap bitmap = BitmapFactory.decodeFile(path, option);
        if (bitmap == null) {
            return null;
        }
        // The scaled bitmap goes to a new file, and the source file is left untouched.
        File file = saveImageToGallery(bitmap);
        return file;
    }

    /**
     * Doubles the sample size until half the image, divided by it, fits within the requested size;
     * the result is 1 when the image already fits. Example: 3000x2000 with 600x600 gives halves
     * 1500x1000; 1500>600 gives 2, 750>600 gives 4, and 375x250 stops, so 4 decodes a 750x500
     * bitmap.
     */
    private int caculateSampleSize(BitmapFactory.Options option, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int picWidth = option.outWidth;
        int picHeight = option.outHeight;
        //如果图片的宽度或高度大于我们所需要的，则进行缩放
        if (picWidth > reqWidth || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            // Halving first keeps the decoded image at or above the requested size in most cases,
            // instead of below it.
            while (halfPicWidth / inSampleSize > reqWidth || halfPicHeight / inSampleSize > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder on external storage, creating
     * the folder if it is missing, and returns the new file.
     */
    public File saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The current time in milliseconds gives each saved file its own name, so earlier saves
        // are not overwritten.
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // close runs even when compress or flush throws, and that error then reaches the
                // catches below.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // On a write error the exception is printed and null is returned.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
