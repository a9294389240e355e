/*
 * Shows the details of one order identified by the "orderId" extra. initView registers a receiver
 * that closes the screen and asks the presenter for the detail, which arrives through success and
 * fills the layout. success picks a status text, icon and action from the order's state, shows
 * each optional row only when its value is non-null, and binds taps for the institution page,
 * contract files and request images. Cancelling goes through an input dialog and the presenter,
 * and cancleSuccess then closes both the dialog and the screen.
 */
package com.talroto.hyq.ui.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ImageAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityIanaDetailBinding;
import com.talroto.hyq.presenter.news.IANADetailPresenter;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.IANADetailView;
import com.talroto.hyq.widget.dialog.EditDialog;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.util.ArrayList;
import java.util.List;

public class IANADetailActivity extends BaseActivity<IANADetailView,IANADetailPresenter> implements IANADetailView {

 private ActivityIanaDetailBinding mBinding;
 private IANADetailPresenter mPresenter;
 /**
  * Order id from the launching intent; it is reused when a cancel request is sent.
  */
 private int orderId;
 /**
  * Kept in a field so onDestroy can unregister it.
  */
 private BroadcastReceiver broadcastReceiver;
 /**
  * Cancel-reason dialog, kept in a field so cancleSuccess can dismiss it.
  */
 private EditDialog dialog;
 private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iana_detail;
    }

    @Override
    protected IANADetailPresenter initPresenter() {
        mPresenter = new IANADetailPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityIanaDetailBinding) binding;
    }

    @Override
    protected void initView() {

        requestManager = Glide.with(this);
        // Any broadcast with the "finishInnaDetail" action closes this screen, whatever extras it
        // carries.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishInnaDetail");
        registerReceiver(broadcastReceiver,intentFilter);
        // Defaults to 0 when the extra is missing, and the detail request is then made with 0.
        orderId = getIntent().getIntExtra("orderId",0);
        mPresenter.getdetail(orderId);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initView, but only if it was created.
        if(broadcastReceiver!=null) {
            unregisterReceiver(broadcastReceiver);
        }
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
    public void success(IANAEntry data) {
        // The state picks the header. State 0 shows the waiting text and hides the cancel button.
        // State 4 shows the cancelled block with its time and reason. State 8 shows the assignment
        // text and enables cancelling. Every other state hides cancel and shows the button that
        // leads to completing the order.
        if(data.getState() == 0) {
            mBinding.tvStateDesc.setText("等待机构确认");
            mBinding.ivState.setImageResource(R.mipmap.icon_daichuli_detail);
            mBinding.tvCancle.setVisibility(View.GONE);
        }else if(data.getState() ==4){
            mBinding.tvStateDesc.setText("已取消");
            mBinding.tvCancle.setVisibility(View.GONE);
            mBinding.flRoot.setVisibility(View.VISIBLE);
            mBinding.llCancle.setVisibility(View.VISIBLE);
            mBinding.ivState.setImageResource(R.mipmap.icon_quxiaodingdan_detail);
            mBinding.tvCancleTime.setText(CommonUtils.int2Second(data.getCancelTime()));
            mBinding.tvCancleReason.setText(data.getCancelReason());
        } else if(data.getState() == 8) {
            mBinding.ivState.setImageResource(R.mipmap.icon_daifenpei_detail);
            mBinding.tvStateDesc.setText("等待分配机构");
            // A cancel tap opens an input dialog. Submitting an empty or blank reason only shows a
            // toast; otherwise the trimmed reason is sent to the presenter with orderId. Each tap
            // builds a new dialog and replaces the stored one.
            mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    dialog =new EditDialog(IANADetailActivity.this,R.style.Theme_Light_NoTitle_Dialog);
                    dialog.show();
                    dialog.tv_submit.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            if(TextUtils.isEmpty(dialog.et_reason.getText().toString().trim())){
                                ToastTextUtil.ToastTextShort(IANADetailActivity.this,"请输入取消原因");
                            }else {
                                mPresenter.cancleMyOrder(orderId,dialog.et_reason.getText().toString().trim());
                            }
                        }
                    });
                }
            });
        } else {
            mBinding.tvCancle.setVisibility(View.GONE);
            mBinding.ivState.setImageResource(R.mipmap.icon_wanshan_detail);
            mBinding.tvStateDesc.setText("请完善订单信息");
            mBinding.tvSureServer.setVisibility(View.VISIBLE);
            mBinding.tvSureServer.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Without a service id, only the institution user id, the order id and
                    // fromWhere 20 are passed. With one, the service id and name are added as
                    // extras too.
                    if(data.getServiceId() == null){
                       startActivity(new Intent(IANADetailActivity.this,InnovationOrderSureActivity.class)
                               .putExtra("userId",data.getMechanismUserId())
                               .putExtra("orderId",data.getOrderId())
                               .putExtra("fromWhere",20));
                    }else{
                        startActivity(new Intent(IANADetailActivity.this,InnovationOrderSureActivity.class)
                                .putExtra("serviceId",data.getServiceId())
                                .putExtra("serviceName",data.getServiceName())
                                .putExtra("orderId",data.getOrderId())
                                .putExtra("userId",data.getMechanismUserId())
                                .putExtra("fromWhere",20));
                    }
                }
            });
        }
        mBinding.tvOrder.setText(data.getOrderNo());
        // Submission time is formatted with CommonUtils.int2Second, as is the cancel time above.
        mBinding.tvTijiaoTime.setText(CommonUtils.int2Second(data.getBuildTime()));
        // From here on, each optional field hides its row when null and otherwise shows it.
        // Numeric fields get a unit suffix; for example, a service period of 12 shows as "12个月"
        // and an amount of 500 as "500元".
        if(data.getTitle() == null) {
            mBinding.llProductName.setVisibility(View.GONE);
        }else {
            mBinding.llProductName.setVisibility(View.VISIBLE);
            mBinding.tvProductName.setText(data.getTitle());
        }
        if(data.getScopeTypeName() == null) {
            mBinding.llProductRange.setVisibility(View.GONE);
        }else {
            mBinding.llProductRange.setVisibility(View.VISIBLE);
            mBinding.tvProductRange.setText(data.getScopeTypeName());
        }

        if(data.getProductionType() == null) {
            mBinding.llProductType.setVisibility(View.GONE);
        }else {
            mBinding.llProductType.setVisibility(View.VISIBLE);
            mBinding.tvProductType.setText(data.getProductionType()+"");
        }
        if(data.getDemandDesc() == null) {
            mBinding.llRequireDesc.setVisibility(View.GONE);
        }else {
            mBinding.llRequireDesc.setVisibility(View.VISIBLE);
            mBinding.tvRequireDesc.setText(data.getDemandDesc());
        }
        if(data.getServiceName() == null) {
            mBinding.llFuwumingcheng.setVisibility(View.GONE);
        }else {
            mBinding.llFuwumingcheng.setVisibility(View.VISIBLE);
            mBinding.tvFuwumingcheng.setText(data.getServiceName());
        }
        if(data.getServicePeriod() == null) {
            mBinding.llFuwuzhouqi.setVisibility(View.GONE);
        }else {
            mBinding.llFuwuzhouqi.setVisibility(View.VISIBLE);
            mBinding.tvFuwuzhouqi.setText(data.getServicePeriod()+"个月");
        }
        if(data.getContractAmount() == null) {
            mBinding.llHetongjine.setVisibility(View.GONE);
        }else {
            mBinding.llHetongjine.setVisibility(View.VISIBLE);
            mBinding.tvHetongjine.setText(data.getContractAmount()+"元");
        }
        if(data.getInnovationVouchersFee() == null) {
            mBinding.llZhifujine.setVisibility(View.GONE);
        }else {
            mBinding.llZhifujine.setVisibility(View.VISIBLE);
            mBinding.tvZhifujine.setText(data.getInnovationVouchersFee()+"元");
        }
        // With no institution name, the name field shows a placeholder in orange (#FF8500) and the
        // link to the institution page stays hidden.
        if(data.getMechanismName()== null) {
            mBinding.tvJigouWatch.setVisibility(View.GONE);
            mBinding.tvServerJigouName.setText("待分配");
            mBinding.tvServerJigouName.setTextColor(Color.parseColor("#FF8500"));
        }else {
            mBinding.tvServerJigouName.setText(data.getMechanismName());
            mBinding.tvJigouWatch.setVisibility(View.VISIBLE);
            mBinding.tvJigouWatch.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Opens the institution page by its user id, with "fuwjuan" set to 2.
                    startActivity(new Intent(IANADetailActivity.this, ServiceDetailActivity.class).
                            putExtra("id", data.getMechanismUserId()).putExtra("fuwjuan", 2));
                }
            });

        }
        // Only the first file decides how a tap opens the files. If its text contains "pdf", the
        // tap opens that single file in the PDF screen; otherwise all entries go to the image
        // browser starting at 0.
        if(data.getUploadContract() != null && data.getUploadContract().size()>0) {
            mBinding.llFile.setVisibility(View.VISIBLE);
            mBinding.tvHetongFile.setText("共"+data.getUploadContract().size()+"张");
            if(data.getUploadContract() !=null && data.getUploadContract().get(0).contains("pdf")){
                mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        startActivity(new Intent(IANADetailActivity.this, OpenPDFActivity.class).putExtra("pdfUrl", data.getUploadContract().get(0)).putExtra("fromWhere", 10));
                    }
                });
            }else{
                mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        toImageBrowser(data.getUploadContract(), 0);
                    }
                });
            }

        }
        // Runs after the uploaded-contract block and writes the same views. When both lists are
        // non-empty, the count and the file tap come from getContract; for example, 2 uploaded and
        // 3 contract files show a count of 3.
        if(data.getContract() != null && data.getContract().size()>0) {
            mBinding.llFile.setVisibility(View.VISIBLE);
            mBinding.tvHetongFile.setText("共"+data.getContract().size()+"张");
            if(data.getContract() !=null && data.getContract().get(0).contains("pdf")){
                mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        startActivity(new Intent(IANADetailActivity.this, OpenPDFActivity.class).putExtra("pdfUrl", data.getContract().get(0)).putExtra("fromWhere", 10));
                    }
                });
            }else{
                mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        toImageBrowser(data.getContract(), 0);
                    }
                });
            }

        }
        // The client manager row appears only when a phone value is present.
        if(data.getConsumerManagerPhone() == null) {
            mBinding.llClientManage.setVisibility(View.GONE);
        }else {
            mBinding.llClientManage.setVisibility(View.VISIBLE);
            mBinding.tvClientManage.setText(data.getConsumerManagerPhone());
        }

        // The grid is shown only for a non-empty image list; a null or empty list hides it.
        if (data.getDemandImages() != null && data.getDemandImages().size() != 0  ){
            mBinding.gridview.setVisibility(View.VISIBLE);
            ImageAdapter adapter=new ImageAdapter(this,data.getDemandImages(),requestManager);
            mBinding.gridview.setAdapter(adapter);
            mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The browser gets a copy of the images with the first "select" entry removed
                    // (ArrayList.remove(Object) drops one match only), the tapped position as its
                    // start index, and from set to 2.
                    ArrayList<String> newArray = new ArrayList<>();
                    newArray.addAll(data.getDemandImages());
                    newArray.remove("select");
                    Intent intent = new Intent(IANADetailActivity.this, ImageLookActivity.class);
                    intent.putExtra("image_index", position);
                    intent.putStringArrayListExtra("image_urls", newArray);
                    intent.putExtra("from", 2);
                    startActivity(intent);
                }
            });

        }else{
            mBinding.gridview.setVisibility(View.GONE);
        }



    }

    /**
     * Copies photos, drops the first "select" entry and opens the browser at pos with from set to
     * 2; the list passed in is left unchanged.
     */
    private void toImageBrowser(List<String> photos, int pos) {
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(photos);
        newArray.remove("select");
        Intent intent = new Intent(this, ImageLookActivity.class);
        intent.putExtra("image_index", pos);
        intent.putStringArrayListExtra("image_urls", newArray);
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    @Override
    public void cancleSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // The dialog exists only after the cancel button was tapped, hence the null and showing
        // checks before dismissing it; the screen then closes.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }
}
