/*
 * Shows a tabbed category screen whose title and apply-record link depend on the type extra: type
 * 2 gets one set, every other value another. initView reads the launch extras, wires the back and
 * apply-record buttons, then asks the presenter for the categories of that type. setPolicyTypeInfo
 * builds a ViewPager of CommonOtherFragment pages and a matching title strip from one shared list,
 * then preselects a tab from the title or typeId extras. The inner pager adapter reads the
 * activity's type field, so initView must set it before any page is created.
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
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityOtherlistBinding;
import com.talroto.hyq.presenter.news.OtherListPresenter;
import com.talroto.hyq.titles.ScaleTransitionPagerTitleView;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.OtherListView;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OtherListActiivty extends BaseActivity<OtherListView, OtherListPresenter> implements
    OtherListView {

  private ActivityOtherlistBinding mBinding;

  private OtherListPresenter mPresenter;

  /**
   * Launch extras: typeId 0 and a null name turn off tab preselection, while type 0 simply falls
   * into the non-2 branch.
   */
  private int type;
  private int typeId;
  private String name;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_otherlist;
  }

  @Override
  protected OtherListPresenter initPresenter() {
    mPresenter = new OtherListPresenter(this, this);
    return mPresenter;
  }

  @Override
  protected void initBinding(ViewDataBinding binding) {
    mBinding = (ActivityOtherlistBinding) binding;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    // With no intent the fields keep their defaults: type 0, typeId 0 and a null name.
    if (intent != null) {
      type = intent.getIntExtra("type", 0);
      typeId = intent.getIntExtra("typeId",0);
      name = intent.getStringExtra("title");
    }

    mBinding.ivBack.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        finish();
      }
    });
    // Only type 2 is special; any other value, including the default 0, gets the second title and
    // sends type=3 to the apply-record page.
    if (type == 2) {
      mBinding.tvTitle.setText("金融");
      mBinding.tvShenqingjilu
          .setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
              // The inner query type=2&parkId=… goes through CommonUtils.encodeURIComponent and
              // becomes the value of the old parameter; DTApplication.parkId is read when the
              // button is tapped, not when the listener is set.
              startActivity(new Intent(OtherListActiivty.this, WebViewActivity.class)
                  .putExtra("url", "http://h5.portal.example/user-apply-record?old="
                      + CommonUtils.encodeURIComponent("type=2&parkId=" + DTApplication.parkId)));
            }
          });
    } else {
      mBinding.tvTitle.setText("服务");
      mBinding.tvShenqingjilu
          .setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
              startActivity(new Intent(OtherListActiivty.this, WebViewActivity.class)
                  .putExtra("url", "http://h5.portal.example/user-apply-record?old="
                      + CommonUtils.encodeURIComponent("type=3&parkId=" + DTApplication.parkId)));
            }
          });
    }
    // Requests the categories for this type; the pager stays empty until setPolicyTypeInfo is
    // called with them.
    mPresenter.getNewsType(type);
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
  public void setPolicyTypeInfo(List<PolicyTypeEntry> policyTypeList) {
    final List<PolicyTypeEntry> newsTypeList = policyTypeList;
    // Uses the activity's own fragment manager; pages are CommonOtherFragment instances built on
    // demand by the inner adapter.
    madapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
        newsTypeList);//ViewPager加载Adapter
    mBinding.viewPager.setAdapter(madapter);
    // The offscreen limit equals the tab count, so with 4 categories all 4 pages stay in memory
    // once created and keep their loaded state.
    mBinding.viewPager.setOffscreenPageLimit(newsTypeList.size());

    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setLeftPadding(UIUtil.dip2px(this, 12));
    commonNavigator.setRightPadding(UIUtil.dip2px(this, 12));
    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return newsTypeList == null ? 0 : newsTypeList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Same title setup as the news screen: grey when idle, near-black and scaled when
        // selected, and a tap jumps to that index.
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
        // No indicator is drawn under the titles.
        return null;
      }
    };
    commonNavigator.setAdapter(commonNavigatorAdapter);
    mBinding.magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    // Within each loop the last match wins, and a typeId match overrides a title match. For
    // example, if the title hits tab 1 and typeId hits tab 3, the pager ends on tab 3.
    if(name != null){
      // The title match uses equals on each entry's name, so the extra must match exactly, case
      // included; with no match in either loop the pager stays on tab 0.
      for (int i = 0;i <newsTypeList.size();i ++ ){
        if(newsTypeList.get(i).getName().equals(name)){
          mBinding.viewPager.setCurrentItem(i);
        }
      }
    }
    // typeId 0 counts as absent, so a category whose id is 0 can never be preselected this way.
    if(typeId != 0){
      for (int i = 0;i <newsTypeList.size();i ++ ){
        if(typeId == newsTypeList.get(i).getId()){
          mBinding.viewPager.setCurrentItem(i);
        }
      }
    }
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
      CommonOtherFragment commonFragment = new CommonOtherFragment();
      Bundle bundle = new Bundle();
      // Each page receives its category entry under "newType" and the activity's current type
      // under "type", read at the moment the page is first created.
      bundle.putSerializable("newType", newTypeResponseList.get(item));
      bundle.putInt("type",type);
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
      // Returning POSITION_NONE makes every page count as removed on notifyDataSetChanged, so the
      // pager re-instantiates them.
      return PagerAdapter.POSITION_NONE;
    }
  }
}
