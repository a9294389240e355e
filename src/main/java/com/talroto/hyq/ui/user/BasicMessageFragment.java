/*
 * Builds and edits the basic-information step of a company data form from a list of field entries
 * sent by the server. Once the presenter delivers the details, getDetailSuccess inflates one row
 * per entry into llRoot, choosing the layout by the entry's type string. Each row's listeners
 * write edits straight back into the shared entryList and mark the entry as updated. Camera,
 * gallery, PDF and address flows return through onActivityResult, which uploads files through the
 * presenter tagged with clickTargetKey; uploadSuccess then stores the returned URL by key. The
 * next button validates required entries, sends the same edited entryList to be saved, and
 * saveSuccess moves the host's pager forward.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentBasicMessageBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.CheckInfo;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.FloorAddressEntry;
import com.talroto.hyq.model.user.LeaseDateEntry;
import com.talroto.hyq.presenter.user.BasicMessagePresenter;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.BasicMessageView;
import com.talroto.hyq.widget.MyGridView;
import com.talroto.hyq.widget.MyListView;
import com.talroto.hyq.widget.NoScrollViewPager;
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
 * 描述：基本信息
 */
public class BasicMessageFragment extends BaseFragment<BasicMessageView, BasicMessagePresenter> implements BasicMessageView{
    /**
     * Set once in initBinding; llRoot is the container every generated row is appended to, and
     * btNext is the button that starts validation and saving.
     */
    private FragmentBasicMessageBinding mBinding;
    /**
     * The same presenter instance handed back to the base class. Every network call here (detail
     * load, save, image and PDF uploads) goes through it, and its answers come back through the
     * BasicMessageView callbacks further down.
     */
    private BasicMessagePresenter mPresenter;
    /**
     * Kept in a field because the menu click handlers are built before the dialog exists. They
     * only run after create() has assigned this field, so they can dismiss it.
     */
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Camera output target chosen by takeCamera and read again when the FILE_CAMERA_RESULT_CODE
     * result arrives. It is only assigned when CommonUtils.isHasSdcard() returns true.
     */
    private File avatarFile;
    /**
     * Request codes for the gallery pick and the camera capture. The other flows in this fragment
     * use literal codes instead: 400 for PDFs, 5000 for addresses, and 1001, 7000, 8000 and 9000
     * for the viewer screens.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private RequestManager requestManager;
    /**
     * The entries from the server, in display order. Row listeners change these objects in place,
     * and the very same list is passed to saveEnterpriseDetail, so whatever is stored here is what
     * gets saved. It stays null until getDetailSuccess runs.
     */
    private List<EnterpriseDetailEntry> entryList;
    /**
     * Key of the row that most recently started a pick. Uploads are tagged with this key, and both
     * uploadSuccess and the 1001 result branch use it to find the entry to change.
     */
    private String clickTargetKey;
    /**
     * dialog is shared by single-select rows and multiSelect parent pickers, childDialog by child
     * pickers, and leaseTypeDialog by the lease-type picker. Each tap creates a fresh dialog, and
     * its item listener dismisses it through the field.
     */
    private PolicyCheckDialog dialog,childDialog,leaseTypeDialog;
    /**
     * Created only for the first "files" row. They wrap filesArray and imgsArray directly, so
     * changing those lists and then calling notifyDataSetChanged refreshes the grids.
     */
    private PdfGridViewAdapter pdfGridViewAdapter;
    private ImageGridViewAdapter imageGridViewAdapter;
    /**
     * The pager belongs to the host activity, not to this fragment's layout. saveSuccess advances
     * it.
     */
    private NoScrollViewPager viewPager;
    private FileAndImageDialog fileAndImageDialog;
    /**
     * Text view of the last "file" row that was built. uploadSuccess for "uploadAgreement" and the
     * 7000 result both update only this one view.
     */
    private TextView pdf_select;
    /**
     * enter_picker is replaced for every date row, which is why each row keeps its own copy in
     * rowPicker. start_picker and end_picker serve the leaseDate row, and showEndDatePicker reads
     * end_picker straight from the field.
     */
    private DatePicker enter_picker,start_picker,end_picker;
    /**
     * Address items for the settleAddress row. It is filled from the server value, changed by the
     * 5000 result, and stored back as the whole value of the entry.
     */
    private List<FloorAddressEntry> floorAddressEntryList = new ArrayList<>();
    private SettleAddressAapter adapter;
    /**
     * The one lease object that the type dialog, both date pickers and showEndDatePicker all write
     * into. It is also set as the value of the leaseDate entry.
     */
    private LeaseDateEntry leaseDateEntry;
    /**
     * Image view of the last "img" row that was built. The companyLogo upload and the 1001 result
     * both load into this view, so only that row is refreshed by them.
     */
    @SuppressLint("WrongViewCast")
    private ImageView tv_select;
    /**
     * Replaced for every multiSelect row. Each row's handlers keep their own reference through
     * rowSelectList.
     */
    private List<Integer>multiSelectList;
    /**
     * imgsAndFilesArray is the full evidence list that gets stored as the entry value. imgsArray
     * and filesArray split it by URL text to feed the image grid and the PDF grid, and a removal
     * has to be applied to both the grid list and the full list.
     */
    private List<String>imgsAndFilesArray = new ArrayList<>();
    private List<String>imgsArray = new ArrayList<>();
    private List<String>filesArray = new ArrayList<>();
    /**
     * Section containers of the files row. Each one is hidden while its grid list is empty.
     */
    private LinearLayout ll_img,ll_pdf;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_message;
    }

    @Override
    protected BasicMessagePresenter initPresenter() {
        // The reference is kept as well as returned, because the rest of the fragment calls
        // mPresenter directly.
        mPresenter = new BasicMessagePresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // Detail loading starts as soon as the binding is available; the rows are only built when
        // getDetailSuccess answers. The argument 0 is the same one that saveEnterpriseDetail
        // passes.
        mBinding = (FragmentBasicMessageBinding) binding;
        mPresenter.getEnterpriseDetail(0);

    }

    @Override
    protected void initView(View rootView) {
        // Looked up on the activity because the pager lives in the host layout.
        viewPager = getActivity().findViewById(R.id.view_pager);
        // A single Glide request manager tied to the activity is reused for every image load and
        // is passed to both grid adapters.
        requestManager  = Glide.with(getActivity());

        // Validation walks entryList in order and stops at the first problem, showing one toast
        // and not saving. If every check passes, the whole list is saved. If anything throws, for
        // example because entryList is still null before the details have loaded, the catch shows
        // the exception text as a toast.
        mBinding.btNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    for (EnterpriseDetailEntry entry : entryList){
                        // A null value and an empty string, as the watcher saves for a cleared
                        // field, both count as missing.
                        if (entry.isRequire() && (entry.getValue() == null || "".equals(entry.getValue()))){
                            ToastTextUtil.ToastTextShort(getActivity(),entry.getLable()+"不能为空");
                            return;
                          }
                        // Only a required leaseDate entry gets the extra checks. Its value may be
                        // a Map parsed from the server response or a LeaseDateEntry set by this
                        // fragment.
                        if(entry.isRequire()&&entry.getKey().equals("leaseDate")){
                            Log.d("aaaaaaa",new Gson().toJson(entry.getValue()));
                            // Serialising with Gson and reading the result back into
                            // LeaseDateEntry gives one typed object whichever of those two forms
                            // the value has.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(entry.getValue()));
                            LeaseDateEntry leaseDateEntry = new Gson().fromJson(jsonObject.toString(),LeaseDateEntry.class);
                       // A missing or empty type name means no lease type was chosen, so a toast
                       // asks the user to choose the lease date type.
                       if (leaseDateEntry.getTypeName()==null||leaseDateEntry.getTypeName().equals("")){
                             ToastTextUtil.ToastTextShort(getActivity(),"请选择租赁日期类型");
                             return;
                         }
                        // Dates are only checked when the type is "租赁" (lease). Any other type,
                        // such as "自有" (owned), passes even when both dates are 0. The 0 here is
                        // the reset value that the type dialog writes.
                        if (leaseDateEntry.getTypeName().equals("租赁")) {
                            if (leaseDateEntry.getStartDate() == 0) {
                                ToastTextUtil.ToastTextShort(getActivity(), "请选择租赁开始日期");
                                return;
                            }
                            if (leaseDateEntry.getEndDate() == 0) {
                                ToastTextUtil.ToastTextShort(getActivity(), "请选择租赁结束日期");
                                return;
                            }
                        }
                    }
                   }
                    // Reached only when no entry failed. It sends the same list the rows have been
                    // editing.
                    mPresenter.saveEnterpriseDetail(entryList,0);
                }catch (Exception e){
                    ToastTextUtil.ToastTextShort(getActivity(),e.toString());
                }
            }
        });
    }



    /**
     * Loading, empty and content state callbacks are not used by this fragment; their bodies are
     * left empty on purpose.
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
     * Called with the server details; it builds the whole form. Rows are appended to llRoot in
     * list order. An entry whose type matches none of the branches gets no row.
     */
    @Override
    public void getDetailSuccess(EnterpriseDetailResponse data) {
        // The fragment keeps this list itself rather than a copy, and every later edit goes into
        // it.
        entryList = data.getEnterpriseDetail().getBasicInfo();
        CheckInfo  checkInfo = data.getCheckinfo();
        // Check states 2 and 1 both pass the reason and the state on to the host; any other state,
        // or a null checkInfo, changes nothing. The host activity has to be a
        // CompanyStepDataActivity for this cast to succeed.
        if (checkInfo != null && checkInfo.getState() == 2) {
            ((CompanyStepDataActivity) getActivity()).setState(checkInfo.getReason(), checkInfo.getState());
          }
        if (checkInfo != null && checkInfo.getState() == 1){
            ((CompanyStepDataActivity) getActivity()).setState(checkInfo.getReason(), checkInfo.getState());
          }
        for (final EnterpriseDetailEntry entry : entryList) {
            // "input" and "textarea" share one layout and the same handling.
            if (entry.getType().equals("input") || entry.getType().equals("textarea")) {
                // The view is inflated without a parent, so the XML root's layout params are
                // dropped. The explicit MATCH_PARENT width and WRAP_CONTENT height supply them
                // when the row is added.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_input, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final EditText tv_select = view.findViewById(R.id.tv_select);
                // The key is stored in the tag so the text watcher can find this field's entry
                // again.
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                // mapClass picks the keyboard: Integer and Long get digits only, BigDecimal allows
                // a decimal point, and Phone gets a phone pad limited to 11 characters. Other
                // classes keep the default text input.
                if (entry.getMapClass().equals("Integer")||entry.getMapClass().equals("Long")){
                    tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if (entry.getMapClass().equals("BigDecimal")){
                    tv_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else if (entry.getMapClass().equals("Phone")){
                    tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                    tv_select.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
                // Any non-null value is shown first as its string form. The type-specific branches
                // below may then overwrite it.
                if (entry.getValue()!=null){
                    tv_select.setText(entry.getValue()+"");
                }

                // The Long branch parses the string form with BigDecimal and keeps longValue, so a
                // number parsed as a Double shows as a whole number. For example, 1.5E10 becomes
                // "15000000000", and 123.0 becomes "123".
                if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("String")) {
                    tv_select.setText((String)entry.getValue());
                }else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Integer")) {
                    tv_select.setText(entry.getValue()+"");
                }else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("BigDecimal")) {
                    tv_select.setText(entry.getValue()+"");
                }else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("Long"))
                    tv_select.setText(new BigDecimal(entry.getValue().toString()).longValue()+"");
                else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Phone")) {
                    tv_select.setText(entry.getValue().toString()+"");
                }

                // An entry marked as updated (isUpdate 1) is drawn in the highlight colour and any
                // other entry in black. Every editor below turns the text to this colour once it
                // changes a value.
                if (entry.getIsUpdate() == 1) {
                    tv_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                } else {
                    tv_select.setTextColor(Color.parseColor("#000000"));
                }

                // INVISIBLE, unlike GONE, still reserves the marker's space for optional fields.
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // The watcher is added after the initial text has been set, so the prefilled value
                // does not count as an edit.
                tv_select.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The tag is used to find the matching entry. A BigDecimal text is run
                        // through CommonUtils.parseAmount; the other classes store the raw string,
                        // including Integer and Long. The entry is then marked updated and
                        // recoloured.
                        String tag = (String) tv_select.getTag();
                        for (EnterpriseDetailEntry detailEntry : entryList) {
                            if (detailEntry.getKey().equals(tag)) {
                                if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("String")) {
                                    entry.setValue(s.toString());
                                }else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Integer")) {
                                    entry.setValue(s.toString());
                                }else if (entry.getMapClass().equals("BigDecimal")){
                                    entry.setValue(CommonUtils.parseAmount(s.toString()));
                                }else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Long")){
                                    entry.setValue(s.toString());
                                }else if (entry.getMapClass().equals("Phone")){
                                    entry.setValue((String) s.toString());
                                }
                                entry.setIsUpdate(1);
                                tv_select.setTextColor(Color.parseColor("#FF9725"));
                            }
                        }
                    }
                });
            }
            else if (entry.getType().equals("img")) {
                // An "img" row shows one image. When tapped, it either previews the existing image
                // or offers the camera or gallery.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_img, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());

                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                 // This assigns the tv_select field, not a local variable, so later upload and
                 // result callbacks reach the image of the last img row that was built.
                 tv_select = view.findViewById(R.id.tv_select);
                // With a value, the URL is loaded with a placeholder and a tap opens
                // MyImageActivity with code 1001. With no value, a tap opens the camera or gallery
                // menu. clickTargetKey is set first in both cases so the result is applied to this
                // entry.
                if (entry.getValue() != null){
                    requestManager.load((String)entry.getValue()).placeholder(R.mipmap.image_select).into(tv_select);
                    tv_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            startActivityForResult(new Intent(getActivity(),MyImageActivity.class).
                                    putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode",1001), 1001);
                        }
                    });
                }else {
                    tv_select.setOnClickListener(
                            new OnClickEvent() {
                                @Override
                                public void singleClick(View v) {
                                    clickTargetKey = entry.getKey();
                                    openImageChooserActivity();
                                }
                            }
                    );
                }

            }
            else if (entry.getType().equals("files")) {//evidenceMaterial
                // A "files" row gathers several images and PDFs into two grids that share one
                // entry value.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select_files, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());

                final MyGridView img_gridView = view.findViewById(R.id.gv_img);
                final MyGridView pdf_gridView = view.findViewById(R.id.gv_pdf);
                ll_pdf = view.findViewById(R.id.ll_pdf);
                ll_img = view.findViewById(R.id.ll_img);

                final TextView tv_select = view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // The stored list is appended to imgsAndFilesArray, and then the whole combined
                // list is split by substring. A URL containing "jpg" or "png" goes to imgsArray;
                // otherwise one containing "pdf" goes to filesArray; anything else stays only in
                // the combined list. For example, "a/b.png" goes to images, "c.pdf" to files, and
                // "d.txt" to neither grid.
                if (entry.getValue() != null){
                    List<String> imgs = (List<String>) entry.getValue();
                    imgsAndFilesArray.addAll(imgs);
                    for (String string : imgsAndFilesArray){
                        if (string.contains("jpg")||string.contains("png")){
                            imgsArray.add(string);
                        }else  if (string.contains("pdf")){
                            filesArray.add(string);
                        }
                    }
                }
                // Each section is only shown while its list has something in it.
                if (imgsArray.size() > 0){
                    ll_img.setVisibility(View.VISIBLE);
                }else {
                    ll_img.setVisibility(View.GONE);
                }
                if (filesArray.size() > 0){
                    ll_pdf.setVisibility(View.VISIBLE);
                }else {
                    ll_pdf.setVisibility(View.GONE);
                }

                // The adapters are built only once and keep references to the field lists. A
                // second files row would only trigger a refresh of the same data.
                if (imageGridViewAdapter == null) {
                    imageGridViewAdapter = new ImageGridViewAdapter(getActivity(), imgsArray,requestManager);
                    img_gridView.setAdapter(imageGridViewAdapter);
                } else {
                    imageGridViewAdapter.notifyDataSetChanged();
                }
                // Tapping an image opens MyImageActivity with code 9000. The URL it returns in
                // "pdfUrl" is removed in onActivityResult.
                img_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        startActivityForResult(new Intent(getActivity(), MyImageActivity.class).putExtra("pdfUrl", imgsArray.get(position)).putExtra("requestCode",9000), 9000);

                    }
                });
                // The adapter receives the entry's update flag so it can show whether this
                // material was edited.
                if (pdfGridViewAdapter == null) {
                    pdfGridViewAdapter = new PdfGridViewAdapter(getActivity(), filesArray,requestManager);
                    pdfGridViewAdapter.setIsUpdate(entry.getIsUpdate());
                    pdf_gridView.setAdapter(pdfGridViewAdapter);
                } else {
                    pdfGridViewAdapter.notifyDataSetChanged();
                }
                // Tapping a PDF opens OpenPDFActivity with code 8000, which is handled the same
                // way as 9000.
                pdf_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        startActivityForResult(new Intent(getActivity(), OpenPDFActivity.class).putExtra("pdfUrl", filesArray.get(position)).putExtra("requestCode",8000), 8000);

                    }
                });


        // Tapping the row sets clickTargetKey and shows a dialog with three choices: gallery,
        // camera or PDF. Each choice dismisses the dialog before it starts its flow.
        view.setOnClickListener(new
        OnClickEvent(){
            @Override
            public void singleClick(View v) {
                clickTargetKey = entry.getKey();
                fileAndImageDialog = new FileAndImageDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog);
                fileAndImageDialog.show();
                fileAndImageDialog.tv_select_photo.setOnClickListener(new OnClickEvent() {
                                                                          @Override
                                                                          public void singleClick(View v) {
                                                                              fileAndImageDialog.dismiss();
                                                                              // From SDK 23 on, the permission is requested
                                                                              // through PermissionGen, whose success callbacks for
                                                                              // codes 999 and 888 then start the gallery or the
                                                                              // camera. On older versions the flow starts at once.
                                                                              if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                                                                  PermissionGen.with(BasicMessageFragment.this)
                                                                                          .addRequestCode(999)
                                                                                          .permissions(
                                                                                                  Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                                          .request();
                                                                              } else {
                                                                                  takePhoto();
                                                                              }
                                                                          }
                                                                      }
                );
                fileAndImageDialog.tv_take_photo.setOnClickListener(new OnClickEvent() {
                                                                        @Override
                                                                        public void singleClick(View v) {
                                                                            fileAndImageDialog.dismiss();

                                                                            if (CommonUtils.getAndroidSDKVersion() >= 23) {
                                                                                PermissionGen.with(BasicMessageFragment.this)
                                                                                        .addRequestCode(888)
                                                                                        .permissions(
                                                                                                Manifest.permission.CAMERA)
                                                                                        .request();
                                                                            } else {
                                                                                takeCamera();
                                                                            }
                                                                        }
                                                                    }
                );
                fileAndImageDialog.tv_select_pdf.setOnClickListener(new OnClickEvent() {
                                                                        @Override
                                                                        public void singleClick(View v) {
                                                                            fileAndImageDialog.dismiss();
                                                                            pickPdf();

                                                                        }
                                                                    }
                );
            }
        });
            }
            else if (entry.getType().equals("select")) {
                // A "select" row picks one option from a flat list and stores that option's id.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_select = view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (entry.getIsUpdate() == 1) {
                    tv_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                } else {
                    tv_select.setTextColor(Color.parseColor("#000000"));
                }
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                for (OptionFirstEntry firstEntry : entry.getOptions()) {
                    // A server number is read as a Double and reduced to an int before it is
                    // compared with option ids; for example, 3.0 matches the option with id 3. The
                    // name of a matching option becomes the text.
                    if (entry.getValue()!= null&&!"".equals(entry.getValue())){
                        if (firstEntry.getId()==(new Double((Double) entry.getValue()).intValue())){
                            tv_select.setText(firstEntry.getName());
                        }
                    }
                }

                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // The dialog is created on each tap. Choosing an item shows its name, stores its
                // id as the value, marks the entry updated and closes the dialog.
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        final List<OptionFirstEntry> options = entry.getOptions();
                        dialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry selectItem = (OptionFirstEntry) item;
                                tv_select.setText(selectItem.getName());
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry detailEntry : entryList) {
                                    if (detailEntry.getKey().equals(tag)) {
                                        entry.setValue(selectItem.getId());
                                        entry.setIsUpdate(1);
                                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        dialog.setTitle(entry.getLable());
                        dialog.setListData(options);
                    }
                });
            } else if (entry.getType().equals("multiSelect")) {
                // A "multiSelect" row is a two-level choice. Its value is a list with the parent
                // id at index 0 and, optionally, the child id at index 1.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_multiselect, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final LinearLayout ll_parent = view.findViewById(R.id.ll_parent);
                final LinearLayout ll_child = view.findViewById(R.id.ll_child);
                final TextView tv_select = ll_parent.findViewById(R.id.tv_select);
                final TextView tv_select_child = ll_child.findViewById(R.id.tv_select_child);
                final LinearLayout ll_child_parent = view.findViewById(R.id.ll_child_parent);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                    tv_select_child.setHint(entry.getTip());
                }
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                if (entry.getIsUpdate() == 1) {
                    tv_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                    tv_select_child.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                } else {
                    tv_select.setTextColor(Color.parseColor("#000000"));
                    tv_select_child.setTextColor(Color.parseColor("#000000"));
                }
                if (entry.getValue() != null) {
                    try {
                        // A list of size 1 gives only the parent id, and size 2 or more also gives
                        // the child id; each element goes through CommonUtils.string2int using its
                        // string form. An id left at 0 only matches an option whose id is 0.
                        multiSelectList = (List<Integer>) entry.getValue();
                        int parentId = 0;
                        int childId = 0;
                        if(multiSelectList.size()==1){
                                                  parentId = CommonUtils.string2int(""+multiSelectList.get(0));
                                                }
                        if(multiSelectList.size()>=2){
                        parentId = CommonUtils.string2int(""+multiSelectList.get(0));
                         childId = CommonUtils.string2int(""+multiSelectList.get(1));
                                                    }
                        // When the parent option is found, its name is shown. If that option has
                        // children, the child area is shown, child taps are wired, and the
                        // matching child's name is filled in.
                        for (OptionFirstEntry firstEntry : entry.getOptions()) {
                            if (firstEntry.getId()==parentId) {
                                tv_select.setText(firstEntry.getName());
                                List<OptionFirstEntry> secomdEntries = firstEntry.getChildren();
                                if (secomdEntries!=null){
                                    ll_child_parent.setVisibility(View.VISIBLE);
                                    setChildView(secomdEntries, ll_child, tv_select_child, multiSelectList, entry);
                                    for (OptionFirstEntry secondEntry : secomdEntries){
                                         if (secondEntry.getId()==childId){
                                            tv_select_child.setText(secondEntry.getName());
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // A value that is not a list, or any other failure while prefilling, is
                        // reported as a toast and leaves the row unfilled.
                        ToastTextUtil.ToastTextShort(getActivity(),e.toString());
                    }
                }else {
                    // With no stored value the row starts with an empty list, which the parent
                    // picker then fills.
                    multiSelectList = new ArrayList<>();
                }
                // Captured here because multiSelectList is replaced by any later multiSelect row,
                // while this row's handlers must keep editing their own list.
                final List<Integer> rowSelectList = multiSelectList;
                // Choosing a parent resets the list to hold only the parent id and clears the
                // child text. The child picker is then rebuilt for the new parent's children, or
                // the child area is hidden when there are none. For example, [2, 5] followed by
                // choosing parent 3 gives [3].
                ll_parent.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        final List<OptionFirstEntry> options = entry.getOptions();
                        dialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry selectItem = (OptionFirstEntry) item;
                                tv_select.setText(selectItem.getName());
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry detailEntry : entryList) {
                                    if (detailEntry.getKey().equals(tag)) {
                                        // Clearing first leaves the parent id alone at index 0 of
                                        // the list; a child picked in setChildView goes in at index 1.
                                        rowSelectList.clear();
                                        rowSelectList.add(0,selectItem.getId());
                                        entry.setValue(rowSelectList);
                                        entry.setIsUpdate(1);
                                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                                    }
                                }
                                dialog.dismiss();
                                tv_select_child.setText("");
                                if (selectItem.getChildren() != null) {
                                    setChildView(selectItem.getChildren(), ll_child, tv_select_child,rowSelectList,entry);
                                    ll_child_parent.setVisibility(View.VISIBLE);
                                } else {
                                    ll_child_parent.setVisibility(View.GONE);
                                }
                            }
                        });
                        dialog.show();
                        dialog.setListData(options);
                        dialog.setTitle(entry.getLable());
                    }
                });

            } else if (entry.getType().equals("date")) {
                // A "date" row reuses the select layout and gets a DatePicker of its own.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                enter_picker = new DatePicker(getActivity());
                enter_picker.setRangeEnd(2030, 12, 31);
                enter_picker.setSelectedItem(2019, 10, 16);
                // Each row keeps its own picker here, because enter_picker is replaced by the next
                // date row.
                final DatePicker rowPicker = enter_picker;
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                final TextView tv_select = view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_select.setHint(entry.getTip());
                }
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                if (entry.getIsUpdate() == 1) {
                    tv_select.setTextColor(Color.parseColor("#FF9725"));
                } else {
                    tv_select.setTextColor(Color.parseColor("#000000"));
                }
                if (entry.getValue() != null){
                    // The value is read as a Double timestamp and formatted. The picker takes the
                    // year from characters 0–3, the month from 5–6 and the day from 8–10, so this
                    // relies on timestampToDate returning a yyyy-MM-dd shaped string.
                    String date = CommonUtils.timestampToDate(new Double((Double) entry.getValue()).longValue());
                    tv_select.setText(date);
                    int year =Integer.parseInt(date.substring(0,4));
                    int month = Integer.parseInt(date.substring(5,7));
                    int day = Integer.parseInt(date.substring(8,10));
                    enter_picker.setSelectedItem(year, month, day);
                }else {
                       // With no value, the picker opens at a fixed default date.
                       enter_picker.setSelectedItem(1985, 1, 1);
                }
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // The pick listener is set again on every tap. The chosen date is shown as
                        // year-month-day, converted with dateToTimestamp and stored, and the entry
                        // is marked updated.
                        rowPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                tv_select.setText(year + "-" + month + "-" + day);
                                String tag = (String) tv_select.getTag();
                                for (EnterpriseDetailEntry detailEntry : entryList) {
                                    if (detailEntry.getKey().equals(tag)) {
                                        entry.setValue(CommonUtils.dateToTimestamp(year + "-" + month + "-" + day));
                                        entry.setIsUpdate(1);
                                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                                    }
                                }
                            }
                        });
                        rowPicker.show();
                    }
                });
            } else if (entry.getType().equals("file")) {
                // A "file" row holds one document URL, shown as underlined text.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);//uploadAgreement
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                // This assigns the pdf_select field, so upload results and the 7000 result update
                // the last file row that was built.
                pdf_select = view.findViewById(R.id.tv_select);
                pdf_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    pdf_select.setHint(entry.getTip());
                }
                if (entry.getIsUpdate() == 1) {
                    pdf_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                } else {
                    pdf_select.setTextColor(Color.parseColor("#1486F0"));
                }
                // With a value, a tap opens the image viewer for ".jpg" or ".png" URLs and the PDF
                // viewer for ".pdf" URLs, both with code 7000. A URL matching none of these opens
                // nothing. Without a value, a tap starts the PDF picker.
                if (entry.getValue() != null){
                    pdf_select.setText(Html.fromHtml("<u>" + (String) entry.getValue() + "</u>"));
                    pdf_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            if (((String) entry.getValue()).contains(".jpg")||((String) entry.getValue()).contains(".png")){
                                startActivityForResult(new Intent(getActivity(), MyImageActivity.class).
                                        putExtra("pdfUrl", (String) entry.getValue()).putExtra("requestCode",7000), 7000);
                            }else if(((String) entry.getValue()).contains(".pdf")) {
                                startActivityForResult(new Intent(getActivity(), OpenPDFActivity.class).
                                        putExtra("pdfUrl", (String) entry.getValue()).putExtra("requestCode",7000), 7000);
                            }
                        }
                    });
                }else {
                    pdf_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            clickTargetKey = entry.getKey();
                            pickPdf();
                        }
                    });
                }

            } else if (entry.getType().equals("leaseDate")) {
                // A "leaseDate" row combines a lease-type choice with a start–end date range that
                // is shown only for some types.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_lease_date_select, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);

                // Both pickers are created and stored in fields for each leaseDate row;
                // showEndDatePicker uses end_picker.
                start_picker = new DatePicker(getActivity());
                start_picker.setRangeEnd(2030, 12, 31);
                start_picker.setSelectedItem(2019, 10, 16);

                end_picker = new DatePicker(getActivity());
                end_picker.setRangeEnd(2030, 12, 31);
                end_picker.setSelectedItem(2019, 10, 16);

                final LinearLayout ll_parent = view.findViewById(R.id.ll_parent);
                final LinearLayout ll_child_parent = view.findViewById(R.id.ll_child_parent);
                TextView tv_lable = view.findViewById(R.id.tv_lable);

                tv_lable.setText(entry.getLable());
                final TextView tv_select = view.findViewById(R.id.tv_select);
                final TextView tv_child_select = view.findViewById(R.id.tv_child_select);

                tv_select.setTag(entry.getKey());
                if (!TextUtils.isEmpty(entry.getTip())) {
                    tv_child_select.setHint(entry.getTip());
                }
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }
                if (entry.getIsUpdate() == 1) {
                    tv_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                    tv_child_select.setTextColor(Color.parseColor("#FF9725"));//#FF9725
                } else {
                    tv_select.setTextColor(Color.parseColor("#000000"));
                    tv_child_select.setTextColor(Color.parseColor("#000000"));
                }
                 if (entry.getValue() != null) {
                    try {
                         // The server value is a Map, which is turned into LeaseDateEntry through
                         // JSONObject and Gson. If either date is 0, the range text stays empty;
                         // otherwise it reads "start 至 end" and both pickers open at those dates.
                         JSONObject jsonObject = new JSONObject((Map)entry.getValue());
                         leaseDateEntry = new Gson().fromJson(jsonObject.toString(),LeaseDateEntry.class);
                        if(leaseDateEntry.getStartDate()==0||leaseDateEntry.getEndDate()==0){
                            tv_child_select.setText("");
                           }else {
                            tv_child_select.setText(CommonUtils.timestampToDate(leaseDateEntry.getStartDate()) + " 至 " + CommonUtils.timestampToDate(leaseDateEntry.getEndDate()));
                            String startDate = CommonUtils.timestampToDate(leaseDateEntry.getStartDate());
                            int startYear = Integer.parseInt(startDate.substring(0, 4));
                            int startMonth = Integer.parseInt(startDate.substring(5, 7));
                            int startDay = Integer.parseInt(startDate.substring(8, 10));
                            start_picker.setSelectedItem(startYear, startMonth, startDay);
                            String endDate = CommonUtils.timestampToDate(leaseDateEntry.getEndDate());
                            int endYear = Integer.parseInt(endDate.substring(0, 4));
                            int endMonth = Integer.parseInt(endDate.substring(5, 7));
                            int endtDay = Integer.parseInt(endDate.substring(8, 10));
                            end_picker.setSelectedItem(endYear, endMonth, endtDay);
                           }
                        // The type "自有" (owned) hides the date range; any other type name shows
                        // it.
                        if (leaseDateEntry != null&&leaseDateEntry.getTypeName() != null) {
                             if (leaseDateEntry.getTypeName().equals("自有")){
                                 ll_child_parent.setVisibility(View.GONE);
                             }else {
                                 ll_child_parent.setVisibility(View.VISIBLE);
                             }
                            tv_select.setText(leaseDateEntry.getTypeName());
                          }
                    } catch (Exception e) {
                        // A failure to parse is only logged, and the row keeps its empty display.
                        e.printStackTrace();
                    }
                }else {
                     // With no value, a fresh object is prepared for the type and date pickers to
                     // fill.
                     leaseDateEntry = new LeaseDateEntry();
                }
                // Choosing a type sets both dates back to 0, records the type id and name, stores
                // the object as the value and clears the range text. New dates therefore have to
                // be picked after every type change, and the next-button check enforces this for
                // the lease type.
                ll_parent.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        leaseTypeDialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry secondSelectItem = (OptionFirstEntry) item;
                                tv_select.setText(secondSelectItem.getName());
                                    leaseDateEntry.setStartDate(0);
                                    leaseDateEntry.setEndDate(0);
                                    leaseDateEntry.setType(secondSelectItem.getId());
                                    leaseDateEntry.setTypeName(secondSelectItem.getName());
                                    entry.setValue(leaseDateEntry);
                                    tv_child_select.setText("");
                                if (secondSelectItem.getName().equals("自有")){
                                    ll_child_parent.setVisibility(View.GONE);
                                }else {
                                    ll_child_parent.setVisibility(View.VISIBLE);
                                }
                                entry.setIsUpdate(1);
                                tv_select.setTextColor(Color.parseColor("#FF9725"));
                                leaseTypeDialog.dismiss();
                            }
                        });
                        leaseTypeDialog.show();
                        leaseTypeDialog.setListData(entry.getOptions());
                        leaseTypeDialog.setTitle(entry.getLable());
                    }
                });
                // Tapping the range shows the start picker. Its pick is formatted as
                // year-month-day and passed to showEndDatePicker, which completes the range.
                ll_child_parent.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        start_picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                showEndDatePicker(year + "-" + month + "-" + day,tv_child_select,entry);

                            }
                        });
                        start_picker.show();
                    }
                });

            } else if (entry.getType().equals("settleAddress")) {
                // A "settleAddress" row lists addresses. The add button opens AddDressActivity in
                // "add" mode with code 5000, carrying the entry key as "tag" so the result can
                // find this entry.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_settle_address, null);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBinding.llRoot.addView(view, params);
                TextView tv_add_address = view.findViewById(R.id.tv_add_address);
                tv_add_address.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        startActivityForResult(new Intent(getActivity(), AddDressActivity.class).putExtra("tag", entry.getKey()).
                                putExtra("modifyType", "add"), 5000);
                    }
                });
                TextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(entry.getLable());
                TextView tv_require = view.findViewById(R.id.tv_require);
                if (entry.isRequire()) {
                    tv_require.setVisibility(View.VISIBLE);
                } else {
                    tv_require.setVisibility(View.INVISIBLE);
                }

                // Each stored element is a Map that is turned into a FloorAddressEntry through
                // JSONObject and Gson, then appended to the shared address list.
                if (entry.getValue() != null) {
                    List<Object> objects = (List) entry.getValue();
                    for (Object object : objects) {
                        JSONObject jsonObject = new JSONObject((Map)object);
                        FloorAddressEntry entry1 = new Gson().fromJson(jsonObject.toString(), FloorAddressEntry.class);
                        floorAddressEntryList.add(entry1);
                    }
                }
                MyListView listview = view.findViewById(R.id.listview);
                // The adapter is built once around floorAddressEntryList and is refreshed after
                // edits. Tapping an item opens AddDressActivity in "modify" mode with the item and
                // its position.
                if (adapter == null) {
                    adapter = new SettleAddressAapter(getActivity(), floorAddressEntryList);
                } else {
                    adapter.notifyDataSetChanged();
                }
                listview.setAdapter(adapter);
               listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        startActivityForResult(new Intent(getActivity(), AddDressActivity.class).
                                putExtra("entry", (Serializable) floorAddressEntryList.get(position)).putExtra("position", position).
                                putExtra("tag", entry.getKey()).putExtra("modifyType", "modify"), 5000);
                    }
                });
            }
        }
    }

    /**
     * The second step of the lease range: when the end date is picked, the text becomes "start 至
     * end". Both dates are converted with dateToTimestamp into the shared leaseDateEntry, and that
     * object is set on the entry whose key is "leaseDate", which is looked up by key rather than
     * taken from the parameter. The entry passed in is the one marked updated.
     */
    private void showEndDatePicker(final String startTime, final TextView tv_select_child, final EnterpriseDetailEntry entry) {
        end_picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tv_select_child.setText(startTime+ " 至 " + year + "-" + month + "-" +day);
                entry.setIsUpdate(1);
                tv_select_child.setTextColor(Color.parseColor("#FF9725"));

                leaseDateEntry.setStartDate(CommonUtils.dateToTimestamp(startTime));
                leaseDateEntry.setEndDate( CommonUtils.dateToTimestamp(year + "-" + month + "-" +day));

                // This loop variable hides the entry parameter. The value is written to whichever
                // entry has the key "leaseDate".
                for(EnterpriseDetailEntry entry : entryList){
                    if (entry.getKey().equals("leaseDate")){
                         entry.setValue(leaseDateEntry);
                    }
                }
            }
        });
         end_picker.show();
    }

    /**
     * Replaces ll_child's click handler so the picker offers the given children. A choice writes
     * the child id at index 1, replacing an existing one or appending it. For example, [3] with
     * child 7 becomes [3, 7]. The value is then stored as the Gson JSON text of the list, such as
     * "[3,7]", not as the list itself.
     */
    private void setChildView(final List<OptionFirstEntry> children, LinearLayout ll_child, final TextView tv_select_child,
                               final List<Integer>multiSelectEntry, final EnterpriseDetailEntry entry) {
        ll_child.setOnClickListener(new
        OnClickEvent() {
            @Override
            public void singleClick (View v){
                childDialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object item) {
                        OptionFirstEntry secondSelectItem = (OptionFirstEntry) item;
                        tv_select_child.setText(secondSelectItem.getName());
                        if (multiSelectEntry.size() > 1) {
                            multiSelectEntry.set(1, secondSelectItem.getId());
                        } else {
                            multiSelectEntry.add(secondSelectItem.getId());
                        }
                        entry.setValue(new Gson().toJson(multiSelectEntry));
                        entry.setIsUpdate(1);
                        tv_select_child.setTextColor(Color.parseColor("#FF9725"));
                        childDialog.dismiss();
                    }
                });
                childDialog.show();
                childDialog.setListData(children);
                childDialog.setTitle(entry.getLable());
            }
        });
    }

    /**
     * A bottom menu offering the camera or the gallery, with the same SDK 23 permission gating as
     * the files dialog. The handlers can use mBottomMenuDialog because it is assigned by create()
     * before the menu is shown.
     */
    private void openImageChooserActivity() {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(getActivity())
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(BasicMessageFragment.this)
                                    .addRequestCode(888)
                                    .permissions(
                                            Manifest.permission.CAMERA)
                                    .request();
                        } else {
                            takeCamera();
                        }
                    }
                }).addMenu("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(BasicMessageFragment.this)
                                    .addRequestCode(999)
                                    .permissions(
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            takePhoto();
                        }
                    }
                });
        mBottomMenuDialog = builder.create();
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog.show();
    }

    /**
     * Opens an image picker on the external media store; the chosen URI comes back as
     * FILE_CHOOSER_RESULT_CODE data.
     */
    private void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Passes permission results to PermissionGen, which calls the method annotated with the
     * matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Camera permission (code 888) granted: start the capture.
     */
    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    /**
     * Camera permission refused: a toast tells the user to enable it in the security settings.
     */
    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(getActivity(), "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    /**
     * Storage read permission (code 999) granted: open the gallery picker.
     */
    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    /**
     * Asks for openable PDF content, allowing several files at once, through a chooser with code
     * 400. If no app can handle it, a toast appears instead.
     */
    private void pickPdf() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select Your .pdf File"),400);
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Please Install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Results are sorted by request code. Each upload is tagged with clickTargetKey, which the row
     * set before it started the flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
           super.onActivityResult(requestCode, resultCode, data);
        // The camera case comes before the null-data check because the photo is read from
        // avatarFile rather than from the returned intent. Any result except RESULT_CANCELED is
        // compressed and uploaded, and failures are shown as toasts.
        if (requestCode == FILE_CAMERA_RESULT_CODE){
             if (resultCode != Activity.RESULT_CANCELED) {

                 try {
                      File tempFile = compressPhto(avatarFile);
                      mPresenter.uploadImage(tempFile,clickTargetKey);
                    }catch (Exception e){
                         ToastTextUtil.ToastTextShort(getActivity(),e.toString());
                       }
            }
         }

         // Every branch below reads from the returned intent.
         if (data ==null){
             return;
        }

        if (requestCode == 400){ //pdf
          // A multiple selection arrives as clip data; otherwise the single URI from getData is
          // read. Each file is uploaded under clickTargetKey.
          Uri uri = data.getData();
          if (data.getClipData() != null) {
              for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                  File clipFile = CommonUtils.getFileByUri(data.getClipData().getItemAt(i).getUri(),getActivity().getContentResolver());
                  mPresenter.uploadPdfFile(clipFile,clickTargetKey);
              }
          } else {
                          File file = CommonUtils.getFileByUri(uri,getActivity().getContentResolver());
                          mPresenter.uploadPdfFile(file,clickTargetKey);
          }

         } else if (requestCode == 5000 && resultCode == 5000){
                // AddDressActivity reports with result code 5000 and sends back the address, the
                // tag and the mode. "add" appends the address, and "modify" copies each field into
                // the item already at that position, so the adapter's object changes in place.
                FloorAddressEntry  entry = (FloorAddressEntry)data.getSerializableExtra("entry");
                String tag = data.getStringExtra("tag");
                String modifyType = data.getStringExtra("modifyType");
             if (modifyType.equals("add")){
                   floorAddressEntryList.add(entry);
             }else if (modifyType.equals("delete")){
               floorAddressEntryList.remove(entry);
                 int position = data.getIntExtra("position",0);
                 floorAddressEntryList.remove(position);

             }else if (modifyType.equals("modify")){
                 int position = data.getIntExtra("position",0);
                 FloorAddressEntry tempEntry = floorAddressEntryList.get(position);
                 tempEntry.setProvinceId(entry.getProvinceId());
                 tempEntry.setDetailedAddr(entry.getDetailedAddr());
                 tempEntry.setAddress(entry.getAddress());
                 tempEntry.setCityId(entry.getCityId());
                 tempEntry.setAreaId(entry.getAreaId());
                 tempEntry.setRoomId(entry.getRoomId());
                 tempEntry.setFloorId(entry.getFloorId());
                 tempEntry.setBuildId(entry.getBuildId());
                 tempEntry.setSettleAddr(entry.getSettleAddr());
             }
             // After the list changes, the list view is refreshed and the whole list is stored as
             // the value of the entry whose key matches the returned tag.
             if (adapter != null){
                 adapter.notifyDataSetChanged();
             }
                for(EnterpriseDetailEntry detailEntry : entryList){
                    if (detailEntry.getKey().equals(tag)){
                        detailEntry.setValue((floorAddressEntryList));
                    }
                }
        }
        else if (requestCode == FILE_CHOOSER_RESULT_CODE){
              // A gallery pick is turned into a file, compressed and uploaded under
              // clickTargetKey; any failure is shown as a toast.
              Uri uri = data.getData();
              try {
                  File file = CommonUtils.getFileByUri(uri,getActivity().getContentResolver());
                  File tempFile = compressPhto(file);
                  mPresenter.uploadImage(tempFile,clickTargetKey);
              }catch (Exception e){
                  ToastTextUtil.ToastTextShort(getActivity(),e.toString());
              }
         }
        // Code 7000 comes back from viewing the agreement and is handled whenever data is present.
        // It clears the text, sets the "uploadAgreement" value to null, and makes the next tap
        // start the PDF picker.
        if (requestCode == 7000){
            pdf_select.setText("");
            for (EnterpriseDetailEntry entry : entryList){
                if (entry.getKey().equals("uploadAgreement")){
                   entry.setValue(null);
                }
            }
            pdf_select.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    pickPdf();
                }
            });
        }else if (requestCode == 8000||requestCode==9000){
            // The returned URL is removed from whichever grid list holds it, and that section is
            // hidden once it is empty. The URL is also removed from the combined list, which
            // becomes the "evidenceMaterial" value, and the PDF adapter is flagged as updated.
            String pdfurl = data.getStringExtra("pdfUrl");
            if (imgsArray.contains(pdfurl)){
                imgsArray.remove(pdfurl);
                imageGridViewAdapter.notifyDataSetChanged();
                if (imgsArray.size() == 0){
                    ll_img.setVisibility(View.GONE);
                }
            }else if (filesArray.contains(pdfurl)){
                filesArray.remove(pdfurl);
                if (filesArray.size() == 0){
                    ll_pdf.setVisibility(View.GONE);
                }
            }
            if (imgsAndFilesArray.contains(pdfurl)){
                imgsAndFilesArray.remove(pdfurl);
             }
            for (EnterpriseDetailEntry entry : entryList){
                if (entry.getKey().equals("evidenceMaterial")){
                       entry.setValue(imgsAndFilesArray);
                       pdfGridViewAdapter.setIsUpdate(1);
                       pdfGridViewAdapter.notifyDataSetChanged();
               }
            }

           //删除图片
       }
        else if (resultCode == 1001 ){
            // Result code 1001 from the image viewer puts the select icon back and sets the value
            // of the clickTargetKey entry to null. Tapping the image then reopens the camera or
            // gallery menu.
            String pdfurl = data.getStringExtra("imgUrl");
            requestManager.load(R.mipmap.image_select).into(tv_select);
            for (EnterpriseDetailEntry entry : entryList){
                if (entry.getKey().equals(clickTargetKey)){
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
    @Override
    public void fail(String msg) {
        // Any presenter failure is shown as a toast with the message from the server side.
        ToastTextUtil.ToastTextShort(getActivity(), msg);
    }

    /**
     * Applies an uploaded URL according to the key it was tagged with. Only "companyLogo",
     * "uploadAgreement" and "evidenceMaterial" are handled; any other key has no effect here.
     */
    @Override
    public void uploadSuccess(final String url, String key) {
        if (key.equals("companyLogo")) {
            for (final EnterpriseDetailEntry entry : entryList) {
                // The logo URL is stored and loaded into the last img view. A tap then previews it
                // with code 1001.
                if (entry.getKey().equals("companyLogo")) {
                    entry.setValue(url);
                    requestManager.load(url).placeholder(R.mipmap.icon_placeholder).into(tv_select);
                    tv_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            startActivityForResult(new Intent(getActivity(), MyImageActivity.class).
                                    putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode",1001), 1001);

                        }
                    });
                }
            }
        }else if (key.equals("uploadAgreement")){
            // The agreement URL is shown underlined and highlighted, then stored and marked
            // updated. A tap then opens the PDF viewer with code 7000.
            pdf_select.setText(Html.fromHtml("<u>" + url + "</u>"));
            pdf_select.setTextColor(Color.parseColor("#FF9725"));
            for (EnterpriseDetailEntry entry : entryList) {
                if (entry.getKey().equals("uploadAgreement")) {
                    entry.setIsUpdate(1);
                    entry.setValue(url);
                }
            }
            pdf_select.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                        startActivityForResult(new Intent(getActivity(), OpenPDFActivity.class).putExtra("pdfUrl",url).putExtra("requestCode",7000), 7000);
                     }
            });
        }else if (key.equals("evidenceMaterial")){
            // An evidence URL is sorted with the same substring test used when the row was built.
            // It is added to the combined list only if it is not already there, and that list
            // becomes the entry value, marked updated.
            if (url.contains("jpg")||url.contains("png")){
                  imgsArray.add(url);
                  imageGridViewAdapter.notifyDataSetChanged();
                  if (imgsArray.size() > 0){
                      ll_img.setVisibility(View.VISIBLE);
                  }
              }else  if (url.contains("pdf")){
                    filesArray.add(url);
                    if (filesArray.size() > 0){
                        ll_pdf.setVisibility(View.VISIBLE);
                    }
              }
            if (!imgsAndFilesArray.contains(url)){
                imgsAndFilesArray.add(url);
            }
            for (EnterpriseDetailEntry entry : entryList) {
                if (entry.getKey().equals("evidenceMaterial")) {
                    entry.setValue(imgsAndFilesArray);
                    entry.setIsUpdate(1);
                    pdfGridViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void saveSuccess(CommonResponse data) {
        // Saving succeeded, so the pager moves to its second page (index 1).
        viewPager.setCurrentItem(1);
    }

    /**
     * The first decode reads only the bounds, which fills outWidth and outHeight without
     * allocating pixels. The second decode uses a sample size aimed at 600×600, and the result is
     * written to a new JPEG. The source file is not changed.
     */
    public File compressPhto(File mFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        options.inJustDecodeBounds = false;
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        String absPath = mFile.getAbsolutePath();
        Bitmap bitmap1 = BitmapFactory.decodeFile(absPath, options);
        File file = saveImageToGallery(bitmap1);
        return file;
    }
    /**
     * Returns the largest power of two for which half the image still exceeds the requested size,
     * or 1 if the image already fits. For a 4000×3000 image the halves are 2000×1500: a size of 1
     * or 2 still exceeds 600, while 4 gives 500×375, so the result is 4 and the decoded image is
     * about 1000×750. A 500×500 image gives 1.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        if (picWidth > reqWidth || picHeight > reqHeight) {
            int halfPicWidth = picWidth / 2;
            int halfPicHeight = picHeight / 2;
            while (halfPicWidth / sampleSize > reqWidth
                    || halfPicHeight / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Writes the bitmap as a JPEG into a fixed folder under external storage, creating the folder
     * if needed. The file name uses the current time in milliseconds, so calls made in different
     * milliseconds get different files.
     */
    public File saveImageToGallery(Bitmap bmp) {// 生成路径
        String path = Environment.getExternalStorageDirectory() + "/"
                + "DAYU2" + "/" + "Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        // 保存图片的路径
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting, so the size saving comes from the
                // earlier sampling rather than from compression.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // I/O failures are rethrown unchecked, and the callers' catch blocks turn them into
            // toasts.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return file;
    }
}
