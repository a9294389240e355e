/*
 * Builds an editable form from entries the presenter loads, keeps each edit in its
 * EnterpriseDetailEntry, and attaches photos to image fields. initView requests the details, and
 * getDetailSuccess inflates one row per entry into llRoot, wiring listeners that write the row's
 * value back and set its isUpdate flag. Next checks the required entries, sends the whole
 * entryList to saveEnterpriseDetail, and saveSuccess then moves the host pager to page 2. An image
 * tap stores the row key in clickTargetKey and runs through the photo menu, permission, camera or
 * gallery, onActivityResult, compressPhto and uploadPdf; uploadSuccess writes the returned URL
 * into the entry with that key.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentIcBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.FieldEntry;
import com.talroto.hyq.model.user.RegisterMoneyEntry;
import com.talroto.hyq.presenter.user.ICFragmentPresenter;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.ICFragmentView;
import com.talroto.hyq.widget.NoScrollViewPager;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

public class ICFragment extends BaseFragment<ICFragmentView, ICFragmentPresenter> implements ICFragmentView {
    /**
     * Kept separately from the base class so this fragment can call the presenter's request
     * methods directly; it is set in initPresenter.
     */
    private ICFragmentPresenter mPresenter;
    private FragmentIcBinding mBinding;
    private BottomMenuDialog mBottomMenuDialog;//底部选择框
    private RequestManager requestManager;
    private NoScrollViewPager viewPager;
    /**
     * Holds the same entry objects that getDetailSuccess iterates, so every row listener that
     * mutates its entry also changes what Next validates and saves; it stays null until the detail
     * callback arrives.
     */
    private List<EnterpriseDetailEntry> entryList;
    private PolicyCheckDialog dialog;
    private DatePicker enter_picker;
    private ImageView business_select;
    private ImageView legalPersonId_select;
    /**
     * Target file that the camera writes to through EXTRA_OUTPUT; it must keep its value between
     * takeCamera and onActivityResult, because the camera result handler compresses this file, not
     * anything in the returned intent.
     */
    private File avatarFile;
    /**
     * Request code for the gallery pick; onActivityResult tells gallery results apart from camera
     * and viewer results by comparing against this value.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;//打开本地文件
    private static final int FILE_CAMERA_RESULT_CODE = 129;//打开摄像头
    /**
     * Key of the image row tapped last; the upload call passes it along so uploadSuccess knows
     * which entry receives the URL, and the removal branch of onActivityResult uses it to find the
     * entry to clear.
     */
    private String clickTargetKey;
    /**
     * Current register-money value shared by the amount listener and the type dialog; it is
     * replaced by a fresh object whenever a type is picked and is written into the entry as its
     * value.
     */
    private RegisterMoneyEntry registerMoneyEntry;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ic;
    }


    @Override
    protected ICFragmentPresenter initPresenter() {
        // The presenter is built with the host activity and this fragment as its view, so its
        // results come back through getDetailSuccess, saveSuccess, uploadSuccess and fail.
        mPresenter = new ICFragmentPresenter(getActivity(), this);
        return mPresenter;
    }


    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentIcBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // The pager is looked up in the host activity's layout, not in this fragment's view, so
        // the activity must contain a NoScrollViewPager with this id for the Previous button and
        // saveSuccess to work.
        viewPager=(NoScrollViewPager) getActivity().findViewById(R.id.view_pager);
        mPresenter.getEnterpriseDetail(0);
        //初始化Glide
        requestManager = Glide.with(this);
        // Validation runs entry by entry and stops at the first problem with a short toast, so
        // only one missing field is reported per tap.
        mBinding.btNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    // If this runs before getDetailSuccess has set entryList, the loop throws and
                    // the catch below shows the exception as a toast instead of saving.
                    for (EnterpriseDetailEntry entry:entryList){
                        // A required entry with a null or empty value stops the check and shows
                        // its label with the empty-field message; entries after it are not
                        // checked.
                        if (entry.isRequire() && (entry.getValue()==null || "".equals(entry.getValue()))){
                            ToastTextUtil.ToastTextShort(getActivity(),entry.getLable()+"不能为空");
                            return;
                        }
                        else if (entry.isRequire() && entry.getKey().equals("registerMoney")){
                            Log.d("aaaaaaa",new Gson().toJson(entry.getValue()));
                            // The value can be a Gson map from loading or a RegisterMoneyEntry set
                            // by the row listeners, so it is serialized to JSON and parsed back,
                            // turning either form into a RegisterMoneyEntry.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(entry.getValue()));
                            RegisterMoneyEntry registerMoneyEntry = new Gson().fromJson(jsonObject.toString(), RegisterMoneyEntry.class);
                            // A type of 0 means no amount type has been chosen; the type is only
                            // set from the loaded value or by picking in the type dialog.
                            if (registerMoneyEntry.getRegisterMoneyType()==0){
                                ToastTextUtil.ToastTextShort(getActivity(), "请选择金额类型");
                                return;
                            }
                            else if (registerMoneyEntry.getRegisterMoneyNum()==null){
                                ToastTextUtil.ToastTextShort(getActivity(), "请填写注册资本");
                                return;
                            }

                        }
                    }
                    // The whole list is sent, unchanged entries included, with their isUpdate
                    // flags as the rows left them.
                    mPresenter.saveEnterpriseDetail(entryList, 0);
                }catch (Exception e){
                    ToastTextUtil.ToastTextShort(getActivity(),e.toString());
                }



            }
        });
        mBinding.btPre.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Goes back to the first pager page without saving anything typed on this one.
                viewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * These view callbacks do nothing in this fragment, so no loading indicator, empty view or
     * reset is shown for the presenter's requests.
     */
    @Override
    public void showLoadingProgressBar(boolean isShow, String msg) {

    }

    @Override
    public void showNoView(int type, String errMsg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void getDetailSuccess(EnterpriseDetailResponse data) {
       try {
           // Keeping a reference to the response's list, not a copy, lets the listeners below edit
           // the same objects that Next validates and saves.
           entryList = data.getEnterpriseDetail().getBusinessInfo();
           // One row is added per entry according to its type; an entry whose type matches none of
           // the branches gets no row but stays in entryList and is still validated and saved.
           for (EnterpriseDetailEntry entry:data.getEnterpriseDetail().getBusinessInfo()){
               if (entry.getType().equals("input") || entry.getType().equals("textarea")){
                   // Inflating with a null parent drops the layout parameters from the row XML, so
                   // explicit full-width, wrap-content parameters are passed to addView.
                   View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_input, null);
                   LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                   mBinding.llRoot.addView(view,layoutParams);
                   TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                   tv_lable.setText(entry.getLable());
                   final EditText tv_select = (EditText) view.findViewById(R.id.tv_select);
                   // The entry key is stored on the field so the text listener can find the
                   // matching entry in entryList by key.
                   tv_select.setTag(entry.getKey());
                   if(!TextUtils.isEmpty(entry.getTip())){
                       tv_select.setHint(entry.getTip());
                   }
                   // The declared value class picks the keyboard: whole numbers for Integer and
                   // Long, decimals for BigDecimal, and a phone pad for Phone, where the length
                   // filter also caps input at 11 characters.
                   if (entry.getMapClass().equals("Integer") || entry.getMapClass().equals("Long") ){
                       tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                   }else if (entry.getMapClass().equals("BigDecimal")){
                       tv_select.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                   }else if (entry.getMapClass().equals("Phone")){
                       tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                       tv_select.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                   }
                   // Any non-null value is shown as its string first; the class-specific branches
                   // below may then overwrite that text.
                   if(entry.getValue()!=null) {
                       tv_select.setText( ""+entry.getValue());
                   }
                   if(entry.getValue()!=null && entry.getValue()!="" && entry.getMapClass().equals("String")) {
                       tv_select.setText((String)entry.getValue());
                   }else if(entry.getValue()!=null && entry.getValue()!="" && entry.getMapClass().equals("Integer")){
                       tv_select.setText( ""+entry.getValue());
                   }else if(entry.getValue()!=null && entry.getValue()!="" && entry.getMapClass().equals("BigDecimal")){
                       tv_select.setText( ""+entry.getValue());
                   }else if(entry.getValue()!=null && entry.getValue()!="" && entry.getMapClass().equals("Long")){
                       // Gson reads JSON numbers held in an Object as Double, and Double prints
                       // large values in exponent form, so a Long goes through BigDecimal; for
                       // example 1.2345678E7 becomes 12345678 in the field.
                       tv_select.setText(""+new BigDecimal(entry.getValue().toString()).longValue());
                   }else if(entry.getValue()!=null && entry.getValue()!="" && entry.getMapClass().equals("Phone")){
                       tv_select.setText(""+entry.getValue().toString());
                   }

                   TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                   if (entry.isRequire()){
                       tv_require.setVisibility(View.VISIBLE);
                   }else{
                       tv_require.setVisibility(View.INVISIBLE);
                   }
                   // An isUpdate value of 1 marks an entry as edited, and edited values are drawn
                   // in the highlight color while others stay black.
                   if (entry.getIsUpdate()==1){
                       tv_select.setTextColor(Color.parseColor("#FF9725"));
                   }else {
                       tv_select.setTextColor(Color.parseColor("#000000"));
                   }
                   tv_select.addTextChangedListener(new TextWatcher() {
                       @Override
                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                       }

                       @Override
                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                       }

                       @Override
                       public void afterTextChanged(Editable s) {
                           // The tag is this row's own key, so the loop matches at least this
                           // row's entry; the write then goes to the entry captured for this row.
                           String tag = (String)tv_select.getTag();
                           for (EnterpriseDetailEntry detailEntry:entryList){
                               if (detailEntry.getKey().equals(tag)){
                                   if (s.toString() != null && s.toString() != ""&& entry.getMapClass().equals("String")   ){
                                       entry.setValue(s.toString());
                                   }else if (s.toString() !=null && s.toString() != ""&&entry.getMapClass().equals("Integer") ){
                                       entry.setValue(s.toString());
                                   }else if (s.toString() != null && entry.getMapClass().equals("BigDecimal")){
                                       // BigDecimal fields store the amount parsed by
                                       // CommonUtils.parseAmount instead of the raw text.
                                       entry.setValue(CommonUtils.parseAmount(s.toString()));
                                   }else if (s.toString() != null && s.toString() != ""&& entry.getMapClass().equals("Long") ){
                                       entry.setValue(s.toString());
                                   }else if (entry.getMapClass().equals("Phone")){
                                       entry.setValue(s.toString());
                                   }
                                   // Every edit, whatever the class, marks the entry as updated
                                   // and switches the field to the highlight color.
                                   entry.setIsUpdate(1);
                                   tv_select.setTextColor(Color.parseColor("#FF9725"));
                               }
                           }
                       }
                   });
               }else if (entry.getType().equals("img")){
                   View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_img, null);
                   LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                   mBinding.llRoot.addView(view,layoutParams);
                   TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                   tv_lable.setText(entry.getLable());
                   TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                   if (entry.isRequire()){
                       tv_require.setVisibility(View.VISIBLE);
                   }else{
                       tv_require.setVisibility(View.INVISIBLE);
                   }
                   // Only the two image keys handled here get an image view reference; an img
                   // entry with any other key shows its label but no tap handling.
                   if (entry.getKey().equals("businessLicenseFile")){
                       business_select = (ImageView) view.findViewById(R.id.tv_select);
                       requestManager.load(entry.getValue())
                               .placeholder(R.mipmap.icon_placeholder)
                               .into(business_select);
                       // The business-license row always gets a tap handler: with a stored value
                       // it opens the viewer, otherwise it opens the photo menu.
                       business_select.setOnClickListener(new OnClickEvent() {
                           @Override
                           public void singleClick(View v) {
                               if (entry.getValue()!=null){
                                   clickTargetKey = entry.getKey();
                                   // The viewer gets the stored URL and request code 1001; its
                                   // result comes back to onActivityResult, where result code 1001
                                   // clears this entry.
                                   startActivityForResult(
                                           new Intent(getActivity(), MyImageActivity.class).putExtra("pdfUrl",(String)entry.getValue()).putExtra("requestCode",1001),
                                           1001
                                   );
                               }else {
                                   clickTargetKey = entry.getKey();
                                   openImageChooserActivity();
                               }
                           }
                       });
                   }else if(entry.getKey().equals("legalPersonIdCardImg")){
                       legalPersonId_select = (ImageView) view.findViewById(R.id.tv_select);
                       // The ID-card row loads an existing image with no tap handler, and gets the
                       // photo menu only when it starts empty.
                       if (entry.getValue()!=null){
                           requestManager.load(entry.getValue()).into(legalPersonId_select);
                       }else {
                           legalPersonId_select.setOnClickListener(new OnClickEvent() {
                               @Override
                               public void singleClick(View v) {
                                   clickTargetKey = entry.getKey();
                                   openImageChooserActivity();
                               }
                           });
                       }
                   }

               }else if(entry.getType().equals("registerMoney")){

                   // Register-money rows combine a type label and an amount field; the amount
                   // field takes decimal input.
                   View view = getActivity().getLayoutInflater().inflate(R.layout.item_register_input, null);
                   LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                   mBinding.llRoot.addView(view,layoutParams);
                   final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                   tv_select.setTag(entry.getKey());
                   final EditText tv_select_child = (EditText) view.findViewById(R.id.tv_select_child);
                   tv_select_child.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                   if (entry.getIsUpdate()==1){
                       tv_select.setTextColor(Color.parseColor("#FF9725"));
                       tv_select_child.setTextColor(Color.parseColor("#FF9725"));
                   }else {
                       tv_select.setTextColor(Color.parseColor("#000000"));
                       tv_select_child.setTextColor(Color.parseColor("#000000"));
                   }
                   final LinearLayout ll_register_ziben = (LinearLayout) view.findViewById(R.id.ll_register_ziben);
                   if (entry.getValue()!=null){
                       // Gson turns a nested JSON object held in an Object field into a Map, so
                       // the map is converted to JSON text and parsed into a RegisterMoneyEntry.
                       JSONObject jsonObject = new JSONObject((Map)entry.getValue());
                       registerMoneyEntry = new Gson().fromJson(jsonObject.toString(), RegisterMoneyEntry.class);
                       // The amount section is shown and filled only when a loaded amount exists;
                       // a loaded value with no amount keeps the section hidden and leaves the
                       // type label empty.
                       if (registerMoneyEntry.getRegisterMoneyNum()!=null){
                           ll_register_ziben.setVisibility(View.VISIBLE);
                           // Type options come from the first field description of this entry; the
                           // label shows the option whose id equals the stored non-zero type.
                           List<OptionFirstEntry> list = ((FieldEntry) entry.getFields().get(0)).getOptions();
                           for (OptionFirstEntry firstEntry:list){
                               if (registerMoneyEntry.getRegisterMoneyType()!=0 && firstEntry.getId()==registerMoneyEntry.getRegisterMoneyType()){
                                   tv_select.setText(firstEntry.getName());
                               }
                           }
                           if (registerMoneyEntry.getRegisterMoneyNum()==null){
                               tv_select_child.setText(null);
                           }else {
                               tv_select_child.setText( ""+registerMoneyEntry.getRegisterMoneyNum());
                           }

                       }
                   }
                   // This listener writes into the shared registerMoneyEntry, which is set before
                   // the amount section becomes visible, either from the loaded value or by
                   // picking a type.
                   tv_select_child.addTextChangedListener(new TextWatcher() {
                       @Override
                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                       }

                       @Override
                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                       }

                       @Override
                       public void afterTextChanged(Editable s) {
                           String tag = (String) tv_select.getTag();
                           for (EnterpriseDetailEntry detailEntry:entryList){
                               if (detailEntry.getKey().equals(tag)){
                                   // Non-empty text is parsed as an amount; clearing the field
                                   // stores a null amount, which Next reports as a missing
                                   // register capital.
                                   if (s.toString()!=null && !s.toString().equals("")){
                                       registerMoneyEntry.setRegisterMoneyNum(CommonUtils.parseAmount(s.toString()));
                                   }else {
                                       registerMoneyEntry.setRegisterMoneyNum(null);
                                   }
                                   // The same object is written back as the entry value, so Next
                                   // later sees a RegisterMoneyEntry instead of the loaded map.
                                   entry.setValue(registerMoneyEntry);
                                   entry.setIsUpdate(1);
                                   tv_select_child.setTextColor(Color.parseColor("#FF9725"));
                               }
                           }
                       }
                   });

                   // Tapping anywhere on the row opens the type list built from the first field's
                   // options.
                   view.setOnClickListener(new OnClickEvent() {
                       @Override
                       public void singleClick(View v) {
                           List<OptionFirstEntry> options = ((FieldEntry) entry.getFields().get(0)).getOptions();
                           dialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                               @Override
                               public void onItemClick(Object item) {
                                   OptionFirstEntry selectItem = (OptionFirstEntry) item;
                                   tv_select.setText(selectItem.getName());
                                   registerMoneyEntry = null;
                                   // Picking a type starts a fresh object holding only that type,
                                   // so any earlier amount is dropped; clearing the amount text
                                   // then fires the amount listener, which stores a null amount.
                                   registerMoneyEntry = new RegisterMoneyEntry() ;
                                   registerMoneyEntry.setRegisterMoneyType(selectItem.getId());
                                   dialog.dismiss();
                                   ll_register_ziben.setVisibility(View.VISIBLE);
                                   tv_select_child.setText(null);
                                   String tag = (String)tv_select.getTag();
                                   for (EnterpriseDetailEntry detailEntry:entryList){
                                       if (detailEntry.getKey().equals(tag)){
                                           // The entry value is replaced immediately, so a type
                                           // picked with no amount typed still fails the amount
                                           // check on Next.
                                           entry.setValue(registerMoneyEntry);
                                           entry.setIsUpdate(1);
                                           tv_select.setTextColor(Color.parseColor("#FF9725"));
                                       }
                                   }
                               }
                           });
                           dialog.show();
                           dialog.setListData(options);
                           dialog.setTitle("金额类型");
                       }
                   });
               }else if(entry.getType().equals("select")){
                   // Select rows reuse the select layout and show the name of the option whose id
                   // equals the stored value.
                   View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                   LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                   mBinding.llRoot.addView(view,layoutParams);

                   TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                   tv_lable.setText(entry.getLable());
                   final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                   tv_select.setTag(entry.getKey());
                   if(!TextUtils.isEmpty(entry.getTip())){
                       tv_select.setHint(entry.getTip());
                   }
                   List<OptionFirstEntry> list = entry.getOptions();
                   for (OptionFirstEntry firstEntry:list){
                       // Stored numbers arrive from Gson as Double, so the value is cast and
                       // truncated to int before comparing; for example 3.0 matches the option
                       // with id 3.
                       if (entry.getValue()!=null && !"".equals(entry.getValue()) && firstEntry.getId()==(new Double((Double)entry.getValue())).intValue()){
                           tv_select.setText(firstEntry.getName());
                       }

                   }
                   TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                   if (entry.isRequire()){
                       tv_require.setVisibility(View.VISIBLE);
                   }else{
                       tv_require.setVisibility(View.INVISIBLE);
                   }
                   if (entry.getIsUpdate()==1){
                       tv_select.setTextColor(Color.parseColor("#FF9725"));
                   }else {
                       tv_select.setTextColor(Color.parseColor("#000000"));
                   }
                   view.setOnClickListener(new OnClickEvent() {
                       @Override
                       public void singleClick(View v) {
                           List<OptionFirstEntry> options = entry.getOptions();
                           dialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                               @Override
                               public void onItemClick(Object item) {
                                   OptionFirstEntry selectItem = (OptionFirstEntry) item;
                                   tv_select.setText(selectItem.getName());
                                   String tag = (String)tv_select.getTag();
                                   for (EnterpriseDetailEntry detailEntry:entryList){
                                       if (detailEntry.getKey().equals(tag)){
                                           // The chosen option's id becomes the entry value, which
                                           // is what is later saved for this field.
                                           entry.setValue(selectItem.getId());
                                           entry.setIsUpdate(1);
                                           tv_select.setTextColor(Color.parseColor("#FF9725"));
                                       }
                                   }
                                   dialog.dismiss();
                               }
                           });
                           dialog.show();
                           dialog.setListData(options);
                           dialog.setTitle(entry.getLable());
                       }
                   });
               }else if(entry.getType().equals("date")){
                   // Date rows share the select layout and each builds its own DatePicker.
                   View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                   LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                           ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                   mBinding.llRoot.addView(view,layoutParams);
                   enter_picker = new DatePicker(getActivity());
                   // The range end and first selection set here are replaced below, either by the
                   // stored date or by a fixed default selection.
                   enter_picker.setRangeEnd(2030, 12, 31);
                   enter_picker.setSelectedItem(2019, 10, 16);

                   TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                   tv_lable.setText(entry.getLable());
                   final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                   tv_select.setTag(entry.getKey());
                   if(!TextUtils.isEmpty(entry.getTip())){
                       tv_select.setHint(entry.getTip());
                   }
                   TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                   if (entry.isRequire()){
                       tv_require.setVisibility(View.VISIBLE);
                   }else{
                       tv_require.setVisibility(View.INVISIBLE);
                   }
                   if (entry.getIsUpdate()==1){
                       tv_select.setTextColor(Color.parseColor("#FF9725"));
                   }else {
                       tv_select.setTextColor(Color.parseColor("#000000"));
                   }
                   if (entry.getValue()!=null){
                       // The stored value is a numeric timestamp; the converted text is expected
                       // to hold the year at characters 0 to 3, the month at 5 and 6 and the day
                       // at 8 and 9, which are parsed to preselect the picker.
                       String date = CommonUtils.timestampToDate(new Double((Double) entry.getValue()).longValue());
                       tv_select.setText(date);
                       int year = Integer.parseInt(date.substring(0, 4));
                       int month = Integer.parseInt(date.substring(5, 7));
                       int day = Integer.parseInt(date.substring(8, 10));
                       enter_picker.setSelectedItem(year, month, day);

                   }else {
                       enter_picker.setSelectedItem(1985, 1, 1);
                   }
                   // enter_picker is overwritten by each date row, so this row keeps its own
                   // picker in a final local and its tap opens the right one.
                   final DatePicker rowPicker = enter_picker;
                   view.setOnClickListener(new OnClickEvent() {
                       @Override
                       public void singleClick(View v) {
                           // The pick listener is set on every tap, replacing the earlier one, and
                           // always writes to this row's entry.
                           rowPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                               @Override
                               public void onDatePicked(String year, String month, String day) {
                                   tv_select.setText(year + "-" + month + "-" + day);
                                   String tag = (String)tv_select.getTag();
                                   for (EnterpriseDetailEntry detailEntry:entryList){
                                       if (detailEntry.getKey().equals(tag)){
                                           // The picked parts are joined as year-month-day text
                                           // for display and converted back to a timestamp for the
                                           // stored value.
                                           entry.setValue(CommonUtils.dateToTimestamp(year+"-"+month+"-"+day));
                                           entry.setIsUpdate(1);
                                           tv_select.setTextColor(Color.parseColor("#FF9725"));
                                       }
                                   }
                               }
                           });
                           rowPicker.show();
                       }
                   });

               }

           }
       }catch (Exception e){
           // An exception stops building the remaining rows; rows already added stay on screen and
           // the error text is shown as a toast.
           ToastTextUtil.ToastTextShort(getActivity(), e.toString());
       }

    }

    /*****************************************************选择*****************************************************/
    /*
     * 选择拍照或者手机相册
     */
    private void openImageChooserActivity() {
        // Both menu items close the dialog first, then ask for the needed permission on API 23 and
        // later, where permissions are granted at runtime; older versions start the camera or
        // gallery at once.
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(getActivity())
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();

                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            // Request code 888 routes the permission result to the methods
                            // annotated for 888, which start the camera or show the refusal
                            // message.
                            PermissionGen.with(ICFragment.this)
                                    .addRequestCode(888)
                                    .permissions(
                                            Manifest.permission.CAMERA
                                    )
                                    .request();

                        } else {
                            takeCamera();
                        }


                    }
                })
                .addMenu("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            // Request code 999 routes a granted storage permission to
                            // doSomethingFile, which opens the gallery.
                            PermissionGen.with(ICFragment.this)
                                    .addRequestCode(999)
                                    .permissions(
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                    .request();

                        } else {
                            takePhoto();
                        }

                    }
                });
        // The field is set before show, and the menu handlers run only on tap, so their dismiss
        // calls find the dialog already assigned.
        mBottomMenuDialog = builder.create();
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog.show();
    }

    //跳转到本地选择图片系统
    private void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 这里是所有类型图片
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image comes back to onActivityResult as a content URI in the result intent.
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    //跳转到系统自带拍照
    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (CommonUtils.isHasSdcard()) {
            // The folder is created first because the camera app writes the photo straight into
            // avatarFile and cannot create missing directories for it.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            // From API 24 on, handing a file URI to another app throws, so a FileProvider content
            // URI is used; its authority must match a provider declared for this app.
            if (Build.VERSION.SDK_INT >= 24) {
                //7.0及以上使用此方法
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity()
                        , "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                //小于7.0使用此方法
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        // Without external storage no output file is set and avatarFile keeps its earlier value,
        // which onActivityResult then tries to compress inside its try block.
        startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets PermissionGen call the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(ICFragment.this, requestCode, permissions, grantResults);
    }

    //成功
    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        // Called once the camera permission is granted, continuing the flow the menu started.
        takeCamera();
    }

    //失败
    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        ToastTextUtil.ToastTextShort(getActivity(), "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    //成功
    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }



    @Override
    public void fail(String msg) {
        // Presenter failures are only shown as a short toast; the form keeps its current values.
        ToastTextUtil.ToastTextShort(getActivity(), msg);
    }

    @Override
    public void saveSuccess(CommonResponse data) {
        // Only a successful save moves on to page 2, so a failed save leaves the user on this
        // page.
        viewPager.setCurrentItem(2);
    }


    @Override
    public void uploadSuccess(String url,String key) {
        // The key is the clickTargetKey passed to uploadPdf, so the URL goes to the row that
        // started the pick.
        if (key.equals("businessLicenseFile")){
            for (EnterpriseDetailEntry entry:entryList){
                if (entry.getKey().equals("businessLicenseFile")){
                    entry.setValue(url);
                    requestManager.load(url)
                            .placeholder(R.mipmap.icon_placeholder)
                            .into(business_select);
                    // Once a license image exists, tapping opens the viewer instead of the photo
                    // menu, the same as a row loaded with a value.
                    business_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            startActivityForResult(
                                    new Intent(getActivity(), MyImageActivity.class).putExtra("pdfUrl",(String)entry.getValue()).putExtra("requestCode",1001),
                                    1001
                            );
                        }
                    });
                }
            }
        }else  if(key.equals("legalPersonIdCardImg")){
            for (EnterpriseDetailEntry entry:entryList){
                if (entry.getKey().equals("legalPersonIdCardImg")){
                    entry.setValue(url);
                    // The ID-card row keeps whatever tap handler it had when it was built; only
                    // its entry value and image change.
                    requestManager.load(url).placeholder(R.mipmap.common_avatar).into(legalPersonId_select);
                }
            }
        }

    }

    /*****************************************************选择 END*****************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera is checked before the null-data test because, with an output file set, the
        // photo is read from avatarFile and the result intent may be null; any result code other
        // than 0, the cancel code, counts as taken.
        if (requestCode == FILE_CAMERA_RESULT_CODE && resultCode != 0) {
            //相机返回
            try {
                File tempFile = compressPhto(avatarFile);
                mPresenter.uploadPdf(tempFile,clickTargetKey);
            } catch (Exception e) {
                e.printStackTrace();
                ToastTextUtil.ToastTextShort(getActivity(), e.toString());
            }
        }

        if (data != null) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // 本地相册返回
                Uri uri = data.getData();
                try {
                    // The content URI is resolved to a file, compressed, and uploaded under the
                    // key of the row that opened the menu.
                    File file = CommonUtils.getFileByUri(uri, getActivity().getContentResolver());
                    File tempFile = compressPhto(file);
                    mPresenter.uploadPdf(tempFile,clickTargetKey);
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                }

            }

            //移除已选择的文件
            if (resultCode == 1001 ) {
                data.getStringExtra("imgUrl");
                requestManager.load(R.mipmap.image_select).into(business_select);
                for (EnterpriseDetailEntry entry:entryList){
                    if (entry.getKey().equals(clickTargetKey)){
                        entry.setValue(null);
                        business_select.setOnClickListener(new OnClickEvent() {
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

    //压缩图片
    public File compressPhto(File mFile) {

        // The first decode reads only the image bounds without loading pixels, so the sample size
        // can be chosen before the full decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;
        options.inJustDecodeBounds = false;
        //生成合适的缩放缩放值
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        String absPath = mFile.getAbsolutePath();
        Bitmap gressBitmap = BitmapFactory.decodeFile(absPath, options);
        // The compressed copy is a new file, so the original photo or gallery image is not
        // changed.
        File file = saveImageToGallery(gressBitmap);
        return file;
    }

    //压缩图片辅助方法
    private int caculateSampleSize(BitmapFactory.Options options, int
            reqWidth, int reqHeight) { // 原图的宽高
        // The result is always a power of two starting at 1; images not larger than the limits in
        // either direction keep 1 and are decoded at full size.
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight; //如果图片太大
        if (width > reqWidth || height > reqHeight) { //取宽高的中间值，除以指定最大值
            // Half the size is compared against the limits, so the decoded image can stay up to
            // about twice the limit; for 4000 by 3000 with limits of 600, the halves 2000 and 1500
            // give 2000, 1000 and then 500 and 375, ending at 4.
            int widthValue = width / 2;
            int heightValue = height / 2; //大于最大值的倍数
            while (widthValue / sampleSize > reqWidth || heightValue /
                    sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public File saveImageToGallery(Bitmap bmp) {
        // Each call writes a new JPEG into this folder under external storage, named with the
        // current time in milliseconds.
        String path = Environment.getExternalStorageDirectory() + "/DAYU2/Screen";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdirs();
        }
        //创建文件
        String fileName = "Screen" + "_" + System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The compression runs at the highest JPEG quality, so the size saving comes from
                // the smaller decoded bitmap, not from the JPEG setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush fails; that
                // error is then rethrown to the caller.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // A write error is rethrown, so the file is returned only once it has been written.
        return file;
    }
}
