/*
 * Shows a balance and the date it clears, both passed in the starting intent, above two swipeable
 * tabs whose fragments come from TabFragmentPagerAdapter. A MagicIndicator title bar is bound to
 * the ViewPager, so tapping a title selects its page and swiping updates the selected title. The
 * title list sets both the number of tabs and their labels.
 */
package com.talroto.hyq.ui.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.databinding.ActivityMyfuwujuanBinding;
import com.talroto.hyq.presenter.user.MyFuwujuanPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.MyFuwujuanView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyFuwujuanActivity extends BaseActivity<MyFuwujuanView,MyFuwujuanPresenter>implements MyFuwujuanView{


    private MyFuwujuanPresenter mPresenter;
    private ActivityMyfuwujuanBinding mBinding;
    private TabFragmentPagerAdapter madapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfuwujuan;
    }

    @Override
    protected MyFuwujuanPresenter initPresenter() {
        mPresenter = new MyFuwujuanPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityMyfuwujuanBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, so the screen then shows a balance of 0.0 and passes 0 to
        // the date helpers.
        float balance = intent.getFloatExtra("balance", 0);
        long clearDate = intent.getLongExtra("clearDate", 0);
        mBinding.tvBalance.setText(balance + "元");
        mBinding.tvClearDate.setText(CommonUtils.int2ClearDate(clearDate) + "清零");
        // The clear notice is shown only when CommonUtils.isClear returns true for the clear date.
        if (CommonUtils.isClear(clearDate)) {
            mBinding.tvClear.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvClear.setVisibility(View.GONE);
        }
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> mTitlelist = new ArrayList<>();
        mTitlelist.add("消费记录");
        mTitlelist.add("发放与清零");
        madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mTitlelist);
        mBinding.viewPager.setAdapter(madapter);
        // A limit equal to the tab count, 2, keeps both fragments alive instead of rebuilding one
        // when the user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(mTitlelist.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the available width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 12));
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 12));
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitlelist == null ? 0 : mTitlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is built on demand for its index and is tinted grey when unselected
                // and dark when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitlelist.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; tapping a title moves the
                        // pager to that page.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles, so only the title
                // colors mark the selection.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and page changes to the indicator, keeping the titles
        // and pages in step.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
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
     * Builds one page for each title. The titles decide only how many pages there are, not which
     * fragment each page gets.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<String> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        public Fragment getItem(int item) {

            // Position 0 gets ConsumeFragment and every other position gets GiveOutFragment. With
            // two titles, position 1 is GiveOutFragment.
            if (item == 0) {
                return new ConsumeFragment();
            } else {
                return new GiveOutFragment();
            }

        }

        public int getCount() {
            return newTypeResponseList.size();
        }


        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so pages are looked up again instead of kept in place.
            return POSITION_NONE;
        }
    }
}
