/*
 * Shows one pre-application record fetched by id and lets the user cancel it while it is still in
 * state 0. initView reads "orderId" and "froWhere" from the launching intent and asks
 * PreShenqingDetailPresenter for the record. The presenter answers through success, or through
 * showNoView on failure, and the error pages offer a retry. success fills the progress steps,
 * status and details for the record's state, builds the attachment list and arms the cancel
 * button. A cancel goes from EditDialog to cancleMyOrder. cancleSuccess then opens MyOrderActivity
 * or broadcasts "refreshPreShenheList", and finishes in either case.
 */
package com.talroto.hyq.ui.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityPreshenqingDetailBinding;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.presenter.user.PreShenqingDetailPresenter;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.PreShenqingDetailView;
import com.talroto.hyq.widget.dialog.EditDialog;

public class PreShenqingDetailActivity extends BaseActivity<PreShenqingDetailView, PreShenqingDetailPresenter> implements PreShenqingDetailView {

    private PreShenqingDetailPresenter mPresenter;
    private RequestManager requestManager;
    /**
     * A new dialog is created on each tap of the cancel button, and this field keeps the latest
     * one so cancleSuccess can dismiss it.
     */
    private EditDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preshenqing_detail;
    }

    @Override
    protected PreShenqingDetailPresenter initPresenter() {
        mPresenter = new PreShenqingDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityPreshenqingDetailBinding) binding;
    }

    private ActivityPreshenqingDetailBinding mBinding;
    /**
     * Both values default to 0 when the intent lacks them; only a froWhere of 7 changes what
     * cancleSuccess does.
     */
    private int orderId, froWhere;

    @Override
    protected void initView() {
        // Created before the request so that success can load the status icons with it.
        requestManager = Glide.with(this);
        initClick();
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        froWhere = intent.getIntExtra("froWhere", 0);

        mPresenter.getPreApplyDetail(orderId);

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each error page moves to the loading state 3 and asks the presenter to reload this record.
     */
    private void initClick() {
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean isValue, String Text) {
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int errCode, String errString) {
        switch (errCode) {
            case 500:    //   服务器出错
                mBinding.multiply.setViewState(1);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 700:   //   断网了
                mBinding.multiply.setViewState(4);
                break;
            default:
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
    public void success(final PreOrderEntry data) {
        // Any exception thrown while binding is shown as a short toast of its text and does not
        // end the activity. States 1 and 2 mark both steps as passed and reveal the finish panel,
        // state 3 reveals the cancel panel, and a state outside 0 to 3 changes none of these step
        // or status views.
        try {
            //     0 预申请 1 完成 2 审核驳回 3 客户取消
            if (data.getState() == 0) {
                mBinding.iv1.setImageResource(R.mipmap.icon_pass);
                mBinding.tv1.setTextColor(Color.parseColor("#1486F0"));
                mBinding.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.iv2.setImageResource(R.mipmap.icon_pass);
                requestManager.load(R.mipmap.icon_daichuli_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("资料审核中");
            } else if (data.getState() == 1) {
                mBinding.iv1.setImageResource(R.mipmap.icon_pass);
                mBinding.tv1.setTextColor(Color.parseColor("#1486F0"));
                mBinding.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.iv2.setImageResource(R.mipmap.icon_pass);
                mBinding.tv2.setTextColor(Color.parseColor("#1486F0"));
                mBinding.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                requestManager.load(R.mipmap.icon_shenqingchenggong_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("服务已完成");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llFinish.setVisibility(View.VISIBLE);
                mBinding.tvFinishTime.setText(CommonUtils.int2Second(data.getCommitTime()));
                // TextUtils.isEmpty treats null and "" alike, so in state 1 an absent ideaDesc is
                // replaced by fixed approval text.
                mBinding.tvShenheReason.setText(TextUtils.isEmpty(data.getIdeaDesc()) ? "审核通过" : data.getIdeaDesc());
            } else if (data.getState() == 2) {
                mBinding.iv1.setImageResource(R.mipmap.icon_pass);
                mBinding.tv1.setTextColor(Color.parseColor("#1486F0"));
                mBinding.tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.iv2.setImageResource(R.mipmap.icon_pass);
                mBinding.tv2.setTextColor(Color.parseColor("#1486F0"));
                mBinding.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                requestManager.load(R.mipmap.icon_shenqingshibai_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("审核驳回");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llFinish.setVisibility(View.VISIBLE);
                mBinding.llShenheYijian.setVisibility(View.VISIBLE);
                mBinding.tvFinishTime.setText(CommonUtils.int2Second(data.getCommitTime()));
                // In state 2 the reason line holds fixed rejection text, and the reviewer's
                // ideaDesc goes to its own panel instead.
                mBinding.tvShenheReason.setText("审核驳回");
                mBinding.tvShenheYijian.setText(data.getIdeaDesc());
            } else if (data.getState() == 3) {
                mBinding.tv0.setTextColor(Color.parseColor("#A7A7A7"));
                mBinding.iv1.setImageResource(R.mipmap.icon_unpass);
                requestManager.load(R.mipmap.icon_quxiaodingdan_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("申请取消");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llCancle.setVisibility(View.VISIBLE);
                // State 3 shows the cancel time and reason rather than the commit time used by
                // states 1 and 2.
                mBinding.tvCancleTime.setText(CommonUtils.int2Second(data.getCancelTime()));
                mBinding.tvCancleReason.setText(data.getCancelReason());
            }


            // Only a record still in state 0 can be cancelled, and every other state hides the
            // button.
            if (data.getState() == 0) {
                mBinding.tvCancle.setVisibility(View.VISIBLE);
                mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        dialog = new EditDialog(PreShenqingDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                        dialog.show();
                        dialog.tv_submit.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // Input made only of whitespace counts as empty, and the trimmed
                                // text is what gets sent.
                                if (TextUtils.isEmpty(dialog.et_reason.getText().toString().trim())) {
                                    ToastTextUtil.ToastTextShort(PreShenqingDetailActivity.this, "请输入取消原因");
                                } else {
                                    mPresenter.cancleMyOrder(data.getId(), dialog.et_reason.getText().toString().trim());
                                }
                            }
                        });
                    }
                });
            } else {
                mBinding.tvCancle.setVisibility(View.GONE);
            }

            mBinding.tvOrder.setText(data.getOrderNo());
            mBinding.tvTijiaoTime.setText(CommonUtils.int2Second(data.getCommitTime()));
            mBinding.tvProductName.setText(data.getPolicyName());
            mBinding.tvProductType.setText(data.getPolicyTypeName());
            mBinding.tvRequireDesc.setText(data.getDescription());
            // The range row is made visible only when scopeTypeName is non-empty.
            if (!TextUtils.isEmpty(data.getScopeTypeName())) {
                mBinding.llProductRange.setVisibility(View.VISIBLE);
                mBinding.tvProductRange.setText(data.getScopeTypeName());
            }
            mBinding.tvClientManage.setText(data.getManagerPhone());

            // A null list and an empty list both hide the attachment section. With three entries,
            // for example, the total text contains 3 and the rows are labelled 1 to 3.
            if (data.getImgsList() != null && data.getImgsList().size() != 0) {
                mBinding.llFujian.setVisibility(View.VISIBLE);
                mBinding.tvTotal.setText("共" + data.getImgsList().size() + "个");
                mBinding.dingdanListview.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // Reads the list from data on every call, so the count follows that list.
                        return data.getImgsList().size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return data.getImgsList().get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        View v = LayoutInflater.from(PreShenqingDetailActivity.this).inflate(R.layout.item_fujian, viewGroup, false);
                        TextView tv_size = (TextView) v.findViewById(R.id.tv_size);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                        // Labels are 1-based: position 0 is shown as attachment 1.
                        int temp = i + 1;
                        tv_name.setText("附件" + temp);
                        // Each entry is cast to URLResponse, so the list must hold that type, or a
                        // ClassCastException is thrown here and in the click handler.
                        tv_size.setText(((URLResponse) data.getImgsList().get(i)).getFileSize() + "MB");

                        return v;
                    }
                });
                mBinding.dingdanListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // Hands the attachment URL to whichever app handles ACTION_VIEW for it. If
                        // no app does, the ActivityNotFoundException is caught and a toast is
                        // shown instead.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(((URLResponse) data.getImgsList().get(i)).getUrl());
                        intent.setData(content_url);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastTextUtil.ToastTextShort(PreShenqingDetailActivity.this, "没有可以打开的应用");
                        }
                    }
                });
            } else {
                mBinding.llFujian.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ToastTextUtil.ToastTextShort(this, ex.toString());
        }
    }

    @Override
    public void cancleSuccess(BaseResultResponse<CommonResponse> data) {
        // A code of 1 counts as success, and any other code leaves the dialog open and shows the
        // server message.
        if (data.getCode() == 1) {
            dialog.dismiss();
            // A froWhere of 7 opens MyOrderActivity. Any other value, including the default 0,
            // broadcasts so that PreShenheFragment reloads its list.
            if (froWhere == 7) {
                startActivity(new Intent(this, MyOrderActivity.class));
            } else {
                sendBroadcast(new Intent("refreshPreShenheList"));
            }
            // The screen closes after either branch, so a cancelled record is never shown here
            // again with its stale state.
            finish();
        } else {
            ToastTextUtil.ToastTextShort(this, data.getMsg());
        }
    }
}
