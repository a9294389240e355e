/*
 * Lists the user's messages in an XRecyclerView with pull-to-refresh and load-more, inside a
 * container named multiply that switches between numbered view states. The presenter holds the
 * list data: it fills the adapter, marks items read, removes deleted rows and marks all read, and
 * reports back through the MessageListView callbacks. Tapping a message opens an order or message
 * detail screen. A long press asks for confirmation before a delete request; error views retry by
 * showing the loading state and refreshing.
 */
package com.talroto.hyq.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.MessageListAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.databinding.ActivityMessagelistBinding;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.presenter.user.MessageListPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.MessageListView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Implements the loading listener and the adapter's item listener so that refresh, load-more and
 * item events all route to the presenter.
 */
public class MessageListActivity extends BaseActivity<MessageListView,MessageListPresenter> implements MessageListView, XRecyclerView.LoadingListener, MessageListAdapter.OnItemClickListener {
    private ActivityMessagelistBinding mBinding;
    private MessageListAdapter mAdapter;
    /**
     * A Glide manager tied to this activity, handed to the adapter for loading images.
     */
    private RequestManager requestManager;
    private MessageListPresenter mPresenter;
    /**
     * The most recent delete confirmation, kept so deleteItem can close it once the server
     * confirms.
     */
    private CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected MessageListPresenter initPresenter() {
        mPresenter=new MessageListPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding= (ActivityMessagelistBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        requestManager= Glide.with(this);
        // This activity is passed as the loading listener, so pull-to-refresh calls onRefresh and
        // scrolling to the end calls onLoadMore.
        mBinding.policyRecyclerview.setLinearLayoutManager(MessageListActivity.this,true, true, this);
        // vertical divider, 1dp high
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(this,1,CommonUtils.dp2px(this,1.0F), Color.parseColor("#E4E4E4")));
        mPresenter.getMessageList();
    }

    private void initClick() {
        // The retry views use states 4, 5, 1 and 2, the same states showNoView picks for codes
        // 700, 404, 500 and 300. Each one first switches to the loading state, then refreshes.
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Asks the presenter to mark every message read; the result comes back through
        // readAll(int).
        mBinding.tvCancleNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.readAll();
            }
        });
    }

    /**
     * Always switches multiply to state 3 and ignores both arguments.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        /**
         * type =3
         */
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Any code other than 700, 500, 300 or 404 leaves the current state unchanged.
        switch (type) {
            case 700:// no network
                mBinding.multiply.setViewState(4);
                break;
            case 500:// server error
                mBinding.multiply.setViewState(1);
                break;
            case 300:// content error
                mBinding.multiply.setViewState(2);
                break;
            case 404://404:
                mBinding.multiply.setViewState(5);
                break;
        }
    }

    @Override
    public void showContentView() {
        // State 0 is the list itself.
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {
        mBinding.policyRecyclerview.reset();
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void setDataAdapter(List<MessageEntry> mLists) {
        // The first call creates the adapter with the given list. Later calls only notify it and
        // ignore their argument, so new data appears only if it sits in the list passed first.
        if (mAdapter==null){
            mAdapter=new MessageListAdapter(this,mLists,requestManager,this);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void toDetailView(MessageEntry messageEntry,int position) {
        // The message is marked read through the presenter before leaving; the adapter is passed
        // so that row can be updated.
        mPresenter.readItem(messageEntry.getId(),position,mAdapter);
       // Types 1, 2 and 3 open the order detail with the message's itemId. Any other type opens
       // MessageDetailActivity with the message's own id.
       if (messageEntry.getMessageType()==1||messageEntry.getMessageType()==2||messageEntry.getMessageType()==3){
          //订单
        startActivity(new Intent(this,MyOrderDetailActivity.class).putExtra("id",messageEntry.getItemId()));
       } else {
        startActivity(new Intent(this,MessageDetailActivity.class).putExtra("id",messageEntry.getId()));
       }

    }

    @Override
    public void deleteItem(int code,int position) {
        // Code 1 means the delete succeeded, so the row is removed locally and the confirmation
        // closes. Any other code keeps the dialog open and shows a toast.
        if (code==1){
            mPresenter.removeItem(position,mAdapter);
            if (dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }else {
            ToastTextUtil.ToastTextShort(this,"删除失败");
        }

    }

    @Override
    public void readAll(int code) {
        // Only code 1 marks the loaded rows read; other codes change nothing and show no message.
        if (code == 1) {
            mPresenter.modifyAllDataState(mAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more go to the presenter, which does the paging.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        // Item taps go to the presenter with the row view and position.
        mPresenter.onItemClick(context,itemView,pos);
    }

    @Override
    public void onItemLongClick(Context context, View itemView, MessageEntry pos, int position) {
        // Each long press builds a new dialog and replaces the field. Only a confirm sends the
        // delete request with the message id and position, and its result arrives in deleteItem.
        dialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "您确定要删除此条消息？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mPresenter.deleteItem(pos.getId(),position);
                }
            }
        });
        dialog.show();
    }
}
