/*
 * Screen that reads its launch extras, decides which entry rows to show, and opens follow-up
 * screens carrying those extras. initView stores the extras and shows the llYushenhe row only when
 * type is 1. It then asks the presenter whether the park has the voucher feature.
 * HasChuangxinquanInfoSuccess either hides llFuwuquan or requests the balance, and
 * chuangxinquanInfoSuccess makes the final show-or-hide decision. The click handlers pass the
 * stored fields on to YuShenQingActivity or PolicyApplyActivity.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityTypeAppBinding;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.presenter.user.TypeAppPresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.ui.news.PolicyApplyActivity;
import com.talroto.hyq.view.user.TypeAppView;

public class TypeAppActivity extends BaseActivity<TypeAppView, TypeAppPresenter> implements TypeAppView {
    /**
     * Kept so that initView can start the request chain; it is the same object handed to the base
     * class.
     */
    private TypeAppPresenter mPresenter;
    private ActivityTypeAppBinding mBinding;
    /**
     * This field and the int fields below come from intent extras and stay 0 when an extra is
     * absent.
     */
    private int id;
    private int serviceTypeId;

    private int type;
    private int canUserFuwujuan;
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_app;
    }

    @Override
    protected TypeAppPresenter initPresenter() {
        mPresenter = new TypeAppPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityTypeAppBinding) binding;
    }

    @Override
    protected void initView() {
        // With no intent, every int stays 0 and title stays null, so llYushenhe keeps whatever
        // visibility the layout gives it.
        Intent i=getIntent();
        if(i!=null){
            type = i.getIntExtra("type",0);
            id = i.getIntExtra("id",0);
            serviceTypeId = i.getIntExtra("serviceTypeId",0);
            title = i.getStringExtra("title");
            canUserFuwujuan = i.getIntExtra("canUserFuwujuan",0);
            if(type == 1){
                mBinding.llYushenhe.setVisibility(View.VISIBLE);
            }else{
                mBinding.llYushenhe.setVisibility(View.GONE);
            }
        }
        // Starts the two-step check whose callbacks decide whether llFuwuquan is visible.
        mPresenter.getParkIsHasChuangxinquan();
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.llYushenhe.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                TypeAppActivity.this.startActivity(new Intent(TypeAppActivity.this,YuShenQingActivity.class)
                        .putExtra("id",id)
                        .putExtra("title",title));
            }
        });
        mBinding.llFuwuquan.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // This row passes sign 2 and no serviceTypeId, while the llXianjinfuwu row passes
                // sign 1 and includes serviceTypeId.
                startActivity(new Intent(TypeAppActivity.this, PolicyApplyActivity.class)
                .putExtra("sign",2)
                .putExtra("id",id)
                .putExtra("type",type)
                .putExtra("title",title)
                .putExtra("canUserFuwujuan",canUserFuwujuan));
            }
        });
        mBinding.llXianjinfuwu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(TypeAppActivity.this,PolicyApplyActivity.class)
                        .putExtra("sign",1)
                        .putExtra("id",id)
                        .putExtra("id",id)
                        .putExtra("serviceTypeId",serviceTypeId)
                        .putExtra("type",type)
                        .putExtra("title",title)
                        .putExtra("canUserFuwujuan",canUserFuwujuan)
                );
            }
        });
    }

    /**
     * This loading callback and the three after it are left empty, so the screen shows no loading,
     * empty or reset state.
     */
    @Override
    public void showLoadingProgressBar(boolean show, String title) {

    }

    @Override
    public void showNoView(int type, String text) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo) {
        // A null balance hides the row. A balance of 0.00 also hides it, because floatValue gives
        // 0. A balance of 5 shows the row only when canUserFuwujuan is 1.
        if(chuangxinquanInfo.getBalance()!=null && chuangxinquanInfo.getBalance().floatValue() != 0){
           if(canUserFuwujuan ==1){
               mBinding.llFuwuquan.setVisibility(View.VISIBLE);
           }else{
               mBinding.llFuwuquan.setVisibility(View.GONE);
           }
        }else{
            mBinding.llFuwuquan.setVisibility(View.GONE);
        }
    }

    @Override
    public void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo data) {
        // The balance request runs only when the park flag is 1; any other value hides llFuwuquan
        // without making a second request.
        if(data.getInnovationVouchersPark()==1){
            mPresenter.getChuangxinquan();
        }else{
            mBinding.llFuwuquan.setVisibility(View.GONE);
    }
    }
}
