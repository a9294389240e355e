/*
 * Loads one policy, finance, service or news item by the "id" extra, shows it, and lets the user
 * share it to WeChat or apply or consult about it. initView reads "id" and "type", sets the title
 * and asks the presenter for the item. The presenter answers with success, which fills the page
 * and only then binds the share and apply buttons. An apply tap asks the presenter for user info;
 * getUserInfoSuccess then picks between a notice dialog and the next screen, using the data field
 * that success stored. The share popup calls back ShareWX or SharePYQ, which send the UMWeb built
 * in success.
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
import com.talroto.hyq.databinding.ActivityPolicyDetailBinding;
import com.talroto.hyq.model.news.PolicyDetailEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.news.PolicyDetailPresenter;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.ui.user.TypeAppActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.PolicyDetailView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.sharepop.NewsMorePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 政策详情的ui类
 */

public class PolicyDetailActivity extends BaseActivity<PolicyDetailView, PolicyDetailPresenter>
                                    implements PolicyDetailView, NewsMorePop.ShareClickListener {
    private PolicyDetailPresenter mPresenter;
    private ActivityPolicyDetailBinding mBinding;
    /**
     * Built in success from the loaded item and sent by ShareWX and SharePYQ. The popup that calls
     * them is only created from the share button bound in success, so this is set by then.
     */
    private UMWeb share_web_wechat;
    /**
     * Created on the first share tap and reused after that, each tap toggling it open or closed.
     */
    private NewsMorePop share_pop;
    private UMImage share_image;
    /**
     * Item kind from the "type" extra, or 0 if the extra is absent. Values 1 to 4 pick the title;
     * 1 also shows the original-file section, and 4 hides the apply bar.
     */
    private int type;
    private String policyId;
    /**
     * Set by success and read later by getUserInfoSuccess and the PDF click.
     */
    private PolicyDetailEntry data;

    private UMShareAPI umShareAPI; // 分享,存储授权信息
    /**
     * Only a finished share gives feedback, a toast. Errors are logged under tag "LK", and start
     * and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PolicyDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            if (throwable != null) {
                Log.i("LK","throw:"+throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    protected PolicyDetailPresenter initPresenter() {
        mPresenter = new PolicyDetailPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityPolicyDetailBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        umShareAPI = UMShareAPI.get(PolicyDetailActivity.this);
        Intent intent = getIntent();
        // Without an Intent, policyId stays null and type stays 0.
        if (intent != null) {
            policyId = intent.getStringExtra("id");
            type = intent.getIntExtra("type",0);
        }
        // Types outside 1 to 4 set no text, so the title keeps whatever the layout gives it.
        switch (type){
            case 1:
                mBinding.tvTitle.setText("政策详情");
                break;
            case 2:
                mBinding.tvTitle.setText("金融详情");
                break;
            case 3:
                mBinding.tvTitle.setText("服务详情");
                break;
            case 4:
                mBinding.tvTitle.setText("资讯详情");
                break;
        }
        // policyId is null here if the extra was missing; the result comes back through success or
        // showNoView.
        mPresenter.getPolicyById(policyId);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean mutex, String string) {
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int status, String string) {
        // Uses the same status-to-state mapping as the retry views bound in initClick: 300 gives
        // 2, 700 gives 4, 500 gives 1 and 404 gives 5. Other codes, reaching default, leave the
        // state unchanged.
        switch (status){
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    // 初始化各种事件
    private void initClick(){
        // Every retry view shows loading state 3 first, then has the presenter reload.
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

    @Override
    public void ResetView() {
        // 不使用
    }

    @Override
    public void success(PolicyDetailEntry data) {
        // Any exception in these steps is shown as a toast of its text, and the steps after the
        // failing line are skipped, so later buttons can stay unbound.
        try{
            this.data = data;
            mBinding.tvName.setText(data.getTitle());
            // A time of zero is treated as unset, and that row keeps its layout visibility. Only
            // non-zero values are formatted by int2Time.
            if (data.getDeployTime() != 0) {
                mBinding.llStartTime.setVisibility(View.VISIBLE);
                mBinding.tvStartTime.setText(CommonUtils.int2Time(data.getDeployTime()));
            }
            if (data.getValidEndTime() != 0) {
                mBinding.llEndTime.setVisibility(View.VISIBLE);
                mBinding.tvEndTime.setText(CommonUtils.int2Time(data.getValidEndTime()));
            }
            // The synopsis goes to the presenter to load into the WebView; a null synopsis skips
            // loading.
            if (data.getSynopsis() != null) {
                mPresenter.onLoadWebUrl(this,mBinding.webview,data.getSynopsis());
            }
            if (type == 1) {
                mBinding.flHasFileRoot.setVisibility(View.VISIBLE);
                // A value of 1 makes the box open OpenPDFActivity on getOriginFileUrl. Any other
                // value shows the inline text from getOriginFileContent instead.
                if (data.getIsHasOriginFile() == 1) {
                    mBinding.flHasFile.setVisibility(View.VISIBLE);
                    mBinding.flHasFile.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            startActivity(new Intent(PolicyDetailActivity.this,OpenPDFActivity.class).putExtra("pdfUrl",data.getOriginFileUrl()).putExtra("fromWhere",10));
                        }
                    });
                } else {
                    mBinding.flHasNoFile.setVisibility(View.VISIBLE);
                    mBinding.tvHasNoFile.setText(data.getOriginFileContent());
                }
            } else {
                mBinding.flHasFileRoot.setVisibility(View.GONE);
            }
            // Type 4 hides the apply bar; every other type, 0 included, shows it.
            if (type == 4) {
                mBinding.flApply.setVisibility(View.GONE);
            } else {
                mBinding.flApply.setVisibility(View.VISIBLE);
            }

            // 分享信息
            share_web_wechat = new UMWeb(data.getSharePath());
            share_image = new UMImage(this,data.getThumbnail());
            share_web_wechat.setTitle(data.getTitle());
            share_web_wechat.setThumb(share_image);
            share_web_wechat.setDescription(data.getIntroduce());
            mBinding.newsDetailShareIv.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if(share_pop == null){
                        // This activity is passed in as the popup's ShareClickListener, which is
                        // how ShareWX and SharePYQ are reached.
                        share_pop = new NewsMorePop(PolicyDetailActivity.this,PolicyDetailActivity.this);
                    }
                    if(share_pop.isShowing()){
                        share_pop.dismiss();
                    }else{
                        share_pop.show(Gravity.BOTTOM,0,0);
                    }
                }
            });
            // A value of 2 switches both this label and the route in getUserInfoSuccess to
            // consulting through PolicyZixunActivity. Other values lead to applying through
            // TypeAppActivity.
            if (data.getIsCanDeclare() == 2) {
                mBinding.btApply.setText("我要咨询");
            } else {
                mBinding.btApply.setText("我要申请");
            }
            mBinding.btApply.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // User info is fetched on every tap rather than cached, and the decision waits
                    // for getUserInfoSuccess.
                    if (!CommonUtils.isLogin()) {
                        startActivity(new Intent(PolicyDetailActivity.this, LoginActivity.class));
                    } else {
                        mPresenter.getUserInfo();
                    }
                }
            });
        }catch (Exception e){
            ToastTextUtil.ToastTextShort(this,e.toString());
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // Only state 1 moves on; null and any other state show the same notice, which the confirm
        // button closes. Null is checked first, so the comparison with 1 never unboxes null.
        if (userInfo.getState() == null ) {
            CommonDialog commonDialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            });
            commonDialog.show();
        } else if (userInfo.getState() == 1) {
            // data is non-null here because the apply button is only bound inside success, after
            // data is stored.
            if (data.getIsCanDeclare() == 2) {
                startActivity(new Intent(this,PolicyZixunActivity.class).putExtra("id",data.getPolicyId()).putExtra("type",type)
                        .putExtra("title",data.getTitle()));
            } else {
                // TypeAppActivity also receives the voucher flag as the "canUserFuwujuan" extra.
                startActivity(new Intent(this, TypeAppActivity.class).putExtra("id",data.getPolicyId()).putExtra("type",type)
                        .putExtra("title",data.getTitle()).putExtra("canUserFuwujuan",data.getIsCanUseInnovationVoucher()));
            }

        } else {
            CommonDialog commonDialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            });
            commonDialog.show();
        }
    }

    @Override
    public void ShareWX() { //微信好友分享
        // The share text is empty; the link card built in success carries the title, thumbnail and
        // description.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(PolicyDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("").withMedia(share_web_wechat)
                    .setCallback(umShareListener).share();
        } else {
            ToastTextUtil.ToastTextShort(this,"您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    @Override
    public void SharePYQ() { //分享到朋友圈
        // This checks for the WEIXIN client, as ShareWX does, because WEIXIN_CIRCLE shares go
        // through that same client.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(PolicyDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("").withMedia(share_web_wechat)
                    .setCallback(umShareListener).share();
        } else {
            ToastTextUtil.ToastTextShort(this,"您尚未安装微信客户端,请先安装微信客户端");
        }
    }
}
