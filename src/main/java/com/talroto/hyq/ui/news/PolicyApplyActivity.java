/*
 * Shows a form for a policy, finance or service application and sends it through the presenter.
 * Intent extras set the mode (type), the target id and the sign. initView fills in the form, asks
 * the presenter for the list of service providers and wires up the apply button. The presenter
 * then calls back setAdapter with the providers and success with the submit result. The provider
 * the user ticks is kept in entry and sent with the request, and together with sign it decides
 * which screen opens after a successful submit.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PolicyFuwuAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityPolicyApplyBinding;
import com.talroto.hyq.model.news.MechanisEntry;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.presenter.news.PolicyApplyPresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.PolicyApplyView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class PolicyApplyActivity extends BaseActivity<PolicyApplyView, PolicyApplyPresenter> implements PolicyApplyView, XRecyclerView.LoadingListener, PolicyFuwuAdapter.ItemClickListener {

    private ActivityPolicyApplyBinding mBinding;
    private RequestManager requestManager;
    private PolicyFuwuAdapter adapter;
    /**
     * All read from Intent extras in initView, each falling back to 0 when the extra is missing.
     */
    private int id, type, serviceTypeId, sign, canUserFuwujuan;
    private String title;
    private PolicyApplyPresenter mPresenter;
    /**
     * Provider currently selected in the list, or null when none is; toggled by onCBItemClick and
     * passed to both submit calls.
     */
    private MechanisEntry entry;
    /**
     * Whether the terms checkbox is ticked; the apply button only checks it when type is 1.
     */
    private boolean ischecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_apply;
    }

    @Override
    protected PolicyApplyPresenter initPresenter() {
        // Kept in mPresenter as well, so click handlers and callbacks can call it without going
        // through the base class.
        mPresenter = new PolicyApplyPresenter(this, this);
        return mPresenter;
    }

    /**
     * initView uses mBinding throughout, so the binding must be stored before initView runs.
     */
    protected void initBinding(ViewDataBinding dataBinding) {
        mBinding = (ActivityPolicyApplyBinding) dataBinding;
    }

    @Override
    protected void initView() {
        requestManager = Glide.with(this);
        mBinding.recyclerview.setLinearLayoutManager(this, true, true, this);
        // Divider is 10dp high between provider rows.
        mBinding.recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, CommonUtils.dp2px(this, 10), Color.parseColor("#E4E4E4")));
        // Pull to refresh and load more are both off, so onRefresh and onLoadMore never need to do
        // anything.
        mBinding.recyclerview.setPullRefreshEnabled(false);
        mBinding.recyclerview.setLoadingMoreEnabled(false);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // With no Intent, nothing is loaded and type stays 0, so the apply button takes the
        // serviceBuyApply branch.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);
            serviceTypeId = intent.getIntExtra("serviceTypeId", 0);
            title = intent.getStringExtra("title");
            sign = intent.getIntExtra("sign", 0);
            canUserFuwujuan = intent.getIntExtra("canUserFuwujuan", 0);
            mBinding.etName.setText(title);
            // Only the policy mode (type 1) shows the terms checkbox and the link to the terms
            // page.
            if (type == 1) {
                mBinding.tvName.setText("政策申请");
                mBinding.llCb.setVisibility(View.VISIBLE);
                mBinding.tvRegisterXieyi.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        startActivity(new Intent(PolicyApplyActivity.this, WebViewActivity.class).putExtra("url", "http://docs.apply-portal.example/applyPrivate.html?v=2").putExtra("title", "政策申报条款"));
                    }
                });
                mBinding.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Both branches store the new state; the branch only picks the checkbox
                        // background image.
                        if (isChecked) {
                            ischecked = isChecked;
                            mBinding.cb.setBackgroundResource(R.mipmap.icon_register_select);
                        } else {
                            ischecked = isChecked;
                            mBinding.cb.setBackgroundResource(R.mipmap.icon_register_unselect);
                        }
                    }
                });
            } else if (type == 2) {
                mBinding.tvName.setText("金融申请");
            } else if (type == 3) {
                mBinding.tvName.setText("服务申请");
            }
            //获取服务机构列表
            mPresenter.getMechanismList(type, id);
        }
        mBinding.btApply.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in order: name, then description, then the terms tick for type 1. The
                // name field is prefilled with title, so it passes unless title was empty or the
                // user cleared it.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(PolicyApplyActivity.this, "产品名称不能为空");
                } else if (TextUtils.isEmpty(mBinding.etDesc.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(PolicyApplyActivity.this, "需求描述不能为空");
                } else if (type == 1 && ischecked == false) {
                    ToastTextUtil.ToastTextShort(PolicyApplyActivity.this, "请勾选政策申报条款");
                } else if (type == 1) {
                    // Type 1 uses serviceApply; every other type (2, 3 or a missing 0) goes to
                    // serviceBuyApply with the fixed values 3 and 2 as given.
                    mPresenter.serviceApply(id, type, mBinding.etName.getText().toString().trim(), mBinding.etDesc.getText().toString().trim(), entry, sign);
                }else {
                    mPresenter.serviceBuyApply(id, serviceTypeId,entry, 3,mBinding.etName.getText().toString().trim(),mBinding.etDesc.getText().toString().trim(),2, sign);
                }
            }
        });
    }

    /**
     * Loading, empty and content states are not shown on this screen, so these view callbacks do
     * nothing.
     */
    @Override
    public void showLoadingProgressBar(boolean isShow, String description) {

    }

    @Override
    public void showNoView(int code, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void setAdapter(List<MechanisEntry> mechanismList) {
        // A null or empty provider list hides the whole provider section.
        if (mechanismList == null || mechanismList.size() == 0) {
            mBinding.llJigou.setVisibility(View.GONE);
        } else {
            mBinding.llJigou.setVisibility(View.VISIBLE);
            // The adapter is built once from the first list. Later calls only refresh it, and it
            // keeps the list it was built with.
            if (adapter == null) {
                adapter = new PolicyFuwuAdapter(this, mechanismList, requestManager);
                adapter.setOnItemClickListener(this);
                mBinding.recyclerview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
        // A code of 1 counts as success; any other code shows the server message and leaves the
        // form open.
        if (resultListResponse.getCode() == 1) {
            // Sign 1 opens the success screen with froWhere 3. Sign 2 with a provider opens order
            // confirmation, passing the provider user id. Sign 2 without a provider opens the
            // success screen with froWhere 4. Any other sign opens nothing but still closes this
            // screen.
            if (sign == 1) {
                startActivity(new Intent(this, TiwenSuccessActivity.class).putExtra("froWhere",3).putExtra("orderId",resultListResponse.getData().getOrderId()).putExtra("type",type));
            } else if (sign == 2 && entry != null) {
                startActivity(new Intent(this, InnovationOrderSureActivity.class).putExtra("orderId", resultListResponse.getData().getOrderId()).putExtra("userId", resultListResponse.getData().getMechanismUserId()).putExtra("fromWhere", 10));
            } else if (sign == 2 && entry == null) {
                startActivity(new Intent(this, TiwenSuccessActivity.class).putExtra("froWhere", 4).putExtra("orderId", resultListResponse.getData().getOrderId()));
            }
            finish();
        } else {
            ToastTextUtil.ToastTextShort(this, resultListResponse.getMsg());
        }
    }


    /**
     * Payment types and chuangxinquan info are not used here, so these callbacks are empty.
     */
    @Override
    public void PayWaySuccess(List<ServiceNameType> serviceNameType) {

    }

    @Override
    public void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onCBItemClick(int position, MechanisEntry entry) {
        try {
            // Tapping the provider that is already selected, matched by id, clears the selection,
            // so at most one provider is ever selected. Example: select id 5, tap 5 again and
            // entry becomes null; tap 7 and entry becomes 7.
            if (this.entry != null && this.entry.getId() == entry.getId()) {
                this.entry = null;
            } else {
                this.entry = entry;
            }
            // The adapter is told which provider is selected and redraws, so the checkbox state
            // follows entry.
            adapter.setSelectItem(this.entry);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(this, e.toString());
        }
    }

    @Override
    public void onItemClick(int position, MechanisEntry entry) {
        // Tapping a row itself, rather than its checkbox, opens that provider's detail screen by
        // id.
        startActivity(new Intent(this, ServiceDetailActivity.class).putExtra("id", entry.getId()));
    }
}
