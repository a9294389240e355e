/*
 * Loads one order using the id and type passed in the Intent and shows it, switching the multiply
 * container between the content view and the error views. A type of 1 uses the policy request and
 * any other type uses the general one; both answer through success. success sets the state icon
 * and text and fills or hides each detail row. While the order is in state 0 or 3, a cancel button
 * opens an EditDialog whose reason is sent through cancleMyOrder. cancleSuccess then closes the
 * dialog, broadcasts refreshCashList and finishes.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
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
import com.talroto.hyq.databinding.ActivityMyorderDetailBinding;
import com.talroto.hyq.presenter.user.MyOrderDetailEntry;
import com.talroto.hyq.presenter.user.MyOrderDetailPresenter;
import com.talroto.hyq.ui.news.ServiceDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.MyOrderDetailView;
import com.talroto.hyq.widget.dialog.EditDialog;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.util.ArrayList;

public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailView,MyOrderDetailPresenter> implements MyOrderDetailView{

    private ActivityMyorderDetailBinding mBinding;
    /**
     * Order id from the Intent, or 0 when the extra is absent; it is sent with both the detail
     * request and the cancel request.
     */
    private int id;
    /**
     * 1 selects the policy detail request. Any other value, including a missing extra read as 0,
     * selects the general request; both receive this value.
     */
    private int type;
    private int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_detail;
    }
    private MyOrderDetailPresenter mPresenter;
    @Override
    protected MyOrderDetailPresenter initPresenter() {
        mPresenter=new MyOrderDetailPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding= (ActivityMyorderDetailBinding) binding;
    }

    @Override
    protected void initView() {
        // Retry handlers are attached before the request below, so any error view it brings up
        // already responds to taps.
        initClick();

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });


        // Created before the request is issued because success loads every state icon and the
        // image grid through it.
        requestManager = Glide.with(this);

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            type = intent.getIntExtra("type", 0);
            fromWhere = intent.getIntExtra("fromWhere", 0);
        }

        if(type == 1){
            mPresenter.getPolicyOrderDetail(id ,type);
        }else {
            mPresenter.getOrderDetail(id,type);
        }

    }

    private void initClick() {
        // Views 4, 5, 1 and 2 are the ones showNoView selects for codes 700, 404, 500 and 300.
        // Each retry switches to state 3 and asks the presenter to refresh.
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
    public void showLoadingProgressBar(boolean flag, String msg) {
        // Both arguments are ignored; every call switches the container to state 3, the same state
        // each retry handler enters before refreshing.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int flag, String msg) {
        // Maps a result code to a view index. For example, 700 shows view 4, whose ll_net_error
        // retries. A code other than 404, 500, 700 or 300 leaves the current view in place.
        switch (flag) {
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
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
    private RequestManager requestManager;
    /**
     * Kept in a field so cancleSuccess can dismiss the dialog opened from the cancel button; each
     * tap on cancel replaces it with a new dialog.
     */
    private EditDialog dialog;
    @Override
    public void success(final MyOrderDetailEntry data) {
        // Any exception while binding is shown as a toast of its text instead of crashing, and
        // rows bound before the failure keep their values.
        try {
            // States 0 to 4 each pick an icon and a status text. Only 2 and 4 reveal flRoot with
            // an extra panel: 2 shows the organization name and reject info, and 4 shows the
            // cancel time and reason. Any other state leaves the icon and text as laid out.
            if (data.getState() == 0) {
                requestManager.load(R.mipmap.icon_daichuli_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("等待机构确认");
            } else if (data.getState() == 1) {
                requestManager.load(R.mipmap.icon_shenqingchenggong_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("已完成");
            } else if (data.getState() == 2) {
                requestManager.load(R.mipmap.icon_shenqingshibai_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("服务已终止");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llCommon.setVisibility(View.VISIBLE);
                mBinding.tvZhongzhofang.setText(data.getMechanismName());
                mBinding.tvZhongzhiyuanyin.setText(data.getRejectInfo());
            } else if (data.getState() == 3) {
                requestManager.load(R.mipmap.icon_daichuli_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("待分配服务机构");
            } else if (data.getState() == 4) {
                requestManager.load(R.mipmap.icon_quxiaodingdan_detail).into(mBinding.ivState);
                mBinding.tvStateDesc.setText("已取消");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llQuxiao.setVisibility(View.VISIBLE);
                mBinding.tvQuxiaoshijian.setText(CommonUtils.int2Second(data.getCancelTime()));
                mBinding.tvQuxiaoyuanyin.setText(data.getCancelReason());
            }

            //取消订单
            if ((data.getState() == 0) || (data.getState() == 3)) {
                // Cancel is offered only for states 0 and 3; its click handler is attached only in
                // this branch, and every other state hides the button.
                mBinding.tvCancle.setVisibility(View.VISIBLE);
                mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        dialog = new EditDialog(MyOrderDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                        dialog.show();
                        dialog.tv_submit.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                // A reason that is empty after trimming only shows a toast.
                                // Otherwise the trimmed text goes to the presenter with the order
                                // id, and the dialog stays open until cancleSuccess reports code
                                // 1.
                                if (TextUtils.isEmpty(dialog.et_reason.getText().toString().trim())) {
                                    ToastTextUtil.ToastTextShort(MyOrderDetailActivity.this, "请输入取消原因");
                                } else {
                                    mPresenter.cancleMyOrder(id, dialog.et_reason.getText().toString().trim());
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

            // Both rows prefer the policy value over the service or product value and are hidden
            // only when both values are null; an empty string still shows the row.
            if (data.getPolicyTypeName() == null && data.getServiceTypeName() == null) {
                mBinding.llChanpinLeixing.setVisibility(View.GONE);
            } else {
                mBinding.llChanpinLeixing.setVisibility(View.VISIBLE);
                if (data.getPolicyTypeName() != null) {
                    mBinding.tvProductType.setText(data.getPolicyTypeName());
                } else if (data.getServiceTypeName() != null) {
                    mBinding.tvProductType.setText(data.getServiceTypeName());
                }
            }
            if (data.getPolicyName() == null && data.getProductName() == null) {
                mBinding.llChanpinMingcheng.setVisibility(View.GONE);
            } else {
                mBinding.llChanpinMingcheng.setVisibility(View.VISIBLE);
                if (data.getPolicyName() != null) {
                    mBinding.tvProductName.setText(data.getPolicyName());
                } else if (data.getProductName() != null) {
                    mBinding.tvProductName.setText(data.getProductName());
                }
            }

            if (data.getScopeTypeName() == null) {
                mBinding.llPolicyScope.setVisibility(View.GONE);
            } else {
                mBinding.llPolicyScope.setVisibility(View.VISIBLE);
                mBinding.tvProductScope.setText(data.getScopeTypeName());
            }

            // These labels get the same texts whatever the order type.
            mBinding.tvNameKey.setText("产品名称");
            mBinding.tvTypeKey.setText("产品类型");
            mBinding.tvRequireDesc.setText(data.getDesc());

            // With no organization name, the row shows a placeholder in orange (#FF8500) and hides
            // the button. Otherwise the button opens ServiceDetailActivity with the organization
            // id.
            if (data.getMechanismName() == null) {
                mBinding.llFuwujigou.setVisibility(View.VISIBLE);
                mBinding.tvServerJigouName.setText("待分配");
                mBinding.tvServerJigouName.setTextColor(Color.parseColor("#FF8500"));
                mBinding.btJigou.setVisibility(View.GONE);
            } else {
                mBinding.llFuwujigou.setVisibility(View.VISIBLE);
                mBinding.tvServerJigouName.setText(data.getMechanismName());
                mBinding.btJigou.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        startActivity(new Intent(MyOrderDetailActivity.this, ServiceDetailActivity.class).putExtra("id", data.getMechanismId()));
                    }
                });
            }

            mBinding.tvClientManage.setText(data.getManagerPhone());

            // The grid appears only for a non-null, non-empty image list.
            if (data.getImgsList() != null && data.getImgsList().size() != 0) {
                mBinding.gridview.setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(this, data.getImgsList(), requestManager);
                mBinding.gridview.setAdapter(adapter);

                mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        ArrayList<String> newArray = new ArrayList<>();
                        newArray.addAll(data.getImgsList());
                        // Works on a copy, so the adapter's list is left untouched.
                        // List.remove(Object) drops only the first "select" entry before the URLs
                        // go to the viewer along with the tapped position.
                        newArray.remove("select");

                        Intent intent = new Intent(MyOrderDetailActivity.this, ImageLookActivity.class);
                        intent.putExtra("image_index", position);
                        intent.putStringArrayListExtra("image_urls", newArray);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    }
                });

            } else {
                mBinding.gridview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(this, e.toString());
        }
    }

    @Override
    public void cancleSuccess(BaseResultResponse<CommonResponse> response) {
        // Code 1 closes the dialog, sends the refreshCashList broadcast so receivers of that
        // action can reload, and leaves the screen. Any other code shows the server message and
        // keeps the dialog open for another try.
        if (response.getCode() == 1) {
            dialog.dismiss();
            sendBroadcast(new Intent("refreshCashList"));
            finish();
        } else {
            ToastTextUtil.ToastTextShort(this, response.getMsg());
        }
    }
}
