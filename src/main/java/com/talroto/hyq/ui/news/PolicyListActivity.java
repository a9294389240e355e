/*
 * Shows policy types as swipeable tabs, with one CommonPolicyFragment page per type and a
 * scrolling title strip that stays in step with the pager. initView wires the back and record
 * buttons and asks the presenter for the types. setPolicyTypeInfo then builds the pager adapter
 * and the navigator from the same list, so tab index N and page N always refer to the same
 * PolicyTypeEntry. ViewPagerHelper ties the two widgets together so that swipes move the titles
 * and title taps move the pager.
 */
package com.talroto.hyq.ui.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActitityPolicyListBinding;
import com.talroto.hyq.presenter.news.PolicyListPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.PolicyListView;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PolicyListActivity extends BaseActivity<PolicyListView, PolicyListPresenter> implements PolicyListView {

    private ActitityPolicyListBinding mBinding;
    private PolicyListPresenter mPresenter;
    /**
     * Stays null, and the ViewPager has no adapter, until setPolicyTypeInfo delivers a type list.
     */
    private TabFragmentPagerAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.actitity_policy_list;
    }

    @Override
    protected PolicyListPresenter initPresenter() {
        mPresenter = new PolicyListPresenter(this, this);
        // Kept in a field because initView needs it to start loading the types.
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActitityPolicyListBinding) binding;
    }

    @Override
    protected void initView() {
        // initView dereferences both mBinding and mPresenter, so initBinding and initPresenter
        // must already have run when it is called.
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvShenqingjilu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Without a login, the tap on tvShenqingjilu opens LoginActivity instead of
                // MyOrderActivity.
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(PolicyListActivity.this, MyOrderActivity.class));
                } else {
                    startActivity(new Intent(PolicyListActivity.this, LoginActivity.class));
                }
            }
        });
        // Only starts the load; the tabs are created later, when the type list arrives in
        // setPolicyTypeInfo.
        mPresenter.getNewsType();
    }

    /**
     * The loading, empty and content hooks of PolicyListView leave the screen unchanged here.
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

    @Override
    public void setPolicyTypeInfo(final List<PolicyTypeEntry> policyTypeList) {
        // Each call builds a fresh adapter over the list it receives, so a later call replaces all
        // the pages.
        madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), policyTypeList);
        mBinding.viewPager.setAdapter(madapter);
        // Setting the limit to the number of types keeps every page's fragment alive; with 5
        // types, no page is destroyed while the user swipes between tabs.
        mBinding.viewPager.setOffscreenPageLimit(policyTypeList.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // dip2px converts 12 dp to pixels for the screen's density; at a density of 3.0 this gives
        // 36 px of padding on each side.
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 12));
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 12));
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the same list as the pager's page count, so both
                // widgets have the same number of entries.
                return policyTypeList == null ? 0 : policyTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view is held through the SimplePagerTitleView type so the colour and
                // size setters below are available.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(policyTypeList.get(index).getName());
                simplePagerTitleView.setTextSize(18);
                // The normal and selected colours are the only visual sign of which tab is
                // current, because getIndicator supplies no indicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured when the title is built, so tapping the title at
                        // position 2 selects page 2.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null adds no indicator under the titles.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Must run after setNavigator so the bound indicator already has its titles when
        // page-change events start arriving.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Reads the type list whose reference it is given, and creates one page per entry in the same
     * order as the titles.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<PolicyTypeEntry> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<PolicyTypeEntry> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        @Override
        public Fragment getItem(int item) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, so the type is passed in the arguments Bundle rather than through a
            // constructor.
            CommonPolicyFragment commonFragment = new CommonPolicyFragment();
            Bundle bundle = new Bundle();
            // PolicyTypeEntry implements Serializable, which allows it to go into the Bundle under
            // the "newType" key.
            bundle.putSerializable("newType", newTypeResponseList.get(item));
            commonFragment.setArguments(bundle);
            return commonFragment;
        }

        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter
            // is notified of a data change.
            return POSITION_NONE;
        }
    }
}
