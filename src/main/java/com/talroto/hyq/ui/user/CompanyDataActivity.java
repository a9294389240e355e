/*
 * Builds an enterprise information form at runtime from the field list the presenter returns, lets
 * the user edit or pick a value for each field, uploads chosen images and pdfs, and hands the
 * edited list back to the presenter for submission. getDetailSuccess appends one row per
 * EnterpriseDetailEntry to llRoot according to its type, and wires handlers that write input
 * straight back into the entries held in entryList; the submit button validates and submits that
 * list. Media goes through permission checks, the camera, the gallery or a pdf chooser into
 * onActivityResult, which compresses images and calls the presenter's upload methods with
 * clickTargetKey; uploadSuccess then stores the returned path in the entry for that key. Viewer
 * and address screens report back through onActivityResult to clear, drop or update values. Views,
 * lists and adapters kept in fields are shared by all rows of one type, so they refer to the last
 * such row built.
 */
package com.talroto.hyq.ui.user;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.ImageGridViewAdapter;
import com.talroto.hyq.adapter.user.PdfGridViewAdapter;
import com.talroto.hyq.adapter.user.SettleAddressAapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityCompanyDataBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.CheckInfo;
import com.talroto.hyq.model.user.EnterpriseAppDetailResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.FloorAddressEntry;
import com.talroto.hyq.presenter.user.CompanyDataPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.CompanyDataView;
import com.talroto.hyq.widget.MyGridView;
import com.talroto.hyq.widget.MyListView;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.dialog.FileAndImageDialog;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

/**
 * 用户信息编辑资料
 **/
public class CompanyDataActivity extends BaseActivity<CompanyDataView, CompanyDataPresenter> implements CompanyDataView {

    /**
     * Entries from the detail response, in display order; every row handler changes these same
     * objects and submit sends this list. It stays null until getDetailSuccess runs, so a submit
     * tap before then throws inside the try and the exception text is shown as a toast.
     */
    private List<EnterpriseDetailEntry> entryList;
    private ActivityCompanyDataBinding mBinding;
    private CompanyDataPresenter mPresenter;
    private TextView pdf_select;
    /**
     * Option dialog for single selects and first-level multi selects; each tap stores a new one
     * here so that its own item callback can dismiss it.
     */
    private PolicyCheckDialog dialog;
    /**
     * Second-level option dialog opened from setChildView; it is stored the same way so its
     * callback can dismiss it.
     */
    private PolicyCheckDialog childDialog;
    /**
     * Date picker of the most recently built date row; each row keeps its own picker in rowPicker,
     * so this field holds only the last one.
     */
    private DatePicker enter_picker;
    @SuppressLint("WrongViewCast")
    private ImageView tv_select;
    /**
     * Selected id list of the last multiSelect row built: index 0 holds the first-level id and
     * index 1 the child id.
     */
    private List<Integer> multiSelectList;
    private RequestManager requestManager;
    /**
     * Key of the entry whose row last started a pick or a viewer. onActivityResult passes it to
     * the upload calls and uses it to find the entry to clear, so it must be set before the
     * chooser opens.
     */
    private String clickTargetKey;
    /**
     * Set in openImageChooserActivity before the dialog is shown; its menu and cancel handlers
     * dismiss through this field.
     */
    private BottomMenuDialog mBottomMenuDialog;
    private FileAndImageDialog fileAndImageDialog;
    /**
     * Request codes for the camera and the gallery. The other codes are literals: 400 for the pdf
     * chooser, 5000 for the address editor, 1001, 7000, 8000 and 9000 for the viewers, and 888 and
     * 999 for permissions.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    /**
     * Output file handed to the camera and read back when the camera returns; takeCamera sets it
     * only when CommonUtils.isHasSdcard is true.
     */
    private File avatarFile;
    /**
     * Image and pdf sections of the last "files" row built; each is shown or hidden as its list
     * becomes non-empty or empty.
     */
    private LinearLayout ll_pdf, ll_img;
    private PdfGridViewAdapter pdfGridViewAdapter;
    private ImageGridViewAdapter imageGridViewAdapter;
    /**
     * All urls of the files field in insertion order; this list becomes the value of the
     * evidenceMaterial entry whenever it changes. imgsArray and filesArray split it by file kind
     * for the two grids, and every change to them is followed by notifyDataSetChanged.
     */
    private List<String> imgsAndFilesArray = new ArrayList<>();
    private List<String> imgsArray = new ArrayList<>();
    private List<String> filesArray = new ArrayList<>();
    private SettleAddressAapter adapter;
    /**
     * Business addresses shown by adapter; after an add or modify result, this same list becomes
     * the value of the settleAddress entry.
     */
    private List<FloorAddressEntry> floorAddressEntryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_data;
    }

    @Override
    protected CompanyDataPresenter initPresenter() {
        // Kept in mPresenter as well as returned, so the rest of the activity can call the
        // presenter directly.
        mPresenter = new CompanyDataPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityCompanyDataBinding) binding;
    }

    @Override
    protected void initView() {
        // Closing discards edits, because values live only in entryList until submit.
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // One Glide request manager bound to this activity's lifecycle, shared by the row images
        // and both grid adapters.
        requestManager = Glide.with(this);
        //获取企业详情
        mPresenter.getEnterpriseAppDetail();
        //提交认证信息
        mBinding.btSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    //检查 必填项
                    for (EnterpriseDetailEntry entry : entryList) {
                        // Stops at the first required entry whose value is null or equals the
                        // empty string, shows that entry's label followed by a must-not-be-empty
                        // message, and submits nothing. Non-string values such as an empty list or
                        // a numeric 0 pass this check.
                        if (entry.isRequire() && (entry.getValue() == null || entry.getValue().equals(""))) {
                            ToastTextUtil.ToastTextShort(CompanyDataActivity.this, entry.getLable() + "不能为空");
                            return;
                        }
                    }
                    //提交认证信息
                    mPresenter.submitEnterpriseAppDetail(entryList);
                } catch (Exception e) {
                    // Any exception during validation or submission, such as entryList still being
                    // null, is reported as its toString text instead of crashing.
                    ToastTextUtil.ToastTextShort(CompanyDataActivity.this, e.toString());
                }
            }
        });
    }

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
    public void fail(String msg) {
    }

    @Override
    public void getDetailSuccess(EnterpriseAppDetailResponse data) {
        // State 2 and state 1 both go to setState with the reason; a null checkinfo or any other
        // state leaves the banner as the layout defines it.
        CheckInfo checkInfo = data.getCheckinfo();
        if (checkInfo != null && checkInfo.getState() == 2) {
            setState(checkInfo.getReason(), checkInfo.getState());
        }
        if (checkInfo != null && checkInfo.getState() == 1) {
            setState(checkInfo.getReason(), checkInfo.getState());
        }

        //根据接口渲染出资料选项
        entryList = data.getEnterpriseDetail();
        // Rows are appended to llRoot in list order. An entry whose type matches no branch gets no
        // row but still takes part in the required check on submit. Each branch sets the label and
        // shows the required marker for required entries; where the row has a field, it tags the
        // field with the entry key and uses the tip as its hint.
        for (final EnterpriseDetailEntry entry : entryList) {
            if (entry.getType().equals("input") || entry.getType().equals("textarea")) { //input
                //输入框资料选项
                View view = getLayoutInflater().inflate(R.layout.item_company_input, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final EditText tv_select = (EditText) view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                //输入类型
                if (entry.getMapClass().equals("Integer") || entry.getMapClass().equals("Long")) {
                    // Integer and Long fields accept digits only, BigDecimal also accepts a
                    // decimal point, and Phone opens the phone keypad; String keeps the layout's
                    // input type.
                    tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (entry.getMapClass().equals("BigDecimal")) {
                    tv_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (entry.getMapClass().equals("Phone")) {
                    tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                    // The length filter caps the phone field at 11 characters, and this also
                    // applies to pasted text and text set from code.
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    tv_select.setFilters(filters);
                }
                // The raw value is shown first; the typed branches below then overwrite it with a
                // formatted form, so a field whose mapClass matches none of them keeps this raw
                // text.
                if (entry.getValue() != null) {
                    tv_select.setText("" + entry.getValue());
                }
                //判断类型显示
                if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("String")) {
                    tv_select.setText((String) entry.getValue());
                } else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("Integer")) {
                    // Integer values arrive as Gson Doubles, so 12.0 is cast and truncated to show
                    // "12".
                    tv_select.setText("" + new Double((Double) entry.getValue()).intValue());
                } else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("BigDecimal")) {
                    // BigDecimal text drops trailing zeros without exponent notation: "1500.50"
                    // shows as "1500.5" and 1000.0 shows as "1000". The Long branch below parses
                    // the value's string form the same way, so a Double printed as 1.38E10 shows
                    // as 13800000000.
                    tv_select.setText(new BigDecimal(entry.getValue().toString()).stripTrailingZeros().toPlainString());
                } else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("Long")) {
                    // Long values may arrive as a String or as a number (a Double from Gson).
                    tv_select.setText("" + new BigDecimal(entry.getValue().toString()).longValue());
                } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Phone")) {
                    // Phone values are shown through toString as they are.
                    tv_select.setText("" + entry.getValue().toString());
                }
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                // Required entries show the marker; for optional ones, INVISIBLE rather than GONE
                // keeps the marker's space in the row.
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // Each edit is written back into the entry at once, so submit reads entryList
                // without touching the views.
                tv_select.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The tag set above is read back to find entries with the same key; for
                        // each match, the write goes to the entry this row was built for.
                        String tag = (String) tv_select.getTag();
                        for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                            if (enterpriseDetailEntry.getKey().equals(tag)) {
                                // Integer and Long text is stored as a String, not a number.
                                // BigDecimal text is stored as whatever CommonUtils.parseAmount
                                // returns, and Phone text is stored as typed.
                                if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("String")) {
                                    entry.setValue(s.toString());
                                } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Integer")) {
                                    entry.setValue(s.toString());
                                } else if (entry.getMapClass().equals("BigDecimal")) {
                                    entry.setValue(CommonUtils.parseAmount(s.toString()));
                                } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Long")) {
                                    entry.setValue(s.toString());
                                } else if (entry.getMapClass().equals("Phone")) {
                                    entry.setValue(s.toString());
                                }
                            }
                        }
                    }
                });

            } else if (entry.getType().equals("img")) {
                //图片选项
                View view = getLayoutInflater().inflate(R.layout.item_company_img, null);
                // Image row: an entry with a value shows that image and opens the viewer on tap;
                // otherwise a tap opens the camera and gallery menu.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // Stored in the tv_select field, not in a local, so uploadSuccess and the 1001
                // result can reach it; a later img row replaces it.
                tv_select = (ImageView) view.findViewById(R.id.tv_select);
                if (entry.getValue() != null) {     //  点击查看图片
                    // Also set while building, so clickTargetKey already holds a key before any
                    // tap.
                    clickTargetKey = entry.getKey();
                    requestManager.load(entry.getValue()).into(tv_select);
                    tv_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // The viewer gets the image url under the pdfUrl extra;
                            // onActivityResult treats resultCode 1001 from it as removal of the
                            // image.
                            clickTargetKey = entry.getKey();
                            //查看图片
                            startActivityForResult(new Intent(CompanyDataActivity.this, MyImageActivity.class)
                                    .putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode", 1001), 1001);
                        }
                    });
                } else {  // 选择图片
                    tv_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            // openImageChooserActivity leads to an upload under clickTargetKey,
                            // which is set just above.
                            openImageChooserActivity();
                        }
                    });
                }

            } else if (entry.getType().equals("files")) {
                //多文件选项
                View view = getLayoutInflater().inflate(R.layout.item_company_select_files, null);
                // Multi-file row: existing urls are split into an image grid and a pdf grid, and a
                // tap on the row offers the gallery, the camera or a pdf.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                MyGridView img_gridView = (MyGridView) view.findViewById(R.id.gv_img);
                MyGridView pdf_gridView = (MyGridView) view.findViewById(R.id.gv_pdf);
                // ll_pdf and ll_img become fields here so that uploads and viewer results can
                // toggle them later.
                ll_pdf = (LinearLayout) view.findViewById(R.id.ll_pdf);
                ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
                TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // The value is cast to a list of url strings and appended to imgsAndFilesArray,
                // and then the whole combined list is sorted by substring: "a.jpg" and "b.png" go
                // to the image grid, "c.pdf" goes to the pdf grid, and a url containing none of
                // these stays only in the combined list.
                if (entry.getValue() != null) {
                    List<String> imgs = (List) entry.getValue();
                    imgsAndFilesArray.addAll(imgs);
                    for (String imgurl : imgsAndFilesArray) {
                        if (imgurl.contains("jpg") || imgurl.contains("png")) {
                            imgsArray.add(imgurl);
                        } else if (imgurl.contains("pdf")) {
                            filesArray.add(imgurl);
                        }
                    }
                }
                if (imgsArray.size() > 0) {
                    ll_img.setVisibility(View.VISIBLE);
                } else {
                    ll_img.setVisibility(View.GONE);
                }
                if (filesArray.size() > 0) {
                    ll_pdf.setVisibility(View.VISIBLE);
                } else {
                    ll_pdf.setVisibility(View.GONE);
                }
                // The adapters are created once, over imgsArray and filesArray, so later list
                // changes need only notifyDataSetChanged.
                if (imageGridViewAdapter == null) {
                    imageGridViewAdapter = new ImageGridViewAdapter(this, imgsArray, requestManager);
                    img_gridView.setAdapter(imageGridViewAdapter);
                } else {
                    imageGridViewAdapter.notifyDataSetChanged();
                }
                //查看图片
                img_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Request 9000 opens the image viewer; when it returns with data, its
                        // pdfUrl extra names the url to drop from the grid and from the entry
                        // value.
                        startActivityForResult(new Intent(CompanyDataActivity.this, MyImageActivity.class)
                                .putExtra("pdfUrl", imgsArray.get(position))
                                .putExtra("requestCode", 9000), 9000);
                    }
                });
                if (pdfGridViewAdapter == null) {
                    pdfGridViewAdapter = new PdfGridViewAdapter(this, filesArray, requestManager);
                    pdf_gridView.setAdapter(pdfGridViewAdapter);
                } else {
                    pdfGridViewAdapter.notifyDataSetChanged();
                }
                //查看pdf
                pdf_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Request 8000 does the same for pdfs through OpenPDFActivity.
                        startActivityForResult(new Intent(CompanyDataActivity.this, OpenPDFActivity.class)
                                .putExtra("pdfUrl", filesArray.get(position))
                                .putExtra("requestCode", 8000), 8000);
                    }
                });
                // clickTargetKey is set before the dialog so that the later upload carries this
                // entry's key; each option dismisses the dialog before acting.
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        clickTargetKey = entry.getKey();
                        //点击选择文件，多选pdf 和 image 需要自定义对话框
                        fileAndImageDialog = new FileAndImageDialog(CompanyDataActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                        fileAndImageDialog.show();
                        //选择照片
                        fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                fileAndImageDialog.dismiss();
                                // On API 23 and later the gallery waits for storage permission:
                                // PermissionGen with code 999 calls doSomethingFile, which opens
                                // the gallery. Earlier versions open it at once.
                                if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                                    PermissionGen.with(CompanyDataActivity.this).addRequestCode(999).permissions(permissions).request();
                                } else {
                                    takePhoto();
                                }
                            }
                        });
                        //拍摄照片
                        fileAndImageDialog.tv_take_photo.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                fileAndImageDialog.dismiss();
                                if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                    String[] permissions = {"android.permission.CAMERA"};
                                    // Camera permission uses code 888, which is routed to
                                    // doSomething and then to takeCamera.
                                    PermissionGen.with(CompanyDataActivity.this).addRequestCode(888).permissions(permissions).request();
                                } else {
                                    takeCamera();
                                }
                            }
                        });
                        //选择文件pdf
                        fileAndImageDialog.tv_select_pdf.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                fileAndImageDialog.dismiss();
                                // The pdf chooser starts without a permission request.
                                pickPdf();
                            }
                        });
                    }
                });
            } else if (entry.getType().equals("select")) {
                //单选框
                View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                // Single select row: shows the name of the option whose id equals the stored
                // value, and a tap opens an option dialog.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                //赋值
                for (final OptionFirstEntry optionFirstEntry : entry.getOptions()) {
                    // The stored id arrives as a Gson Double, so 3.0 matches the option with id 3;
                    // a null or empty value leaves the hint showing.
                    if (entry.getValue() != null && !"".equals(entry.getValue()) && optionFirstEntry.getId() == new Double((Double) entry.getValue()).intValue()) {
                        tv_select.setText(optionFirstEntry.getName());
                    }
                }
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        final List<OptionFirstEntry> list = entry.getOptions();
                        // A pick shows the option name and stores its id as an Integer, replacing
                        // any earlier value.
                        dialog = new PolicyCheckDialog(CompanyDataActivity.this, R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object object) {
                                OptionFirstEntry optionFirstEntry = (OptionFirstEntry) object;
                                tv_select.setText(optionFirstEntry.getName());
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                    if (enterpriseDetailEntry.getKey().equals(tag)) {
                                        entry.setValue(optionFirstEntry.getId());
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        dialog.setListData(list);
                        dialog.setTitle(entry.getLable());
                    }
                });

            } else if (entry.getType().equals("multiSelect")) {
                //多选框
                View view = getLayoutInflater().inflate(R.layout.item_company_multiselect, null);
                // Two-level select row: a first-level pick may reveal a child row, and a pick
                // there fills the second id.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
                final LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);
                final TextView tv_select = (TextView) ll_parent.findViewById(R.id.tv_select);
                final TextView tv_select_child = (TextView) ll_child.findViewById(R.id.tv_select_child);
                final LinearLayout ll_child_parent = (LinearLayout) view.findViewById(R.id.ll_child_parent);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }

                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                //赋值显示
                if (entry.getValue() != null) {
                    // 0 stands for no id. With one stored element only firstId is set; with two or
                    // more, the first two are used and any later elements are ignored.
                    int firstId = 0;
                    int twoId = 0;
                    try {
                        // The raw cast is unchecked, so the elements keep whatever type the
                        // decoded value holds; each one is read through its string form with
                        // CommonUtils.string2int.
                        multiSelectList = (List) entry.getValue();
                        if (multiSelectList.size() == 1) {
                            firstId = CommonUtils.string2int(multiSelectList.get(0) + "");
                        }
                        if (multiSelectList.size() >= 2) {
                            firstId = CommonUtils.string2int(multiSelectList.get(0) + "");
                            twoId = CommonUtils.string2int(multiSelectList.get(1) + "");
                        }

                        // Finds the first-level option by id and shows it. When that option has
                        // children, it reveals the child row, wires the row to that child list and
                        // shows the child whose id is twoId.
                        for (OptionFirstEntry otpionFirst : entry.getOptions()) {
                            if (otpionFirst.getId() == firstId) {
                                tv_select.setText(otpionFirst.getName());
                                List<OptionFirstEntry> secondList = otpionFirst.getChildren();
                                if (secondList != null) {
                                    ll_child_parent.setVisibility(View.VISIBLE);
                                    setChildView(firstId, secondList, ll_child, tv_select_child, multiSelectList, entry);
                                    for (OptionFirstEntry second : secondList) {
                                        if (second.getId() == twoId) {
                                            tv_select_child.setText(second.getName());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A value of another shape, such as a String, ends up here; the row then
                        // shows no selection but stays clickable.
                        ex.printStackTrace();
                    }
                } else {
                    // A new empty list for this row when there is no value.
                    multiSelectList = new ArrayList<>();
                }
                // multiSelectList is a shared field; each row's click handlers keep their own list.
                final List<Integer> rowSelectList = multiSelectList;
                //点击事件
                ll_parent.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        final List<OptionFirstEntry> list = entry.getOptions();
                        dialog = new PolicyCheckDialog(CompanyDataActivity.this, R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object object) {
                                OptionFirstEntry optionFirstEntry = (OptionFirstEntry) object;
                                tv_select.setText(optionFirstEntry.getName());
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                    //第一个
                                    if (enterpriseDetailEntry.getKey().equals(tag)) {
                                        // A first-level pick replaces the list with its id alone and
                                        // stores the list itself as the value.
                                        rowSelectList.clear();
                                        // The list is cleared and the new id is put at index 0, so
                                        // [3, 7] becomes [5] after picking option 5, and the child
                                        // choice is dropped with it.
                                        rowSelectList.add(0, optionFirstEntry.getId());
                                        entry.setValue(rowSelectList);
                                    }
                                }
                                dialog.dismiss();
                                // The old child belongs to the previous parent, so its text is
                                // cleared.
                                tv_select_child.setText("");
                                if (optionFirstEntry.getChildren() != null) {
                                    // The child row is rewired with the new option's children. An
                                    // option without children hides the child area, and the value
                                    // stays a one-element list.
                                    setChildView(optionFirstEntry.getId(), optionFirstEntry.getChildren(), ll_child, tv_select_child, rowSelectList, entry);
                                    ll_child_parent.setVisibility(View.VISIBLE);
                                } else {
                                    ll_child_parent.setVisibility(View.GONE);
                                }
                            }
                        });
                        dialog.show();
                        dialog.setListData(list);
                        dialog.setTitle(entry.getLable());
                    }
                });
            } else if (entry.getType().equals("date")) {
                //时间选择器
                View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                // Date row, reusing the select layout: a tap opens this row's picker, and the
                // picked day is stored as a timestamp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                // Each date row builds its own picker; the year range ends at 2030, and the
                // initial selection set here is replaced just below.
                enter_picker = new DatePicker(this);
                enter_picker.setRangeEnd(2030, 12, 31);
                enter_picker.setSelectedItem(2019, 10, 16);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                //赋值显示
                if (entry.getValue() != null) {
                    // The value is read as a Double, converted to long and formatted by
                    // CommonUtils.timestampToDate. The substrings that follow need a yyyy-MM-dd
                    // prefix; for example, "2020-03-15" gives 2020, 3 and 15 for the picker.
                    String timestr = CommonUtils.timestampToDate(new Double((Double) entry.getValue()).longValue());
                    tv_select.setText(timestr);
                    int year = Integer.parseInt(timestr.substring(0, 4));
                    int month = Integer.parseInt(timestr.substring(5, 7));
                    int day = Integer.parseInt(timestr.substring(8, 10));
                    enter_picker.setSelectedItem(year, month, day);
                } else {
                    // With no value, the picker opens on 1985-01-01.
                    enter_picker.setSelectedItem(1985, 1, 1);
                }
                // enter_picker is a shared field; each row's click handler keeps its own picker.
                final DatePicker rowPicker = enter_picker;
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // The listener is set on every tap. It shows the picked parts joined with
                        // hyphens and stores CommonUtils.dateToTimestamp of that same string as
                        // the value.
                        rowPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                tv_select.setText(year + "-" + month + "-" + day);
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                    if (enterpriseDetailEntry.getKey().equals(tag)) {
                                        entry.setValue(CommonUtils.dateToTimestamp(year + "-" + month + "-" + day));
                                    }
                                }
                            }
                        });
                        rowPicker.show();
                    }
                });
            } else if (entry.getType().equals("file")) {
                //单文件选项pdf
                View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                // Single pdf row: with a value, the url is shown and a tap opens the viewer;
                // otherwise a tap opens the pdf chooser.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // Kept in the pdf_select field, which uploadSuccess for uploadAgreement and the
                // 7000 result update, so it refers to the last file row built.
                pdf_select = (TextView) view.findViewById(R.id.tv_select);
                pdf_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    pdf_select.setHint(entry.getTip());
                }
                //添加显示
                if (entry.getValue() != null) {
                    pdf_select.setText((String) entry.getValue());
                    pdf_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            // With request 7000, any return from this viewer that carries data
                            // clears the uploadAgreement entry and turns the tap back into a pdf
                            // pick.
                            startActivityForResult(new Intent(CompanyDataActivity.this, OpenPDFActivity.class)
                                    .putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode", 7000), 7000);
                        }
                    });
                } else {
                    pdf_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            // clickTargetKey, set above, names the entry for the upload.
                            pickPdf();
                        }
                    });
                }

            } else if (entry.getType().equals("settleAddress")) {
                // 经营地址
                View view = getLayoutInflater().inflate(R.layout.item_company_settle_address, null);
                // Address row: lists the stored addresses and opens AddDressActivity with request
                // 5000 to add or edit one.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, layoutParams);
                TextView tvAddAddress = (TextView) view.findViewById(R.id.tv_add_address);
                tvAddAddress.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // Add mode sends only the entry key as tag; onActivityResult reads the
                        // returned tag to find the entry to update.
                        startActivityForResult(new Intent(CompanyDataActivity.this, AddDressActivity.class)
                                .putExtra("tag", entry.getKey())
                                .putExtra("modifyType", "add"), 5000);
                    }
                });
                TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                if (entry.getValue() != null) {
                    // Each stored address is a generic map from the decoded value; it is turned
                    // into JSON and parsed by Gson into a FloorAddressEntry for the list.
                    List<Map> maps = (List) entry.getValue();
                    for (Map map : maps) {
                        JSONObject jsonObject = new JSONObject(map);
                        FloorAddressEntry floorAddressEntry = new Gson().fromJson(jsonObject.toString(), FloorAddressEntry.class);
                        floorAddressEntryList.add(floorAddressEntry);
                    }
                }
                MyListView listview = (MyListView) view.findViewById(R.id.listview);
                // The adapter is created once over floorAddressEntryList, so list changes from
                // results need only notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new SettleAddressAapter(this, floorAddressEntryList);
                } else {
                    adapter.notifyDataSetChanged();
                }
                listview.setAdapter(adapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Modify mode passes the tapped address, its position and the key; the
                        // result branch copies the edited fields into the object at that position.
                        startActivityForResult(new Intent(CompanyDataActivity.this, AddDressActivity.class)
                                .putExtra("entry", (Serializable) floorAddressEntryList.get(position))
                                .putExtra("position", position)
                                .putExtra("tag", entry.getKey())
                                .putExtra("modifyType", "modify"), 5000);
                    }
                });
            }
        }
    }

    /**
     * Wires a child row. Each call replaces the row's click listener, so the dialog lists the
     * children of the latest first-level pick.
     */
    private void setChildView(final int firstId, final List<OptionFirstEntry> children, LinearLayout ll_child, final TextView tv_select_child,
                              final List<Integer> multiSelectEntry, final EnterpriseDetailEntry entry) {
        ll_child.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                final List<OptionFirstEntry> list = children;
                childDialog = new PolicyCheckDialog(CompanyDataActivity.this, R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object object) {
                        OptionFirstEntry secondSelectItem = (OptionFirstEntry) object;
                        tv_select_child.setHint(entry.getTip());
                        tv_select_child.setText(secondSelectItem.getName());
                        // The child id goes at index 1, replacing any earlier child. The list
                        // already holds the first-level id, from a parent pick or the saved value.
                        if (multiSelectEntry.size() > 1) {
                            multiSelectEntry.set(1, secondSelectItem.getId());
                        } else {
                            multiSelectEntry.add(secondSelectItem.getId());
                        }
                        // The value then becomes a JSON string of the list, so [5, 12] is stored
                        // as "[5,12]", while a first-level pick stores the list object itself.
                        entry.setValue(new Gson().toJson(multiSelectEntry));
                        childDialog.dismiss();
                    }
                });
                childDialog.show();
                childDialog.setListData(list);
                childDialog.setTitle(entry.getLable());
            }
        });
    }

    private void openImageChooserActivity() {
        // Bottom menu with camera and gallery entries, using the same permission codes, 888 and
        // 999, as the files dialog.
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this)
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        //拍照
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            String[] permissions = {"android.permission.CAMERA"};
                            PermissionGen.with(CompanyDataActivity.this).addRequestCode(888).permissions(permissions).request();
                        } else {
                            takeCamera();
                        }
                    }
                })
                .addMenu("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //从相册
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                            PermissionGen.with(CompanyDataActivity.this).addRequestCode(999).permissions(permissions).request();
                        } else {
                            takePhoto();
                        }
                    }
                });
        // create() runs before any menu tap, so mBottomMenuDialog is already set when the handlers
        // dismiss through it.
        mBottomMenuDialog = builder.create();
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog.show();
    }

    //从图库选择照片
    private void takePhoto() {
        // ACTION_PICK on the external images collection; the chosen Uri comes back in data.getData
        // under FILE_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    //拍照
    private void takeCamera() {
        // With EXTRA_OUTPUT set, the camera writes the full picture into avatarFile instead of
        // returning it in the result intent.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            //判断路径是否存在，不存在的话创建文件夹
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The file name is the same on each call, so each photo overwrites the previous one
            // before it is compressed into a new file.
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            // 将file转换成Uri, 因为Uri可以用在Intent中
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(CompanyDataActivity.this, "com.talroto.hyq.fileprovider", avatarFile);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        // Without external storage, the intent goes out with no output file.
        startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the outcome to PermissionGen, which calls the method annotated with the same
        // request code below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 888 is the camera permission: when granted, the camera opens; when refused, a toast points
     * the user to the security settings.
     */
    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    /**
     * 999 is the storage read permission: when granted, the gallery opens; when refused, a toast
     * asks the user to enable it.
     */
    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        ToastTextUtil.ToastTextShort(this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    /**
     * Stores an uploaded path under the key it was uploaded with. Only businessLicenseFile,
     * uploadAgreement and evidenceMaterial are handled; a path for any other key changes nothing.
     */
    @Override
    public void uploadSuccess(String picturePath, String key) {
        if (key.equals("businessLicenseFile")) {
            for (EnterpriseDetailEntry entry : entryList) {
                if (entry.getKey().equals("businessLicenseFile")) {
                    entry.setValue(picturePath);
                    // The picture goes into the tv_select field, the image of the last img row
                    // built, and a tap on it now opens the viewer with request 1001.
                    requestManager.load(picturePath).into(tv_select);
                    tv_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            //查看图片
                            startActivityForResult(new Intent(CompanyDataActivity.this, MyImageActivity.class)
                                    .putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode", 1001), 1001);
                        }
                    });
                }
            }
        } else if (key.equals("uploadAgreement")) {
            // The pdf url is shown as text in pdf_select, and a tap opens it with request 7000.
            pdf_select.setText(picturePath);
            for (EnterpriseDetailEntry entry : entryList) {
                if (entry.getKey().equals("uploadAgreement")) {
                    entry.setValue(picturePath);
                }
            }
            pdf_select.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    startActivityForResult(new Intent(CompanyDataActivity.this, OpenPDFActivity.class)
                            .putExtra("pdfUrl", picturePath)
                            .putExtra("requestCode", 7000), 7000);
                }
            });

        } else if (key.equals("evidenceMaterial")) {
            // The path is sorted into a grid by the same substring test used on load. The combined
            // list skips a path it already holds, and the entry value is set to that list.
            if (picturePath.contains("jpg") || picturePath.contains("png")) {
                imgsArray.add(picturePath);
                imageGridViewAdapter.notifyDataSetChanged();
                if (ll_img.getVisibility() == View.GONE) {
                    ll_img.setVisibility(View.VISIBLE);
                }
            } else if (picturePath.contains("pdf")) {
                filesArray.add(picturePath);
                pdfGridViewAdapter.notifyDataSetChanged();
                if (ll_pdf.getVisibility() == View.GONE) {
                    ll_pdf.setVisibility(View.VISIBLE);
                }
            }
            if (!imgsAndFilesArray.contains(picturePath)) {
                imgsAndFilesArray.add(picturePath);
            }
            for (EnterpriseDetailEntry entry : entryList) {
                if (entry.getKey().equals("evidenceMaterial")) {
                    entry.setValue(imgsAndFilesArray);
                }
            }
        }
    }

    @Override
    public void uploadPdfSuccess(String picturePath) {

    }

    @Override
    public void submintSuccess(CommonResponse response) {
        // Shows a success toast, then closes the screen.
        ToastTextUtil.ToastTextShort(this, "保存成功");
        finish();
    }

    //pdf select file
    private void pickPdf() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the choices to pdfs that can be opened as
        // streams.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The chooser may return several pdfs; the 400 branch decides which one is used.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            // The intent is wrapped in a chooser; when no app can handle it, a toast asks the user
            // to install a file manager.
            startActivityForResult(Intent.createChooser(intent, "Select Your .pdf File"), 400);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please Install a File Manager",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回 上传图片
        if (requestCode == FILE_CAMERA_RESULT_CODE && resultCode != 0) {
            // The camera result uses avatarFile, not data, because with EXTRA_OUTPUT the intent
            // may come back null. resultCode 0 is RESULT_CANCELED, so any other code compresses
            // and uploads the photo.
            try {
                File tempFile = compressPhto(avatarFile);
                mPresenter.uploadImage(tempFile, clickTargetKey);
            } catch (Exception ex) {
                ToastTextUtil.ToastTextShort(this, ex.toString());
            }
        }

        //从手机相册返回
        if (data != null) {
            // Request code 400 is the pdf picker. One pdf is uploaded under clickTargetKey: the Uri
            // in getData or, when that is null (several picked), the first clip item.
            if (requestCode == 400) {
                Uri uri = CommonUtils.getPickedUri(data);
                File file = CommonUtils.getFileByUri(uri, getContentResolver());
                mPresenter.uploadPdf(file, clickTargetKey);
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // This branch and all the later ones need data, so a viewer or editor closed
                // without a result intent changes nothing. The picked Uri is copied to a file,
                // shrunk by compressPhto and uploaded under clickTargetKey.
                Uri uri = data.getData();
                try {
                    File file = CommonUtils.getFileByUri(uri, getContentResolver());
                    File tempFile = compressPhto(file);
                    mPresenter.uploadImage(tempFile, clickTargetKey);
                } catch (Exception ex) {
                    ToastTextUtil.ToastTextShort(this, ex.toString());
                }
            }

            //经营地址 返回
            if (requestCode == 5000 && resultCode == 5000) {
                // Both the request and the result code must be 5000; the returned tag names the
                // entry whose value becomes the address list.
                FloorAddressEntry entry = (FloorAddressEntry) data.getSerializableExtra("entry");
                String tag = data.getStringExtra("tag");
                String modifyType = data.getStringExtra("modifyType");
                // "add" appends the returned address.
                if (modifyType.equals("add")) {
                    floorAddressEntryList.add(entry);
                } else if (modifyType.equals("delete")) {
                    floorAddressEntryList.remove(entry);
                    int position = data.getIntExtra("position", 0);
                    floorAddressEntryList.remove(position);
                } else if (modifyType.equals("modify")) {
                    int position = data.getIntExtra("position", 0);
                    // "modify" copies each field into the existing object at that position, so the
                    // list keeps the same instance and the adapter shows the edit after notify.
                    FloorAddressEntry entry1 = floorAddressEntryList.get(position);
                    entry1.setProvinceId(entry.getProvinceId());
                    entry1.setDetailedAddr(entry.getDetailedAddr());
                    entry1.setAddress(entry.getAddress());
                    entry1.setCityId(entry.getCityId());
                    entry1.setAreaId(entry.getAreaId());
                    entry1.setRoomId(entry.getRoomId());
                    entry1.setFloorId(entry.getFloorId());
                    entry1.setBuildId(entry.getBuildId());
                    entry1.setSettleAddr(entry.getSettleAddr());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The list object itself becomes the value, so later changes to it are seen at
                // submit.
                for (EnterpriseDetailEntry entryTemp : entryList) {
                    if (entryTemp.getKey().equals(tag)) {
                        entryTemp.setValue(floorAddressEntryList);
                    }
                }
                //filepdf  返回
            } else if (requestCode == 7000) {
                // Any 7000 return with data clears the agreement text and value, and makes the
                // next tap a new pdf pick.
                pdf_select.setText("");
                for (EnterpriseDetailEntry entry : entryList) {
                    if (entry.getKey().equals("uploadAgreement")) {
                        entry.setValue(null);
                    }
                }
                pdf_select.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        pickPdf();
                    }
                });
                //多文件pdf展示返回
            } else if (requestCode == 8000 || requestCode == 9000) {
                // The viewer returns the url it showed. The url is removed from whichever grid
                // holds it and from the combined list, and an emptied section is hidden; for
                // example, removing the only pdf hides ll_pdf.
                String pdfurl = data.getStringExtra("pdfUrl");
                if (imgsArray.contains(pdfurl)) {
                    imgsArray.remove(pdfurl);
                    imageGridViewAdapter.notifyDataSetChanged();
                    if (imgsArray.size() == 0) {
                        ll_img.setVisibility(View.GONE);
                    }
                } else if (filesArray.contains(pdfurl)) {
                    filesArray.remove(pdfurl);
                    pdfGridViewAdapter.notifyDataSetChanged();
                    if (filesArray.size() == 0) {
                        ll_pdf.setVisibility(View.GONE);
                    }
                }
                if (imgsAndFilesArray.contains(pdfurl)) {
                    imgsAndFilesArray.remove(pdfurl);
                }
                for (EnterpriseDetailEntry entry : entryList) {
                    if (entry.getKey().equals("evidenceMaterial")) {
                        entry.setValue(imgsAndFilesArray);
                    }
                }
                //查看图片 返回
            } else if (resultCode == 1001) {
                // Matched on resultCode 1001, whatever request opened the viewer: the image resets
                // to the placeholder, the entry for clickTargetKey loses its value, and a tap
                // opens the chooser again.
                requestManager.load(R.mipmap.image_select).into(tv_select);
                for (EnterpriseDetailEntry entry : entryList) {
                    if (entry.getKey().equals(clickTargetKey)) {
                        entry.setValue(null);
                        tv_select.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                openImageChooserActivity();
                            }
                        });
                    }
                }
            }
        }
    }

    public void setState(String bohuiyuanyin, int state) {
        // A missing reason is shown as "无": empty or null on approval, null on rejection.
        if (state == 1) { // 审核通过
            // State 1 shows the approval banner with its own background, icon and text colour,
            // followed by the reason, or a none mark when the reason is null or empty.
            mBinding.llBohuiyuanyin.setBackgroundColor(Color.parseColor("#DEF4FF"));
            mBinding.ivIconZhuyi.setImageResource(R.mipmap.iv_zhuyi_tongguo);
            mBinding.llBohuiyuanyin.setVisibility(View.VISIBLE);
            if (bohuiyuanyin != null && !bohuiyuanyin.equals("")) {
                mBinding.tvBohuiyuanyin.setText("审核通过：" + bohuiyuanyin);
            } else {
                mBinding.tvBohuiyuanyin.setText("审核通过：无");
            }
            mBinding.tvBohuiyuanyin.setTextColor(Color.parseColor("#1A6FD3"));
        } else if (state == 2) {  //驳回原因
            mBinding.llBohuiyuanyin.setVisibility(View.VISIBLE);
            // State 2 shows the rejection reason without changing the colours or the icon; other
            // states leave the banner untouched.
            mBinding.tvBohuiyuanyin.setText("驳回原因：" + (bohuiyuanyin != null ? bohuiyuanyin : "无"));
        }
    }

    public File compressPhto(File mFile) {
        //压缩图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        options.inJustDecodeBounds = false;
        // The target is 600 by 600; see caculateSampleSize for how the factor is picked.
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        File file = null;
        String filename = mFile.getAbsolutePath();
        // The real decode uses the sample size; if the file is not a readable image, this returns
        // null and saving it throws.
        Bitmap bitmap1 = BitmapFactory.decodeFile(filename, options);
        // The result is always a new JPEG file, and the source file is left as it is.
        file = saveImageToGallery(bitmap1);
        return file;
    }

    private int caculateSampleSize(BitmapFactory.Options options, int w, int h) {
        // Finds the smallest power of two that brings half of each side within the target. For
        // 4000x3000 and 600x600, the halves 2000x1500 give 2 and then 4, at which point they are
        // 500x375, so the decode is about 1000x750. An 800x500 image enters the branch, but its
        // halves already fit, so the factor stays 1.
        int inSampleSize = 1;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth > w || outHeight > h) {
            int halfWidth = outWidth / 2;
            int halfHeight = outHeight / 2;
            while (halfWidth / inSampleSize > w || halfHeight / inSampleSize > h) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    //保存图片到 DAYU2/Screen 目录
    public File saveImageToGallery(Bitmap bmp) {
        // Saves under a fixed directory on external storage, creating it first when it is missing.
        String savePath = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File filePic;
        File fileFolder = new File(savePath);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        // The timestamp makes each name unique per millisecond, so repeated compressions add new
        // files, and nothing here deletes them.
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        filePic = new File(fileFolder, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // Quality 100 is the highest JPEG quality; the size reduction comes from the
                // sample size, not from compression.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both callers catch Exception and show a toast, so a file not written is not uploaded.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return filePic;
    }
}
