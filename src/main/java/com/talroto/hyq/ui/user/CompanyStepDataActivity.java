/*
 * Four-step paged screen whose pages are BasicMessageFragment, ICFragment, CompanyMessageFragment
 * and ManageMessageFragment. A row of four labels, tv0 to tv3, highlights the current step.
 * initView builds the step list locally and passes it to setHead, which creates the pager adapter
 * and the page-change listener; the list size sets the page count. Leaving through either the back
 * icon or the hardware back key goes through one shared HintDialog, whose submit text finishes the
 * activity. setState shows a status panel with a reason for state 1 or 2.
 */
package com.talroto.hyq.ui.user;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityCompanyStepDataBinding;
import com.talroto.hyq.presenter.user.CompanyStepDataPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.view.user.CompanyStepDataView;
import com.talroto.hyq.widget.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CompanyStepDataActivity extends BaseActivity<CompanyStepDataView, CompanyStepDataPresenter> implements CompanyStepDataView {

    private ActivityCompanyStepDataBinding mBinding;

    private CompanyStepDataPresenter mPresenter;

    /**
     * Created on the first attempt to leave and reused after that, so its submit listener is
     * attached only once.
     */
    private HintDialog hintDialog;

    private TabFragmentPagerAdapter madapter;
    /**
     * Sets both the pager's page count and the navigator titles. Its order must match the
     * positions in TabFragmentPagerAdapter.getItem.
     */
    private List<PolicyTypeEntry> policyTypeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_step_data;
    }

    @Override
    protected CompanyStepDataPresenter initPresenter() {
        mPresenter = new CompanyStepDataPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        mBinding = (ActivityCompanyStepDataBinding) dataBinding;

    }

    @Override
    protected void initView() {
        // The steps are fixed here rather than loaded. Their ids 1 to 4 follow list order, and
        // their names become the titles.
        PolicyTypeEntry typeEntry1 = new PolicyTypeEntry();
        typeEntry1.setPolicyTypeId(1);
        typeEntry1.setName("基本信息");
        PolicyTypeEntry typeEntry2 = new PolicyTypeEntry();
        typeEntry2.setPolicyTypeId(2);
        typeEntry2.setName("工商信息");
        PolicyTypeEntry typeEntry3 = new PolicyTypeEntry();
        typeEntry3.setPolicyTypeId(3);
        typeEntry3.setName("企业信息");
        PolicyTypeEntry typeEntry4 = new PolicyTypeEntry();
        typeEntry4.setPolicyTypeId(4);
        typeEntry4.setName("经营信息");
        policyTypeList.add(typeEntry1);
        policyTypeList.add(typeEntry2);
        policyTypeList.add(typeEntry3);
        policyTypeList.add(typeEntry4);
        // Must run after the list is filled, because setHead reads its size for the page count and
        // the offscreen limit.
        setHead(policyTypeList);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A confirming tap on the dialog's submit text is needed before the screen closes.
                if (hintDialog == null) {
                    hintDialog = new HintDialog(CompanyStepDataActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                    hintDialog.show();
                    hintDialog.submitTxt.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            finish();
                        }
                    });
                } else {
                    hintDialog.show();
                }
            }
        });
    }

    /**
     * Maps pager positions to the four step fragments. The page count comes from the list, not
     * from the number of fragment types.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<PolicyTypeEntry> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<PolicyTypeEntry> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        @Override
        public Fragment getItem(int i) {
            // Positions outside 0 to 3 leave fragment null, so a fifth list entry would make
            // getItem return null for position 4.
            Fragment fragment = null;
            if (i == 0) {
                fragment = new BasicMessageFragment();
            } else if (i == 1) {
                fragment = new ICFragment();
            } else if (i == 2) {
                fragment = new CompanyMessageFragment();
            } else if (i == 3) {
                fragment = new ManageMessageFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }

        /**
         * POSITION_NONE tells ViewPager that every current page is gone whenever the adapter
         * reports a change, so pages are asked for again instead of being kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the back icon: the shared dialog is shown, and the event is not
        // passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hintDialog == null) {
                hintDialog = new HintDialog(this, R.style.Theme_Light_NoTitle_Dialog);
                hintDialog.show();
                hintDialog.submitTxt.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        finish();
                    }
                });
            } else {
                hintDialog.show();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setHead(List<PolicyTypeEntry> policyTypeList) {
        madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), policyTypeList);
        mBinding.viewPager.setAdapter(madapter);
        // A limit equal to the page count, here 4, keeps every step page alive while the user
        // moves between steps.
        mBinding.viewPager.setOffscreenPageLimit(policyTypeList.size());
        // Adjust mode spreads the titles across the width, and each title is built from the same
        // step list.
        CommonNavigator commonNavigator = new CommonNavigator(CompanyStepDataActivity.this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; an empty list yields no titles.
                return policyTypeList == null ? 0 : policyTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows the step name at size 18, grey when unselected and dark when
                // selected. Tapping a title moves the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0);
                simplePagerTitleView.setText(policyTypeList.get(index).getName());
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
                // No indicator line is drawn under the titles.
                return null;
            }
        };
        mBinding.viewPager.setAdapter(madapter);
        // setScroll belongs to the binding's pager class, not to ViewPager itself.
        mBinding.viewPager.setScroll(false);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one label is emphasised: the selected index gets dark text at size 20,
                // and the others get grey text at size 15. For example, selecting page 2 enlarges
                // tv2 only. Indexes past 3 leave the labels unchanged.
                if (i == 0) {
                    mBinding.tv0.setTextColor(Color.parseColor("#1A1A1A"));
                    mBinding.tv0.setTextSize(20);
                    mBinding.tv1.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv1.setTextSize(15);
                    mBinding.tv2.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv2.setTextSize(15);
                    mBinding.tv3.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv3.setTextSize(15);
                } else if (i == 1) {
                    mBinding.tv0.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv0.setTextSize(15);
                    mBinding.tv1.setTextColor(Color.parseColor("#1A1A1A"));
                    mBinding.tv1.setTextSize(20);
                    mBinding.tv2.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv2.setTextSize(15);
                    mBinding.tv3.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv3.setTextSize(15);
                } else if (i == 2) {
                    mBinding.tv0.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv0.setTextSize(15);
                    mBinding.tv1.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv1.setTextSize(15);
                    mBinding.tv2.setTextColor(Color.parseColor("#1A1A1A"));
                    mBinding.tv2.setTextSize(20);
                    mBinding.tv3.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv3.setTextSize(15);
                } else if (i==3){
                    mBinding.tv0.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv0.setTextSize(15);
                    mBinding.tv1.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv1.setTextSize(15);
                    mBinding.tv2.setTextColor(Color.parseColor("#A7A7A7"));
                    mBinding.tv2.setTextSize(15);
                    mBinding.tv3.setTextColor(Color.parseColor("#1A1A1A"));
                    mBinding.tv3.setTextSize(20);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the first step.
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void showLoadingProgressBar(boolean show, String msg) {
    }


    @Override
    public void showNoView(int res_id, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * Shows the status panel for state 1 or 2; any other state leaves the panel as it was. For
     * state 1 the panel gets its light background, icon and blue text, and a null or empty reason
     * is replaced by the fallback text.
     */
    public void setState(String reason, int state) {
        if (state == 1) {
            mBinding.llBohuiyuanyin.setBackgroundColor(Color.parseColor("#DEF4FF"));
            mBinding.ivIconZhuyi.setImageResource(R.mipmap.iv_zhuyi_tongguo);
            mBinding.llBohuiyuanyin.setVisibility(View.VISIBLE);
            if (reason != null && !reason.equals("")) {
                mBinding.tvBohuiyuanyin.setText("审核通过：" + reason);
            } else {
                mBinding.tvBohuiyuanyin.setText("审核通过：无");
            }
            mBinding.tvBohuiyuanyin.setTextColor(Color.parseColor("#1A6FD3"));
        } else if (state == 2) {
            // State 2 uses the fallback only for a null reason, so an empty string shows the
            // prefix with nothing after it. This branch sets no background, icon or text colour,
            // so those keep whatever the layout or an earlier state 1 call set.
            mBinding.llBohuiyuanyin.setVisibility(View.VISIBLE);
            mBinding.tvBohuiyuanyin.setText("驳回原因：" + (reason != null ? reason : "无"));
        }
    }

}
