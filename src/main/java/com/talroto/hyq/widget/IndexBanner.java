/*
 * Shows an auto-advancing image carousel with a title line and one indicator dot per item, built
 * from a list of loop responses. initUI inflates the layout, creates the dots, wires the adapter
 * and page listener, and starts a single-thread timer. Every 4 seconds the timer advances
 * currentItem and posts to a Handler, which moves the pager on the Handler's looper thread. A user
 * drag shuts the timer down and the idle state restarts it, while window detach and attach stop
 * and resume it. beanList and currentItem are shared between the timer thread and the UI thread,
 * and the viewPager monitor guards the list updates.
 */
package com.talroto.hyq.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.resposne.index.IndexLoopResponse;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页的广告轮播图
 * 
 */
public class IndexBanner extends FrameLayout {

	/**
	 * True from the start of a user drag until the pager goes idle again, so onAttachedToWindow
	 * does not restart play in the middle of a drag.
	 */
	private boolean isStop = false;
	private ViewPager viewPager;
	private LinearLayout dotLayout;
	private List<View> dotViewsList = new ArrayList<>();
	/**
	 * Backing data for the pages, titles and dots; it is replaced under the viewPager lock so a
	 * timer tick never takes a modulo over a list that is half refilled.
	 */
	private List<IndexLoopResponse> beanList = new ArrayList<>();
	private ScheduledExecutorService scheduledExecutorService;
	private RequestManager requestManager;
	private Context context;
	public MyPagerAdapter adapter;
	public MyPageChangeListener listener;
	/**
	 * Index of the page to show; the timer thread writes it, onPageSelected syncs it to the page a
	 * user picked, and a data refresh resets it to 0.
	 */
	private int currentItem = 0;
	private TextView textviewtitle;

	public IndexBanner(Context context) {
		this(context, null);
	}

	public IndexBanner(Context con, AttributeSet attrs) {
		this(con, attrs, 0);
	}

	public IndexBanner(Context con, AttributeSet attrs, int defStyle) {
		super(con, attrs, defStyle);
		context = con;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so the timer
	 * thread's messages change pages on that thread rather than on the executor thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			//回到第一页时不做切换动画
			if(currentItem==0){
				viewPager.setCurrentItem(currentItem,false);
			}else{
				viewPager.setCurrentItem(currentItem);
			}
		}
	};

	/**
	 * Set once initUI has wired the pager; StratTask only starts playback once this is true.
	 */
	private boolean done = false;

	/**
	 * A null or empty list returns after only storing requestManager, so the layout is never
	 * inflated, done stays false, and StratTask and onAttachedToWindow do nothing afterwards.
	 */
	public void initUI(Context context, List<IndexLoopResponse> newslist,
			RequestManager requestManager) {
		this.requestManager = requestManager;
		if (newslist == null || newslist.size() == 0) {
			return;
		}
		beanList.addAll(newslist);
		LayoutInflater.from(context).inflate(R.layout.news_layout_slideshow,
				this, true);
		textviewtitle = (TextView) findViewById(R.id.banner_title);
		dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
		// The dots get no background here; onPageSelected sets the selected and unselected images.
		dotLayout.removeAllViews();

		// 热点个数
		for (int i = 0; i < newslist.size(); i++) {
			ImageView dotView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			params.rightMargin = 5;
			dotLayout.addView(dotView, params);
			dotViewsList.add(dotView);
		}
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);

		adapter = new MyPagerAdapter();
		listener = new MyPageChangeListener();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(listener);
		// Set only after the adapter and listener are attached, so the restart paths never run a
		// timer against a pager that is not wired yet.
		done = true;
		startPlay();

	}

	/**
	 * Each call makes a new executor with a first tick after 2 seconds and then one every 4
	 * seconds, for example at 2, 6 and 10 seconds. StratTask and onAttachedToWindow call it only
	 * when the previous executor is null or shut down.
	 */
	private void startPlay() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 2,
				4, TimeUnit.SECONDS);
	}

	private void stopPlay() {
		// shutdown stops further periodic ticks and makes isShutdown return true, which the
		// restart checks rely on.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scheduledExecutorService != null) {
			stopPlay();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes play only when initUI finished, no drag is in progress, and a timer existed and
		// was shut down, for example by the earlier detach.
		if (done && !isStop && scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	/**
	 * Needs initUI to have run with a non-empty list, because viewPager, adapter and dotLayout
	 * exist only after that.
	 */
	public void AdapternotifyDataSetChanged(List<IndexLoopResponse> banner) {

		synchronized (viewPager) {
			if(beanList != null) {
				beanList.clear();
			}
			beanList.addAll(banner);
		}
		// Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
		// every page, so the new pictures load.
		adapter.notifyDataSetChanged();
		dotLayout.removeAllViews();
		// 热点个数
		if (dotViewsList != null) {
			dotViewsList.clear();
		}
		for (int i = 0; i < beanList.size(); i++) {
			ImageView dotView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			params.rightMargin = 5;
			dotLayout.addView(dotView, params);
			dotViewsList.add(dotView);
		}
		currentItem=0;//page移动到第一个，防止page还在第五个的时候划分nodify没问题，但是再滑走时下标会越界
		viewPager.setCurrentItem(currentItem,false);//不做切换动画
	}

	
	/**
	 * Starts the timer only after initUI has wired the pager, and only when no live executor
	 * exists, so repeated calls do not stack timers.
	 */
	public void StratTask(){
		if(done && (scheduledExecutorService == null || scheduledExecutorService.isShutdown())){
			startPlay();
		}
	}

	/**
	 * 阻止父控件拦截触摸事件
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Asks the parent not to intercept on every touch event, so horizontal swipes stay with
		// the pager inside scrolling parents.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 轮播图切换任务
	 */
	private class SlideShowTask implements Runnable {
		@Override
		public void run() {
			synchronized (viewPager) {
				// Wraps to the first page: with 5 banners, page 4 goes to 0. An empty beanList
				// skips the tick, since a size of 0 would throw ArithmeticException.
				if (beanList.size() == 0) {
					return;
				}
				currentItem = (currentItem + 1) % beanList.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	/**
	 * ViewPager的PageChangeListener
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// ViewPager scroll states are 1 for dragging, 2 for settling and 0 for idle. A drag
			// shuts the timer down, and the next idle state starts a new one, so the next
			// automatic advance comes 2 seconds after the swipe ends.
			IndexBanner.this.getParent().requestDisallowInterceptTouchEvent(true);
			switch (arg0) {
			case 1:
				isAutoPlay = false;
				stopPlay();
				isStop = true;
				// 手势滑动中
				break;
			case 2:
				// 界面切换中
				break;
			case 0:
				// 滑动结束，即切换完毕或者加载完毕
				if (isStop) {//如果此时是停止状态，先开始播放（因为两个状态0:页面未滚动，1：页面滚动）
					 startPlay();
					isStop = false;
				}
				break;
			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Keeps currentItem in step with manual swipes, so the next tick moves on from the
			// page the user chose and not from an old index.
			currentItem = arg0;
			textviewtitle.setText(beanList.get(arg0).getTitle());// 根据新闻title跟随滑动出现
			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == arg0) {
					dotViewsList.get(arg0).setBackgroundResource(
							R.mipmap.news_banner_selected);
				} else {
					dotViewsList.get(i).setBackgroundResource(
							R.mipmap.news_banner_unselected);
				}
			}

		}

	}

	/**
	 * 填充ViewPager的数据适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return beanList.size();
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every existing page as changed, which is what lets notifyDataSetChanged
			// replace the images of pages already built.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// The position is captured per page, so each click reads the entry at the index the
			// view was built for.
			final int position = arg1;
			iv.setOnClickListener(new OnClickEvent() {

				@Override
				public void singleClick(View v) {
					IndexLoopResponse entry = beanList.get(position);
					// An item id of 0 means the page does nothing on click. Otherwise the id, type
					// and park id are joined into one query string, encoded, and passed as the url
					// extra to WebViewActivity.
					if(entry.getItemId()!=0){
						context.startActivity(new Intent(context, WebViewActivity.class)
								.putExtra("url", "http://h5.policy-portal.example/policy-news-services-detail?old=" +CommonUtils.encodeURIComponent("id=" + entry.getItemId()
										+ "&type=" + entry.getType() + "&parkId=" + DTApplication.parkId) ));
					}
				}
			});
			// Glide loads the picture asynchronously into the view and shows the loading image
			// until it arrives.
			requestManager.load(beanList.get(arg1).getPicture())
					.placeholder(R.mipmap.load_img_ing).into(iv);
			((ViewPager) arg0).addView(iv);
			return iv;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returns no saved state, so the adapter restores nothing after a configuration
			// change.
			return null;
		}

	}

}
