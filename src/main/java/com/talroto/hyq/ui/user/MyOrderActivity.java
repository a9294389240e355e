/*
 * Shows the user's orders as swipeable tabs, and which tabs appear depends on a flag returned by
 * the server. initView only asks the presenter for that flag. The tabs are built later, in
 * HasChuangxinquanInfoSuccess, which fills the title list and the fragment list in matching order,
 * installs the pager adapter, then builds a title strip and binds it to the pager. The inner
 * adapter takes fragments from the activity's list by position, so the two lists must keep the
 * same length and order.
 */
package com.talroto.hyq.ui.user;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityMyorderBinding;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.presenter.user.MyOrderPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.ui.news.CashOrderFragment;
import com.talroto.hyq.ui.news.ServerOrderFragment;
import com.talroto.hyq.view.user.MyOrderView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends BaseActivity<MyOrderView,MyOrderPresenter> implements MyOrderView{
    private ActivityMyorderBinding mBinding;
    /**
     * Tab titles. The same list object is handed to the pager adapter and read by the navigator
     * adapter, so its size sets the page count for both.
     */
    private List<String> mTitlelist = new ArrayList<>();
    /**
     * Fragments kept in step with mTitlelist; getItem(n) returns the entry at position n here.
     */
    private List<Fragment> fragmentList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }
    /**
     * Kept next to the base class's copy so this activity can call MyOrderPresenter methods
     * directly.
     */
    private MyOrderPresenter mPresenter;
    @Override
    protected MyOrderPresenter initPresenter() {
        mPresenter=new MyOrderPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding= (ActivityMyorderBinding) binding;
    }

    @Override
    protected void initView() {

        // The pager and title strip stay empty until this request answers through
        // HasChuangxinquanInfoSuccess.
        mPresenter.getParkIsHasChuangxinquan();

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {

    }

    @Override
    public void showNoView(int flag, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo data) {


        mTitlelist.add("预审核订单");

        fragmentList.add(new PreShenheFragment());

        // With the flag at 1 there are four tabs: PreShenheFragment at 0, ServerOrderFragment at
        // 1, CashOrderFragment at 2 and ZixunOrderFragment at 3. With any other value the
        // ServerOrderFragment tab is skipped and the cash tab moves to index 1.
        if(data.getInnovationVouchersPark() == 1){
            mTitlelist.add("服务券订单");
            fragmentList.add(new ServerOrderFragment());
        }

        mTitlelist.add("现金订单");
        fragmentList.add(new CashOrderFragment());

        mTitlelist.add("咨询订单");
        fragmentList.add(new ZixunOrderFragment());



        TabFragmentPagerAdapter madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mTitlelist);
        mBinding.viewPager.setAdapter(madapter);
        // The offscreen limit is at least the number of pages on either side, so every fragment
        // stays alive once created instead of being torn down on swipe.
        mBinding.viewPager.setOffscreenPageLimit(mTitlelist.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);

        // 12dp of padding at each end, converted to pixels for the navigator.
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 12));
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 12));

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitlelist == null ? 0 : mTitlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitlelist.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that tab; ViewPagerHelper.bind below
                        // carries page changes back to the strip.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns no indicator, so only the titles' normal and selected colors mark the
                // current tab.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
    /**
     * Pages come from the enclosing activity's fragmentList, while the count comes from the title
     * list passed in.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<String> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        @Override
        public Fragment getItem(int item) {

            return fragmentList.get(item);
        }

        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called, so pages are re-instantiated rather than kept at
            // their old positions.
            return POSITION_NONE;
        }
    }
}
