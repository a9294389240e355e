package com.talroto.hyq.widget.imgbrowser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cc.img.HackyViewPager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.utils.ToastTextUtil;

import java.util.ArrayList;

public class ImageLookActivity extends FragmentActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView tv_title;
    private ArrayList<String> urls;
    private ImagePagerAdapter mAdapter;
    private int from;
    private static final String STATE_POSITION = "STATE_POSITION";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_activity_img_look);

        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Any value other than 0 or 2 keeps delete visible and loads entries unchanged.
        from = getIntent().getIntExtra("from", 0);
        if (from == 2) {
            findViewById(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mPager = (HackyViewPager) findViewById(R.id.pager_img_look);
        // The adapter keeps a reference to urls itself, so removing from urls in the delete
        // handler changes the page count.
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                tv_title.setText(text);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // A saved position wins over the Intent index, so recreation keeps the image that was on
        // screen.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        CharSequence text = getString(R.string.viewpager_indicator, pagerPosition + 1, mPager.getAdapter().getCount());
        tv_title.setText(text);
        findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 删除当前显示的图片
                int targetPosition = mPager.getCurrentItem();
                // Once every image is deleted the list is empty, so the current index 0 is not
                // below size 0 and a message is shown instead of reading the list.
                if (targetPosition >= urls.size()) {
                    ToastTextUtil.ToastTextShort(ImageLookActivity.this,"图片已被全部清除，请手动关闭");
                } else {
                    sendBroadcast(new Intent("deleteTiwenImage").putExtra("tiWenImageUrl", urls.get(targetPosition)));
                    urls.remove(targetPosition);
                    mAdapter.notifyDataSetChanged();
                    // notifyDataSetChanged has already moved the pager into range. Deleting the
                    // third of three pages leaves current item 1, so the title is given 2 and 2.
                    tv_title.setText(getString(R.string.viewpager_indicator, mPager.getCurrentItem() + 1, mAdapter.getCount()));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url;
            if (from == 0) {
                url = "file://" + fileList.get(position);
            } else {
                url = fileList.get(position);
            }
            return ImageDetailFragment.newInstance(url);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every fragment as gone makes the pager rebuild all pages after a delete,
            // so the images after the removed one shift down rather than showing stale fragments.
            return POSITION_NONE;
        }
    }
}
