/*
 * Shows one service provider's detail page: a header filled from a MechanismDetailEntry and a
 * five-tab pager of fragments. initView reads the id and source flags from the intent and asks the
 * presenter for the detail through one of two calls. The presenter answers through success, which
 * fills the header, stores the provider's user id and only then builds the tabs. The inner pager
 * adapter reads that stored userId and isFromIndex when it creates each tab's fragment, so the
 * tabs must not be built before success has set them. A MagicIndicator title bar is bound to the
 * pager so that taps and swipes stay in step.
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
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServiceDetailBinding;
import com.talroto.hyq.model.news.MechanismDetailEntry;
import com.talroto.hyq.presenter.news.ServiceDetailPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServiceDetailView;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailView, ServiceDetailPresenter> implements ServiceDetailView {

    /**
     * Same instance that initPresenter returns to BaseActivity; kept so initView can call its
     * fetch methods.
     */
    private ServiceDetailPresenter mPresenter;
    private ActivityServiceDetailBinding mBinding;
    private RequestManager requestManager;

    /**
     * Id taken from the intent and sent only to the presenter. The tabs get userId instead.
     */
    private int id;
    private int fromWhere;
    private int isFromIndex;
    /**
     * Set from the loaded detail in success. This is the value every tab fragment receives, under
     * either "userId" or "id".
     */
    private int userId;

    private TabFragmentPagerAdapter madapter;
    /**
     * Tab titles. The instance initializer creates the list before initView runs, and the same
     * list object is handed to the pager adapter and read by the navigator adapter.
     */
    private List<String> policyTypeList;

    {
        policyTypeList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected ServiceDetailPresenter initPresenter() {
        mPresenter = new ServiceDetailPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityServiceDetailBinding) viewDataBinding;
    }

    @Override
    protected void initView() {
        requestManager = Glide.with(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0. With no intent at all, all three fields keep their
            // default of 0.
            id = intent.getIntExtra("id", 0);
            fromWhere = intent.getIntExtra("fuwjuan",0);
            isFromIndex = intent.getIntExtra("isFromIndex", 0);
        }
        // Any non-zero "fuwjuan" extra selects getFuwujuanDetailById. A value of 0, which includes
        // an absent extra, selects getDetailById. Both calls take the same id.
        if(fromWhere != 0){
            mPresenter.getFuwujuanDetailById(id);

        }else {
            mPresenter.getDetailById(id);

        }

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ServiceDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean isRefresh, String type) {

    }

    @Override
    public void showNoView(int noViewCode, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void success(final MechanismDetailEntry data) {
        // The logo is center-cropped first, then rounded, before it is drawn into ivLogo.
        requestManager.load(data.getLogo())
                .transform(new CenterCrop(this),new GlideRoundTransform(this, CommonUtils.px2dp(this,8)))
                .into(mBinding.ivLogo);
        mBinding.tvTitle.setText(data.getMechanismName());
        mBinding.tvCount.setText(data.getContactPhone());
        mBinding.tvCompanyAddress.setText(data.getContactAddr());
        mBinding.tvCompanyBrief.setText(data.getBrief());
        // Posted so it runs after tvCompanyBrief has been laid out with the new text. Before that,
        // getLayout() may still be null and the line count is not final.
        mBinding.tvCompanyBrief.post(new Runnable() {
            @Override
            public void run() {
                // The ellipsis count on the last visible line is above 0 only when the brief was
                // cut short. The "watch detail" link therefore appears only in that case.
                int offest = mBinding.tvCompanyBrief.getLayout().getEllipsisCount(mBinding.tvCompanyBrief.getLineCount() - 1);
                int offest1 = mBinding.tvCompanyBrief.getLayout().getEllipsisCount(mBinding.tvCompanyBrief.getLineCount() - 1);

                if (offest > 0) {
                    mBinding.llWatchDetail.setVisibility(View.VISIBLE);
                    mBinding.llWatchDetail.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // Opens ServiceIntroDetailActivity with the full brief under
                            // "content".
                            startActivity(new Intent(ServiceDetailActivity.this, ServiceIntroDetailActivity.class).putExtra("content", data.getBrief()));
                        }
                    });
                } else {
                    mBinding.llWatchDetail.setVisibility(View.GONE);
                }
            }
        });
        // Not clickable, so the rating bar here only displays the score.
        mBinding.rb.setClickable(false);
        mBinding.rb.setStar(data.getScore());
        // Concatenating with an empty string turns the formatted score into text.
        mBinding.tvLevel.setText("" + CommonUtils.f2f(data.getScore()));
        mBinding.tvOrderNum.setText(data.getOrderCount()+"");
        mBinding.tvServeCompanyNum.setText(data.getServiceCount()+"");
        // Must be set before setMagicAdapter, because the fragments the pager builds read userId
        // when they are created.
        userId = data.getUserId();
        setMagicAdapter();

        // A null or empty price image list hides flHasFile. Otherwise tapping it opens
        // ImageLookActivity at index 0, with the URL list and from=2.
        if(data.getPriceImgs()!=null && data.getPriceImgs().size()!=0){
            mBinding.flHasFile.setVisibility(View.VISIBLE);
            mBinding.flHasFile.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    Intent intent = new Intent(ServiceDetailActivity.this, ImageLookActivity.class);

                    intent.putExtra("image_index", 0);
                    intent.putStringArrayListExtra("image_urls", data.getPriceImgs());
                    intent.putExtra("from", 2);
                    startActivity(intent);
                }
            });
        }else {
            mBinding.flHasFile.setVisibility(View.GONE);
        }


    }


    /**
     * Appends the five titles, attaches the fragment pager adapter, then builds a title bar with
     * one scaled title per entry and binds it to the pager.
     */
    private void setMagicAdapter(){
        policyTypeList.add("服务介绍");
        policyTypeList.add("服务评价");
        policyTypeList.add("服务资质");
        policyTypeList.add("合作案例");
        policyTypeList.add("团队介绍");
        madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), policyTypeList);
        mBinding.viewPager.setAdapter(madapter);
        // The offscreen limit equals the tab count (5), so once created, every tab fragment stays
        // alive instead of being torn down when swiped away.
        mBinding.viewPager.setOffscreenPageLimit(policyTypeList.size());


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 12));
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 12));
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            //设置标题的个数
            @Override
            public int getCount() {
                return policyTypeList == null ? 0 : policyTypeList.size();
            }

            //设置每个标题title，颜色大小
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ScaleTransitionPagerTitleView at text size 18. It switches
                // between the grey normal color and the dark selected color.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(policyTypeList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index. ViewPagerHelper.bind
                        // keeps the title bar in step when the user swipes.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }


    /**
     * Builds one fragment per title position. Its count comes from the list passed in, which is
     * policyTypeList itself.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<String> newTypeResponseList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<String> newTypeResponseList) {
            super(fm);
            this.newTypeResponseList = newTypeResponseList;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page's position as changed whenever
            // notifyDataSetChanged is called, rather than keeping positions.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 create ServiceIntroFragment, ServiceEvalFragment,
            // ServiceAptFragment and CoopCaseFragment. Any other position, here only 4, gets
            // TeamIntroFragment. Positions 1 and 2 receive the user id under "id" and the rest
            // under "userId"; only position 0 also gets isFromIndex.
            BaseFragment fragment;
            if (position == 0) {
                fragment = new ServiceIntroFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("userId",userId);
                bundle.putInt("isFromIndex",isFromIndex);
                fragment.setArguments(bundle);
            } else if (position == 1) {
                fragment = new ServiceEvalFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id",userId);
                fragment.setArguments(bundle);
            }else if(position == 2){
                fragment = new ServiceAptFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id",userId);
                fragment.setArguments(bundle);
            }else if(position == 3) {
                fragment = new CoopCaseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("userId", userId);
                fragment.setArguments(bundle);
            }else{
                fragment = new TeamIntroFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("userId",userId);
                fragment.setArguments(bundle);
            }

            return fragment;
        }


        @Override
        public int getCount() {
            return newTypeResponseList.size();
        }
    }
}
