/*
 * Shows the details of one consultation order. initView reads the order id from the launching
 * Intent and asks the presenter for the detail. The presenter is expected to call back success,
 * which fills the data-bound layout. mPresenter and mBinding must already be set by initPresenter
 * and initBinding before initView runs, because initView dereferences both.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ImageAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityZixunOrderDetailBinding;
import com.talroto.hyq.presenter.news.ZixunOrderDetailPresenter;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ZixunOrderDetailView;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.util.ArrayList;

public class ZixunOrderDetailActivity extends BaseActivity<ZixunOrderDetailView, ZixunOrderDetailPresenter> implements ZixunOrderDetailView {

    /**
     * Keeps the same presenter instance that initPresenter returns to the base class, so initView
     * can call it directly.
     */
    private ZixunOrderDetailPresenter mPresenter;

    private ActivityZixunOrderDetailBinding mBinding;

    private int orderId;

    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_order_detail;
    }

    @Override
    protected ZixunOrderDetailPresenter initPresenter() {
        mPresenter = new ZixunOrderDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityZixunOrderDetailBinding) binding;
    }

    @Override
    protected void initView() {
        // This Glide manager is bound to this activity and is later handed to ImageAdapter to load
        // the grid thumbnails.
        requestManager = Glide.with(this);

        // If the "orderId" extra is missing, this yields 0, and 0 is still passed to the
        // presenter.
        orderId = getIntent().getIntExtra("orderId", 0);

        mPresenter.getdetail(orderId);

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ZixunOrderDetailActivity.this.finish();
            }
        });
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
    public void success(final ZixunOrderEntry data) {

        //订单进度
        if (data.getState() == 0) {
            mBinding.tvStateDesc.setText("等待处理");
        } else {
            // A state of 0 only sets the pending text. Any other value switches to the completed
            // icon and text and reveals the completion block with the handling time and opinions.
            mBinding.ivState.setImageResource(R.mipmap.icon_shenqingchenggong_detail);
            mBinding.tvStateDesc.setText("服务已完成");

            mBinding.llWancheng.setVisibility(View.VISIBLE);
            mBinding.tvWanchengshijian.setText(CommonUtils.int2Second(data.getHandlingTime()));
            mBinding.tvChulijieguo.setText(data.getHandlingOpinions());
        }
        mBinding.tvTijiaoTime.setText(CommonUtils.int2Second(data.getCommitTime()));


        // Only null hides this row. An empty string keeps it visible with blank text.
        if (data.getProductName() == null) {
            mBinding.llProductName.setVisibility(View.GONE);
        } else {
            mBinding.llProductName.setVisibility(View.VISIBLE);
            mBinding.tvProductName.setText(data.getProductName());
        }

        //需求描述和图
        if (data.getContent() == null) {
            mBinding.llRequireDesc.setVisibility(View.GONE);
        } else {
            mBinding.llRequireDesc.setVisibility(View.VISIBLE);
            mBinding.tvRequireDesc.setText(data.getContent());
            // The image grid is shown only for a non-null, non-empty list. When content is null,
            // this branch is skipped and the grid keeps whatever visibility it already had.
            if (data.getImages() != null && data.getImages().size() != 0) {
                mBinding.gridview.setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(this, data.getImages(), requestManager);
                mBinding.gridview.setAdapter(adapter);
                mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Copying into a new list leaves the entry's own image list untouched
                        // while the "select" marker is removed. ArrayList.remove(Object) drops
                        // only its first occurrence.
                        ArrayList<String> newArray = new ArrayList<>();
                        newArray.addAll(data.getImages());
                        newArray.remove("select");

                        Intent intent = new Intent(ZixunOrderDetailActivity.this, ImageLookActivity.class);
                        // The tapped grid position is passed as the start index, alongside the
                        // filtered URL list.
                        intent.putExtra("image_index", position);
                        intent.putStringArrayListExtra("image_urls", newArray);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    }
                });
            } else {
                mBinding.gridview.setVisibility(View.GONE);
            }
        }

        //联系人和联系方式
        mBinding.tvLianxiren.setText(data.getContactPerson());
        mBinding.tvLianxifangshi.setText(data.getContactPhone());

        //客户经理
        if (data.getConsumerManagerPhone() == null) {
            mBinding.llClientManage.setVisibility(View.GONE);
        } else {
            mBinding.llClientManage.setVisibility(View.VISIBLE);
            mBinding.tvClientManage.setText(data.getConsumerManagerPhone());
        }
    }


}
