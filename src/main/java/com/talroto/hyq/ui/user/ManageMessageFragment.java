/*
 * Shows one step of an enterprise-profile form whose fields come from the server rather than the
 * layout. initView starts the detail request through the presenter; getDetailSuccess then walks
 * the returned EnterpriseDetailEntry list and, by each entry's type, inflates a row into llRoot: a
 * text input, an image, an option picker, a date picker, or a table with an add button and a list.
 * Row listeners write edits straight back into those same entry objects, so entryList is the
 * single shared state that the next button validates and sends to saveEnterpriseDetail. Table rows
 * are added, edited or removed in AddRencaiActivity, and onActivityResult merges the result into
 * the matching row list and stores that list as the entry's value. saveSuccess then closes the
 * host activity.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.EnterpriseEntryAdapter;
import com.talroto.hyq.adapter.user.FinancialInfoAdapter;
import com.talroto.hyq.adapter.user.PolicyShareInfoAdapter;
import com.talroto.hyq.adapter.user.ProvinceLevelAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentManageMessageBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.EnterpriseEntry;
import com.talroto.hyq.model.user.FieldEntry;
import com.talroto.hyq.model.user.FinancialInfoEntry;
import com.talroto.hyq.model.user.PolicyShareInfoEntry;
import com.talroto.hyq.model.user.ProvinceLevelEntry;
import com.talroto.hyq.presenter.user.ManageMessagePresenter;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.ManageMessageView;
import com.talroto.hyq.widget.MyListView;
import com.talroto.hyq.widget.NoScrollViewPager;
import com.talroto.hyq.widget.dialog.HintDialog;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves both as the screen and as the ManageMessageView callback target, so the presenter calls
 * back into getDetailSuccess, fail and saveSuccess on this instance.
 */
public class ManageMessageFragment extends BaseFragment<ManageMessageView, ManageMessagePresenter> implements ManageMessageView {
    /**
     * Kept as a field in addition to the base class's copy so the click and dialog listeners can
     * start the load and the save.
     */
    private ManageMessagePresenter mPresenter;
    private FragmentManageMessageBinding mBinding;
    private NoScrollViewPager viewPager;
    /**
     * Each of the four table adapters is created once and holds the matching row list below by
     * reference, so later edits to the list show after notifyDataSetChanged.
     */
    private FinancialInfoAdapter financialInfoAdapter;
    private PolicyShareInfoAdapter policyShareInfoAdapter;
    private EnterpriseEntryAdapter enterpriseEntryAdapter;
    private ProvinceLevelAdapter provinceLevelAdapter;
    /**
     * Rows of the financialData table. getDetailSuccess fills it from the parsed entry value, and
     * onActivityResult adds, edits or removes rows; neither step clears it first.
     */
    private List<FinancialInfoEntry> financialInfoEntryList = new ArrayList<>();
    private List<PolicyShareInfoEntry> policyShareInfoEntryList = new ArrayList<>();
    private List<EnterpriseEntry> enterpriseEntryList = new ArrayList<>();
    private List<ProvinceLevelEntry> provinceLevelEntryList = new ArrayList<>();
    /**
     * Null until getDetailSuccess runs. If next is pressed before that, the validation loop throws
     * on null, and the catch shows the exception text instead of submitting.
     */
    private List<EnterpriseDetailEntry> entryList;
    /**
     * Option lists read from the table field definitions by field key. They stay null when no
     * field has that key, and they are handed to the table adapters with the rows.
     */
    private List<OptionFirstEntry> cyPlanList, countryEnterpriseList, cityEnterpriseList, yearList;
    /**
     * Built on the first press of next and reused afterwards, so its submit listener is attached
     * only once.
     */
    private HintDialog hintDialog;
    /**
     * Replaced on every click of an option row; it is a field so that the item listener can
     * dismiss the dialog it belongs to.
     */
    private PolicyCheckDialog dialog;
    /**
     * Glide bound to this fragment's lifecycle. Image rows in getDetailSuccess load through it, so
     * it must be set before the detail response is handled.
     */
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage_message;
    }

    @Override
    protected ManageMessagePresenter initPresenter() {
        // The presenter gets the host activity as its context and this fragment as its view.
        mPresenter = new ManageMessagePresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The cast matches the layout from getLayoutId; the binding supplies btPre, btNext and the
        // llRoot container that the rows are added to.
        mBinding = (FragmentManageMessageBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // Every setup step sits in one try, so any exception here is shown as a toast and the
        // steps after it are skipped.
        try {
            // The pager belongs to the host activity, not to this fragment's view, so the fragment
            // only works inside an activity whose view_pager is a NoScrollViewPager.
            viewPager = (NoScrollViewPager) getActivity().findViewById(R.id.view_pager);
            // The result arrives through getDetailSuccess or fail; the same argument is passed to
            // saveEnterpriseDetail below.
            mPresenter.getEnterpriseDetail(0);
            requestManager = Glide.with(this);
            mBinding.btPre.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Going back moves the host pager to page index 2.
                    viewPager.setCurrentItem(2);
                }
            });
            mBinding.btNext.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    try {
                        // A null value or an empty string counts as missing. The first
                        // required entry with no value stops the submit and shows a toast
                        // with that entry's label.
                        for (EnterpriseDetailEntry entry : entryList) {
                            if (entry.isRequire()) {
                                if (entry.getValue() == null || "".equals(entry.getValue())) {
                                    ToastTextUtil.ToastTextShort(getActivity(), entry.getLable() + "不能为空");
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                        return;
                    }
                    // The confirm dialog is created on first use. Later presses only show it
                    // again, keeping the single submit listener.
                    if (hintDialog == null) {
                        hintDialog = new HintDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog);
                        hintDialog.show();
                        hintDialog.submitTxt.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Sends the entire entryList, including values written by the row
                                // listeners and by onActivityResult; saveSuccess then finishes the
                                // activity.
                                mPresenter.saveEnterpriseDetail(entryList, 0);
                                hintDialog.dismiss();
                            }
                        });
                    } else {
                        hintDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(getActivity(), e.toString());
        }
    }

    /**
     * No-op: the fragment shows no loading, empty or content states of its own.
     */
    @Override
    public void showLoadingProgressBar(boolean isShow, String message) {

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
    public void getDetailSuccess(EnterpriseDetailResponse data) {
        try {
            // These entry objects are the same ones every row listener mutates and the submit
            // sends, so no copy is taken.
            entryList = data.getEnterpriseDetail().getManagementInfo();
            for (EnterpriseDetailEntry entry : entryList) {
                // Row type is chosen by the entry's type string; any other type adds no row. A
                // null type throws, which the catch at the end reports and which stops building
                // the rows after it.
                if (entry.getType().equals("input")) {
                    // Inflating with no parent discards the XML root's layout params, so explicit
                    // full-width, wrap-height params are passed to addView.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_input, null);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, params1);
                    TextView tv_lable = view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    EditText tv_select = view.findViewById(R.id.tv_select);
                    // The entry key is stored as the view tag so the text watcher can find its
                    // entry again.
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }
                    // mapClass picks the keyboard: digits for Integer and Long, digits with a
                    // decimal point for BigDecimal, and a phone pad capped at 11 characters for
                    // Phone. Other classes keep the layout's default input type.
                    if (entry.getMapClass().equals("Integer") || entry.getMapClass().equals("Long")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (entry.getMapClass().equals("BigDecimal")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (entry.getMapClass().equals("Phone")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                        tv_select.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                    // Sets a generic text first, which the type branch below may overwrite. For
                    // example, a Long value that Gson parsed into the Double 12345.0 is first
                    // shown as "12345.0" and then replaced with "12345".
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
                        // For Long the stored value may be a String or a number parsed by Gson.
                        // Parsing drops leading zeros, so "007" is shown as 7.
                        tv_select.setText(new BigDecimal(entry.getValue().toString()).longValue() + "");
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Phone")) {
                        tv_select.setText(entry.getValue().toString() + "");
                    }

                    TextView tv_require = view.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }
                    // Entries flagged with isUpdate 1 are drawn in the highlight color; the
                    // watcher below sets the same flag and color once the user edits.
                    if (entry.getIsUpdate() == 1) {
                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                    } else {
                        tv_select.setTextColor(Color.parseColor("#000000"));
                    }
                    // Only afterTextChanged does work; it runs after every keystroke, so the entry
                    // value tracks the field as it is typed.
                    tv_select.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Walks entryList looking for the key stored in the tag. When the key
                            // matches, it writes the text into the entry captured by this row: a
                            // plain String for String, Integer, Long and Phone, and the
                            // CommonUtils.parseAmount result for BigDecimal. The captured entry is
                            // then flagged as updated and recolored.
                            String tag = (String) tv_select.getTag();
                            for (EnterpriseDetailEntry detailEntry : entryList) {
                                if (detailEntry.getKey().equals(tag)) {
                                    if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("String")) {
                                        entry.setValue(s.toString());
                                    } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Integer")) {
                                        entry.setValue(s.toString());
                                    } else if (s.toString() != null && entry.getMapClass().equals("BigDecimal")) {
                                        entry.setValue(CommonUtils.parseAmount(s.toString()));
                                    } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Long")) {
                                        entry.setValue(s.toString());
                                    } else if (entry.getMapClass().equals("Phone")) {
                                        entry.setValue(s.toString());
                                    }
                                }
                                entry.setIsUpdate(1);
                                tv_select.setTextColor(Color.parseColor("#FF9725"));
                            }
                        }
                    });
                } else if (entry.getType().equals("img")) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_img, null);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, params1);
                    TextView tv_lable = view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_require = view.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }
                    ImageView tv_select = view.findViewById(R.id.tv_select);
                    // The entry value is passed to Glide as the load model. The row has no click
                    // listener, so image rows are display-only.
                    requestManager.load(entry.getValue()).into(tv_select);
                } else if (entry.getType().equals("select")) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, params1);
                    TextView tv_lable = view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_select = view.findViewById(R.id.tv_select);
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }
                    // A stored selection is a numeric option id that Gson read as a Double. For
                    // example, a value of 3.0 gives intValue 3 and shows the name of the option
                    // whose id is 3. A null or empty value leaves the tip as the hint.
                    List<OptionFirstEntry> options = entry.getOptions();
                    for (OptionFirstEntry optionFirstEntry : options) {
                        if ((entry.getValue() != null && !"".equals(entry.getValue())) && optionFirstEntry.getId() == ((Double) entry.getValue()).intValue())
                            tv_select.setText(optionFirstEntry.getName());

                    }
                    TextView tv_require = view.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }
                    // The whole row is clickable, not only the text view.
                    view.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            List<OptionFirstEntry> options = entry.getOptions();
                            // A new dialog is built on each click. Picking an item shows its name
                            // and stores its id as an int, so after a pick the value is no longer
                            // the Double that came from the server.
                            dialog = new PolicyCheckDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                                @Override
                                public void onItemClick(Object item) {
                                    OptionFirstEntry optionFirstEntry = (OptionFirstEntry) item;
                                    tv_select.setText(optionFirstEntry.getName());
                                    String tag = (String) tv_select.getTag();
                                    for (EnterpriseDetailEntry entryDetail : entryList) {
                                        if (entryDetail.getKey().equals(tag)) {
                                            entry.setValue(optionFirstEntry.getId());
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            dialog.setListData(options);
                        }
                    });
                } else if (entry.getType().equals("date")) {
                    // Date rows reuse the select layout. One picker is created per row and reused
                    // on every click, so it keeps the last selection.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mBinding.llRoot.addView(view, params1);
                    // The range end and initial selection are fixed here; the initial selection is
                    // replaced just below by the stored date or a default.
                    DatePicker enter_picker = new DatePicker(getActivity());
                    enter_picker.setRangeEnd(2030, 12, 31);
                    enter_picker.setSelectedItem(2019, 10, 16);
                    TextView tv_lable = view.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_select = view.findViewById(R.id.tv_select);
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
                    if (entry.getValue() != null) {
                        // The stored value must be a Double holding a timestamp; it is cut to a
                        // long and formatted by CommonUtils.timestampToDate. The substrings expect
                        // year in characters 0 to 3, month in 5 to 6 and day in 8 to 9. A shorter
                        // or different string throws and stops building the rows after it.
                        String date = CommonUtils.timestampToDate(new Double((Double) entry.getValue()).longValue());
                        tv_select.setText(date);
                        int year = Integer.parseInt(date.substring(0, 4));
                        int month = Integer.parseInt(date.substring(5, 7));
                        int day = Integer.parseInt(date.substring(8, 10));
                        enter_picker.setSelectedItem(year, month, day);
                    } else {
                        enter_picker.setSelectedItem(1985, 1, 1);
                    }
                    view.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // The listener is set again on each click, replacing the earlier one.
                            // The picked year, month and day are joined with '-', shown, and
                            // converted by CommonUtils.dateToTimestamp into the value that is
                            // saved.
                            enter_picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    tv_select.setText(year + "-" + month + "-" + day);
                                    String tag = (String) tv_select.getTag();
                                    for (EnterpriseDetailEntry entryDetail : entryList) {
                                        if (entryDetail.getKey().equals(tag)) {
                                            entry.setValue(CommonUtils.dateToTimestamp(year + "-" + month + "-" + day));
                                        }
                                    }
                                }
                            });
                            enter_picker.show();
                        }
                    });
                } else if (entry.getType().equals("table")) {
                    // Four table keys are known, each with its own row list and adapter. A table
                    // entry with any other key adds nothing to the screen.
                    if (entry.getKey().equals("financialData")) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mBinding.llRoot.addView(view, params1);
                        TextView tv_key = view.findViewById(R.id.tv_key);
                        TextView tv_add_key = view.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加数据");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Add mode sends the table key, the field definitions and
                                // modifyType "add". The result comes back to onActivityResult,
                                // which expects request code 3000.
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view.findViewById(R.id.listview);
                        if (entry.getValue() != null) {
                            // The value arrives as a list of untyped maps. Each map is turned into
                            // JSON text with org.json and read back by Gson into the typed row
                            // class. A value of any other shape throws on these casts.
                            List<Object> maps = (List<Object>) entry.getValue();
                            for (Object object : maps) {
                                Map<String, Object> map = (Map<String, Object>) object;
                                JSONObject json = new JSONObject(map);
                                Gson gson = new Gson();
                                FinancialInfoEntry financialInfoEntry = gson.fromJson(json.toString(), FinancialInfoEntry.class);
                                financialInfoEntryList.add(financialInfoEntry);
                            }
                        }
                        // The year options come from the field whose key is "year"; if no field
                        // has that key, yearList keeps its previous value.
                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("year")) {
                                yearList = fieldEntry.getOptions();
                            }
                        }
                        // On the first build the adapter is created and bound to this list view;
                        // when an adapter already exists, it is only notified.
                        if (financialInfoAdapter == null) {
                            financialInfoAdapter = new FinancialInfoAdapter(getActivity(), financialInfoEntryList, yearList);
                            listview.setAdapter(financialInfoAdapter);
                        } else {
                            financialInfoAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Edit mode sends the tapped row's own fields plus its position,
                                // which onActivityResult uses to update that row in place.
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", financialInfoEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position),3000);
                            }
                        });
                    } else if (entry.getKey().equals("policyShare")) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mBinding.llRoot.addView(view, params1);
                        TextView tv_key = view.findViewById(R.id.tv_key);
                        TextView tv_add_key = view.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加政策");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view.findViewById(R.id.listview);
                        // The three option lists for policy rows come from the fields keyed
                        // cyPlan, countryEnterprise and cityEnterprise, and are passed to the
                        // adapter with the rows.
                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("cyPlan")) {
                                cyPlanList = fieldEntry.getOptions();
                            }
                            if (fieldEntry.getKey().equals("countryEnterprise")) {
                                countryEnterpriseList = fieldEntry.getOptions();
                            }
                            if (fieldEntry.getKey().equals("cityEnterprise")) {
                                cityEnterpriseList = fieldEntry.getOptions();
                            }
                        }
                        // Same map-to-typed-row round trip as the financial table, here producing
                        // PolicyShareInfoEntry rows.
                        if (entry.getValue() != null) {
                            List<Object> maps = (List<Object>) entry.getValue();
                            for (Object object : maps) {
                                Map<String, Object> map = (Map<String, Object>) object;
                                JSONObject json = new JSONObject(map);
                                Gson gson = new Gson();
                                PolicyShareInfoEntry policyShareInfoEntry = gson.fromJson(json.toString(), PolicyShareInfoEntry.class);
                                policyShareInfoEntryList.add(policyShareInfoEntry);
                            }
                        }
                        if (policyShareInfoAdapter == null) {
                            policyShareInfoAdapter = new PolicyShareInfoAdapter(getActivity(), policyShareInfoEntryList, cyPlanList, countryEnterpriseList, cityEnterpriseList);
                            listview.setAdapter(policyShareInfoAdapter);
                        } else {
                            policyShareInfoAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", policyShareInfoEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("enterpriseCooperation")) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mBinding.llRoot.addView(view, params1);
                        TextView tv_key = view.findViewById(R.id.tv_key);
                        TextView tv_add_key = view.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加合作");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view.findViewById(R.id.listview);
                        if (entry.getValue() != null) {
                            List<Object> maps = (List<Object>) entry.getValue();
                            for (Object object : maps) {
                                Map<String, Object> map = (Map<String, Object>) object;
                                JSONObject json = new JSONObject(map);
                                Gson gson = new Gson();
                                EnterpriseEntry enterpriseEntry = gson.fromJson(json.toString(), EnterpriseEntry.class);
                                enterpriseEntryList.add(enterpriseEntry);
                            }
                        }
                        if (enterpriseEntryAdapter == null) {
                            enterpriseEntryAdapter = new EnterpriseEntryAdapter(getActivity(), enterpriseEntryList);
                            listview.setAdapter(enterpriseEntryAdapter);
                        } else {
                            enterpriseEntryAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", enterpriseEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("provinceLevelFamousBrand")) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mBinding.llRoot.addView(view, params1);
                        TextView tv_key = view.findViewById(R.id.tv_key);
                        TextView tv_add_key = view.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加品牌");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view.findViewById(R.id.listview);
                        if (entry.getValue() != null) {
                            List<Object> maps = (List<Object>) entry.getValue();
                            for (Object object : maps) {
                                Map<String, Object> map = (Map<String, Object>) object;
                                JSONObject json = new JSONObject(map);
                                Gson gson = new Gson();
                                ProvinceLevelEntry provinceLevelEntry = gson.fromJson(json.toString(), ProvinceLevelEntry.class);
                                provinceLevelEntryList.add(provinceLevelEntry);
                            }
                        }
                        if (provinceLevelAdapter == null) {
                            provinceLevelAdapter = new ProvinceLevelAdapter(getActivity(), provinceLevelEntryList);
                            listview.setAdapter(provinceLevelAdapter);
                        } else {
                            provinceLevelAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", provinceLevelEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while building leaves the rows added so far on screen, skips the rest,
            // and shows the exception text.
            ToastTextUtil.ToastTextShort(getActivity(), e.toString());
        }
    }

    @Override
    public void fail(String response) {
        // Shows the failure text passed in by the presenter for either the load or the save.
        ToastTextUtil.ToastTextShort(getActivity(), response);
    }

    @Override
    public void saveSuccess(CommonResponse data) {
        // A successful save ends the flow by closing the host activity.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 3000 && resultCode == 3000) {
                try {
                    String tag = data.getStringExtra("tag");
                    String modifyType = data.getStringExtra("modifyType");
                    // Defaults to 0 when absent; add results do not use it.
                    int position = data.getIntExtra("position", 0);
                    // A result without a tag or modifyType throws here or below, and the catch
                    // shows the exception as a toast.
                    if (tag.equals("financialData")) {
                        FinancialInfoEntry financialInfoEntry = (FinancialInfoEntry) data.getSerializableExtra("entry");
                        if (modifyType.equals("add")) {
                            financialInfoEntryList.add(financialInfoEntry);
                        } else if (modifyType.equals("modify")) {
                            // Fields are copied onto the existing row instead of replacing it, so
                            // the object the adapter holds stays the same; for example, position 1
                            // updates list element 1.
                            financialInfoEntryList.get(position).setAssetsAll(financialInfoEntry.getAssetsAll());
                            financialInfoEntryList.get(position).setFinanceSellIncome(financialInfoEntry.getFinanceSellIncome());
                            financialInfoEntryList.get(position).setFields(financialInfoEntry.getFields());
                            financialInfoEntryList.get(position).setFinanceTaxRevenue(financialInfoEntry.getFinanceTaxRevenue());
                            financialInfoEntryList.get(position).setNetAssets(financialInfoEntry.getNetAssets());
                            financialInfoEntryList.get(position).setNetIncome(financialInfoEntry.getNetIncome());
                            financialInfoEntryList.get(position).setrAndDInput(financialInfoEntry.getrAndDInput());
                            financialInfoEntryList.get(position).setYear(financialInfoEntry.getYear());
                        } else if (modifyType.equals("delete")) {
                            // position is an int, so this removes by index rather than by object.
                            financialInfoEntryList.remove(position);
                        }
                        if (financialInfoAdapter != null) {
                            financialInfoAdapter.notifyDataSetChanged();
                        }

                        for (EnterpriseDetailEntry entry : entryList) {
                            if (entry.getKey().equals(tag)) {
                                // After this the entry's value is the typed row list, not the raw
                                // maps from the server.
                                entry.setValue(financialInfoEntryList);
                            }
                        }
                    } else if (tag.equals("policyShare")) {
                        PolicyShareInfoEntry policyShareInfoEntry = (PolicyShareInfoEntry) data.getSerializableExtra("entry");
                        if (modifyType.equals("add")) {
                            policyShareInfoEntryList.add(policyShareInfoEntry);
                        } else if (modifyType.equals("modify")) {
                            // Only these five properties are copied for a policy row; any other
                            // property of the returned entry is ignored.
                            policyShareInfoEntryList.get(position).setCityEnterprise(policyShareInfoEntry.getCityEnterprise());
                            policyShareInfoEntryList.get(position).setCountryEnterprise(policyShareInfoEntry.getCountryEnterprise());
                            policyShareInfoEntryList.get(position).setFields(policyShareInfoEntry.getFields());
                            policyShareInfoEntryList.get(position).setCyPlan(policyShareInfoEntry.getCyPlan());
                            policyShareInfoEntryList.get(position).setOtherPolicy(policyShareInfoEntry.getOtherPolicy());
                        } else if (modifyType.equals("delete")) {
                            policyShareInfoEntryList.remove(position);
                        }
                        if (policyShareInfoAdapter != null) {
                            policyShareInfoAdapter.notifyDataSetChanged();
                        }
                        for (EnterpriseDetailEntry entry : entryList) {
                            if (entry.getKey().equals(tag)) {
                                entry.setValue(policyShareInfoEntryList);
                            }
                        }
                    } else if (tag.equals("enterpriseCooperation")) {
                        EnterpriseEntry enterpriseEntry = (EnterpriseEntry) data.getSerializableExtra("entry");
                        if (modifyType.equals("add")) {
                            enterpriseEntryList.add(enterpriseEntry);
                        } else if (modifyType.equals("modify")) {
                            // Cooperation edits copy agreement, content, fields and name onto the
                            // existing row.
                            enterpriseEntryList.get(position).setCooperativeAgreement(enterpriseEntry.getCooperativeAgreement());
                            enterpriseEntryList.get(position).setCooperativeContent(enterpriseEntry.getCooperativeContent());
                            enterpriseEntryList.get(position).setFields(enterpriseEntry.getFields());
                            enterpriseEntryList.get(position).setCooperativeName(enterpriseEntry.getCooperativeName());
                        } else if (modifyType.equals("delete")) {
                            enterpriseEntryList.remove(position);
                        }
                        if (enterpriseEntryAdapter != null) {
                            enterpriseEntryAdapter.notifyDataSetChanged();
                        }
                        for (EnterpriseDetailEntry entry : entryList) {
                            if (entry.getKey().equals(tag)) {
                                entry.setValue(enterpriseEntryList);
                            }
                        }
                    } else if (tag.equals("provinceLevelFamousBrand")) {
                        ProvinceLevelEntry provinceLevelEntry = (ProvinceLevelEntry) data.getSerializableExtra("entry");
                        if (modifyType.equals("add")) {
                            provinceLevelEntryList.add(provinceLevelEntry);
                        } else if (modifyType.equals("modify")) {
                            // Brand edits copy name, number and fields onto the existing row.
                            provinceLevelEntryList.get(position).setBrandName(provinceLevelEntry.getBrandName());
                            provinceLevelEntryList.get(position).setBrandNo(provinceLevelEntry.getBrandNo());
                            provinceLevelEntryList.get(position).setFields(provinceLevelEntry.getFields());
                        } else if (modifyType.equals("delete")) {
                            provinceLevelEntryList.remove(position);
                        }
                        if (provinceLevelAdapter != null) {
                            provinceLevelAdapter.notifyDataSetChanged();
                        }
                        for (EnterpriseDetailEntry entry : entryList) {
                            if (entry.getKey().equals(tag)) {
                                entry.setValue(provinceLevelEntryList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while merging is shown as a toast, and any list changes made
                    // before it remain.
                    ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                }
            }

        }
    }
}
