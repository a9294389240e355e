/*
 * Collects a service purchase request (product name, description and pay way) and submits it
 * through the presenter. initView reads the service details from the launch Intent, with int
 * extras defaulting to 0, and calls getChuangxinquan. Its chuangxinquanInfoSuccess callback passes
 * the info on to getPayWay, and PayWaySuccess fills the list shown by the pay-way picker dialog.
 * The apply button checks the inputs and calls serviceApply. success then routes on the chosen pay
 * way's sign: 1 opens TiwenSuccessActivity, any other value opens InnovationOrderSureActivity.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivtyBuyServiceBinding;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.presenter.news.BuyServicePresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.BuyServiceView;
import com.talroto.hyq.widget.dialog.ServiceTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyServiceActivity extends BaseActivity<BuyServiceView,BuyServicePresenter> implements BuyServiceView{
    private BuyServicePresenter mPresenter;
    private ActivtyBuyServiceBinding mBinding;
    /**
     * type is sent to serviceApply and passed on to TiwenSuccessActivity.
     */
    private int type;
    /**
     * mechanismId goes to serviceApply, and serviceId is forwarded to the order confirmation
     * screen; both are 0 when the extras are absent.
     */
    private int mechanismId,serviceId,serviceFromType;
    private String name;
    /**
     * A single list instance, refilled in place by PayWaySuccess and handed to each picker dialog.
     */
    private List<ServiceNameType> payWayList = new ArrayList<>();
    private ServiceTypeDialog payWayDialog;
    /**
     * Null until the user picks a pay way. The apply check relies on this, and success reads its
     * sign.
     */
    private ServiceNameType payWayItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_buy_service;
    }

    @Override
    protected BuyServicePresenter initPresenter() {
        mPresenter = new BuyServicePresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivtyBuyServiceBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        mechanismId = intent.getIntExtra("mechanismId", 0);
        name = intent.getStringExtra("name");
        serviceId = intent.getIntExtra("serviceId", 0);
        serviceFromType = intent.getIntExtra("serviceFromType", 0);
        // Starts the chain that loads the pay ways, because chuangxinquanInfoSuccess forwards its
        // result to getPayWay.
        mPresenter.getChuangxinquan();
        mBinding.etName.setText(name);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvPayway.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A fresh dialog is built on every tap. Picking an item stores it, shows its name
                // and dismisses the dialog.
                payWayDialog = new ServiceTypeDialog(BuyServiceActivity.this, R.style.Theme_Light_NoTitle_Dialog, new ServiceTypeDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(ServiceNameType item) {
                        payWayItem = item;
                        mBinding.tvPayway.setText(payWayItem.getName());
                        payWayDialog.dismiss();
                    }
                });
                payWayDialog.show();
                // If PayWaySuccess has not yet run, payWayList is still empty at this point.
                payWayDialog.setListData(payWayList);
                payWayDialog.setTitleName("支付方式");
            }
        });
        mBinding.btApply.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in order: name, description, then pay way. The first one that fails
                // shows a toast and nothing is sent. Values are trimmed, so text that is only
                // whitespace counts as empty.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(BuyServiceActivity.this,"产品名称不能为空");
                }else if (TextUtils.isEmpty(mBinding.etDesc.getText().toString().trim())) {
                    ToastTextUtil.ToastTextShort(BuyServiceActivity.this,"需求描述不能为空");
                }else if (payWayItem == null) {
                    ToastTextUtil.ToastTextShort(BuyServiceActivity.this,"请选择支付方式");
                }else{
                    // The same trimmed texts that passed the checks are sent, with the selected
                    // pay way's sign as the last argument.
                    mPresenter.serviceApply(mechanismId,type, mBinding.etName.getText().toString().trim(),
                            mBinding.etDesc.getText().toString().trim(), serviceFromType, payWayItem.getSign());
                }

            }
        });
    }

    @Override
    public void PayWaySuccess(List<ServiceNameType> data) {
        // Clearing and refilling keeps the same list object that the picker dialog is given.
        if (payWayList != null) {
            payWayList.clear();
        }
        payWayList.addAll(data);
    }

    @Override
    public void success(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
        // payWayItem is non-null here, because serviceApply only runs after a pay way was chosen.
        // Sign 1 leads to the success screen with froWhere 3 (key spelled as it stands) and the
        // order id.
        if (payWayItem.getSign() == 1) {
            startActivity(new Intent(BuyServiceActivity.this,TiwenSuccessActivity.class).putExtra("froWhere",3).putExtra("orderId", resultListResponse.getData().getOrderId()).putExtra("type",type));
            finish();
        }else{
            // Any other sign opens order confirmation with fromWhere 10, passing the new order id,
            // the mechanism user id and the service id and name from the launch Intent.
            startActivity(new Intent(BuyServiceActivity.this,InnovationOrderSureActivity.class)
                    .putExtra("orderId", resultListResponse.getData().getOrderId())
                    .putExtra("userId", resultListResponse.getData().getMechanismUserId())
                    .putExtra("serviceId",serviceId)
                    .putExtra("serviceName",name)
                    .putExtra("fromWhere",10));
            finish();
        }

        finish();

    }

    @Override
    public void chuangxinquanInfoSuccess(ChuangxinquanInfo data) {
        // The info is forwarded unchanged, and its pay-way result returns through PayWaySuccess.
        mPresenter.getPayWay(data);
    }

    @Override
    public void showLoadingProgressBar(boolean isLoading, String message) {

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
}
