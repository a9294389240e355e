/*
 * Shows one news item fetched by the id passed in the Intent and lets the user share it to WeChat.
 * initView asks ZixunDetailPresenter for the item. success fills the title, the optional time and
 * the web content, builds the share payload and only then wires the share button, whose
 * NewsMorePop calls back into ShareWX or SharePYQ. Retry areas in the error panes of the multiply
 * container each re-run the fetch through the presenter.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityZixunDetailBinding;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.presenter.news.ZixunDetailPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.ZixunDetailView;
import com.talroto.hyq.widget.sharepop.NewsMorePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ZixunDetailActivity extends BaseActivity<ZixunDetailView, ZixunDetailPresenter> implements ZixunDetailView, NewsMorePop.ShareClickListener {
    private ActivityZixunDetailBinding mBinding;
    private ZixunDetailPresenter mPresenter;
    private String policyId;
    private IndexNewsEntry data;
    private NewsMorePop share_pop;
    private UMWeb share_web_wechat;
    private UMImage share_image;
    private UMShareAPI umShareAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_detail;
    }

    @Override
    protected ZixunDetailPresenter initPresenter() {
        mPresenter = new ZixunDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityZixunDetailBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        // Kept for the WeChat install check that ShareWX and SharePYQ make before sharing.
        umShareAPI = UMShareAPI.get(this);
        Intent intent = getIntent();
        if (intent != null) {
            policyId = intent.getStringExtra("id");
        }
        // The fetch runs once here, and its result arrives in success.
        mPresenter.getZixunById(policyId);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

    }

    private void initClick() {
        // Panes 4, 5, 1 and 2 each hold a retry area; all four handlers do the same thing and
        // re-run the fetch through onRrefresh.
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
    public void showLoadingProgressBar(boolean flag, String message) {

    }

    @Override
    public void showNoView(int type, String message) {

    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {

    }

    @Override
    public void success(IndexNewsEntry data) {
        try {
            this.data = data;
            mBinding.tvName.setText(data.getTitle());
            // A time of 0 is treated as absent, and the start-time row is then left in its layout
            // state.
            if (data.getTime() != 0) {
                mBinding.llStartTime.setVisibility(View.VISIBLE);
                mBinding.tvStartTime.setText(CommonUtils.int2Time(data.getTime()));
            }
            // The web view loads only when there is introduce text; the share description below
            // uses the same value even when it is null.
            if (data.getIntroduce() != null) {
                mPresenter.onLoadWebUrl(this, mBinding.webview, data.getIntroduce());
            }
            // The share payload is built before the share button is wired, so the popup callbacks
            // always find share_web_wechat set. If anything in this block throws, the button gets
            // no listener and the exception text is shown as a toast.
            share_web_wechat = new UMWeb(data.getSharePath());
            share_image = new UMImage(this, data.getThumbnail());
            share_web_wechat.setTitle(data.getTitle());
            share_web_wechat.setThumb(share_image);
            share_web_wechat.setDescription(data.getIntroduce());
            mBinding.newsDetailShareIv.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // The popup is created once and reused; each tap toggles it between shown and
                    // dismissed.
                    if (share_pop == null) {
                        share_pop = new NewsMorePop(ZixunDetailActivity.this, ZixunDetailActivity.this);
                    }
                    if (share_pop.isShowing()) {
                        share_pop.dismiss();
                    } else {
                        share_pop.show(Gravity.BOTTOM, 0, 0);
                    }
                }
            });

        } catch (Exception e) {
            ToastTextUtil.ToastTextShort(ZixunDetailActivity.this, e.toString());
        }
    }

    /**
     * Used by both share targets: a successful share shows a toast, errors are only logged, and
     * start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ZixunDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.i("LK", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void ShareWX() {

        // Sends the link card to a WeChat chat with empty text; title, thumbnail and description
        // come from share_web_wechat.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(ZixunDetailActivity.this, "您尚未安装微信客户端,请先安装微信客户端");
        }

    }

    @Override
    public void SharePYQ() {

        // Targets WeChat Moments, and its install check is for the WEIXIN client, the same check
        // ShareWX makes.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(ZixunDetailActivity.this, "您尚未安装微信客户端,请先安装微信客户端");
        }

    }
}
