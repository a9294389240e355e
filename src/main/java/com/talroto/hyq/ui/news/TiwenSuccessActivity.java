/*
 * Confirmation screen shown after a submission. Both back controls simply close it, while the
 * record button opens a detail screen chosen by the froWhere extra, passes the order id along and
 * then closes this screen.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityTiwenSuccessBinding;
import com.talroto.hyq.presenter.news.TiwenSuccessPresenter;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.PreShenqingDetailActivity;
import com.talroto.hyq.view.news.TiwenSuccessView;

public class TiwenSuccessActivity extends BaseActivity<TiwenSuccessView,TiwenSuccessPresenter> implements TiwenSuccessView{
    private ActivityTiwenSuccessBinding mBinding;
    private TiwenSuccessPresenter mPresenter;
    /**
     * Caller code that selects the detail screen: 2, 4 and 5 open IANADetailActivity, 3 opens
     * MyOrderDetailActivity, 6 opens ZixunOrderDetailActivity and 7 opens
     * PreShenqingDetailActivity; any other value, including the default 0, opens nothing.
     */
    private int froWhere;
    private int orderId;
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiwen_success;
    }

    @Override
    protected TiwenSuccessPresenter initPresenter() {
        mPresenter = new TiwenSuccessPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityTiwenSuccessBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        froWhere=intent.getIntExtra("froWhere",0);
        //当froWhere为3的时候才会用到
        if (froWhere==3) {
            // type is read only for froWhere 3 and is forwarded to MyOrderDetailActivity; in every
            // other case it stays 0.
            type=intent.getIntExtra("type",0);
        }
        orderId = intent.getIntExtra("orderId",0);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvShowApplyRecord.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (froWhere==2){
                    startActivity(new Intent(TiwenSuccessActivity.this, IANADetailActivity.class).putExtra("orderId", orderId));
                }else if (froWhere == 3) {
                    // This target gets the order id under the key "id" rather than "orderId",
                    // together with type.
                    startActivity(new Intent(TiwenSuccessActivity.this, MyOrderDetailActivity.class).putExtra("id",orderId).putExtra("type",type));
                }else if (froWhere==4) {
                    startActivity(new Intent(TiwenSuccessActivity.this,IANADetailActivity.class).putExtra("orderId",orderId));
                }else if (froWhere==5) {
                    startActivity(new Intent(TiwenSuccessActivity.this,IANADetailActivity.class).putExtra("orderId",orderId));
                }else if (froWhere == 6) {
                    startActivity(new Intent(TiwenSuccessActivity.this,ZixunOrderDetailActivity.class).putExtra("orderId",orderId));
                }else if (froWhere == 7) {
                    // PreShenqingDetailActivity receives froWhere 7 alongside the order id.
                    startActivity(new Intent(TiwenSuccessActivity.this, PreShenqingDetailActivity.class).putExtra("orderId",orderId).putExtra("froWhere",7));
                }
                // finish() runs for every froWhere value, so pressing back on the detail screen
                // does not return here.
                finish();
            }
        });
    }

    /**
     * Presenter display callbacks have no effect on this screen.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String message) {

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
