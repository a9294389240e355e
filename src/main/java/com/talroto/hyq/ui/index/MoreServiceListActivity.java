/*
 * Hosts a ViewPager of JiGouCommonFragment pages, one for each PolicyTypeEntry in the list built
 * in initView. That list holds a single default entry, so the pager has one page. The page's type
 * argument is whatever getPolicyTypeId returns on a newly created entry.
 */
package com.talroto.hyq.ui.index;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityMoreServiceListBinding;
import com.talroto.hyq.presenter.index.MoreServiceListPresenter;
import com.talroto.hyq.ui.news.PolicyTypeEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the service institutions in one JiGouCommonFragment page.
 */
public class MoreServiceListActivity extends BaseActivity<MoreServiceListView, MoreServiceListPresenter> implements MoreServiceListView {
    private ActivityMoreServiceListBinding mBinding;
    private MoreServiceListPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_service_list;
    }

    @Override
    protected MoreServiceListPresenter initPresenter() {
        mPresenter = new MoreServiceListPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityMoreServiceListBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // The pager's page count is this list's size, so each entry added here adds one page.
        List<PolicyTypeEntry> types = new ArrayList<>();
        types.add(new PolicyTypeEntry());
        mBinding.viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), types));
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

    /**
     * Creates pages on demand: FragmentPagerAdapter calls getItem only when it has no fragment yet
     * for that position.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<PolicyTypeEntry> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<PolicyTypeEntry> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        @Override
        public Fragment getItem(int item) {
            JiGouCommonFragment jiGouCommonFragment = new JiGouCommonFragment();
            Bundle bundle = new Bundle();
            // Passes the entry's type id to the fragment under the key "type" in its arguments.
            bundle.putInt("type", newTypeResponseList.get(item).getPolicyTypeId());
            jiGouCommonFragment.setArguments(bundle);
            return jiGouCommonFragment;
        }

        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone after
            // notifyDataSetChanged. It then re-instantiates each page instead of keeping it at its
            // old position.
            return POSITION_NONE;
        }

    }
}
