/*
 * Shows the detail page of a finance or service item and lets the user apply, ask for a
 * consultation, or share it to WeChat. initView reads the id, type and serviceTypeId extras, sets
 * the title from the type, and asks the presenter for the detail. The presenter answers with
 * success, which fills the fields, loads the synopsis into a WebView, builds the share content and
 * wires the share and apply buttons. An apply tap sends logged-out users to LoginActivity and
 * otherwise fetches user info. getUserInfoSuccess then branches on account state and isCanDeclare.
 * The fields data and share_web_wechat are written in success and read later by the click handlers
 * and the share methods.
 */
package com.talroto.hyq.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServiceJinrongDetailBinding;
import com.talroto.hyq.model.news.ServiceAndjinRongEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.news.ServiceAndJinrongDetailPresenter;
import com.talroto.hyq.request.news.ServiceRequest;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.TypeAppActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.ServiceAndJinrongDetailView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.sharepop.NewsMorePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ServiceAndJinrongDetailActivity extends BaseActivity <ServiceAndJinrongDetailView, ServiceAndJinrongDetailPresenter> implements ServiceAndJinrongDetailView, NewsMorePop.ShareClickListener{

    private ActivityServiceJinrongDetailBinding mBinding;
    private ServiceAndJinrongDetailPresenter mPresenter;

    /**
     * Read from the intent: 2 and 3 pick the page title, and 4 hides the apply bar. The same value
     * is sent in the request and forwarded to the next screen.
     */
    private int type;
    private String policyId;
    private int serviceTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_jinrong_detail;
    }

    @Override
    protected ServiceAndJinrongDetailPresenter initPresenter() {
        mPresenter = new ServiceAndJinrongDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityServiceJinrongDetailBinding)binding;
    }

    @Override
    protected void initView() {
        initClick();
        //分享
        umShareAPI = UMShareAPI.get(this);

        Intent intent = getIntent();
        if(intent != null) {
            policyId = intent.getStringExtra("id");
            // Missing extras default to 0, which leaves the title at its layout text and keeps the
            // apply bar visible.
            type = intent.getIntExtra("type", 0);
            serviceTypeId = intent.getIntExtra("serviceTypeId",0);
        }
        if(type == 2) {//金融
            mBinding.tvTitle.setText("金融详情");
        } else if(type == 3) {//服务
            mBinding.tvTitle.setText("服务详情");
        }
        ServiceRequest request = new ServiceRequest();
        request.setType(type);
        // The request id is the "id" extra parsed from its string form into an int.
        request.setId(Integer.parseInt(policyId));

        mPresenter.getServiceAndJinrongDetail(request);

        // OnClickEvent is used here through singleClick, the same as every other button in this
        // activity.
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ServiceAndJinrongDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        switch (type) {
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 700:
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

    private void initClick() {
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });

    }

    /**
     * Set in success and read in getUserInfoSuccess. getUserInfo is only requested from the apply
     * button, and that listener is attached in success after this field is set.
     */
    private ServiceAndjinRongEntry data;

    @Override
    public void success(ServiceAndjinRongEntry data) {
        // Any exception while binding the detail is caught and shown to the user as a short toast
        // of its text.
        try {
            this.data = data;

            mBinding.tvName.setText(data.getTitle());
            // A time of 0 counts as absent; a row is made visible only when its time is non-zero.
            if(data.getDeployTime() != 0) {
                mBinding.llStartTime.setVisibility(View.VISIBLE);
                mBinding.tvStartTime.setText(CommonUtils.int2Time(data.getDeployTime()));
            }
            if(data.getEndTime() != 0) {
                mBinding.llEndTime.setVisibility(View.VISIBLE);
                mBinding.tvEndTime.setText(CommonUtils.int2Time(data.getEndTime()));
            }
            if(data.getSynopsis() != null) {
                mPresenter.onLoadWebUrl(this,mBinding.webview, data.getSynopsis());
            }

            // Type 4 hides the apply bar, and any other type shows it.
            if(type == 4) {
                mBinding.flApply.setVisibility(View.GONE);
            } else {
                mBinding.flApply.setVisibility(View.VISIBLE);
            }

            //分享
            share_web_wechat = new UMWeb(data.getSharePath());
            share_image = new UMImage(this, data.getThumbnail());
            share_web_wechat.setTitle(data.getTitle());
            share_web_wechat.setThumb(share_image);
            share_web_wechat.setDescription(data.getIntroduce());

            mBinding.newsDetailShareIv.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // The popup is created on the first tap and reused afterwards; each tap
                    // toggles it between shown and dismissed.
                    if(share_pop == null) {
                        share_pop = new NewsMorePop(ServiceAndJinrongDetailActivity.this, ServiceAndJinrongDetailActivity.this);
                    }
                    if(share_pop.isShowing()) {
                        share_pop.dismiss();
                    } else {
                        share_pop.show(Gravity.BOTTOM, 0, 0);
                    }
                }
            });

            // An isCanDeclare of 2 labels the button as a consultation, and any other value as an
            // application. getUserInfoSuccess branches on the same value, so the label matches the
            // screen that opens.
            if(data.getIsCanDeclare() == 2) {
                mBinding.btApply.setText("我要咨询");
            } else {
                mBinding.btApply.setText("我要申请");
            }

            mBinding.btApply.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if(!CommonUtils.isLogin()) {
                        startActivity(new Intent(ServiceAndJinrongDetailActivity.this, LoginActivity.class));
                    } else {
                        mPresenter.getUserInfo();
                    }

                }
            });

        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(this,e.toString());
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // A null state and any state other than 1 show the same dialog; only state 1 goes on to a
        // consult or apply screen. The null check comes first because comparing a null state with
        // 1 would fail on unboxing.
        if(userInfo.getState() == null) {
            new CommonDialog(ServiceAndJinrongDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).show();
        } else if(userInfo.getState() == 1) {
            // A value of 2 opens PolicyZixunActivity. Any other value opens TypeAppActivity, which
            // also receives the innovation-voucher flag.
            if(data.getIsCanDeclare() == 2) {
                //仅支持我要咨询
                startActivity(new Intent(ServiceAndJinrongDetailActivity.this, PolicyZixunActivity.class)
                        .putExtra("id",data.getServiceId())
                        .putExtra("serviceTypeId",serviceTypeId)
                        .putExtra("type",type)
                        .putExtra("title",data.getTitle()));
            } else {
                //仅支持我要申请
                startActivity(new Intent(ServiceAndJinrongDetailActivity.this, TypeAppActivity.class)
                        .putExtra("id",data.getServiceId())
                        .putExtra("serviceTypeId",serviceTypeId)
                        .putExtra("type",type)
                        .putExtra("title",data.getTitle())
                        .putExtra("canUserFuwujuan", data.getIsCanUseInnovationVoucher()));
            }

        } else {
            new CommonDialog(ServiceAndJinrongDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    //share
    private UMShareAPI umShareAPI;
    private UMWeb share_web_wechat;
    private NewsMorePop share_pop;
    private UMImage share_image;

    /**
     * Shares the prepared web link to a WeChat chat, or asks the user to install the client when
     * it is missing.
     */
    @Override
    public void ShareWX() {
        if(umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)){
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener).share();
        } else {
            ToastTextUtil.ToastTextShort(this, "您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    @Override
    public void SharePYQ() {
        // The install check uses WEIXIN even though the target is WEIXIN_CIRCLE, because both
        // platforms go through the same WeChat client.
        if(umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener).share();
        } else {
            ToastTextUtil.ToastTextShort(this, "您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    /**
     * A result shows a success toast, and an error logs its message under the tag "LK". Start and
     * cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(ServiceAndJinrongDetailActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(throwable!=null){
                Log.i("LK", "throw:"+throwable.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


}
