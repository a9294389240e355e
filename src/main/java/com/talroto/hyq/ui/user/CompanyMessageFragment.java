/*
 * Builds an editable form at runtime from a list of field descriptors that the presenter returns,
 * then sends the edited list back. initView asks the presenter for the detail, and
 * getDetailSuccess walks the returned EnterpriseDetailEntry list, inflating one row per entry into
 * llRoot; the entry's type, and for radio and table entries its key, decides the row kind. Each
 * row's handlers write the user's edits straight into the same entry objects and set isUpdate to
 * 1, so entryList is the shared state that the Next button checks and saves. Table rows are edited
 * in AddRencaiActivity. onActivityResult folds each result into a per-table list and then stores
 * that list as the matching entry's value.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.CreatorInfoAdapter;
import com.talroto.hyq.adapter.user.ExecutiveInfoAdapter;
import com.talroto.hyq.adapter.user.FundInvestmentAdapter;
import com.talroto.hyq.adapter.user.HighLevelPersonnelAdapter;
import com.talroto.hyq.adapter.user.HighTechnologyPersonnelAdapter;
import com.talroto.hyq.adapter.user.ShareholderInfoAdapter;
import com.talroto.hyq.adapter.user.TrusteeshipRecordAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentCompanyMessageBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.CreatorInfoEntry;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.ExecutiveInfoEntry;
import com.talroto.hyq.model.user.FieldEntry;
import com.talroto.hyq.model.user.FinanceIngEntry;
import com.talroto.hyq.model.user.FundInvestmentEntry;
import com.talroto.hyq.model.user.HighLevelPersonnelEntry;
import com.talroto.hyq.model.user.HighTechnologyPersonEntry;
import com.talroto.hyq.model.user.ShareholderInfoEntry;
import com.talroto.hyq.model.user.TrusteeshipRecordEntry;
import com.talroto.hyq.presenter.user.CompanyMessagePresenter;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.CompanyMessageView;
import com.talroto.hyq.widget.MyListView;
import com.talroto.hyq.widget.NoScrollViewPager;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is the view half of a presenter pair. BaseFragment is typed with the
 * CompanyMessageView interface and CompanyMessagePresenter, initPresenter supplies the presenter,
 * and the presenter reports back through getDetailSuccess, saveSuccess and fail.
 */
public class CompanyMessageFragment extends BaseFragment<CompanyMessageView, CompanyMessagePresenter> implements CompanyMessageView {

    /**
     * Set in initBinding. initView reaches btPre and btNext through it, and getDetailSuccess
     * reaches llRoot, the container that every built row is appended to.
     */
    private FragmentCompanyMessageBinding mBinding;
    /**
     * Holds the same instance that initPresenter returns to the base class. initView uses it to
     * request the detail, and the Next handler uses it to save.
     */
    private CompanyMessagePresenter mPresenter;
    /**
     * The descriptor list from the latest detail response. Row handlers and onActivityResult
     * change entries inside it in place, and the Next handler checks and saves this same list, so
     * an edit reaches the save only through these objects. It is null until getDetailSuccess runs.
     */
    private List<EnterpriseDetailEntry> entryList;
    /**
     * A Glide request manager tied to this fragment's lifecycle through Glide.with(this). img rows
     * use it, and it is handed to the creator table's adapter.
     */
    private RequestManager requestManager;
    /**
     * Every date row reassigns it, so after building it holds only the last date row's picker.
     * Each row's click handler uses the picker it captured instead.
     */
    private DatePicker enter_picker;
    /**
     * Each field holds the most recently created dialog of its kind so that the dialog's own item
     * listener can dismiss it. select rows and the first level of multiSelect rows share dialog,
     * childDialog serves the second level, and the other two serve the financing row.
     */
    private PolicyCheckDialog dialog, childDialog, is_rongzi_dialog, rongzi_lunshu_dialog;
    /**
     * A typed copy of the financing entry's value, parsed while that row is built. The financing
     * handlers read this field, not a local copy, change it, and store the object itself back as
     * the entry's value. Each isGetFinancing entry reassigns it.
     */
    private FinanceIngEntry financeIngEntry;
    /**
     * Option lists taken from table entries' fields by field key (education, identityType,
     * shareholderType and so on) while rows are built. Each one is passed to its table's adapter
     * when that adapter is first created, and it stays null if no field with that key exists.
     */
    private List<OptionFirstEntry> cretexueliList;
    private List<OptionFirstEntry> creteshenfenleibieList;
    private List<OptionFirstEntry> shenfenList;
    private List<OptionFirstEntry> seniorxueliList;
    private List<OptionFirstEntry> highLevelPersonnelxueliList;
    private List<OptionFirstEntry> rencairendingList;
    private List<OptionFirstEntry> highTechnologyxueliList;
    private List<OptionFirstEntry> managerTypeList;
    private List<OptionFirstEntry> workStateList;
    /**
     * Each table kind pairs an adapter with a backing list that lives as long as the fragment.
     * getDetailSuccess appends the server rows to the list, and onActivityResult adds, edits or
     * removes items in it. The list object itself then becomes the table entry's value, so the
     * adapter and the saved entry work on the same items.
     */
    private CreatorInfoAdapter creatorInfoAdapter;
    private List<CreatorInfoEntry> creatorInfoEntryList = new ArrayList<>();
    private ExecutiveInfoAdapter executiveInfoAdapter;
    private List<ExecutiveInfoEntry> executiveInfoEntryList = new ArrayList<>();

    private HighLevelPersonnelAdapter highLevelPersonnelAdapter;
    private List<HighLevelPersonnelEntry> highLevelPersonnelEntryList = new ArrayList<>();

    private HighTechnologyPersonnelAdapter highTechnologyPersonnelAdapter;
    private List<HighTechnologyPersonEntry> highTechnologyPersonEntry = new ArrayList<>();

    private TrusteeshipRecordAdapter trusteeshipRecordAdapter;
    private List<TrusteeshipRecordEntry> trusteeshipRecordEntryList = new ArrayList<>();

    private FundInvestmentAdapter fundInvestmentAdapter;
    private List<FundInvestmentEntry> fundInvestmentEntryList = new ArrayList<>();

    private ShareholderInfoAdapter shareholderInfoAdapter;
    private List<ShareholderInfoEntry> shareholderEntryList = new ArrayList<>();

    /**
     * Looked up in the hosting activity's layout, not in this fragment's. The cast expects that
     * view to be a NoScrollViewPager, and the back button and saveSuccess switch its pages.
     */
    private NoScrollViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_message;
    }

    @Override
    protected CompanyMessagePresenter initPresenter() {
        mPresenter = new CompanyMessagePresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentCompanyMessageBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        viewPager = (NoScrollViewPager) getActivity().findViewById(R.id.view_pager);
        // The Next handler passes the same argument 0 to saveEnterpriseDetail.
        mPresenter.getEnterpriseDetail(0);
        requestManager = Glide.with(this);
        mBinding.btPre.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Jumps the pager to page index 1 without saving, so any edits remain only in
                // entryList.
                viewPager.setCurrentItem(1);
            }
        });

        // Checks the required entries first and saves the whole list only if none of them is
        // empty. Nothing is sent while a required value is missing.
        mBinding.btNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    // Entries are checked in list order, which is also their order on screen, so
                    // only the topmost empty required field is reported. For example, if the
                    // second and fifth rows are both required and empty, only the second row's
                    // label appears in the toast.
                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.isRequire()) {
                            // Null and an empty string count as missing. 0 or an empty list
                            // passes this check.
                            if (enterpriseDetailEntry.getValue() == null || "".equals(enterpriseDetailEntry.getValue())) {
                                // The toast is the entry's label followed by a fixed suffix. The
                                // return ends the click before any save is attempted.
                                ToastTextUtil.ToastTextShort(getActivity(), enterpriseDetailEntry.getLable() + "不能为空");
                                return;
                            }
                        }
                    }
                    // Sends every entry, changed or not. This includes table entries whose values
                    // onActivityResult replaced with typed lists. On success, saveSuccess moves
                    // the pager forward.
                    mPresenter.saveEnterpriseDetail(entryList, 0);
                } catch (Exception e) {
                    // Any exception from the check or the save call ends up as a toast of the
                    // exception text. One example is entryList still being null because the detail
                    // has not arrived yet.
                    ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                }
            }
        });
    }

    /**
     * These four view callbacks have empty bodies, so the loading, empty, content and reset states
     * cause no change in this fragment's UI.
     */
    @Override
    public void showLoadingProgressBar(boolean show, String msg) {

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

    @Override
    public void getDetailSuccess(EnterpriseDetailResponse data) {
        try {
            // Replaces the shared list as a whole. Handlers look up keys in whatever list this
            // field holds at the moment they fire.
            entryList = data.getEnterpriseDetail().getProjectInfo();
            for (final EnterpriseDetailEntry entry : entryList) {
                // The dispatch uses the entry's type text. A type that no branch matches, or a
                // radio or table entry whose key matches none of the listed keys, gets no row, but
                // it stays in entryList and is saved as received.
                if (entry.getType().equals("input") || entry.getType().equals("textarea")) {
                    // Inflated without a parent, so the row takes its layout params from the
                    // addView call below.
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_company_input, null);
                    // -1 and -2 are LinearLayout.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so
                    // each row fills the width and wraps its height.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    mBinding.llRoot.addView(view1, layoutParams1);
                    final TextView tv_lable = view1.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    final EditText tv_select = view1.findViewById(R.id.tv_select);
                    // The key tag lets the watcher find this row's entry in entryList by key.
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }
                    // mapClass picks the keyboard. Integer and Long get whole numbers, BigDecimal
                    // gets decimals, and Phone gets a phone pad capped at 11 characters. Any other
                    // class, String included, keeps the layout's default input type.
                    if (entry.getMapClass().equals("Integer") || entry.getMapClass().equals("Long")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (entry.getMapClass().equals("BigDecimal")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (entry.getMapClass().equals("Phone")) {
                        tv_select.setInputType(InputType.TYPE_CLASS_PHONE);
                        tv_select.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                    // The first fill shows any non-null value through string concatenation, so a
                    // Double 5.0 appears as "5.0". The chain below may then overwrite it, but only
                    // the Long branch produces different text, turning 5.0 into "5".
                    if (entry.getValue() != null) {
                        tv_select.setText(entry.getValue() + "");
                    }
                    // For String, Integer, BigDecimal and Phone, these branches set the same text
                    // that the line above already set. The String branch casts the value to String
                    // first.
                    if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("String")) {
                        tv_select.setText((String) entry.getValue());
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Integer")) {
                        tv_select.setText(entry.getValue() + "");
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("BigDecimal")) {
                        tv_select.setText(entry.getValue() + "");
                    } else if (entry.getValue() != null && !"".equals(entry.getValue()) && entry.getMapClass().equals("Long")) {
                        // The value may be a String such as "0012" or a number parsed by Gson; both
                        // are shown as a whole number, for example "12". Text that is not a number
                        // throws, and the outer catch then stops building the remaining rows.
                        tv_select.setText(new BigDecimal(entry.getValue().toString()).longValue() + "");
                    } else if (entry.getValue() != null && entry.getValue() != "" && entry.getMapClass().equals("Phone")) {
                        tv_select.setText(entry.getValue() + "");
                    }
                    // INVISIBLE, unlike GONE, keeps the marker's space, so labels line up whether
                    // or not a row is required.
                    TextView tv_require = view1.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }

                    // Every row kind applies the same rule: isUpdate 1 shows the value in the
                    // highlight colour, and any other value shows it in black. Rows that the
                    // server or this screen marked as changed therefore stand out.
                    if (entry.getIsUpdate() == 1) {
                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                    } else {
                        tv_select.setTextColor(Color.parseColor("#000000"));
                    }
                    // The watcher is attached after the initial setText calls, so filling in the
                    // stored value does not mark the row changed. Every later edit does, including
                    // clearing the field.
                    tv_select.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String key = (String) tv_select.getTag();
                            // Scans entryList for the entry whose key equals the tag, then writes
                            // into the captured entry. Integer and Long values are stored as the
                            // typed text, not as numbers. BigDecimal goes through
                            // CommonUtils.parseAmount, and Phone stores the raw text.
                            for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                if (enterpriseDetailEntry.getKey().equals(key)) {
                                    // The captured entry is written, not enterpriseDetailEntry.
                                    // The two are the same object whenever keys are unique,
                                    // because the tag was set from this entry's key.
                                    if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("String")) {
                                        entry.setValue(s.toString());
                                    } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Integer")) {
                                        entry.setValue(s.toString());
                                    } else if (entry.getMapClass().equals("BigDecimal")) {
                                        // BigDecimal text goes through parseAmount on every
                                        // change, with no empty-text guard, unlike the String,
                                        // Integer and Long branches.
                                        entry.setValue(CommonUtils.parseAmount(s.toString()));
                                    } else if (s.toString() != null && s.toString() != "" && entry.getMapClass().equals("Long")) {
                                        entry.setValue(s.toString());
                                    } else if (entry.getMapClass().equals("Phone")) {
                                        entry.setValue(s.toString());
                                    }
                                }
                                // These two lines run on every pass of the loop, whatever the key,
                                // so any edit marks this row's entry as changed and recolours its
                                // text.
                                entry.setIsUpdate(1);
                                tv_select.setTextColor(Color.parseColor("#FF9725"));

                            }
                        }
                    });

                } else if (entry.getType().equals("img")) {
                    // img rows are display only. The value is handed to Glide as the image source,
                    // and no click handler is attached.
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_company_img, null);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    mBinding.llRoot.addView(view1, layoutParams1);
                    final TextView tv_lable = view1.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    TextView tv_require = view1.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }
                    final ImageView tv_select = view1.findViewById(R.id.tv_select);
                    // Glide loads into the ImageView asynchronously, so the image can appear after
                    // the rest of the form has been built.
                    requestManager.load(entry.getValue()).into(tv_select);
                } else if (entry.getType().equals("select")) {
                    // select rows use the item_company_select layout, which date rows also use.
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    mBinding.llRoot.addView(view1, layoutParams1);
                    final TextView tv_lable = view1.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    final TextView tv_select = view1.findViewById(R.id.tv_select);
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }
                    // Shows the name of the option whose id equals the stored value. The value is
                    // cast to Double, the type Gson gives JSON numbers in untyped maps, and
                    // truncated to an int, so 3.0 selects option id 3. If several options share an
                    // id, the last one wins.
                    for (OptionFirstEntry optionFirstEntry : entry.getOptions()) {
                        if (entry.getValue() != null && !"".equals(entry.getValue()) && optionFirstEntry.getId() == new Double((Double) entry.getValue()).intValue()) {
                            tv_select.setText(optionFirstEntry.getName());
                        }
                    }
                    TextView tv_require = view1.findViewById(R.id.tv_require);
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
                    // The whole row is clickable. Each click builds a new dialog that lists the
                    // entry's options and stores it in the shared dialog field so its listener can
                    // dismiss it.
                    view1.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            final List<OptionFirstEntry> optionFirstEntries = entry.getOptions();
                            dialog = new PolicyCheckDialog<>(getActivity(), R.style.Theme_Light_NoTitle_Dialog,
                                    new PolicyCheckDialog.OnCloseListener() {
                                        @Override
                                        public void onItemClick(Object item) {
                                            OptionFirstEntry optionFirstEntry = (OptionFirstEntry) item;
                                            // The name is shown at once. The id is stored only if
                                            // a matching key is found in entryList.
                                            tv_select.setText(optionFirstEntry.getName());
                                            String key = (String) tv_select.getTag();
                                            for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                                if (enterpriseDetailEntry.getKey().equals(key)) {
                                                    // The option id is stored as an int, replacing
                                                    // whatever the server sent, and the row is marked as
                                                    // changed.
                                                    entry.setValue(optionFirstEntry.getId());
                                                    entry.setIsUpdate(1);
                                                    tv_select.setTextColor(Color.parseColor("#FF9725"));
                                                }
                                            }
                                            // Dismisses the dialog held in the field, which is the
                                            // one just shown unless another select dialog was
                                            // created after it.
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                            // The option list and title are supplied after show(), on the dialog
                            // that is already displayed.
                            dialog.setListData(optionFirstEntries);
                            dialog.setTitle(entry.getLable());
                        }
                    });
                } else if (entry.getType().equals("radio")) {
                    // Only the isInPark and isGetFinancing keys have radio layouts. They store
                    // values of different shapes: a plain 0 or 1 for the first, and a financing
                    // object for the second.
                    if (entry.getKey().equals("isInPark")) {
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_radio, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        final TextView tv_lable = view2.findViewById(R.id.tv_lable);
                        tv_lable.setText(entry.getLable());
                        final TextView tv_select = view2.findViewById(R.id.tv_select);
                        tv_select.setTag(entry.getKey());
                        if (!TextUtils.isEmpty(entry.getTip())) {
                            tv_select.setHint(entry.getTip());
                        }
                        // The checkbox stores 1 when checked and 0 when cleared. Toggling it does
                        // not set isUpdate or recolour the row.
                        CheckBox cb = view2.findViewById(R.id.cb);
                        // The listener is set before the box is initialised below. Android calls
                        // it only when the checked state actually changes, so the initial
                        // setChecked writes 0 or 1 only if it flips the box from its layout state.
                        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    entry.setValue(1);
                                } else {
                                    entry.setValue(0);
                                }
                            }
                        });
                        TextView tv_require = view2.findViewById(R.id.tv_require);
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
                        // A value of 1.0, cast from Double and truncated to a long, checks the
                        // box. Any other number, or null, leaves it unchecked.
                        if (entry.getValue() != null) {
                            if (new Double((Double) entry.getValue()).longValue() == 1) {
                                cb.setChecked(true);
                            } else {
                                cb.setChecked(false);
                            }
                        } else {
                            cb.setChecked(false);
                        }
                    } else if (entry.getKey().equals("isGetFinancing")) {
                        // The financing row combines a yes/no picker, an amount field and a round
                        // picker inside ll_rongzi, and all three are backed by one
                        // FinanceIngEntry.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_radio_financ, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);

                        final TextView tv_lable = view2.findViewById(R.id.tv_lable);
                        tv_lable.setText(entry.getLable());
                        final TextView tv_select = view2.findViewById(R.id.tv_select);
                        tv_select.setTag(entry.getKey());
                        if (!TextUtils.isEmpty(entry.getTip())) {
                            tv_select.setHint(entry.getTip());
                        }
                        TextView tv_require = view2.findViewById(R.id.tv_require);
                        if (entry.isRequire()) {
                            tv_require.setVisibility(View.VISIBLE);
                        } else {
                            tv_require.setVisibility(View.INVISIBLE);
                        }
                        final LinearLayout ll_parent = view2.findViewById(R.id.ll_parent);
                        final LinearLayout ll_rongzi = view2.findViewById(R.id.ll_rongzi);
                        final TextView tv_rongzi_jine = view2.findViewById(R.id.tv_rongzi_jine);
                        // The value arrives as a map. It is turned into JSON text through
                        // JSONObject and parsed by Gson into FinanceIngEntry, which gives typed
                        // access to isGetFinancing, financingNum and financingGrage.
                        JSONObject jsonObject = new JSONObject((Map) entry.getValue());
                        financeIngEntry = new Gson().fromJson(jsonObject.toString(), FinanceIngEntry.class);
                        // Only isGetFinancing equal to 1 shows the yes label and reveals the
                        // amount and round section. 0, any other number, or null shows the no
                        // label and hides the section.
                        if (financeIngEntry.getIsGetFinancing() != null) {
                            if (financeIngEntry.getIsGetFinancing() == 1) {
                                tv_select.setText("是");
                                ll_rongzi.setVisibility(View.VISIBLE);
                            } else {
                                tv_select.setText("否");
                                ll_rongzi.setVisibility(View.GONE);
                            }
                        } else {
                            tv_select.setText("否");
                            ll_rongzi.setVisibility(View.GONE);
                        }
                        // The amount is shown through string concatenation, and only when one is
                        // stored. Otherwise the field keeps its layout text.
                        if (financeIngEntry.getFinancingNum() != null) {
                            tv_rongzi_jine.setText("" + financeIngEntry.getFinancingNum());
                        }

                        // Attached after the initial text is set, so loading the row does not mark
                        // it changed.
                        tv_rongzi_jine.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The key comes from the yes/no label's tag, which holds this
                                // financing entry's key.
                                String key = (String) tv_select.getTag();
                                // An empty field, or text that is not yet a number (a lone "."),
                                // stores null; otherwise the text is parsed as a double, so "1.5"
                                // becomes 1.5.
                                try {
                                    financeIngEntry.setFinancingNum(TextUtils.isEmpty(s) ? null : Double.parseDouble(s.toString()));
                                } catch (NumberFormatException e) {
                                    financeIngEntry.setFinancingNum(null);
                                }
                                // Stores the FinanceIngEntry object itself, not a map, as the
                                // value of the entry whose key matches. The amount field alone is
                                // recoloured.
                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                    if (enterpriseDetailEntry.getKey().equals(key)) {
                                        enterpriseDetailEntry.setValue(financeIngEntry);
                                        entry.setIsUpdate(1);
                                        tv_rongzi_jine.setTextColor(Color.parseColor("#FF9725"));
                                    }
                                }
                            }
                        });
                        // The yes/no choices are rebuilt on each click, with ids 1 and 0. The
                        // chosen id becomes isGetFinancing.
                        ll_parent.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                List<OptionFirstEntry> optionFirstEntries = new ArrayList<>();
                                OptionFirstEntry optionFirstEntry1 = new OptionFirstEntry();
                                optionFirstEntry1.setId(1);
                                optionFirstEntry1.setName("是");
                                OptionFirstEntry optionFirstEntry2 = new OptionFirstEntry();
                                optionFirstEntry2.setId(0);
                                optionFirstEntry2.setName("否");
                                optionFirstEntries.add(optionFirstEntry1);
                                optionFirstEntries.add(optionFirstEntry2);
                                is_rongzi_dialog = new PolicyCheckDialog<>(getActivity(), R.style.Theme_Light_NoTitle_Dialog,
                                        new PolicyCheckDialog.OnCloseListener() {
                                            @Override
                                            public void onItemClick(Object item) {
                                                OptionFirstEntry optionFirstEntry = (OptionFirstEntry) item;
                                                tv_select.setText(optionFirstEntry.getName());
                                                String key = (String) tv_select.getTag();

                                                // Changing the answer resets the round and amount to
                                                // null on the object, so the stored value for a new
                                                // answer starts without the earlier financing
                                                // details.
                                                financeIngEntry.setIsGetFinancing(optionFirstEntry.getId());
                                                financeIngEntry.setFinancingGrage(null);
                                                financeIngEntry.setFinancingNum(null);

                                                // Id 0 hides the amount and round section, and any
                                                // other id shows it.
                                                if (optionFirstEntry.getId() == 0) {
                                                    ll_rongzi.setVisibility(View.GONE);
                                                } else {
                                                    ll_rongzi.setVisibility(View.VISIBLE);
                                                }

                                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                                    if (enterpriseDetailEntry.getKey().equals(key)) {
                                                        // Sets isUpdate on the matching entry, which is the
                                                        // same object as entry when keys are unique.
                                                        enterpriseDetailEntry.setValue(financeIngEntry);
                                                        enterpriseDetailEntry.setIsUpdate(1);
                                                        tv_select.setTextColor(Color.parseColor("#FF9725"));

                                                    }
                                                }
                                                is_rongzi_dialog.dismiss();
                                            }
                                        });
                                is_rongzi_dialog.show();
                                is_rongzi_dialog.setListData(optionFirstEntries);
                                is_rongzi_dialog.setTitle("是否融资");
                            }
                        });
                        final LinearLayout ll_rongzu_lunshu = view2.findViewById(R.id.ll_rongzu_lunshu);
                        final TextView tv_rongzu_lunshu = view2.findViewById(R.id.tv_rongzu_lunshu);
                        // The round options come from the entry's second field, at index 1. With
                        // fewer than two fields this throws, and the outer catch stops building
                        // the remaining rows.
                        for (OptionFirstEntry optionFirstEntry : entry.getFields().get(1).getOptions()) {
                            // Shows the name of the round option whose id equals the stored grade,
                            // if a grade is stored.
                            if (financeIngEntry.getFinancingGrage() != null && financeIngEntry.getFinancingGrage() == optionFirstEntry.getId()) {
                                tv_rongzu_lunshu.setText(optionFirstEntry.getName());
                            }
                        }
                        ll_rongzu_lunshu.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Options are read from the entry at click time, so the dialog
                                // lists whatever the second field holds then.
                                final List<OptionFirstEntry> optionFirstEntries = entry.getFields().get(1).getOptions();

                                rongzi_lunshu_dialog = new PolicyCheckDialog<>(getActivity(), R.style.Theme_Light_NoTitle_Dialog,
                                        new PolicyCheckDialog.OnCloseListener() {
                                            @Override
                                            public void onItemClick(Object item) {
                                                OptionFirstEntry optionFirstEntry = (OptionFirstEntry) item;
                                                tv_rongzu_lunshu.setText(optionFirstEntry.getName());
                                                // The key comes from the yes/no label's tag, so a
                                                // round choice updates the same financing entry as
                                                // the other two controls.
                                                String key = (String) tv_select.getTag();
                                                financeIngEntry.setFinancingGrage(optionFirstEntry.getId());
                                                for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                                    if (enterpriseDetailEntry.getKey().equals(key)) {
                                                        enterpriseDetailEntry.setValue(financeIngEntry);
                                                        enterpriseDetailEntry.setIsUpdate(1);
                                                        tv_rongzu_lunshu.setTextColor(Color.parseColor("#FF9725"));
                                                    }
                                                }
                                                rongzi_lunshu_dialog.dismiss();
                                            }
                                        });
                                rongzi_lunshu_dialog.show();
                                rongzi_lunshu_dialog.setListData(optionFirstEntries);
                                rongzi_lunshu_dialog.setTitle("融资轮数");
                            }
                        });
                        // One colour rule covers all three parts at once, because they share one
                        // entry and one isUpdate flag.
                        if (entry.getIsUpdate() == 1) {
                            tv_select.setTextColor(Color.parseColor("#FF9725"));
                            tv_rongzi_jine.setTextColor(Color.parseColor("#FF9725"));
                            tv_rongzu_lunshu.setTextColor(Color.parseColor("#FF9725"));
                        } else {
                            tv_select.setTextColor(Color.parseColor("#000000"));
                            tv_rongzi_jine.setTextColor(Color.parseColor("#000000"));
                            tv_rongzu_lunshu.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                } else if (entry.getType().equals("multiSelect")) {
                    // multiSelect rows pick a first-level option and then, when that option has
                    // children, a second-level one. The value is a list whose element 0 is the
                    // first-level id and element 1 the second-level id.
                    View view3 = getActivity().getLayoutInflater().inflate(R.layout.item_company_multiselect, null);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                    mBinding.llRoot.addView(view3, layoutParams3);
                    final TextView tv_lable = view3.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    final LinearLayout ll_parent = view3.findViewById(R.id.ll_parent);
                    final LinearLayout ll_child = view3.findViewById(R.id.ll_child);
                    // Each label is looked up inside its own container, so the parent and child
                    // texts are addressed separately.
                    final TextView tv_select = ll_parent.findViewById(R.id.tv_select);
                    final TextView tv_select_child = ll_child.findViewById(R.id.tv_select_child);
                    final LinearLayout ll_child_parent = view3.findViewById(R.id.ll_child_parent);

                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                        // The same tip serves as the hint for both levels.
                        tv_select_child.setHint(entry.getTip());
                    }

                    TextView tv_require = view3.findViewById(R.id.tv_require);
                    if (entry.isRequire()) {
                        tv_require.setVisibility(View.VISIBLE);
                    } else {
                        tv_require.setVisibility(View.INVISIBLE);
                    }
                    // Both levels share the entry's isUpdate flag, so they are always coloured
                    // together.
                    if (entry.getIsUpdate() == 1) {
                        tv_select.setTextColor(Color.parseColor("#FF9725"));
                        tv_select_child.setTextColor(Color.parseColor("#FF9725"));
                    } else {
                        tv_select.setTextColor(Color.parseColor("#000000"));
                        tv_select_child.setTextColor(Color.parseColor("#000000"));
                    }
                    if (entry.getValue() != null) {
                        try {

                            // multiSelectList is one field shared by every multiSelect row. Each
                            // row assigns it while building, and the click handlers keep the
                            // reference taken at build time.
                            multiSelectList = (List<Integer>) entry.getValue();

                            // A default of 0 stands for no choice. One element sets only the first
                            // level, while two or more set both and show the second-level area.
                            // For example, a stored list [4, 12] shows option 4's name and, among
                            // its children, child 12's name. Elements after the second are
                            // ignored.
                            int level_one_id = 0;
                            int level_two_id = 0;
                            if (multiSelectList.size() == 1) {
                                // Each element is turned into text and then into an int by
                                // CommonUtils.string2int.
                                level_one_id = CommonUtils.string2int("" + String.valueOf(multiSelectList.get(0)));
                            }
                            if (multiSelectList.size() > 1) {
                                level_one_id = CommonUtils.string2int("" + String.valueOf(multiSelectList.get(0)));
                                level_two_id = CommonUtils.string2int("" + String.valueOf(multiSelectList.get(1)));
                                ll_child_parent.setVisibility(View.VISIBLE);
                            }
                            // When only one id is stored, level_two_id stays 0, so a child whose
                            // id is 0 still has its name shown. The matched option's children are
                            // iterated, so null children throw here, and the inner catch below
                            // handles it.
                            for (OptionFirstEntry optionFirstEntry : entry.getOptions()) {
                                if (optionFirstEntry.getId() == level_one_id) {
                                    tv_select.setText(optionFirstEntry.getName());
                                    for (OptionFirstEntry optionFirstEntry1 : optionFirstEntry.getChildren()) {
                                        if (optionFirstEntry1.getId() == level_two_id) {
                                            tv_select_child.setText(optionFirstEntry1.getName());
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // This inner catch only shows a toast, so a malformed value leaves the
                            // row in place and clickable, with whatever text was set before the
                            // failure.
                            ToastTextUtil.ToastTextShort(getActivity(), e.toString());
                        }
                    } else {
                        // With no stored value, the row starts from a fresh empty list.
                        multiSelectList = new ArrayList<>();
                    }
                    // The parent and child handlers below both receive this local, so a pick on
                    // one row never writes into another row's list.
                    final List<Integer> rowSelectList = multiSelectList;

                    ll_parent.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            final List<OptionFirstEntry> optionFirstEntries = entry.getOptions();

                            // A new dialog is built on each click from the entry's first-level
                            // options.
                            dialog = new PolicyCheckDialog<>(getActivity(), R.style.Theme_Light_NoTitle_Dialog,
                                    new PolicyCheckDialog.OnCloseListener() {
                                        @Override
                                        public void onItemClick(Object item) {
                                            OptionFirstEntry optionFirstEntry = (OptionFirstEntry) item;
                                            tv_select.setText(optionFirstEntry.getName());
                                            String key = (String) tv_select.getTag();
                                            for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                                if (enterpriseDetailEntry.getKey().equals(key)) {
                                                    // The picked id replaces the list's contents so the
                                                    // loader, which reads element 0 as the first level,
                                                    // sees it there. Any earlier second-level id is
                                                    // dropped.
                                                    rowSelectList.clear();
                                                    rowSelectList.add(optionFirstEntry.getId());
                                                    // The list object itself becomes the value here. The
                                                    // child picker stores JSON text instead, so the
                                                    // value's type depends on which level was picked
                                                    // last.
                                                    entry.setValue(rowSelectList);
                                                    entry.setIsUpdate(1);
                                                    tv_select.setTextColor(Color.parseColor("#FF9725"));
                                                }
                                            }
                                            dialog.dismiss();

                                            // A new parent choice clears the old child name. If
                                            // the option has children, setChildView rebinds the
                                            // child picker to them and shows the child area;
                                            // otherwise the area is hidden.
                                            tv_select_child.setText("");
                                            if (optionFirstEntry.getChildren() != null) {
                                                setChildView(optionFirstEntry.getChildren(), ll_child, tv_select_child, rowSelectList, entry);
                                                ll_child_parent.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_child_parent.setVisibility(View.GONE);
                                            }

                                        }
                                    });
                            dialog.show();
                            dialog.setListData(optionFirstEntries);
                            dialog.setTitle(entry.getLable());
                        }
                    });
                } else if (entry.getType().equals("date")) {
                    // Date rows use the select layout. Each one gets its own DatePicker with a
                    // fixed range end.
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_company_select, null);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    mBinding.llRoot.addView(view1, layoutParams1);
                    enter_picker = new DatePicker(getActivity());
                    // The picker is captured per row because enter_picker is reassigned by the
                    // next date row.
                    final DatePicker rowPicker = enter_picker;
                    enter_picker.setRangeEnd(2030, 12, 31);
                    // This first selection is always replaced below, either by the stored date or
                    // by a fixed default when the value is null.
                    enter_picker.setSelectedItem(2019, 10, 16);
                    final TextView tv_lable = view1.findViewById(R.id.tv_lable);
                    tv_lable.setText(entry.getLable());
                    final TextView tv_select = view1.findViewById(R.id.tv_select);
                    tv_select.setTag(entry.getKey());
                    if (!TextUtils.isEmpty(entry.getTip())) {
                        tv_select.setHint(entry.getTip());
                    }

                    TextView tv_require = view1.findViewById(R.id.tv_require);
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
                    if (entry.getValue() != null) {
                        // The value is a timestamp held as a Double, and
                        // CommonUtils.timestampToDate formats it. The substrings expect text
                        // shaped like yyyy-MM-dd: characters 0 to 3 give the year, 5 to 6 the
                        // month and 8 to 9 the day. Shorter text throws, and the outer catch stops
                        // building the remaining rows.
                        String date = CommonUtils.timestampToDate(new Double((Double) entry.getValue()).longValue());
                        tv_select.setText(date);

                        int yeay = Integer.parseInt(date.substring(0, 4));
                        int month = Integer.parseInt(date.substring(5, 7));
                        int day = Integer.parseInt(date.substring(8, 10));
                        enter_picker.setSelectedItem(yeay, month, day);
                    } else {
                        // With no stored date, the picker opens on a fixed default while the field
                        // stays empty.
                        enter_picker.setSelectedItem(1985, 1, 1);
                    }

                    view1.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {

                            // The pick listener is set again on every click, before the picker is
                            // shown, replacing the previous one.
                            rowPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    tv_select.setText(year + "-" + month + "-" + day);
                                    String key = (String) tv_select.getTag();
                                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                                        if (enterpriseDetailEntry.getKey().equals(key)) {
                                            // The text shows the picked parts joined by dashes,
                                            // and the value stores CommonUtils.dateToTimestamp of
                                            // that same text.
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
                } else if (entry.getType().equals("table")) {
                    // Every table branch follows one pattern. A header shows the entry's label and
                    // an add link, and a MyListView is bound to a per-table adapter over a
                    // fragment-level list. Add and item clicks open AddRencaiActivity with request
                    // code 3000, and option lists are pulled from the entry's fields for the
                    // adapter.
                    if (entry.getKey().equals("creatorInfo")) {
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加创始人");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Add passes the table's field templates from the entry, with
                                // modifyType "add". No position is sent, and onActivityResult does
                                // not use one for adds.
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);
                        // Existing rows arrive as maps. Each goes through JSONObject text into the
                        // typed entry class and is appended to the fragment list, which is not
                        // cleared first, so a repeated build appends the same rows again.
                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                CreatorInfoEntry creatorInfoEntry = new Gson().fromJson(jsonObject.toString(), CreatorInfoEntry.class);
                                creatorInfoEntryList.add(creatorInfoEntry);
                            }
                        }
                        // Both lookups scan every field, so if a key appears twice, the options of
                        // the later field win.
                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("education")) {
                                cretexueliList = fieldEntry.getOptions();
                            }
                            if (fieldEntry.getKey().equals("identityType")) {
                                creteshenfenleibieList = fieldEntry.getOptions();
                            }
                        }
                        // The adapter is created and attached only on the first build. Later
                        // builds notify the existing adapter rather than attaching it to the newly
                        // inflated list.
                        if (creatorInfoAdapter == null) {
                            creatorInfoAdapter = new CreatorInfoAdapter(getActivity(), creatorInfoEntryList, cretexueliList, creteshenfenleibieList, requestManager);
                            listview.setAdapter(creatorInfoAdapter);
                        } else {
                            creatorInfoAdapter.notifyDataSetInvalidated();
                        }
                        // Editing passes the row's own stored fields and its position.
                        // onActivityResult reads a position extra to find the item to update or
                        // remove.
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class)
                                        .putExtra("tag", entry.getKey())
                                        .putExtra("modifyType", "modify")
                                        .putExtra("fields", (Serializable) creatorInfoEntryList.get(position).getFields())
                                        .putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("shareholderInfo")) {
                        // Same pattern as the creator table, for shareholders, with
                        // shareholderType options. Later builds call notifyDataSetChanged.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加股东");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);
                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("shareholderType")) {
                                shenfenList = fieldEntry.getOptions();
                            }
                        }

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                // Each map becomes a ShareholderInfoEntry through JSON text,
                                // exactly as the creator rows do.
                                ShareholderInfoEntry shareholderInfoEntry = new Gson().fromJson(jsonObject.toString(), ShareholderInfoEntry.class);
                                shareholderEntryList.add(shareholderInfoEntry);
                            }
                        }
                        if (shareholderInfoAdapter == null) {
                            shareholderInfoAdapter = new ShareholderInfoAdapter(getActivity(), shareholderEntryList, shenfenList);
                            listview.setAdapter(shareholderInfoAdapter);
                        } else {
                            shareholderInfoAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) shareholderEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("executiveInfo")) {
                        // Same pattern for executives, with seniorExecutiveEducation options
                        // passed to the adapter.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加高管");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);

                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("seniorExecutiveEducation")) {
                                seniorxueliList = fieldEntry.getOptions();
                            }
                        }

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                ExecutiveInfoEntry executiveInfoEntry = new Gson().fromJson(jsonObject.toString(), ExecutiveInfoEntry.class);
                                executiveInfoEntryList.add(executiveInfoEntry);
                            }
                        }

                        if (executiveInfoAdapter == null) {
                            executiveInfoAdapter = new ExecutiveInfoAdapter(getActivity(), executiveInfoEntryList, seniorxueliList);
                            listview.setAdapter(executiveInfoAdapter);
                        } else {
                            executiveInfoAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) executiveInfoEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });

                    } else if (entry.getKey().equals("enterpriseHighLevelPersonnel")) {
                        // Same pattern for high-level personnel. Two option lists, education and
                        // title, both go to the adapter.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加人才");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);

                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("highLevelPersonnelEducation")) {
                                highLevelPersonnelxueliList = fieldEntry.getOptions();
                            }
                            if (fieldEntry.getKey().equals("highLevelPersonnelTitle")) {
                                rencairendingList = fieldEntry.getOptions();
                            }
                        }

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                HighLevelPersonnelEntry highLevelPersonnelEntry = new Gson().fromJson(jsonObject.toString(), HighLevelPersonnelEntry.class);
                                highLevelPersonnelEntryList.add(highLevelPersonnelEntry);
                            }
                        }

                        if (highLevelPersonnelAdapter == null) {
                            highLevelPersonnelAdapter = new HighLevelPersonnelAdapter(getActivity(), highLevelPersonnelEntryList, highLevelPersonnelxueliList, rencairendingList);
                            listview.setAdapter(highLevelPersonnelAdapter);
                        } else {
                            highLevelPersonnelAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) highLevelPersonnelEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("highTechnologyPerson")) {
                        // Same pattern for technology staff. The list field here is
                        // highTechnologyPersonEntry, and the education options go to the adapter.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加人员");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);

                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("highTechnologyPersonEducation")) {
                                highTechnologyxueliList = fieldEntry.getOptions();
                            }
                        }

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                HighTechnologyPersonEntry highTechnologyPersonEntries = new Gson().fromJson(jsonObject.toString(), HighTechnologyPersonEntry.class);
                                highTechnologyPersonEntry.add(highTechnologyPersonEntries);
                            }
                        }

                        if (highTechnologyPersonnelAdapter == null) {
                            highTechnologyPersonnelAdapter = new HighTechnologyPersonnelAdapter(getActivity(), highTechnologyPersonEntry, highTechnologyxueliList);
                            listview.setAdapter(highTechnologyPersonnelAdapter);
                        } else {
                            highTechnologyPersonnelAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) highTechnologyPersonEntry.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("trusteeshipRecord")) {
                        // Same pattern for trusteeship records, with managerType and workState
                        // options.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加备案");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);

                        for (FieldEntry fieldEntry : entry.getFields()) {
                            if (fieldEntry.getKey().equals("managerType")) {
                                managerTypeList = fieldEntry.getOptions();
                            }
                            if (fieldEntry.getKey().equals("workState")) {
                                workStateList = fieldEntry.getOptions();
                            }
                        }

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                TrusteeshipRecordEntry trusteeshipRecordEntry = new Gson().fromJson(jsonObject.toString(), TrusteeshipRecordEntry.class);
                                trusteeshipRecordEntryList.add(trusteeshipRecordEntry);
                            }
                        }


                        if (trusteeshipRecordAdapter == null) {
                            trusteeshipRecordAdapter = new TrusteeshipRecordAdapter(getActivity(), trusteeshipRecordEntryList, managerTypeList, workStateList);
                            listview.setAdapter(trusteeshipRecordAdapter);
                        } else {
                            trusteeshipRecordAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) trusteeshipRecordEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });
                    } else if (entry.getKey().equals("fundInvestment")) {
                        // Same pattern for fund investments. No option lists are read, so the
                        // adapter gets only the list.
                        View view2 = getActivity().getLayoutInflater().inflate(R.layout.item_company_message_head, null);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        mBinding.llRoot.addView(view2, layoutParams2);
                        TextView tv_key = view2.findViewById(R.id.tv_key);
                        TextView tv_add_key = view2.findViewById(R.id.tv_add_key);
                        tv_key.setText(entry.getLable());
                        tv_add_key.setText("+添加投资");
                        tv_add_key.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) entry.getFields()).putExtra("modifyType", "add"), 3000);
                            }
                        });
                        MyListView listview = view2.findViewById(R.id.listview);

                        if (entry.getValue() != null) {
                            Map map;
                            for (Object obj : (List) entry.getValue()) {
                                map = (Map) obj;
                                JSONObject jsonObject = new JSONObject((Map) map);
                                FundInvestmentEntry fundInvestmentEntry = new Gson().fromJson(jsonObject.toString(), FundInvestmentEntry.class);
                                fundInvestmentEntryList.add(fundInvestmentEntry);
                            }
                        }

                        if (fundInvestmentAdapter == null) {
                            fundInvestmentAdapter = new FundInvestmentAdapter(getActivity(), fundInvestmentEntryList);
                            listview.setAdapter(fundInvestmentAdapter);
                        } else {
                            fundInvestmentAdapter.notifyDataSetChanged();
                        }
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                startActivityForResult(new Intent(getActivity(), AddRencaiActivity.class).putExtra("tag", entry.getKey()).putExtra("fields", (Serializable) fundInvestmentEntryList.get(position).getFields()).putExtra("modifyType", "modify").putExtra("position", position), 3000);
                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            // Any exception while building stops the loop at that entry and shows its text. Rows
            // added before it stay on screen and keep working.
            ToastTextUtil.ToastTextShort(getActivity(), e.toString());
        }
    }

    /**
     * Used only as a handoff while building multiSelect rows. Click handlers work on the
     * rowSelectList each row captured.
     */
    private List<Integer> multiSelectList;

    /**
     * Rebinds ll_child's click handler to pick among the given children. Each pick writes the
     * child id at index 1 of the row's list and then stores the list as JSON text. For example,
     * after a parent pick the list is [4]; picking child 12 makes it [4, 12], and the value
     * becomes "[4,12]".
     */
    private void setChildView(final List<OptionFirstEntry> children, LinearLayout ll_child, final TextView tv_select_child, final List<Integer> multiSelectEntry, final EnterpriseDetailEntry entry) {
        ll_child.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A new dialog is built on every click, so it always lists the children bound by
                // the latest parent pick.
                childDialog = new PolicyCheckDialog<>(getActivity(), R.style.Theme_Light_NoTitle_Dialog,
                        new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry optionFirstEntry2 = (OptionFirstEntry) item;
                                tv_select_child.setText(optionFirstEntry2.getName());

                                // The second-level id goes at index 1, right after the first-level
                                // id at index 0, replacing an earlier pick. This matches the
                                // positions the loader reads.
                                if (multiSelectEntry.size() > 1) {
                                    multiSelectEntry.set(1, optionFirstEntry2.getId());
                                } else {
                                    multiSelectEntry.add(optionFirstEntry2.getId());
                                }
                                entry.setValue(new Gson().toJson(multiSelectEntry));
                                entry.setIsUpdate(1);
                                tv_select_child.setTextColor(Color.parseColor("#FF9725"));
                                // Dismisses through childDialog, which holds the dialog shown by
                                // this click.
                                childDialog.dismiss();

                            }
                        });
                childDialog.show();
                childDialog.setListData(children);
                childDialog.setTitle(entry.getLable());
            }
        });
    }

    @Override
    public void fail(String msg) {
        ToastTextUtil.ToastTextShort(getActivity(), msg);
    }

    @Override
    public void saveSuccess(CommonResponse data) {
        viewPager.setCurrentItem(3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base fragment still receives every result, including the ones
        // ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped, and every list stays unchanged.
        if (data == null) {
            return;
        }

        // Both the request code and the result code must be 3000; any other pair is ignored.
        if (requestCode == 3000 && resultCode == 3000) {
            try {
                String tag = data.getStringExtra("tag");
                String modifyType = data.getStringExtra("modifyType");
                int position = data.getIntExtra("position", 0);
                if (tag.equals("creatorInfo")) {
                    // The edited item comes back as the Serializable extra "entry", cast to the
                    // table's entry class.
                    CreatorInfoEntry entry = (CreatorInfoEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        // add appends at the end of the list, so the new item shows as the last
                        // row.
                        creatorInfoEntryList.add(entry);
                    } else if (modifyType.equals("modify")) {
                        // modify copies fields into the existing item instead of replacing it, so
                        // the list and adapter keep the same object. fields is copied too, so
                        // reopening the row shows the edited values. An unknown modifyType changes
                        // nothing but still stores the list again.
                        creatorInfoEntryList.get(position).setContactType(entry.getContactType());
                        creatorInfoEntryList.get(position).setEducation(entry.getEducation());
                        creatorInfoEntryList.get(position).setFields(entry.getFields());
                        creatorInfoEntryList.get(position).setGraduationSchool(entry.getGraduationSchool());
                        creatorInfoEntryList.get(position).setGraduationTime(entry.getGraduationTime());
                        creatorInfoEntryList.get(position).setIdentityType(entry.getIdentityType());
                        creatorInfoEntryList.get(position).setJob(entry.getJob());
                        creatorInfoEntryList.get(position).setName(entry.getName());
                        creatorInfoEntryList.get(position).setPhoto(entry.getPhoto());
                        creatorInfoEntryList.get(position).setWorkExperience(entry.getWorkExperience());
                    } else if (modifyType.equals("delete")) {
                        // delete removes the item by position. An out-of-range position throws,
                        // and the catch at the end shows the error as a toast.
                        creatorInfoEntryList.remove(position);
                    }
                    // The adapter is null if this table's row was never built. In that case only
                    // the list and the entry change.
                    if (creatorInfoAdapter != null) {
                        creatorInfoAdapter.notifyDataSetChanged();
                    }

                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            // The entry's value becomes the typed list itself, replacing the maps
                            // received from the server.
                            enterpriseDetailEntry.setValue(creatorInfoEntryList);
                        }
                    }
                } else if (tag.equals("executiveInfo")) {
                    // Executive results follow the same add, modify and delete handling. modify
                    // copies the name, contact, education, school, job, graduation time, work
                    // experience and fields.
                    ExecutiveInfoEntry executiveInfoEntry = (ExecutiveInfoEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        executiveInfoEntryList.add(executiveInfoEntry);
                    } else if (modifyType.equals("modify")) {
                        executiveInfoEntryList.get(position).setHignGuanName(executiveInfoEntry.getHignGuanName());
                        executiveInfoEntryList.get(position).setSeniorExecutiveContactType(executiveInfoEntry.getSeniorExecutiveContactType());
                        executiveInfoEntryList.get(position).setFields(executiveInfoEntry.getFields());
                        executiveInfoEntryList.get(position).setSeniorExecutiveEducation(executiveInfoEntry.getSeniorExecutiveEducation());
                        executiveInfoEntryList.get(position).setSeniorExecutiveGraduationSchool(executiveInfoEntry.getSeniorExecutiveGraduationSchool());
                        executiveInfoEntryList.get(position).setSeniorExecutiveJob(executiveInfoEntry.getSeniorExecutiveJob());
                        executiveInfoEntryList.get(position).setSeniorExecutiveGraduationTime(executiveInfoEntry.getSeniorExecutiveGraduationTime());
                        executiveInfoEntryList.get(position).setSeniorExecutiveWorkExperience(executiveInfoEntry.getSeniorExecutiveWorkExperience());
                    } else if (modifyType.equals("delete")) {
                        executiveInfoEntryList.remove(position);
                    }
                    if (executiveInfoAdapter != null) {
                        executiveInfoAdapter.notifyDataSetChanged();
                    }

                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(executiveInfoEntryList);
                        }
                    }
                } else if (tag.equals("enterpriseHighLevelPersonnel")) {
                    // High-level personnel results follow the same handling. modify also copies
                    // the title and the certificate upload.
                    HighLevelPersonnelEntry highLevelPersonnelEntry = (HighLevelPersonnelEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        highLevelPersonnelEntryList.add(highLevelPersonnelEntry);
                    } else if (modifyType.equals("modify")) {
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelEducation(highLevelPersonnelEntry.getHighLevelPersonnelEducation());
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelGraduationSchool(highLevelPersonnelEntry.getHighLevelPersonnelGraduationSchool());
                        highLevelPersonnelEntryList.get(position).setFields(highLevelPersonnelEntry.getFields());
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelGraduationTime(highLevelPersonnelEntry.getHighLevelPersonnelGraduationTime());
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelJob(highLevelPersonnelEntry.getHighLevelPersonnelJob());
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelName(highLevelPersonnelEntry.getHighLevelPersonnelName());
                        highLevelPersonnelEntryList.get(position).setHighLevelPersonnelTitle(highLevelPersonnelEntry.getHighLevelPersonnelTitle());
                        highLevelPersonnelEntryList.get(position).setUploadHighLevelPersonnelTalentCertificate(highLevelPersonnelEntry.getUploadHighLevelPersonnelTalentCertificate());
                    } else if (modifyType.equals("delete")) {
                        highLevelPersonnelEntryList.remove(position);
                    }

                    if (highLevelPersonnelAdapter != null) {
                        highLevelPersonnelAdapter.notifyDataSetChanged();
                    }

                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(highLevelPersonnelEntryList);
                        }
                    }
                } else if (tag.equals("highTechnologyPerson")) {
                    // Technology staff results update the highTechnologyPersonEntry list field.
                    // The local has a suffix so that it does not shadow that field.
                    HighTechnologyPersonEntry highTechnologyPersonEntry1 = (HighTechnologyPersonEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        highTechnologyPersonEntry.add(highTechnologyPersonEntry1);
                    } else if (modifyType.equals("modify")) {
                        highTechnologyPersonEntry.get(position).setHighTechnologyPersonEducation(highTechnologyPersonEntry1.getHighTechnologyPersonEducation());
                        highTechnologyPersonEntry.get(position).setHighTechnologyPersonGraduationSchool(highTechnologyPersonEntry1.getHighTechnologyPersonGraduationSchool());
                        highTechnologyPersonEntry.get(position).setFields(highTechnologyPersonEntry1.getFields());
                        highTechnologyPersonEntry.get(position).setHighTechnologyPersonGraduationTime(highTechnologyPersonEntry1.getHighTechnologyPersonGraduationTime());
                        highTechnologyPersonEntry.get(position).setHighTechnologyPersonJob(highTechnologyPersonEntry1.getHighTechnologyPersonJob());
                        highTechnologyPersonEntry.get(position).setHighTechnologyPersonName(highTechnologyPersonEntry1.getHighTechnologyPersonName());
                        highTechnologyPersonEntry.get(position).setPersonnelRecognition(highTechnologyPersonEntry1.getPersonnelRecognition());
                        highTechnologyPersonEntry.get(position).setUploadTalentCertificate(highTechnologyPersonEntry1.getUploadTalentCertificate());
                    } else if (modifyType.equals("delete")) {
                        highTechnologyPersonEntry.remove(position);
                    }

                    if (highTechnologyPersonnelAdapter != null) {
                        highTechnologyPersonnelAdapter.notifyDataSetChanged();
                    }

                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(highTechnologyPersonEntry);
                        }
                    }
                } else if (tag.equals("trusteeshipRecord")) {
                    // Trusteeship results follow the same handling. modify copies the fund number,
                    // manager name, number and type, trustee name, work state and fields.
                    TrusteeshipRecordEntry trusteeshipRecordEntry = (TrusteeshipRecordEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        trusteeshipRecordEntryList.add(trusteeshipRecordEntry);
                    } else if (modifyType.equals("modify")) {
                        trusteeshipRecordEntryList.get(position).setFundNumber(trusteeshipRecordEntry.getFundNumber());
                        trusteeshipRecordEntryList.get(position).setManagerName(trusteeshipRecordEntry.getManagerName());
                        trusteeshipRecordEntryList.get(position).setFields(trusteeshipRecordEntry.getFields());
                        trusteeshipRecordEntryList.get(position).setManagerNo(trusteeshipRecordEntry.getManagerNo());
                        trusteeshipRecordEntryList.get(position).setManagerType(trusteeshipRecordEntry.getManagerType());
                        trusteeshipRecordEntryList.get(position).setTrusteeName(trusteeshipRecordEntry.getTrusteeName());
                        trusteeshipRecordEntryList.get(position).setWorkState(trusteeshipRecordEntry.getWorkState());
                    } else if (modifyType.equals("delete")) {
                        trusteeshipRecordEntryList.remove(position);
                    }

                    if (trusteeshipRecordAdapter != null) {
                        trusteeshipRecordAdapter.notifyDataSetChanged();
                    }
                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(trusteeshipRecordEntryList);
                        }
                    }

                } else if (tag.equals("fundInvestment")) {
                    // Fund investment results follow the same handling. modify copies the case,
                    // direction, grade, manage size and fields.
                    FundInvestmentEntry fundInvestmentEntry = (FundInvestmentEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        fundInvestmentEntryList.add(fundInvestmentEntry);
                    } else if (modifyType.equals("modify")) {
                        fundInvestmentEntryList.get(position).setCaseSubmitted(fundInvestmentEntry.getCaseSubmitted());
                        fundInvestmentEntryList.get(position).setInvestmentDirection(fundInvestmentEntry.getInvestmentDirection());
                        fundInvestmentEntryList.get(position).setFields(fundInvestmentEntry.getFields());
                        fundInvestmentEntryList.get(position).setInvestmentGrade(fundInvestmentEntry.getInvestmentGrade());
                        fundInvestmentEntryList.get(position).setManageSize(fundInvestmentEntry.getManageSize());
                    } else if (modifyType.equals("delete")) {
                        fundInvestmentEntryList.remove(position);
                    }
                    if (fundInvestmentAdapter != null) {
                        fundInvestmentAdapter.notifyDataSetChanged();
                    }
                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(fundInvestmentEntryList);
                        }
                    }

                } else if (tag.equals("shareholderInfo")) {
                    // Shareholder results follow the same handling. modify copies the name, type,
                    // stock and fields.
                    ShareholderInfoEntry shareholderInfoEntry = (ShareholderInfoEntry) data.getSerializableExtra("entry");
                    if (modifyType.equals("add")) {
                        shareholderEntryList.add(shareholderInfoEntry);
                    } else if (modifyType.equals("modify")) {
                        shareholderEntryList.get(position).setShareholderName(shareholderInfoEntry.getShareholderName());
                        shareholderEntryList.get(position).setShareholderType(shareholderInfoEntry.getShareholderType());
                        shareholderEntryList.get(position).setFields(shareholderInfoEntry.getFields());
                        shareholderEntryList.get(position).setShareholderStock(shareholderInfoEntry.getShareholderStock());
                    } else if (modifyType.equals("delete")) {
                        shareholderEntryList.remove(position);
                    }
                    if (shareholderInfoAdapter != null) {
                        shareholderInfoAdapter.notifyDataSetChanged();
                    }
                    for (EnterpriseDetailEntry enterpriseDetailEntry : entryList) {
                        if (enterpriseDetailEntry.getKey().equals(tag)) {
                            enterpriseDetailEntry.setValue(shareholderEntryList);
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception here is shown as a toast and stops handling this result, leaving
                // the changes made before it in place. Examples are a missing tag or modifyType
                // extra, a wrong cast, or a bad position.
                ToastTextUtil.ToastTextShort(getActivity(), e.toString());
            }
        }
    }

}
