/*
 * Shows three four-column grids of MoreListEntry items (policy, finance and service groups), all
 * filled from one MoreListResponse. initView sets the back button and asks the presenter for the
 * data. The presenter calls success, which fills each grid through its own init method. Each grid
 * keeps a list it owns and an adapter built around that list, so a later success only refills the
 * list in place and notifies the adapter. The loading, empty and content callbacks are empty, so
 * this screen switches no state views.
 */
package com.talroto.hyq.ui.index;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.index.MoreGridAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityMorelistBinding;
import com.talroto.hyq.model.index.MoreListEntry;
import com.talroto.hyq.presenter.index.MoreListPresenter;
import com.talroto.hyq.resposne.index.MoreListResponse;
import com.talroto.hyq.ui.news.PolicyListActivity;
import com.talroto.hyq.view.index.MoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 *更多服务
 */

public class MoreListActivity extends BaseActivity<MoreListView, MoreListPresenter> implements MoreListView {
    private ActivityMorelistBinding mBinding;
    private MoreListPresenter mPresenter;
    /**
     * The adapters hold these list instances, so the lists are cleared and refilled rather than
     * replaced.
     */
    private List<MoreListEntry> zhengceList = new ArrayList<>();
    private List<MoreListEntry> jinrongList = new ArrayList<>();
    private List<MoreListEntry> caifuList = new ArrayList<>();
    private MoreGridAdapter zhengceAdapter, jinrongAdapter, caifuAdapter;
    /**
     * Set at the start of success, before any adapter that needs it is created.
     */
    private RequestManager requestManger;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morelist;
    }

    @Override
    protected MoreListPresenter initPresenter() {
        mPresenter = new MoreListPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityMorelistBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mPresenter.getMoreServiceList();
    }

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

    @Override
    public void success(MoreListResponse data) {
        // Must run before the three init calls, because each first-time adapter is constructed
        // with this RequestManager.
        requestManger = Glide.with(this);
        initMenu(data.getPolicy());

        initJinrong(data.getFinance());

        initCaiwu(data.getService());

    }

    /**
     * Fills the policy grid; the list passed in must be non-null because addAll is called on it
     * directly. The first call sets a 4-column grid layout and builds the adapter, and later calls
     * only notify it.
     */
    private void initMenu(List<MoreListEntry> list) {
        if (zhengceList != null) {
            zhengceList.clear();
        }
        zhengceList.addAll(list);

        if (zhengceAdapter == null) {
            mBinding.gridviewBanner.setLayoutManager(new GridLayoutManager(this, 4));
            zhengceAdapter = new MoreGridAdapter(this, zhengceList, requestManger);
            zhengceAdapter.setOnItemClickListener(new MoreGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, MoreListEntry entry) {
                    // Every policy item opens the same PolicyListActivity with no extras,
                    // whichever entry was tapped.
                    startActivity(new Intent(MoreListActivity.this, PolicyListActivity.class));
                }
            });
            mBinding.gridviewBanner.setAdapter(zhengceAdapter);
        } else {
            zhengceAdapter.notifyDataSetChanged();
        }
    }

    private void initJinrong(List<MoreListEntry> list) {
        if (jinrongList != null) {
            jinrongList.clear();
        }
        jinrongList.addAll(list);

        if (jinrongAdapter == null) {
            mBinding.jinrongGridview.setLayoutManager(new GridLayoutManager(this, 4));
            jinrongAdapter = new MoreGridAdapter(this, jinrongList, requestManger);
            jinrongAdapter.setOnItemClickListener(new MoreGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, MoreListEntry entry) {
                    // Finance items open CommonListActivity with type 2, plus the entry's id and
                    // its name as the title. The service grid sends type 3 instead.
                    startActivity(new Intent(MoreListActivity.this, CommonListActivity.class)
                            .putExtra("type", 2)
                            .putExtra("id", entry.id)
                            .putExtra("title", entry.getName()));
                }
            });
            mBinding.jinrongGridview.setAdapter(jinrongAdapter);

        } else {
            jinrongAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same pattern as initJinrong for the service grid; only the type 3 in the click
     * intent differs.
     */
    private void initCaiwu(List<MoreListEntry> list) {
        if (caifuList != null) {
            caifuList.clear();
        }
        caifuList.addAll(list);

        if (caifuAdapter == null) {
            mBinding.caiwuGridview.setLayoutManager(new GridLayoutManager(this, 4));
            caifuAdapter = new MoreGridAdapter(this, caifuList, requestManger);
            caifuAdapter.setOnItemClickListener(new MoreGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, MoreListEntry entry) {
                    startActivity(new Intent(MoreListActivity.this, CommonListActivity.class)
                            .putExtra("type", 3)
                            .putExtra("id", entry.id)
                            .putExtra("title", entry.getName()));
                }
            });
            mBinding.caiwuGridview.setAdapter(caifuAdapter);

        } else {
            caifuAdapter.notifyDataSetChanged();
        }
    }

}
