/*
 * Searches staff entries by keyword and lets the user open one for editing. Pressing the
 * keyboard's search action shows the loading page, asks the presenter for matches and reveals the
 * result list. The presenter answers through the view callbacks, which either fill the list
 * through setDataAdapter or switch the multi-state container to an error or empty page. Whether
 * the result list is visible decides what cancel, the back icon and the hardware back key do:
 * return to the blank search page, or leave the screen. Choosing an entry opens the edit screen,
 * and a matching result from it closes this screen as well.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.YuanGongSearchAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityYuangongSearchBinding;
import com.talroto.hyq.presenter.user.YuanGongSearchPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.YuanGongSearchView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Acts as its own presenter view, list loading listener and item click listener, so the presenter
 * and the adapter call back into this instance.
 */
public class YuanGongSearchActivity extends BaseActivity<YuanGongSearchView,YuanGongSearchPresenter> implements YuanGongSearchView, XRecyclerView.LoadingListener, YuanGongSearchAdapter.OnItemClickListener {

    private YuanGongSearchAdapter mAdapter;
    private YuanGongSearchPresenter mPresenter;
    private ActivityYuangongSearchBinding mBinding;
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuangong_search;
    }

    @Override
    protected YuanGongSearchPresenter initPresenter() {
        mPresenter = new YuanGongSearchPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityYuangongSearchBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        initEdit();
        requestManager = Glide.with(this);
        // Pull refresh and load-more are switched off just below, which leaves each search as a
        // single request and is why onRefresh and onLoadMore are empty.
        mBinding.recyclerview.setLinearLayoutManager(this, true, true,this);
        // Draws a 1dp grey line between result rows, converted to pixels for the screen density.
        mBinding.recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtils.dp2px(this ,1.0F), Color.parseColor("#E4E4E4")));
        mBinding.recyclerview.setPullRefreshEnabled(false);
        mBinding.recyclerview.setLoadingMoreEnabled(false);
        mBinding.tvCancle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // With results showing, cancel only hides the list and shows the content page;
                // with no results showing, it closes the activity.
                if(mBinding.recyclerview.getVisibility() == View.VISIBLE){
                    mBinding.recyclerview.setVisibility(View.GONE);
                    showContentView();
                }else{
                    finish();
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Does nothing when the list is already hidden. Otherwise it undoes the search
                // fully: the keyword is cleared, so a later retry does not resend it, and cancel
                // takes the place of the back icon again.
                if(mBinding.recyclerview.getVisibility() == View.VISIBLE) {
                    mBinding.etKeyword.setText("");
                    mBinding.recyclerview.setVisibility(View.GONE);
                    mBinding.ivBack.setVisibility(View.INVISIBLE);
                    mBinding.tvCancle.setVisibility(View.VISIBLE);
                    showContentView();
                }
            }
        });


    }

    /**
     * Each error or empty page's retry button switches to the loading page and then re-runs the
     * search with whatever keyword the field holds at that moment.
     */
    private void initClick(){
        // state views: 4 = net error, 5 = 404, 1 = server error, 2 = empty
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.getYuanGongList(mBinding.etKeyword.getText().toString());
                    }
                });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.getYuanGongList(mBinding.etKeyword.getText().toString());
                    }
                });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.getYuanGongList(mBinding.etKeyword.getText().toString());
                    }
                });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.getYuanGongList(mBinding.etKeyword.getText().toString());
                    }
                });
    }

    private void initEdit(){
        mBinding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it;
                // any other action returns false so the editor's default behaviour runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyWord = mBinding.etKeyword.getText().toString();
                    // An empty keyword only shows a toast, so no request is sent and the screen
                    // stays as it was.
                    if(TextUtils.isEmpty(keyWord)){
                        ToastTextUtil.ToastTextShort(YuanGongSearchActivity.this ,"关键字不能为空");
                    }else if(!TextUtils.isEmpty(keyWord)){
                        showLoadingProgressBar(false, "");
                        mPresenter.getYuanGongList(keyWord);
                        // The first search swaps cancel for the back icon and shows the list;
                        // later searches keep that layout and only reload.
                        if(mBinding.recyclerview.getVisibility() != View.VISIBLE){
                            mBinding.recyclerview.setVisibility(View.VISIBLE);
                            mBinding.tvCancle.setVisibility(View.GONE);
                            mBinding.ivBack.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean showBg, String msg) {
        // State 3 is the loading page; both arguments are ignored.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int code, String msg) {
        // Maps the presenter's result codes to state pages. Any code other than 404, 300, 700 or
        // 500 leaves the container as it was, for example still on the loading page set before the
        // request.
        switch (code) {
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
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
        mBinding.recyclerview.reset();
    }

    /**
     * When results are visible, the back key behaves like the back icon; otherwise it finishes the
     * activity. It is always consumed, so the superclass never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mBinding.recyclerview.getVisibility() == View.VISIBLE){
                mBinding.etKeyword.setText("");
                mBinding.recyclerview.setVisibility(View.GONE);
                mBinding.ivBack.setVisibility(View.INVISIBLE);
                mBinding.tvCancle.setVisibility(View.VISIBLE);
                showContentView();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void setDataAdapter(List<YuanGongEntry> mLists) {
        // The adapter is built once, with the first list. Later calls only refresh it and do not
        // hand the new list to the adapter, so updates appear only if they are made to the list
        // the adapter was built with.
        if(mAdapter == null){
            mAdapter = new YuanGongSearchAdapter(this,mLists,requestManager,this);
            mBinding.recyclerview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(YuanGongEntry entry) {
        // Passes the tapped entry as the "entry" extra; request code 6000 links the answer to
        // onActivityResult.
        startActivityForResult(new Intent(this ,EditYuanGongActivity.class)
                .putExtra("entry",entry),6000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen closes only when the edit screen started from here returns result code
        // 6000; any other result leaves it open.
        if(requestCode == 6000 && resultCode == 6000){
            finish();
        }
    }
}
