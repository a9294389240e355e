/*
 * Lets the user rate one service order with four star ratings plus a text comment, then submit it.
 * initView reads the order entry and logo from the intent, fills the header, and wires each rating
 * bar to its own field. The apply button hands the order id, the four values and the trimmed text
 * to the presenter. When the presenter reports success through evalSubmitSuccess, the screen sends
 * a refresh broadcast, sets its result and closes.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServerEvalBinding;
import com.talroto.hyq.presenter.news.ServiceEvalDetailPresenter;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServiceEvalDetailView;
import com.talroto.hyq.widget.RatingBar;

public class ServiceEvalActivity extends BaseActivity<ServiceEvalDetailView, ServiceEvalDetailPresenter> implements ServiceEvalDetailView {

    private ServiceEvalDetailPresenter mPresenter;
    private ActivityServerEvalBinding mBinding;

    /**
     * Serializable order passed in under "entry". It is dereferenced right away in initView, so
     * the intent must carry it.
     */
    private ServerOrderDetailEntry entry;

    private String logo;

    /**
     * Each rating starts at 3, and that is the value submitted if the user never touches its bar.
     */
    private int starFee = 3;
    private int starEffect = 3;
    private int starLevel = 3;
    private int starIntegrity = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_eval;
    }

    @Override
    protected ServiceEvalDetailPresenter initPresenter() {
        mPresenter = new ServiceEvalDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityServerEvalBinding) viewDataBinding;
    }

    @Override
    protected void initView() {
        logo = getIntent().getStringExtra("logo");
        entry = (ServerOrderDetailEntry) getIntent().getSerializableExtra("entry");
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ServiceEvalActivity.this.finish();
            }
        });
        RequestManager requestManager = Glide.with(this);
        mBinding.tvName.setText(entry.getServiceName());
        mBinding.tvContent.setText("服务机构：" + entry.getMechanismName());
        // Center crop, then rounded corners, with a placeholder image shown while the logo loads.
        requestManager.load(logo).transform(new CenterCrop(this), new GlideRoundTransform(this, CommonUtils.px2dp(this, 8))).placeholder(R.mipmap.icon_placeholder).into(mBinding.ivImage);

        mBinding.rb1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates toward zero, so a rating of 3.5 is stored as 3. The label
                // then shows that same whole number followed by 星. The other three listeners below
                // work the same way.
                starFee = (int) ratingCount;
                mBinding.tv1.setText(starFee + "星");
            }
        });

        mBinding.rb2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starEffect = (int) ratingCount;
                mBinding.tv2.setText(starEffect + "星");
            }
        });

        mBinding.rb3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starLevel = (int) ratingCount;
                mBinding.tv3.setText(starLevel + "星");
            }
        });

        mBinding.rb4.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starIntegrity = (int) ratingCount;
                mBinding.tv4.setText(starIntegrity + "星");
            }
        });

        mBinding.tvApply.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The comment text is read and trimmed at tap time, and the four ratings are
                // whatever the fields hold at that moment.
                mPresenter.submit(entry.getOrderId(), starFee, starEffect, starLevel, starIntegrity, mBinding.etEvaluateContent.getText().toString().trim());
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean isRefresh, String type) {

    }

    @Override
    public void showNoView(int noViewCode, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void evalSubmitSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // The "refreshFuwudingdan" broadcast lets any registered receiver reload. Result code 300
        // is set only on this success path, just before the screen closes.
        sendBroadcast(new Intent("refreshFuwudingdan"));
        setResult(300);
        finish();
    }
}
