/*
 * Drives the home screen: it shows a scrolling list whose header holds a notice marquee, a menu
 * grid, a banner carousel with dot indicators, an order list and two recommendation lists.
 * initView builds the views and asks IndexPresenter for the page, and the presenter answers
 * through the IndexView callbacks. showIndexContent splits the response into one init method per
 * section, and each method refills a field list and then creates or notifies that section's
 * adapter. A broadcast, pull-to-refresh and the error-page buttons all call getIndex again. The
 * message badge is refreshed through getUserInfo and loginState whenever the fragment becomes
 * visible.
 */
package com.talroto.hyq.ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.BannerAdapter;
import com.talroto.hyq.adapter.index.FuwuAdapter;
import com.talroto.hyq.adapter.index.IndexGridAdapter;
import com.talroto.hyq.adapter.index.ListOrderAdapter;
import com.talroto.hyq.adapter.index.OrderAdapter;
import com.talroto.hyq.adapter.index.ZixunAdapter;
import com.talroto.hyq.adapter.news.NewsCommonAdapterDataBind;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentIndexBinding;
import com.talroto.hyq.databinding.FragmentIndexHeadBinding;
import com.talroto.hyq.model.index.BannerEntry;
import com.talroto.hyq.model.index.IndexBannerAd;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.index.IndexOrderEntry;
import com.talroto.hyq.model.index.IndexServiceEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.index.IndexPresenter;
import com.talroto.hyq.resposne.IndexResponse;
import com.talroto.hyq.ui.main.SearchsActivity;
import com.talroto.hyq.ui.news.IANADetailActivity;
import com.talroto.hyq.ui.news.PolicyListActivity;
import com.talroto.hyq.ui.news.ServerOrderDetailActivity;
import com.talroto.hyq.ui.news.ServiceDetailActivity;
import com.talroto.hyq.ui.news.ZixunDetailActivity;
import com.talroto.hyq.ui.news.ZixunOrderDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MessageListActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.PreShenqingDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.LogUtil;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.index.IndexView;
import com.talroto.hyq.widget.RecyclerViewCornerRadius;
import com.talroto.hyq.widget.viewpager.LunBoViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IndexView callback target for the presenter and as the list's LoadingListener, so
 * pull-to-refresh arrives in onRefresh.
 */
public class IndexFragment extends BaseFragment<IndexView, IndexPresenter> implements IndexView, XRecyclerView.LoadingListener {
    /**
     * Binding for the outer layout, which holds the title bar, the state switcher and the list;
     * initBinding assigns it.
     */
    private FragmentIndexBinding index_Binding;
    private IndexPresenter mPresenter;
    private BroadcastReceiver receiver;
    private RequestManager requestManger;
    private NewsCommonAdapterDataBind index_adapter;
    /**
     * Binding for the list header inflated in initView; it is null until then, so onStart and the
     * presenter callbacks depend on initView having run first.
     */
    private FragmentIndexHeadBinding mBinding;
    private LunBoPoints lunBoPoints;
    private BannerAdapter bannerAdapter;
    private LunBoViewPager.ImagesPageAdapter pageAdapter;
    private IndexGridAdapter zhengceAdapter;
    /**
     * Running sum of every vertical scroll delta, so it tracks how far the list is from its
     * starting offset.
     */
    private int yPosition = 0;
    /**
     * These lists are the same instances handed to the adapters. They are cleared and refilled in
     * place rather than reassigned, so that notifyDataSetChanged sees the new rows.
     */
    List<IndexJigou> fuwuList = new ArrayList<>();
    List<IndexNewsEntry> zixunList = new ArrayList<>();
    List<IndexOrderEntry> orderList = new ArrayList<>();
    private List<IndexServiceEntry> zhengceList = new ArrayList<>();
    private FuwuAdapter wufuAdapter;
    private ZixunAdapter zixunAdapter;
    private OrderAdapter orderAdapter;

    /**
     * Banner position reduced modulo the ad count, so it stays a valid dot index.
     */
    private int currentImageIndex;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected IndexPresenter initPresenter() {
        // The presenter is kept in a field as well as returned, so that this class can call it
        // directly.
        mPresenter = new IndexPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        index_Binding = (FragmentIndexBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        //广播刷新主页
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null action makes equals throw; the empty catch swallows that and any
                // exception thrown by onRefresh.
                try {
                    if (intent.getAction().equals("refreshIndexFragment")) {
                        onRefresh();
                    }
                } catch (Exception e) {
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshIndexFragment");
        // Registered on the activity, so onDestroy must unregister it on that same activity.
        getActivity().registerReceiver(receiver, filter);

        initClick();
        requestManger = Glide.with(this);

        // Passing this makes the list report pull-to-refresh and load-more to onRefresh and
        // onLoadMore.
        index_Binding.indexRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);

        // Inflated with no parent, then added as the list header, so the sections live inside the
        // scrolling list.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_index_head, null, false);
        index_Binding.indexRecyclerview.addHeaderView(mBinding.getRoot());

        // The list body starts with an empty list; the page sections are drawn by the header.
        index_adapter = new NewsCommonAdapterDataBind(getActivity(), new ArrayList<>(), 0, null);
        index_Binding.indexRecyclerview.setAdapter(index_adapter);

        // Runs before getIndex so that the grid and the two lists already have layout managers
        // when data arrives.
        initRecyclerView();

        //请求主页数据
        mPresenter.getIndex();

        try {
            //设置园区标题
            String name = SharedPreferencesUtils.getParkName();
            // The title comes from saved preferences; if reading it throws, the error is logged
            // and the title keeps its layout default.
            index_Binding.tvTitle.setText(name);
        } catch (Exception e) {
            LogUtil.e("ParkName", e.toString());
        }

        index_Binding.indexRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累计纵向滚动距离,超过阈值后显示顶部栏背景
                yPosition += dy;
                // Example: scrolling down 600 and then up 100 leaves 500, which is below 550, so
                // the top bar turns transparent again.
                if (yPosition >= 550) {
                    index_Binding.llTop.setBackgroundResource(R.drawable.shape_jianbian);
                } else {
                    index_Binding.llTop.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        });
    }

    private void initRecyclerView() {
        // Four columns. Each of the three header lists gets a 4dp corner-radius decoration.
        mBinding.gridviewBanner.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RecyclerViewCornerRadius radiusItemDecoration = new RecyclerViewCornerRadius(mBinding.gridviewBanner);
        radiusItemDecoration.setCornerRadius(CommonUtils.dp2px(getActivity(), 4));
        mBinding.gridviewBanner.addItemDecoration(radiusItemDecoration);

        mBinding.redianzixunListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewCornerRadius radiusItemDecoration2 = new RecyclerViewCornerRadius(mBinding.redianzixunListview);
        radiusItemDecoration2.setCornerRadius(CommonUtils.dp2px(getActivity(), 4));
        mBinding.redianzixunListview.addItemDecoration(radiusItemDecoration2);

        mBinding.fuwujigouListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewCornerRadius radiusItemDecoration3 = new RecyclerViewCornerRadius(mBinding.fuwujigouListview);
        radiusItemDecoration3.setCornerRadius(CommonUtils.dp2px(getActivity(), 4));
        mBinding.fuwujigouListview.addItemDecoration(radiusItemDecoration3);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where initView never ran, so unregisterReceiver is not called with null.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started, and onStop pauses it.
        mBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.marqueeView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        //消息数量
        if (CommonUtils.isLogin()) {
            mPresenter.getUserInfo();
        } else {
            index_Binding.tvHint.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        //网络不好点击刷新
        index_Binding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the loading state and then asks for the page again; each retry
                // button does the same.
                showLoadingProgressBar(false, "");
                mPresenter.getIndex();
            }
        });
        //404错误,点击刷新
        index_Binding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getIndex();
            }
        });
        //服务器错误,点击刷新
        index_Binding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getIndex();
            }
        });
        //无内容刷新
        index_Binding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getIndex();
            }
        });
        //跳转消息列表
        index_Binding.fmMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to login instead of the message list.
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        //搜索
        index_Binding.ivSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), SearchsActivity.class));
            }
        });
    }

    /**
     * 开始请求的动画
     *
     * @param flag
     * @param msg
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {
        // Both arguments are ignored; every call just selects state 3.
        index_Binding.multiply.setViewState(3);
    }

    /**
     * 按错误码显示对应的错误页
     *
     * @param errorCode
     * @param message
     */
    @Override
    public void showNoView(int errorCode, String message) {

        // Maps 500 to state 1, 300 to state 2, 404 to state 5 and 700 to state 4. Any other code
        // leaves the current state unchanged.
        switch (errorCode) {
            case 500:
                index_Binding.multiply.setViewState(1);
                break;
            case 300://content_error
                index_Binding.multiply.setViewState(2);
                break;
            case 404://404
                index_Binding.multiply.setViewState(5);
                break;
            case 700:
                index_Binding.multiply.setViewState(4);
                break;
        }
    }

    @Override
    public void showContentView() {
        // State 0 is the normal content view.
        index_Binding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {
        index_Binding.indexRecyclerview.reset();
    }


    public static IndexFragment getInstance() {
        IndexFragment instance = new IndexFragment();
        return instance;
    }

    @Override
    public void onRefresh() {
        // Refresh asks for the whole page again and the callbacks rebuild every section.
        mPresenter.getIndex();
    }

    /**
     * The page has nothing to load beyond its first response, so load-more does nothing.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void loginState(int code, UserInfo data) {
        // The badge shows only when the user call succeeded with code 1 and returned a user with a
        // non-zero message count. For example, code 1 with messageNum 3 shows it, and code 1 with
        // null data hides it.
        if (code == 1 && data != null) {
            //登陆状态
            if (data.getMessageNum() == 0) {
                index_Binding.tvHint.setVisibility(View.GONE);
            } else {
                index_Binding.tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            index_Binding.tvHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void showImage(List<BannerEntry> banner) {
        // Only the first entry's thumbnail is shown. A null or empty list leaves whatever image is
        // already there.
        if (banner != null && banner.size() != 0) {
            requestManger.load(banner.get(0).getThumbnail()).placeholder(R.mipmap.index_head_placeholder
            ).into(mBinding.ivBanner);
        }
    }

    @Override
    public void showIndexContent(IndexResponse data) {
        List<String> array = data.getDynamics();
        // A missing or empty notice list hides the whole notice row instead of starting an empty
        // marquee.
        if (array == null || array.size() == 0) {
            mBinding.llGonggao.setVisibility(View.GONE);
        } else {
            mBinding.llGonggao.setVisibility(View.VISIBLE);
            mBinding.marqueeView.startWithList(array);
        }
        initMenu(data.getServiceList());
        // A null advertisement list is replaced with an empty one, so initLubBoPic can call size()
        // on it.
        initLubBoPic(data.getAdvertisement() == null ? new ArrayList<IndexBannerAd>() : data.getAdvertisement());
        initOrder(data.getOrder());
        initHotZixun(data.getHotNews());
        initFuwuJigou(data.getRecommend());
    }

    /**
     * 初始化 轮播图
     *
     * @param advertisement
     */
    private void initLubBoPic(List<IndexBannerAd> advertisement) {
        // A new dot row is built on every call, so the indicator always matches the current ad
        // count.
        lunBoPoints = new LunBoPoints(advertisement.size());
        // The adapter and page adapter are created once and reused; later calls only swap in the
        // new data.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(getActivity(), advertisement, requestManger);
        }
        bannerAdapter.setData(advertisement);
        if (pageAdapter == null) {
            pageAdapter = mBinding.lbvpBanner.new ImagesPageAdapter(bannerAdapter);
        }
        // Clears the old pages before the adapter is set again and the loop restarts.
        mBinding.lbvpBanner.removeAllViews();
        mBinding.lbvpBanner.setAdapter(pageAdapter);
        mBinding.lbvpBanner.startLoop();

        mBinding.lbvpBanner.setOnScreenChangeListener(new LunBoViewPager.OnScreenChangeListener() {
            @Override
            public void onScreenChange(int currentIndex) {
                // Converts the pager's running index to an ad position. Example: with 3 ads, index
                // 7 gives 7 % 3 = 1, the second dot.
                currentImageIndex = currentIndex % advertisement.size();
                lunBoPoints.setItemSelected(currentImageIndex);

            }
        });

        // The carousel starts on the first ad, so the first dot is marked before any page change.
        lunBoPoints.setItemSelected(0);
    }

    /**
     * 初始化 服务机构
     *
     * @param serviceList
     */
    private void initFuwuJigou(List<IndexJigou> serviceList) {
        // Together with the next check, a null or empty list hides the section and a non-empty
        // list shows it.
        if (serviceList == null || serviceList.size() == 0) {
            mBinding.llFuwu.setVisibility(View.GONE);
        }
        if (serviceList != null && serviceList.size() > 0) {
            mBinding.llFuwu.setVisibility(View.VISIBLE);
        }
        mBinding.llFuwuMore.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), MoreServiceListActivity.class));
            }
        });

        // The list is refilled in place. A null input leaves it empty, and the adapter then shows
        // no rows.
        if (fuwuList != null) {
            fuwuList.clear();
        }
        if (serviceList != null) {
            fuwuList.addAll(serviceList);
        }
        // The first call creates the adapter, attaches it and sets the click handler. Later calls
        // only notify, because the adapter already holds fuwuList.
        if (wufuAdapter == null) {
            wufuAdapter = new FuwuAdapter(getActivity(), fuwuList, requestManger);
            mBinding.fuwujigouListview.setAdapter(wufuAdapter);

            wufuAdapter.setOnItemClickListener(new FuwuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, IndexJigou entry) {
                    // Opens the detail screen with the entry's id and isFromIndex set to 1.
                    startActivity(new Intent(getActivity(), ServiceDetailActivity.class).putExtra("id", entry.getId())
                            .putExtra("isFromIndex", 1));
                }
            });
        } else {
            wufuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化 热点资讯
     *
     * @param hotNews
     */
    private void initHotZixun(List<IndexNewsEntry> hotNews) {
        // The more-link handler is set again on every refresh, and each assignment replaces the
        // previous one.
        mBinding.llMoreZixun.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), MoreZixunActivity.class));
            }
        });
        if (zixunList != null) {
            zixunList.clear();
        }
        if (hotNews != null) {
            zixunList.addAll(hotNews);
        }
        if (zixunAdapter == null) {
            zixunAdapter = new ZixunAdapter(getActivity(), zixunList, requestManger);
            mBinding.redianzixunListview.setAdapter(zixunAdapter);
            zixunAdapter.setOnItemClickListener(new ZixunAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, IndexNewsEntry entry) {
                    // The id is sent as a string by concatenating it with an empty string.
                    startActivity(new Intent(getActivity(),
                            ZixunDetailActivity.class).putExtra("id", entry.getId() + ""));
                }
            });
        } else {
            zixunAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化 我的订单
     *
     * @param order
     */
    private void initOrder(List<IndexOrderEntry> order) {
        // Guests who tap more are sent to login instead of the order list.
        mBinding.llMyorderMore.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        // A null or empty order list hides the whole order section.
        if (order == null || order.size() <= 0) {
            mBinding.llMyorder.setVisibility(View.GONE);
        } else {
            mBinding.llMyorder.setVisibility(View.VISIBLE);
        }

        if (orderList != null) {
            orderList.clear();
        }
        if (order != null) {
            orderList.addAll(order);
        }
        // Unlike the other sections, a new adapter and click listener are attached on every call.
        ListOrderAdapter listAdapter = new ListOrderAdapter(getActivity(), orderList, requestManger);
        mBinding.dingdanListview.setAdapter(listAdapter);
        mBinding.dingdanListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Chooses the detail screen by order type. Types 0 to 3 open MyOrderDetailActivity
                // with id and type, 4 opens ZixunOrderDetailActivity, 5 opens IANADetailActivity,
                // 6 opens ServerOrderDetailActivity with the thumbnail as logo, and 7 opens
                // PreShenqingDetailActivity. Any other type does nothing.
                if (orderList.get(position).getType() == 0 || orderList.get(position).getType() == 1 || orderList.get(position).getType() == 2||orderList.get(position).getType() == 3) {
                    startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                            .putExtra("id", orderList.get(position).getId())
                            .putExtra("type", order.get(position).getType()));
                } else if (orderList.get(position).getType() == 4) {
                    startActivity(new Intent(getActivity(), ZixunOrderDetailActivity.class).putExtra("orderId", orderList.get(position).getId()));
                } else if (orderList.get(position).getType() == 5) {
                    startActivity(new Intent(getActivity(), IANADetailActivity.class).putExtra("orderId", orderList.get(position).getId()));
                } else if (orderList.get(position).getType() == 6) {
                    startActivity(new Intent(getActivity(), ServerOrderDetailActivity.class).putExtra("orderId", orderList.get(position).getId()).putExtra("logo",orderList.get(position).getThumbnail()));
                } else if (orderList.get(position).getType() == 7) {
                    startActivity(new Intent(getActivity(), PreShenqingDetailActivity.class).putExtra("orderId", orderList.get(position).getId()));
                }
            }
        });
    }

    /**
     * 初始化主页菜单网格
     */
    private void initMenu(List<IndexServiceEntry> list) {
        if (zhengceList != null) {
            zhengceList.clear();
        }
        if (list != null) {
            zhengceList.addAll(list);
        }
        if (zhengceAdapter == null) {
            zhengceAdapter = new IndexGridAdapter(getActivity(), zhengceList, requestManger);
            zhengceAdapter.setOnItemClickListener(new IndexGridAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, IndexServiceEntry entry) {
                    // Type 0 opens MoreListActivity and type 1 opens PolicyListActivity. Every
                    // other type opens CommonListActivity with the entry's type, item id and name
                    // as the title.
                    if (entry.getType() == 0) {
                        startActivity(new Intent(getActivity(), MoreListActivity.class));
                    } else if (entry.getType() == 1) {//政策法规
                        startActivity(new Intent(getActivity(), PolicyListActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CommonListActivity.class)
                                .putExtra("type", entry.getType()).putExtra("id", entry.getItemId()).putExtra("title", entry.getName()));
                    }
                }
            });
            mBinding.gridviewBanner.setAdapter(zhengceAdapter);
        } else {
            zhengceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a hidden fragment again does not call onResume, so the badge check is repeated
        // here when it becomes visible.
        if (!hidden) {
            //重新显示时刷新消息数量
            if (CommonUtils.isLogin()) {
                mPresenter.getUserInfo();
            } else {
                index_Binding.tvHint.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds and updates the dot indicators under the banner, one dot per ad.
     */
    class LunBoPoints {

        ArrayList<View> points = null;

        public LunBoPoints(int count) {
            super();
            points = new ArrayList<View>();
            // Removes the dots from the previous response. With zero or one ad no dots are added,
            // so points stays empty and setItemSelected does nothing.
            mBinding.main2LlDesc.removeAllViews();
            if (count > 1) {
                points = new ArrayList<View>();
                for (int i = 0; i < count; i++) {
                    // Each dot is 10dp by 6dp with weight 1, and every dot after the first gets a
                    // 20-pixel left margin.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(CommonUtils.dp2px(getActivity(), 10), CommonUtils.dp2px(getActivity(), 6));
                    param.weight = 1;
                    ImageView view = new ImageView(getActivity());
                    if (i != 0) {
                        param.setMargins(20, 0, 0, 0);
                    }
                    view.setLayoutParams(param);
                    view.setImageResource(R.drawable.point_bg1);
                    points.add(view);
                    mBinding.main2LlDesc.addView(view);
                }
            }
        }

        /**
         * Marks the dot at selectedPosition as enabled and disables all others. A position outside
         * the list leaves every dot disabled.
         */
        public void setItemSelected(int selectedPosition) {
            for (int i = 0; i < points.size(); i++) {
                if (i == selectedPosition) {
                    points.get(i).setEnabled(true);
                } else {
                    points.get(i).setEnabled(false);
                }
            }
        }
    }

}
