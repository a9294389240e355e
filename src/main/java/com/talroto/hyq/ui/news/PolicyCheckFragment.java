/*
 * Builds a policy-matching condition form from field definitions that the presenter fetches, then
 * submits what the user entered. After the view is set up, the presenter's field request returns
 * through success, which inflates one row per field into llContainer or llContainerKnowledge by
 * its inputType and pre-fills stored values. Select fields also get a dependent sub-option row. A
 * shared multi-state view switches between loading, content and error pages, and tapping any error
 * page reruns the field request. The check button walks the rows, builds PolicyConditionEntry
 * items from their view tags and text, and sends them to the presenter; applySuccess then opens
 * the result screen.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentPolicyCheckBinding;
import com.talroto.hyq.model.news.CheckFieldEntry;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.news.PolicyConditionEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.news.PolicyCheckPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SoftKeyBoardListener;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.PolicyCheckView;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the PolicyCheckView that the presenter calls back with field data, state changes and the
 * apply result.
 */
public class PolicyCheckFragment extends BaseFragment<PolicyCheckView, PolicyCheckPresenter> implements PolicyCheckView {

    private FragmentPolicyCheckBinding mBinding;// 布局绑定对象
    /**
     * Same object that initPresenter hands to the base class; used here to fetch the field
     * definitions and to submit the conditions.
     */
    private PolicyCheckPresenter mpresenter;
    /**
     * Set during a submit walk when at least one counted row holds input; if it stays false, no
     * request is sent.
     */
    private boolean isHasValue = false;
    /**
     * Rebuilt on every check tap and also passed to the result screen, so it holds the conditions
     * of the most recent submit.
     */
    List<PolicyConditionEntry> policyConditions = new ArrayList<>();
    /**
     * Kept in fields so the anonymous item-click listener can dismiss the dialog it belongs to.
     */
    private PolicyCheckDialog dialog;
    private PolicyCheckDialog childDialog;
    /**
     * Both selections are single fields shared by every select row, and the submit walk reads them
     * instead of the row text.
     */
    private OptionFirstEntry selectItem;
    private OptionFirstEntry secondSelectItem;
    /**
     * Reassigned for each date field while the rows are built; click listeners read this field
     * when they run, not when they were created.
     */
    private DatePicker birth_picker;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_check;
    }

    @Override
    protected PolicyCheckPresenter initPresenter() {

        mpresenter = new PolicyCheckPresenter(getActivity(), this);
        return mpresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentPolicyCheckBinding) binding;
    }

    public static PolicyCheckFragment getInstance() {
        PolicyCheckFragment instance = new PolicyCheckFragment();
        return instance;
    }

    @Override
    protected void initView(View rootView) {
        // Pads the bottom of the root layout by the keyboard height so the rows above it can
        // scroll clear of the keyboard, and removes the padding when it hides.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBinding.llRoot.setPadding(0, 0, 0, height);
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.llRoot.setPadding(0, 0, 0, 0);
            }
        });
        // Retry listeners are attached before the first request, so an error page shown by that
        // request already responds to taps.
        initClick();
        mpresenter.getPolicyCheckField();//获取条件选择器信息

    }

    /**
     * Each error page of the multi-state view, looked up by the same index that showNoView passes
     * to setViewState, gets a listener that shows the loading state and repeats the field request.
     */
    private void initClick() {
        //网络错误点击事件
        View views_net_error = mBinding.multiply.getView(4).findViewById(R.id.ll_net_error);
        views_net_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getPolicyCheckField();
            }
        });
        //404点击事件
        View views_404 = mBinding.multiply.getView(5).findViewById(R.id.ll_404);
        views_404.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getPolicyCheckField();
            }
        });
        //服务器错误点击事件
        View views_server_error = mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry);
        views_server_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getPolicyCheckField();
            }
        });
        //暂无数据点击事件
        View views_content_error = mBinding.multiply.getView(2).findViewById(R.id.ll_content_error);
        views_content_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getPolicyCheckField();
            }
        });
    }


    @Override
    public void showLoadingProgressBar(boolean cancelable, String msg) {
        // Both arguments are ignored; only the loading state of the multi-state view is shown.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int code, String msg) {
        // Codes other than the four listed leave the current state unchanged.
        switch (code) {
            case 300:
                //暂无内容
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                //404错误
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                //服务器错误
                mBinding.multiply.setViewState(1);
                break;
            case 700:
                //网络错误
                mBinding.multiply.setViewState(4);
                break;
        }

    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {

    }

    @Override
    public void success(final List<CheckFieldEntry> data) {
        // Every field adds rows to one of two containers; select, date and double rows go to
        // llContainer and int rows to llContainerKnowledge. The view tag holds the input type, the
        // key label's tag holds the field id and the value view's tag holds the field key, which
        // the submit walk reads back.
        for (final CheckFieldEntry entry : data) {
            if (entry.getInputType().equals("select")) {
                final View view = getActivity().getLayoutInflater().inflate(R.layout.item_policy_check_select, null);
                view.setTag(entry.getInputType());
                TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(entry.getName());
                tv_key.setTag(entry.getId());
                final TextView tv_select = view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                tv_select.setHint("请选择" + entry.getName());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getActivity(), 50));
                mBinding.llContainer.addView(view, layoutParams);

                //添加二级行业
                final View childView = getActivity().getLayoutInflater().inflate(R.layout.item_policy_check_select, null);
                // The sub-option row reuses the select layout and the select type tag, but its key
                // tag is 0 and its value tag is the sub-industry text, which the submit walk uses
                // to skip it.
                childView.setTag(entry.getInputType());
                TextView tv_child_key = childView.findViewById(R.id.tv_key);
                tv_child_key.setText("二级行业");
                tv_child_key.setTag(0);
                final TextView tv_child_select = childView.findViewById(R.id.tv_select);
                tv_child_select.setTag("二级行业");
                tv_child_select.setHint("请选择二级行业");
                LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getActivity(), 50));
                mBinding.llContainer.addView(childView, childLayoutParams);
                // The row starts visible only when a stored sub-option value exists; otherwise
                // setChildView reveals it after a parent option is picked.
                if (entry.getChildrenValue() != null) {
                    childView.setVisibility(View.VISIBLE);
                } else {
                    childView.setVisibility(View.GONE);
                }

                if (entry.getValue() != null) {
                    for (OptionFirstEntry optionFirstEntry : entry.getOptions()) {
                        // The stored value is converted to Double and truncated to int before
                        // comparing with option ids, so a stored 12.0 matches option 12.
                        if (optionFirstEntry.getId() == new Double(entry.getValue()).intValue()) {
                            selectItem = optionFirstEntry;
                            tv_select.setText("" + optionFirstEntry.getName());
                            // The sub-option row is wired to the matched option's children before
                            // its stored child value is looked up, so the row opens the right
                            // list.
                            if (entry.getChildrenValue() != null) {
                                setChildView(optionFirstEntry.getChildren(), childView, tv_child_select);
                                for (OptionFirstEntry childOpetion : optionFirstEntry.getChildren()) {
                                    if (childOpetion.getId() == new Double(entry.getChildrenValue()).intValue()) {
                                        secondSelectItem = childOpetion;
                                        tv_child_select.setText(childOpetion.getName());
                                    }
                                }
                            }
                        }
                    }
                }


                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        final List<OptionFirstEntry> options = entry.getOptions();
                        // Picking a parent option clears the previous sub-option, both the field
                        // and its text, then rebinds the sub-option row to the new option's
                        // children.
                        dialog = new PolicyCheckDialog<OptionFirstEntry>(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object d) {
                                selectItem = (OptionFirstEntry) d;
                                tv_select.setText(selectItem.getName());
                                dialog.dismiss();
                                secondSelectItem = null;
                                tv_child_select.setText("");
                                setChildView(selectItem.getChildren(), childView, tv_child_select);

                            }
                        });
                        // The list and title are set on the dialog after show is called.
                        dialog.show();
                        dialog.setListData(options);
                        dialog.setTitle("所属行业");
                    }
                });


            } else if (entry.getInputType().equals("date")) {
                // Calendar.MONTH counts from 0, so 1 is added to cap the picker at today's date as
                // a 1-based month.
                birth_picker = new DatePicker(getActivity());
                // 最大为当前日期
                birth_picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), (Calendar.getInstance().get(Calendar.MONTH) + 1), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                final View view = getActivity().getLayoutInflater().inflate(R.layout.item_policy_check_select, null);
                view.setTag(entry.getInputType());
                final TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(entry.getName());
                tv_key.setTag(entry.getId());
                final TextView tv_select = view.findViewById(R.id.tv_select);
                tv_select.setTag(entry.getKey());
                tv_select.setHint("请选择" + entry.getName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getActivity(), 50));
                mBinding.llContainer.addView(view, layoutParams);

                if (entry.getValue() != null) {
                    // The stored timestamp is formatted by timestampToDate, and the substrings
                    // read it as yyyy-MM-dd: characters 0 to 4 are the year, 5 to 7 the month and
                    // 8 to 10 the day.
                    String date = CommonUtils.timestampToDate(new Double(entry.getValue()).longValue());
                    tv_select.setText(date);
                    int year = Integer.parseInt(date.substring(0, 4));
                    int month = Integer.parseInt(date.substring(5, 7));
                    int day = Integer.parseInt(date.substring(8, 10));
                    birth_picker.setSelectedItem(year, month, day);
                } else {
                    // With no stored value, the picker opens on a fixed default day.
                    birth_picker.setSelectedItem(1985, 1, 1);
                }


                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // The picked date is written back as year-month-day text, and the submit
                        // walk turns that text into a timestamp with dateToTimestamp.
                        birth_picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                String time = year + "-" + month + "-" + day;
                                tv_select.setText(time);
                            }
                        });
                        birth_picker.show();
                    }
                });
            } else if (entry.getInputType().equals("double")) {
                final View view = getActivity().getLayoutInflater().inflate(R.layout.item_policy_check_double, null);
                view.setTag(entry.getInputType());
                TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(entry.getName());
                tv_key.setTag(entry.getId());
                EditText et_select = view.findViewById(R.id.tv_select);
                et_select.setTag(entry.getKey());
                et_select.setHint("请填写" + entry.getName());
                // Allows a decimal point, unlike the int rows below, which take digits only.
                et_select.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 带小数点
                if (entry.getValue() != null) {
                    et_select.setText("" + entry.getValue());
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getActivity(), 50));
                mBinding.llContainer.addView(view, layoutParams);
            } else if (entry.getInputType().equals("int")) {
                // Int rows go into the separate container that the checkbox shows or hides, and
                // they are submitted only while it is checked.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_policy_check_int, null);
                view.setTag(entry.getInputType());
                TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(entry.getName());
                tv_key.setTag(entry.getId());
                EditText et_select = view.findViewById(R.id.tv_select);
                et_select.setTag(entry.getKey());
                et_select.setHint("请填写" + entry.getName());
                if (entry.getValue() != null) {
                    et_select.setText("" + entry.getValue());
                }
                et_select.setInputType(InputType.TYPE_CLASS_NUMBER); // 数字
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getActivity(), 50));
                mBinding.llContainerKnowledge.addView(view, layoutParams);
            }
        }

        // Each tap rebuilds the condition list from the current row contents.
        mBinding.tvCheck.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Resetting both the flag and the list keeps conditions from an earlier tap out of
                // this request.
                isHasValue = false;
                policyConditions.clear();
                boolean isCheck = mBinding.cbKnowledge.isChecked();
                for (int i = 0; i < mBinding.llContainer.getChildCount(); i++) {
                    View view = mBinding.llContainer.getChildAt(i);
                    View viewChild = view.findViewById(R.id.tv_select);

                    TextView tv_key = view.findViewById(R.id.tv_key);
                    // Every row in both containers has an Integer tag on its key label, either the
                    // field id or 0 for the sub-option row, so this unboxing cast holds.
                    int tagId = (int) tv_key.getTag();

                    String typeTag = (String) view.getTag();
                    if (typeTag.equals("select") || typeTag.equals("date")) {//选择器和日期选择器
                        TextView textView = viewChild.findViewById(R.id.tv_select);
                        String tag = (String) textView.getTag();
                        // Only the parent select row adds a condition; its sub-option row is
                        // skipped by its value tag. The condition uses the shared selections, not
                        // the row text: the parent option id goes in as the parent value, and the
                        // sub-option id as the value when one is chosen.
                        if (typeTag != null && typeTag.equals("select") && !tag.equals("二级行业")) {
                            if (selectItem != null) {
                                isHasValue = true;
                                PolicyConditionEntry entry = new PolicyConditionEntry();
                                entry.setId(tagId);
                                entry.setParentValue(selectItem.getId());
                                if (secondSelectItem != null) {
                                    entry.setValue(secondSelectItem.getId());
                                }
                                policyConditions.add(entry);
                            }

                        } else if (typeTag != null && typeTag.equals("date")) {
                            // Emptiness is checked on the raw text for the flag and on the trimmed
                            // text for adding a condition, so text of only spaces sets the flag
                            // without adding a condition. The double branch below follows the same
                            // rule.
                            if (!TextUtils.isEmpty(textView.getText().toString())) {
                                isHasValue = true;
                            }
                            if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                                PolicyConditionEntry entry = new PolicyConditionEntry();
                                entry.setId(tagId);
                                // The displayed year-month-day text is sent as a timestamp.
                                entry.setValue(CommonUtils.dateToTimestamp(textView.getText().toString().trim()));
                                policyConditions.add(entry);
                            }
                        }
                    } else if (typeTag.equals("double")) { //小数

                        EditText editText = viewChild.findViewById(R.id.tv_select);
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            isHasValue = true;
                        }

                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            PolicyConditionEntry entry = new PolicyConditionEntry();
                            entry.setId(tagId);
                            entry.setValue(editText.getText().toString().trim());
                            policyConditions.add(entry);
                        }
                    }

                }
                // Int rows are read only when the knowledge checkbox is on. Otherwise they add
                // neither a condition nor the flag, even when they hold text.
                for (int i = 0; i < mBinding.llContainerKnowledge.getChildCount(); i++) {
                    View view = mBinding.llContainerKnowledge.getChildAt(i);
                    View viewChild = view.findViewById(R.id.tv_select);

                    TextView tv_key = view.findViewById(R.id.tv_key);
                    int tagId = (int) tv_key.getTag();

                    String typeTag = (String) view.getTag();
                    if (typeTag.equals("int")) {//知识性资产
                        EditText editText = viewChild.findViewById(R.id.tv_select);
                        if (isCheck) {
                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                isHasValue = true;
                            }

                            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                                PolicyConditionEntry entry = new PolicyConditionEntry();
                                entry.setId(tagId);
                                entry.setValue(editText.getText().toString().trim());
                                policyConditions.add(entry);
                            }
                        }

                    }
                }

                // With nothing entered the user gets a toast; otherwise the presenter receives the
                // fixed arguments 1 and 10 with the built list.
                if (!isHasValue) {
                    ToastTextUtil.ToastTextShort(getActivity(), "请选择一种条件");
                } else {
                    mpresenter.policyCheckApply(1, 10, policyConditions);
                }

            }
        });


        // Only switches the checkbox image, the yes/no label and the knowledge rows' visibility;
        // whether those rows count is decided at submit time from isChecked.
        mBinding.cbKnowledge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.cbKnowledge.setBackgroundResource(R.mipmap.icon_open);
                    mBinding.tvCbState.setText("有");
                    mBinding.llContainerKnowledge.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cbKnowledge.setBackgroundResource(R.mipmap.icon_close);
                    mBinding.tvCbState.setText("无");
                    mBinding.llContainerKnowledge.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void applySuccess(int code, List<PolicyEntry> data, String msg) {
        // A code of 1 opens the result screen with the returned entries under "array" and the
        // submitted conditions under "condition"; any other code shows the server message as a
        // toast.
        if (code == 1) {
            startActivity(new Intent(getActivity(), PolicyCheckResultActivity.class).putExtra("array", (Serializable) data).putExtra("condition", (Serializable) policyConditions));
        } else {
            ToastTextUtil.ToastTextShort(getActivity(), msg);
        }
    }

    /**
     * Can run more than once for the same row, for a stored value and for each later parent pick.
     * Each call replaces the row's click listener, so the dialog always lists the children of the
     * latest parent option.
     */
    private void setChildView(final List<OptionFirstEntry> children, View parentView, final TextView textView) {
        parentView.setVisibility(View.VISIBLE);
        parentView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                childDialog = new PolicyCheckDialog<OptionFirstEntry>(getActivity(), R.style.Theme_Light_NoTitle_Dialog, new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object d) {
                        // Only the shared sub-option field and the row text change; the parent
                        // selection stays as it was.
                        secondSelectItem = (OptionFirstEntry) d;
                        textView.setText(secondSelectItem.getName());
                        childDialog.dismiss();
                    }
                });
                childDialog.show();
                childDialog.setListData(children);
                childDialog.setTitle("所属行业");
            }
        });
    }

}
