/*
 * Lets the user pick one service institution from a list loaded for the userId extra, then returns
 * that choice to the caller. A previous choice can arrive as the "selectEntry" extra and is marked
 * in the adapter when the adapter is first built. Checkbox taps replace the choice and redraw the
 * list. The confirm button returns the choice with result code 2000, or shows a toast asking the
 * user to select a service institution when nothing is chosen.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ServiceJiGouAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServiceJigoulistBinding;
import com.talroto.hyq.presenter.news.ServiceJigouListPresenter;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.ServiceJigouListView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceJigouListActivity extends BaseActivity<ServiceJigouListView, ServiceJigouListPresenter> implements ServiceJigouListView, XRecyclerView.LoadingListener, ServiceJiGouAdapter.ItemClickListener {
    private ServiceJigouListPresenter mPresenter;
    private ActivityServiceJigoulistBinding mBinding;
    private RequestManager requestManager;
    private ServiceJiGouAdapter adapter;
    /**
     * The current choice. It starts from the caller's extra, may be null, and is the value
     * returned on confirm.
     */
    private ServiceIntroListResponse selectEntry;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_jigoulist;
    }

    @Override
    protected ServiceJigouListPresenter initPresenter() {
        mPresenter = new ServiceJigouListPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityServiceJigoulistBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
         // A missing userId extra becomes 0.
         userId = intent.getIntExtra("userId", 0);
         selectEntry = (ServiceIntroListResponse) intent.getSerializableExtra("selectEntry");
        mPresenter.ServiceIntroList(userId);
        requestManager = Glide.with(this);
        mBinding.recyclerview.setLinearLayoutManager(this, true, true, this);
        mBinding.recyclerview.addItemDecoration(new RecycleViewDivider(this, 1
                , CommonUtils.dp2px(this, 10), Color.parseColor("#E4E4E4")));
        // Both pull refresh and load-more are switched off for this list.
        mBinding.recyclerview.setPullRefreshEnabled(false);
        mBinding.recyclerview.setLoadingMoreEnabled(false);

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        mBinding.tvSure.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Confirming without a choice keeps the screen open and shows the toast. Otherwise
                // the choice goes back as the "selectEntry" extra under result code 2000.
                if(selectEntry==null){
                    ToastTextUtil.ToastTextShort(ServiceJigouListActivity.this,"请选择服务机构");
                }else {
                    setResult(2000, new Intent().putExtra("selectEntry", selectEntry));
                    finish();
                }
            }
        });
    }

    /**
     * These state callbacks have empty bodies; of the view callbacks, only ResetView acts on the
     * list.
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
        mBinding.recyclerview.reset();
    }

    @Override
    public void setAdapter(List<ServiceIntroListResponse> data) {
        if (adapter==null) {
            adapter = new ServiceJiGouAdapter(this, data, requestManager);
            adapter.setOnItemClickListener(this);
            // The incoming choice is applied only when the adapter is first created, before it is
            // attached to the list.
            if(selectEntry!=null){
                adapter.setSelectItem(selectEntry);
            }

            mBinding.recyclerview.setAdapter(adapter);
        }
        else {
           // Later calls only notify; the list passed in is not used.
           adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.recyclerview.setNoMore(true);
    }

    @Override
    public void onCBItemClick(int position, ServiceIntroListResponse entry) {
          try {
              // The choice is stored first so that confirm returns it. The adapter is then given
              // the new selection and all rows are redrawn.
              selectEntry = entry;
              adapter.setSelectItem(entry);
              adapter.notifyDataSetChanged();
          }catch (Exception e){
              ToastTextUtil.ToastTextShort(this,e.toString());
          }

    }

    @Override
    public void onItemClick(int position, ServiceIntroListResponse entry) {

    }


    @Override
    public void onRefresh() {
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }
}
