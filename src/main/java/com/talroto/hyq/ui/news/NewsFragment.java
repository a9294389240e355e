/*
 * Builds a tabbed news screen: initView asks the presenter for the category list, and
 * setPolicyTypeInfo turns that list into a ViewPager with one CommonPolicyFragment per category
 * plus a scrolling title strip from the magicindicator library. The pager adapter and the title
 * adapter read the same list, so tab i and page i always refer to the same entry, and
 * ViewPagerHelper keeps the strip's selection in step with swipes. A header link opens the order
 * list or the login screen depending on login state. The loading, empty and reset callbacks do
 * nothing here.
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

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentNewsBinding;
import com.talroto.hyq.presenter.news.NewsPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.NewsView;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewsFragment extends BaseFragment<NewsView, NewsPresenter> implements
    NewsView {

  private FragmentNewsBinding mBinding;

  private NewsPresenter mPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news;
  }

  @Override
  protected NewsPresenter initPresenter() {
    mPresenter = new NewsPresenter(getActivity(), this);
    return mPresenter;
  }

  @Override
  protected void initBinding(ViewDataBinding binding) {
    mBinding = (FragmentNewsBinding) binding;
  }

  /**
   * Returns a bare instance with no arguments; everything the screen shows is fetched in initView.
   */
  public static NewsFragment getInstance() {
    NewsFragment newsFragment = new NewsFragment();
    return newsFragment;
  }

  @Override
  protected void initView(View rootView) {
    // Login is checked at tap time, not at setup, so a user who logs in later goes straight to
    // MyOrderActivity on the next tap.
    mBinding.tvShenqingjilu.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        if (CommonUtils.isLogin()) {
          startActivity(new Intent(getActivity(), MyOrderActivity.class));
        } else {
          startActivity(new Intent(getActivity(), LoginActivity.class));
        }
      }
    });
    // Requests the category list; the pager and title strip stay empty until setPolicyTypeInfo is
    // called with it.
    mPresenter.getNewsType();
  }

  @Override
  public void showNoView(int type, String message) {

  }

  @Override
  public void showContentView() {

  }

  @Override
  public void showLoadingProgressBar(boolean flag, String message) {

  }

  @Override
  public void ResetView() {

  }

  @Override
  public void setPolicyTypeInfo(List<PolicyTypeEntry> policyTypeList) {
    final List<PolicyTypeEntry> newsTypeList = policyTypeList;
    madapter = new TabFragmentPagerAdapter(getChildFragmentManager(), newsTypeList);//ViewPager加载Adapter
    mBinding.viewPager.setAdapter(madapter);
    // Keeps every page alive once created: with 5 categories the limit is 5, so swiping never
    // destroys a CommonPolicyFragment or its loaded state.
    mBinding.viewPager.setOffscreenPageLimit(newsTypeList.size());

    // The 12 dp side padding is converted to pixels for the current screen density.
    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    commonNavigator.setLeftPadding(UIUtil.dip2px(getActivity(), 12));
    commonNavigator.setRightPadding(UIUtil.dip2px(getActivity(), 12));
    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return newsTypeList == null ? 0 : newsTypeList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title scales between the grey normal color and near-black selected color as the
        // pager scrolls; tapping one jumps the pager to the same index.
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(newsTypeList.get(index).getName());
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
        // Returning null means no underline or other indicator is drawn under the titles.
        return null;
      }
    };
    commonNavigator.setAdapter(commonNavigatorAdapter);
    mBinding.magicIndicator.setNavigator(commonNavigator);
    // Bound after both adapters are set, so pager scroll and selection events reach the title
    // strip from the start.
    ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
  }

  private TabFragmentPagerAdapter madapter;

  //内部类自定义FragmentPagerAdapter
  class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<PolicyTypeEntry> newTypeResponseList;

    public TabFragmentPagerAdapter(FragmentManager fm,
        List<PolicyTypeEntry> newTypeResponseList) {
      super(fm);
      this.newTypeResponseList = newTypeResponseList;
    }

    //得到每个item
    @Override
    public Fragment getItem(int item) {
      // 实例化一个Fragment
      CommonPolicyFragment commonFragment = new CommonPolicyFragment();
      Bundle bundle = new Bundle();
      // Each page gets its category entry under the key "newType"; FragmentPagerAdapter calls
      // getItem only when no fragment for that position exists yet.
      bundle.putSerializable("newType", newTypeResponseList.get(item));
      commonFragment.setArguments(bundle);

      return commonFragment;
    }

    //ViewPager的个数
    @Override
    public int getCount() {
      return newTypeResponseList.size();
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager treat every page as removed whenever notifyDataSetChanged
      // runs, so pages are re-instantiated instead of kept at stale positions.
      return PagerAdapter.POSITION_NONE;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

}
