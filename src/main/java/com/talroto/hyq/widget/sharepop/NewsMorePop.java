/*
 * Bottom popup that offers two share targets and a cancel button, reports the chosen target to a
 * ShareClickListener, and closes itself. show calls ScreenViewWHutil.DownBlack before appearing.
 * The dismiss listener calls UpBlack however the popup closes, so the two calls stay paired.
 */
package com.talroto.hyq.widget.sharepop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.utils.ScreenViewWHutil;

public class NewsMorePop extends PopupWindow{

	private Context context;
	private View contentView;
	private ShareClickListener listener;
	private ImageView favorite_iv;
	private LinearLayout report;

	public NewsMorePop(Context context, ShareClickListener listener) {
		super(context);
		this.context=context;
		this.listener=listener;
		intiView();
	}

	private void intiView() {
		contentView= LayoutInflater.from(context).inflate(R.layout.policy_more_bottom_pop, null);

		LinearLayout wx = (LinearLayout) contentView.findViewById(R.id.policy_more_pop_wx_ll);
		LinearLayout wxpyq = (LinearLayout) contentView.findViewById(R.id.policy_more_pop_wxpyq_ll);
		TextView cancel = (TextView) contentView.findViewById(R.id.policy_more_pop_cancel_tv);

		cancel.setOnClickListener(new OnClickEvent() {
			@Override
			public void singleClick(View v) {
				dismiss();
			}
		});
		// Each share button calls the listener before dismissing, so the listener runs while the
		// popup is still open.
		wx.setOnClickListener(new OnClickEvent() {
			@Override
			public void singleClick(View v) {
				listener.ShareWX();
				dismiss();
			}
		});
		wxpyq.setOnClickListener(new OnClickEvent() {
			@Override
			public void singleClick(View v) {
				listener.SharePYQ();
				dismiss();
			}
		});

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setTouchable(true);
		// Focusable lets the popup receive key events, which the back key needs to close it.
		setFocusable(true);
		setOutsideTouchable(false);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		// An empty background drawable is set because PopupWindow needs a background to handle
		// back-key and outside-touch dismissal on older platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		// Returning false leaves every touch to the popup's normal handling.
		setTouchInterceptor(new View.OnTouchListener(){
			public boolean onTouch(View v,MotionEvent event){
				return false;
			}
		});

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				ScreenViewWHutil.UpBlack(context);
			}
		});

		setAnimationStyle(R.style.sharepopupstyle);
	}


	public void show(int gravity, int x, int y) {
		ScreenViewWHutil.DownBlack(context);
		showAtLocation(contentView, gravity, x, y);
	}

	public interface ShareClickListener{
		public void ShareWX();
		public void SharePYQ();
	}

}
