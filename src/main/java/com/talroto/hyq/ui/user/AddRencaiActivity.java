/*
 * Builds an edit form at runtime from a list of FieldEntry descriptors passed in the launching
 * Intent, one row per entry chosen by its type: text input, image, option select, date or PDF
 * file. Each row writes edits straight into its FieldEntry, and fieldEntries and entryList point
 * at the same list, so that list is the whole form state. Images from the camera or gallery are
 * downscaled and saved again as JPEG, then passed with the row key to the presenter for upload,
 * and uploadSuccess stores the returned URL in the matching entry. On save the values and the
 * serialized descriptors become JSON, Gson parses that into a model class chosen by the "tag"
 * extra, and the result goes back to the caller with result code 3000. initView relies on mBinding
 * already being set by initBinding.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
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
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityAddRencaiBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.CreatorInfoEntry;
import com.talroto.hyq.model.user.EnterpriseEntry;
import com.talroto.hyq.model.user.ExecutiveInfoEntry;
import com.talroto.hyq.model.user.FieldEntry;
import com.talroto.hyq.model.user.FinancialInfoEntry;
import com.talroto.hyq.model.user.FundInvestmentEntry;
import com.talroto.hyq.model.user.HighLevelPersonnelEntry;
import com.talroto.hyq.model.user.HighTechnologyPersonEntry;
import com.talroto.hyq.model.user.PolicyShareInfoEntry;
import com.talroto.hyq.model.user.ProvinceLevelEntry;
import com.talroto.hyq.model.user.ShareholderInfoEntry;
import com.talroto.hyq.model.user.TrusteeshipRecordEntry;
import com.talroto.hyq.presenter.user.AddRencaiPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.AddRencaiView;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddRencaiActivity extends BaseActivity<AddRencaiView, AddRencaiPresenter> implements AddRencaiView {

    /**
     * Picker of the date row built last; each date row also keeps its own picker in rowPicker,
     * because this field is overwritten for every later date row.
     */
    private DatePicker enter_picker;
    /**
     * Section name read from the Intent; it selects the screen title in initTitle and the model
     * class Gson builds on save.
     */
    private String tag;
    private ActivityAddRencaiBinding mBinding;
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * List received in the "fields" extra; fillContent stores this same reference in entryList, so
     * a value written through either name is seen by both.
     */
    private ArrayList<FieldEntry> fieldEntries;
    private ArrayList<FieldEntry> entryList;
    /**
     * Set to true at save time once any entry holds a non-null value, and never set back to false
     * in this class.
     */
    private boolean hasValue = false;
    /**
     * Option dialog of the select row clicked last; its item callback dismisses it through this
     * field.
     */
    private PolicyCheckDialog dialog;
    /**
     * "modify" shows the delete button; the value is sent back unchanged in the save result.
     */
    private String modifyType;
    /**
     * Index supplied by the caller (0 when absent) and returned unchanged in both the save and the
     * delete result.
     */
    private int position;
    /**
     * Request code for the gallery pick started in takePhoto.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    /**
     * Request code for the camera capture started in takeCamera; its result is read from
     * avatarFile, not from the returned Intent.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    @SuppressLint("WrongViewCast")
    private ImageView photo_select;
    /**
     * File the camera is told to write to; onActivityResult compresses and uploads it when the
     * capture returns.
     */
    private File avatarFile;
    private RequestManager requestManager;
    /**
     * Value view of the file row built last; certificate upload results are written into it.
     */
    private TextView pdf_select;
    /**
     * Key of the row whose picker or viewer was opened last; it goes with each upload so the
     * presenter can report back which field the URL belongs to.
     */
    private String clickTargetKey;
    /**
     * Kept here as well as returned to the base class, so that onActivityResult can start uploads.
     */
    private AddRencaiPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_rencai;
    }

    @Override
    protected AddRencaiPresenter initPresenter() {
        // The presenter receives this activity both as context and as its AddRencaiView, and calls
        // uploadSuccess back on it.
        mPresenter = new AddRencaiPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The cast assumes the base class inflated activity_add_rencai, the layout named by
        // getLayoutId.
        mBinding = (ActivityAddRencaiBinding) binding;
    }

    @Override
    protected void initView() {
        // Any exception while reading extras or building rows is shown as a short toast instead of
        // ending the activity.
        try {
            Intent intent = getIntent();
            requestManager = Glide.with(this);
            if (intent != null) {
                tag = intent.getStringExtra("tag");
                modifyType = intent.getStringExtra("modifyType");
                position = intent.getIntExtra("position", 0);
                // The rows are built from this list, and on save the same list is read back,
                // already holding every edit.
                fieldEntries = (ArrayList<FieldEntry>) intent.getSerializableExtra("fields");
                fillContent(fieldEntries);

                // Delete is offered only when editing an existing item; the result carries the
                // tag, "delete" and position but no entry, so the caller removes the item at that
                // position.
                if (modifyType.equals("modify")) {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                    mBinding.ivDelete.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            Intent intentDelete = new Intent();
                            intentDelete.putExtra("tag", tag);
                            intentDelete.putExtra("modifyType", "delete");
                            intentDelete.putExtra("position", position);
                            setResult(3000, intentDelete);
                            finish();
                        }
                    });
                }
            }

            mBinding.ivBack.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    finish();
                }
            });

            // Called after tag has been read from the Intent, since the title depends on it.
            initTitle();


            mBinding.tvSave.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // With no value in any entry, save closes without setResult; for example, five
                    // entries all null simply finish, and the caller receives no data.
                    for (FieldEntry entry : fieldEntries) {
                        if (entry.getValue() != null) {
                            hasValue = true;
                        }
                    }
                    if (!hasValue) {
                        finish();
                    } else {
                        try {
                            // The flat object maps each key to its value and adds a "fields" array
                            // holding every serialized entry, so the model keeps both the values
                            // and the descriptors needed to edit it again; for example key
                            // "amount" with value 12 gives {"amount":12,"fields":[...]}. An entry
                            // whose value is null gets no key, because JSONObject.put with a null
                            // value removes the mapping.
                            JSONObject jsonObject = new JSONObject();
                            Intent intent1 = new Intent();

                            JSONArray jsonArray = new JSONArray();
                            for (FieldEntry entry : fieldEntries) {
                                jsonObject.put(entry.getKey(), entry.getValue());
                                // Each entry goes through Gson and back into a JSONObject, so the
                                // array holds nested objects rather than JSON text.
                                JSONObject jsonObject1 = new JSONObject(new Gson().toJson(entry));
                                jsonArray.put(jsonObject1);
                            }
                            jsonObject.putOpt("fields", jsonArray);


                            // Each known tag maps to one model class, and each branch returns it
                            // with tag, modifyType and position under result code 3000. A tag that
                            // matches no branch sets no result and leaves the activity open.
                            if (tag.equals("creatorInfo")) {
                                CreatorInfoEntry creatorInfoEntry = new Gson().fromJson(jsonObject.toString(), CreatorInfoEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", creatorInfoEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("executiveInfo")) {
                                ExecutiveInfoEntry executiveInfoEntry = new Gson().fromJson(jsonObject.toString(), ExecutiveInfoEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", executiveInfoEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("enterpriseHighLevelPersonnel")) {
                                HighLevelPersonnelEntry highLevelPersonnelEntry = new Gson().fromJson(jsonObject.toString(), HighLevelPersonnelEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", highLevelPersonnelEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("highTechnologyPerson")) {
                                HighTechnologyPersonEntry highTechnologyPersonEntry = new Gson().fromJson(jsonObject.toString(), HighTechnologyPersonEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", highTechnologyPersonEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("trusteeshipRecord")) {
                                TrusteeshipRecordEntry trusteeshipRecordEntry = new Gson().fromJson(jsonObject.toString(), TrusteeshipRecordEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", trusteeshipRecordEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("fundInvestment")) {
                                FundInvestmentEntry fundInvestmentEntry = new Gson().fromJson(jsonObject.toString(), FundInvestmentEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", fundInvestmentEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("financialData")) {
                                FinancialInfoEntry financialInfoEntry = new Gson().fromJson(jsonObject.toString(), FinancialInfoEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", financialInfoEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("policyShare")) {
                                PolicyShareInfoEntry policyShareInfoEntry = new Gson().fromJson(jsonObject.toString(), PolicyShareInfoEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", policyShareInfoEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();

                            } else if (tag.equals("enterpriseCooperation")) {
                                EnterpriseEntry enterpriseEntry = new Gson().fromJson(jsonObject.toString(), EnterpriseEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", enterpriseEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();


                            } else if (tag.equals("provinceLevelFamousBrand")) {
                                ProvinceLevelEntry provinceLevelEntry = new Gson().fromJson(jsonObject.toString(), ProvinceLevelEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", provinceLevelEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();
                            } else if (tag.equals("shareholderInfo")) {
                                ShareholderInfoEntry enterpriseEntry = new Gson().fromJson(jsonObject.toString(), ShareholderInfoEntry.class);
                                intent1.putExtra("tag", tag);
                                intent1.putExtra("entry", enterpriseEntry);
                                intent1.putExtra("modifyType", modifyType);
                                intent1.putExtra("position", position);
                                setResult(3000, intent1);
                                finish();
                            }
                        } catch (Exception e) {
                            // JSON or Gson failures appear as a toast and the form stays open, so
                            // the user can correct the values and save again.
                            ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());
                        }
                    }

                }
            });


        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());

        }

    }

    private void initTitle() {
        try {
            // A tag with no case leaves the title defined in the layout; a null tag throws inside
            // the switch, and the catch turns that into a toast.
            switch (tag) {
                case "creatorInfo":
                    mBinding.tvTitle.setText("创始人信息");
                    break;
                case "shareholderInfo":
                    mBinding.tvTitle.setText("股东信息");
                    break;
                case "executiveInfo":
                    mBinding.tvTitle.setText("高管信息");
                    break;
                case "enterpriseHighLevelPersonnel":
                    mBinding.tvTitle.setText("高级人才");
                    break;
                case "highTechnologyPerson":
                    mBinding.tvTitle.setText("技术人才");
                    break;
                case "trusteeshipRecord":
                    mBinding.tvTitle.setText("托管备案");
                    break;
                case "fundInvestment":
                    mBinding.tvTitle.setText("基金投资");
                    break;
                case "financialData":
                    mBinding.tvTitle.setText("财务数据");
                    break;
                case "policyShare":
                    mBinding.tvTitle.setText("科技型政策享受情况");
                    break;
                case "enterpriseCooperation":
                    mBinding.tvTitle.setText("合作情况");
                    break;
                case "provinceLevelFamousBrand":
                    mBinding.tvTitle.setText("省级及以上品牌产品");
                    break;
            }
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());
        }


    }

    private void fillContent(ArrayList<FieldEntry> fields) {
        try {
            // entryList becomes the same list as fields, which the row listeners below search by
            // key.
            entryList = fields;
            for (FieldEntry entry : fields) {
                // Rows are appended to llRoot in list order; an entry whose type is none of the
                // five handled here gets no row.
                if (entry.getType().equals("input") || entry.getType().equals("textarea")) {
                    View view = getLayoutInflater().inflate(R.layout.item_company_input, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, layoutParams);


                    TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());

                    EditText tv_select = (EditText) view.findViewById(R.id.tv_select);
                    // The entry key is stored on the view and read back in the text listener to
                    // find the entry.
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }

                    // mapClass sets the keyboard: digits for Integer and Long, digits with a
                    // decimal point for BigDecimal, and a phone pad limited to 11 characters for
                    // Phone.
                    if (entry.getMapClass().equals("Integer") || entry.getMapClass().equals("Long")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (entry.getMapClass().equals("BigDecimal")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (entry.getMapClass().equals("Phone")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                        tv_select.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                    // Every non-null value is shown as text first, and the branches below then
                    // replace that text according to mapClass.
                    if (entry.getValue() != null) {
                        tv_select.setText(entry.getValue() + "");
                    }

                    if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("String")) {
                        tv_select.setText((String) entry.getValue());
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Integer")) {
                        tv_select.setText(entry.getValue() + "");
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("BigDecimal")) {
                        tv_select.setText(entry.getValue() + "");
                    } else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("Long")) {
                        // A number held as a Double, such as 1.5E9, would print in exponent form;
                        // parsing its text through BigDecimal and taking longValue shows
                        // 1500000000 instead.
                        tv_select.setText(new BigDecimal(entry.getValue().toString()).longValue() + "");
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Phone")) {
                        tv_select.setText(entry.getValue().toString() + "");
                    }


                    TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                    // INVISIBLE rather than GONE keeps the space of the marker, so labels stay
                    // aligned across rows.
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }


                    // Writes the edited text back on every change. Integer, Long and String values
                    // are stored as the typed String (an empty Integer field as null), while
                    // BigDecimal is stored as a parsed number. Phone is stored even when the text
                    // is empty.
                    tv_select.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // The loop only checks that this key exists in entryList; the new
                            // value is written to the entry this row was built for.
                            String tag = (String) tv_select.getTag();
                            for (FieldEntry detailEntry : entryList) {
                                if (detailEntry.getKey().equals(tag)) {
                                    if (editable.toString() != null && editable.toString() != "" && entry.getMapClass().equals("String")) {
                                        entry.setValue(editable.toString());
                                    } else if (editable.toString() != null && entry.getMapClass().equals("Integer")) {
                                        entry.setValue(editable.length() == 0 ? null : editable.toString());
                                    } else if (editable.toString() != null && editable.toString() != "" && entry.getMapClass().equals("BigDecimal")) {
                                        // 清空或不完整的数字不能转成 BigDecimal
                                        try {
                                            // For example, a field holding only "." stores null,
                                            // while "3.50" stores BigDecimal 3.50, so a half-typed
                                            // number never ends the edit with an exception.
                                            entry.setValue(new BigDecimal(editable.toString()));
                                        } catch (NumberFormatException e) {
                                            entry.setValue(null);
                                        }
                                    } else if (editable.toString() != null && editable.toString() != "" && entry.getMapClass().equals("Long")) {
                                        entry.setValue(editable.toString());
                                    } else if (entry.getMapClass().equals("Phone")) {
                                        entry.setValue(editable.toString());
                                    }
                                }
                            }
                        }
                    });


                } else if (entry.getType().equals("img")) {
                    View view = getLayoutInflater().inflate(R.layout.item_company_img, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, layoutParams);


                    TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }


                    // Only the entry keyed "photo" gets a clickable image; any other img entry
                    // shows just its label and required marker.
                    if (entry.getKey().equals("photo")) {

                        photo_select = (ImageView) view.findViewById(R.id.tv_select);
                        // Glide loads the stored URL into the view, with the placeholder shown
                        // while loading or when there is no value.
                        requestManager.load(entry.getValue()).placeholder(R.mipmap.icon_placeholder).into(photo_select);
                        photo_select.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                clickTargetKey = entry.getKey();
                                // With an image present, the viewer opens under request code 1001,
                                // and it can return result code 1001 to remove the image; without
                                // one, the camera and gallery menu opens.
                                if (entry.getValue() != null) {
                                    startActivityForResult(new Intent(AddRencaiActivity.this, MyImageActivity.class)
                                            .putExtra("pdfUrl", (String) entry.getValue())
                                            .putExtra("requestCode", 1001), 1001);
                                } else {
                                    openImageChooserActivity();
                                }
                            }
                        });

                    }

                } else if (entry.getType().equals("select")) {
                    View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, layoutParams);

                    TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }
                    // The stored value must be a Double, as Gson gives for a JSON number; it is
                    // truncated to int and compared with each option id, so a value of 2.0 shows
                    // the name of the option whose id is 2.
                    List<OptionFirstEntry> options1 = entry.getOptions();
                    for (OptionFirstEntry firstEntry : options1) {
                        if (entry.getValue() != null && !"".equals(entry.getValue()) && firstEntry.getId() == (new Double((Double) entry.getValue()).intValue())) {
                            tv_select.setText(firstEntry.getName());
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
                            List<OptionFirstEntry> options = entry.getOptions();
                            // A new dialog is built on every click; picking an item shows its name
                            // and stores the option id as the value.
                            dialog = new PolicyCheckDialog(AddRencaiActivity.this, R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                                @Override
                                public void onItemClick(Object item) {
                                    OptionFirstEntry selectItem = (OptionFirstEntry) item;
                                    tv_select.setText(selectItem.getName());
                                    String tag = (String) tv_select.getTag();
                                    for (FieldEntry detailEntry : entryList) {
                                        if (detailEntry.getKey().equals(tag)) {
                                            entry.setValue(selectItem.getId());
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
                } else if (entry.getType().equals("date")) {
                    View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, layoutParams);

                    // Each date row creates its own picker; rowPicker holds a final reference to
                    // it, so this row's click uses its own picker even after enter_picker is
                    // reassigned for a later row.
                    enter_picker = new DatePicker(this);
                    enter_picker.setRangeEnd(2030, 12, 31);
                    enter_picker.setSelectedItem(2019, 10, 16);
                    final DatePicker rowPicker = enter_picker;

                    TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());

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
                    if (entry.getValue() != null) {
                        // The value is an epoch timestamp held as a Double; the date text is split
                        // at fixed positions 0-4, 5-7 and 8-10, so timestampToDate must return
                        // text starting with yyyy-MM-dd.
                        long timestamp = (new Double((Double) entry.getValue()).longValue());
                        String date = CommonUtils.timestampToDate(timestamp);
                        tv_select.setText(date);
                        int year = Integer.parseInt(date.substring(0, 4));
                        int month = Integer.parseInt(date.substring(5, 7));
                        int day = Integer.parseInt(date.substring(8, 10));
                        enter_picker.setSelectedItem(year, month, day);
                    } else {
                        // With no stored value the picker opens on a fixed default day, and the
                        // row stays empty until a date is picked.
                        enter_picker.setSelectedItem(1985, 1, 1);
                    }

                    view.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // The pick listener is set again on each click, replacing the previous
                            // one; the picked parts are joined as year-month-day, shown, and
                            // stored as a timestamp from dateToTimestamp.
                            rowPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    tv_select.setText(year + "-" + month + "-" + day);
                                    String tag = (String) tv_select.getTag();
                                    for (FieldEntry detailEntry : entryList) {
                                        if (detailEntry.getKey().equals(tag)) {
                                            entry.setValue(CommonUtils.dateToTimestamp(year + "-" + month + "-" + day));
                                        }
                                    }
                                }
                            });
                            rowPicker.show();
                        }
                    });

                } else if (entry.getType().equals("file")) {
                    View view = getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, layoutParams);

                    TextView tv_lable = (TextView) view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());

                    TextView tv_require = (TextView) view.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }

                    // pdf_select is reassigned for every file row, so upload results written to it
                    // in uploadSuccess always land on the file row built last.
                    pdf_select = (TextView) view.findViewById(R.id.tv_select);
                    pdf_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        pdf_select.setHint(entry.getTip());
                    }

                    // An existing file URL is shown underlined and opens the viewer under request
                    // code 7000; without a value, a click starts the PDF chooser instead.
                    if (entry.getValue() != null) {
                        pdf_select.setText(Html.fromHtml("<u>" + (String) entry.getValue() + "</u>"));
                        pdf_select.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Recording the key before leaving the form lets the later upload
                                // result find its field.
                                clickTargetKey = entry.getKey();
                                startActivityForResult(new Intent(AddRencaiActivity.this, OpenPDFActivity.class)
                                        .putExtra("pdfUrl", (String) entry.getValue())
                                        .putExtra("requestCode", 7000), 7000);
                            }
                        });

                    } else {
                        pdf_select.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                clickTargetKey = entry.getKey();
                                pickPdf();
                            }
                        });
                    }

                }
            }

        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());
        }

    }

    private void pickPdf() {
        Intent intent = new Intent();
        // Opens any app that can return an openable PDF; the result arrives under request code
        // 400, and CommonUtils.getPickedUri reads it from the returned Intent.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        try {
            startActivityForResult(Intent.createChooser(intent, "Select Your .pdf File"), 400);
        } catch (ActivityNotFoundException ex) {
            // Without any app able to handle the chooser, the user sees a toast and no request is
            // started.
            Toast.makeText(this, "Please Install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择拍照或从相册选择图片
     */
    private void openImageChooserActivity() {
        // Both menu items close the menu first; from API 23 they ask for the runtime permission
        // through PermissionGen, and the capture or pick then starts in the annotated callbacks
        // (888 for the camera, 999 for the gallery) instead of here.
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(AddRencaiActivity.this)
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            PermissionGen.with(AddRencaiActivity.this)
                                    .addRequestCode(888)
                                    .permissions(Manifest.permission.CAMERA)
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
                            PermissionGen.with(AddRencaiActivity.this)
                                    .addRequestCode(999)
                                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            takePhoto();
                        }
                    }
                });
        // The dialog is stored in the field before it is shown, so the menu and cancel listeners
        // can dismiss it through mBottomMenuDialog.
        mBottomMenuDialog = builder.create();
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog.show();
    }

    //从相册选择
    private void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The chosen image comes back under FILE_CHOOSER_RESULT_CODE as the data Uri of the result
        // Intent.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    //拍照
    private void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is set only when external storage is present; its folder is created
        // first, since the camera cannot write into a missing directory.
        if (CommonUtils.isHasSdcard()) {
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH);
            if (!f.exists()) {
                f.mkdirs();
            }
            avatarFile = new File(Environment.getExternalStorageDirectory() + File.separator + DTApplication.IMAGE_FILE_PATH, DTApplication.IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddRencaiActivity.this, "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * These AddRencaiView callbacks have empty bodies, so presenter requests to show loading,
     * empty or content states change nothing on this screen.
     */
    @Override
    public  void showLoadingProgressBar(boolean b, String posting) {

    }

    @Override
    public  void showNoView(int type, String noView) {

    }

    @Override
    public  void showContentView() {

    }

    @Override
    public  void ResetView() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen calls the method here annotated with the same request code, as success or
        // failure of the request.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        // Of the two permission requests, only the camera one has a failure handler in this class.
        ToastTextUtil.ToastTextShort(AddRencaiActivity.this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch comes before the data null check, because a capture with EXTRA_OUTPUT
        // can return a null Intent; the photo is read from avatarFile.
        if (requestCode == FILE_CAMERA_RESULT_CODE && resultCode != RESULT_CANCELED) {
            try {
                File tempFile = compressPhto(avatarFile);
                // Compressed images go through uploadPdf with the row key; on success the
                // presenter calls uploadSuccess with the URL and that key.
                mPresenter.uploadPdf(tempFile, clickTargetKey);
            } catch (Exception e) {
                e.printStackTrace();
                ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());
            }
        }
        if (data != null) {
            // A picked PDF is uploaded as it is, with no compression, through uploadPdfFile.
            if (requestCode == 400) {
                Uri uri = CommonUtils.getPickedUri(data);
                File file = CommonUtils.getFileByUri(uri, getContentResolver());
                mPresenter.uploadPdfFile(file, clickTargetKey);

            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                Uri uri = data.getData();
                try {
                    File file = CommonUtils.getFileByUri(uri, getContentResolver());
                    // A gallery image is compressed into a new JPEG before upload, as with camera
                    // photos.
                    File tempFile = compressPhto(file);
                    mPresenter.uploadPdf(tempFile, clickTargetKey);
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(AddRencaiActivity.this, e.toString());
                }
            }

            // This checks the result code, not the request code: result 1001 from the image viewer
            // clears the value of the last clicked row, restores the empty image and makes the
            // next click open the chooser again.
            if (resultCode == 1001) {
                String imgUrl = data.getStringExtra("imgUrl");
                requestManager.load(R.mipmap.image_select).into(photo_select);
                for (FieldEntry entry : entryList) {
                    if (entry.getKey().equals(clickTargetKey)) {
                        entry.setValue(null);
                        photo_select.setOnClickListener(new OnClickEvent() {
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


    @Override
    public void uploadSuccess(String url, String key) {
        // For the photo row the URL becomes the value and is shown at once, and later clicks open
        // the viewer instead of the chooser.
        if (key.equals("photo")) {
            for (FieldEntry entry : fieldEntries) {
                if (entry.getKey().equals("photo")) {
                    entry.setValue(url);
                    requestManager.load(url).placeholder(R.mipmap.icon_placeholder).into(photo_select);
                    photo_select.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            startActivityForResult(new Intent(AddRencaiActivity.this, MyImageActivity.class)
                                    .putExtra("pdfUrl", (String) entry.getValue())
                                    .putExtra("requestCode", 1001), 1001);
                        }
                    });
                }
            }
        } else if (key.equals("uploadHighLevelPersonnelTalentCertificate") || key.equals("uploadTalentCertificate")) {
            pdf_select.setText(url);
            pdf_select.setText(Html.fromHtml("<u>" + url + "</u>"));
            pdf_select.setTextColor(Color.parseColor("#1486F0"));
            for (FieldEntry entry : entryList) {
                if (entry.getKey().equals("uploadHighLevelPersonnelTalentCertificate") || entry.getKey().equals("uploadTalentCertificate")) {
                    entry.setValue(url);
                }
            }
            pdf_select.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    startActivityForResult(new Intent(AddRencaiActivity.this, OpenPDFActivity.class)
                            .putExtra("pdfUrl", url)
                            .putExtra("requestCode", 7000), 7000);
                }
            });

        }
    }

    public File compressPhto(File mFile) {
        //获取图片的宽、高而不加载图片到内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        // options.outHeight为原始图片的高
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        String outMimeType = options.outMimeType;

        options.inJustDecodeBounds = false;
        options.inSampleSize = caculateSampleSize(options, 600, 600);
        String absPath = mFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(absPath, options);
        // The downscaled bitmap is written to a new file, and that file rather than the source
        // goes to upload.
        File file = saveImageToGallery(bitmap);
        return file;
    }

    // Compute the sample size used to decode the image at a reduced size
    private int caculateSampleSize(BitmapFactory.Options options,
                                   int reqWidth, int reqHeight) {
        // Sample size stays a power of two and is 1 when both sides are within the request.
        // Example for 4000 by 3000 against 600: the halves are 2000 and 1500; at size 1, 2000 >
        // 600 gives 2; at 2, 1000 > 600 gives 4; at 4, 500 and 375 fit, so 4 is returned and the
        // image decodes at about 1000 by 750.
        int sampleSize = 1;
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Double the sample size until half of both dimensions
            // no longer exceed the requested height and width.
            while ((halfHeight / sampleSize) > reqHeight
                    || (halfWidth / sampleSize) > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;

    }

    /**
     * Each call writes a new file named from the current milliseconds. A failed write is logged
     * and rethrown as a RuntimeException, which the callers in onActivityResult catch.
     */
    public File saveImageToGallery(Bitmap bmp) {
        //生成路径
        String root = Environment.getExternalStorageDirectory() + "/" + "DAYU2/" + "Screen";
        String fileName = null;
        //创建文件夹
        File fileFolder = new File(root);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        fileName = "Screen_" + timeStamp + ".jpg";
        //新建文件
        File file = new File(fileFolder, fileName);
        //写入文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 means the size reduction comes only from the sampling in
                // compressPhto.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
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

}
