/*
 * Hosts a two-tab pager that leads to service-order screens. initView builds a list of two title
 * strings, and that list sizes both the child FragmentPagerAdapter and the MagicIndicator
 * navigator. ViewPagerHelper.bind then keeps the highlighted title and the visible page in step in
 * both directions. The pager opens on the second tab. The presenter's view callbacks are empty
 * here, so this container itself never shows a loading or error state.
 */
package com.talroto.hyq.ui.news;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentServerOrderBinding;
import com.talroto.hyq.presenter.news.ServerOrderPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.view.news.ServerOrderView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServerOrderFragment extends BaseFragment <ServerOrderView, ServerOrderPresenter> implements ServerOrderView{

    private FragmentServerOrderBinding mBinding;
    private ServerOrderPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server_order;
    }

    @Override
    protected ServerOrderPresenter initPresenter() {
        // The presenter is kept in a field as well as returned, so this fragment can reach it
        // later.
        mPresenter = new ServerOrderPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentServerOrderBinding)binding;
    }

    @Override
    protected void initView(View rootView) {

        // This list is the only source of the page count for both the pager adapter and the title
        // navigator. Adding a title therefore adds a page, and getItem needs a matching branch,
        // since any index other than 0 yields a ServerOrderListFragment.
        List<String> mTitlelist = new ArrayList<>();
        mTitlelist.add("分配服务机构");
        mTitlelist.add("服务订单");


        TabFragmentPagerAdapter madapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitlelist);
        mBinding.viewPager.setAdapter(madapter);
        // The limit equals the page count (2), so both child fragments stay attached while the
        // user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(mTitlelist.size());
        //显示的标题
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(UIUtil.dip2px(getActivity(), 12));
        commonNavigator.setRightPadding(UIUtil.dip2px(getActivity(), 12));
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitlelist == null ? 0 : mTitlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The index is captured as final so each title's click handler jumps the pager to
                // its own page.
                simplePagerTitleView.setText(mTitlelist.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator, so the selected tab is marked only by the
                // title colours set above.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding runs after setNavigator, so pager scrolls and selections drive the navigator
        // that is now attached.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // Runs after the bind, so the navigator highlights the second title (index 1) as soon as
        // the pager opens on it.
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * Left empty; the child pages handle their own progress and error display.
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

    /**
     * Child-fragment adapter whose page count comes from the title list; the list's contents are
     * never read.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> newTypeResponseList;
        public TabFragmentPagerAdapter(FragmentManager fm, List<String> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;

        }

        @Override  //fragment存放到viewpager里面
        public Fragment getItem(int item) {
            // FragmentPagerAdapter calls this only when the child FragmentManager has no fragment
            // stored for that position. Position 0 maps to IANAListFragment and every other
            // position to ServerOrderListFragment.
            if(item == 0) {
                return new IANAListFragment();
            }
            return new ServerOrderListFragment();
        }

        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }

}
