/*
 * Shows a list of entries loaded by the presenter in a RecyclerView, grouped under letter
 * headings, with a side letter bar for jumping to a letter. The presenter reports back through the
 * view callbacks: showNoView, showContentView and showLoadingProgressBar switch the state of the
 * multiply view, and setDataAdapter supplies the list. Before the list is shown, setDataAdapter
 * adds one type-1 heading entry for each initial from A to Z that occurs, sorts everything with
 * LetterComparator and builds a fresh adapter. Adding and editing open other activities with
 * request code 6000, and a matching result reloads the list; a confirmed long-press delete reloads
 * it through deleteSuccess.
 */
package com.talroto.hyq.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.solart.wave.WaveSideBarView;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityYuangongListBinding;
import com.talroto.hyq.presenter.user.YuanGongListPresenter;
import com.talroto.hyq.view.user.YuanGongListView;
import com.talroto.hyq.wavesidebar.LetterComparator;
import com.talroto.hyq.wavesidebar.PinnedHeaderDecoration;
import com.talroto.hyq.wavesidebar.adapter.CityAdapter;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;
import com.talroto.hyq.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YuanGongListActivity extends BaseActivity<YuanGongListView, YuanGongListPresenter>
        implements YuanGongListView, CityAdapter.OnItemClickListener {
    /**
     * Set in initBinding; initView and every callback read views through it.
     */
    private ActivityYuangongListBinding mBinding;
    /**
     * Assigned only by setDataAdapter when data is non-empty, and replaced by a new adapter on
     * each such load; the side bar listener asks it for letter positions.
     */
    private CityAdapter adapter;
    /**
     * The same presenter instance that initPresenter returns, kept so the activity can call its
     * load, refresh and delete methods.
     */
    private YuanGongListPresenter mPresenter;
    /**
     * Holds the most recent delete confirmation dialog created by onItemLongClick.
     */
    private CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuangong_list;
    }

    @Override
    protected YuanGongListPresenter initPresenter() {
        // The activity is passed for both constructor arguments.
        mPresenter = new YuanGongListPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityYuangongListBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        // Requests the full list with a null argument; the outcome comes back through
        // setDataAdapter or showNoView.
        mPresenter.getYuanGongList(null);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // View type 1 is the type assEntry gives its heading entries; create returns true, so
        // every type-1 item at any position is pinned.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.sideView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {

                // getLetterPosition returns -1 when no entry exists for the touched letter, and
                // then the list does not move.
                int pos = adapter.getLetterPosition(letter);

                if (pos != -1) {
                    mBinding.recyclerView.scrollToPosition(pos);
                    // scrollToPosition alone only brings the item into view, which may leave it at
                    // the bottom; scrollToPositionWithOffset with offset 0 puts the heading at the
                    // top edge.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });

        mBinding.ivAddYuangong.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Request code 6000 is the value onActivityResult checks before reloading.
                startActivityForResult(new Intent(YuanGongListActivity.this, AddYuanGongActivity.class), 6000);
            }
        });

        mBinding.llSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Started without a result request, so coming back from search does not reload
                // this list.
                startActivity(new Intent(YuanGongListActivity.this, YuanGongSearchActivity.class));
            }
        });

    }

    /**
     * Wires the retry area of each non-content state of the multiply view. Following the mapping
     * in showNoView, index 4 is no network, 5 is no data, 1 is server busy and 2 is content error.
     * Every handler does the same thing: it switches to the loading state and asks the presenter
     * to refresh.
     */
    private void initClick() {
        View net_status_view = mBinding.multiply.getView(4);
        View inflate = net_status_view.findViewById(R.id.ll_net_error);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the false argument, showLoadingProgressBar still switches to state 3.
                showLoadingProgressBar(false, "");
                //触发刷新
                mPresenter.onRrefresh();
            }
        });

        View data_404_view = mBinding.multiply.getView(5);
        View nodata = data_404_view.findViewById(R.id.ll_404);
        nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                //触发刷新
                mPresenter.onRrefresh();
            }
        });

        View server_entry_view = mBinding.multiply.getView(1);
        View server_entry = server_entry_view.findViewById(R.id.ll_server_entry);
        server_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                //触发刷新
                mPresenter.onRrefresh();
            }
        });

        View content_view = mBinding.multiply.getView(2);
        View continue_entry = content_view.findViewById(R.id.ll_content_error);
        continue_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                //触发刷新
                mPresenter.onRrefresh();
            }
        });
    }

    @Override
    public void showNoView(int status, String msg) {
        // Maps presenter status codes to multiply view states: 300 to 2, 404 to 5, 700 to 4 and
        // 500 to 1. Any other status leaves the current view state unchanged.
        switch (status) {
            case 300:
                //内容出错 更换视图
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                //无数据 更换视图
                mBinding.multiply.setViewState(5);
                break;
            case 700:
                //没有网络 更换视图
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                //服务器忙 更换视图
                mBinding.multiply.setViewState(1);
                break;
        }
    }

    @Override
    public void showContentView() {
        // State 0 is the content view that holds the list and side bar.
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {

    }

    @Override
    public void showLoadingProgressBar(boolean show, String msg) {
        // Both arguments are ignored; every call shows state 3 whether show is true or false.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void setDataAdapter(List<YuanGongEntry> data) {
        // A null or empty result only hides the side bar; the previous adapter and the current
        // view state are kept.
        if (null == data || data.size() == 0) {
            mBinding.sideView.setVisibility(View.GONE);
            return;
        }
        mBinding.sideView.setVisibility(View.VISIBLE);
        // Headings are inserted at the front of the caller's own list, so data is modified in
        // place. For initials [B, A, B], assEntry returns [B heading, A heading] and data becomes
        // [B heading, A heading, B, A, B] before sorting. The final order of headings and members
        // comes entirely from LetterComparator.
        List<YuanGongEntry> list = assEntry(data);
        data.addAll(0, list);
        Collections.sort(data, new LetterComparator());
        // A new adapter on each load replaces the old one together with the letter positions the
        // side bar looks up.
        adapter = new CityAdapter(this, data, this);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void deleteSuccess(int id) {
        // The id is not used; the whole list is reloaded, which rebuilds the headings as well.
        mPresenter.getYuanGongList(null);
    }

    /**
     * Builds one heading entry (type 1, initial only) for each distinct initial among the
     * uppercase letters A to Z, in the order each initial first appears in data. Initials outside
     * that set, such as lowercase letters, digits or symbols, get no heading. A null initial
     * throws NullPointerException at the first equals call. Duplicates are suppressed by contains,
     * so this depends on how YuanGongEntry defines equality.
     */
    private List<YuanGongEntry> assEntry(List<YuanGongEntry> data) {
        List<YuanGongEntry> tempList = new ArrayList<>();
        // Each matching branch ends with continue to skip the remaining letter checks; the Z
        // branch has no continue because it is the last check in the loop body.
        for (YuanGongEntry entry : data) {
            if (entry.getStandingInitial().equals("A")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("A");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                // Later entries with the same initial build another heading here, and contains
                // must treat it as equal to the first one so the heading is not added twice.
                continue;
            }

            if (entry.getStandingInitial().equals("B")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("B");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("C")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("C");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("D")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("D");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("E")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("E");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("F")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("F");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("G")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("G");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;

            }
            if (entry.getStandingInitial().equals("H")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("H");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("I")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("I");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("J")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("J");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("K")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("K");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("L")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("L");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("M")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("M");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("N")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("N");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("O")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("O");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("P")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("P");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("Q")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("Q");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("R")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("R");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("S")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("S");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("T")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("T");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("U")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("U");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("V")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("V");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("W")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("W");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("X")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("X");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("Y")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("Y");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
                continue;
            }
            if (entry.getStandingInitial().equals("Z")) {
                YuanGongEntry yuanGongEntry = new YuanGongEntry();
                yuanGongEntry.setStandingInitial("Z");
                yuanGongEntry.setType(1);
                if (!tempList.contains(yuanGongEntry))
                    tempList.add(yuanGongEntry);
            }
        }
        // The list is empty when no entry has an initial from A to Z.
        return tempList;
    }

    @Override
    public void onItemClick(YuanGongEntry item) {
        // The clicked entry is sent as the "entry" extra, so YuanGongEntry must be Serializable or
        // Parcelable for putExtra to accept it. Request code 6000 lets a successful edit trigger a
        // reload.
        startActivityForResult(new Intent(this, EditYuanGongActivity.class).putExtra("entry", item), 6000);
    }

    @Override
    public void onItemLongClick(YuanGongEntry item) {
        // The listener only acts when confirm is true; what happens on cancel is left to
        // CommonDialog. The listener's dialog parameter shadows the field of the same name.
        dialog = new CommonDialog(this, R.style.Theme_Light_NoTitle_Dialog, "确定删除？",
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Deletes by the entry's id; on success the presenter calls
                            // deleteSuccess, which reloads the list.
                            mPresenter.deleteYuanGong(item.getId());
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 6000, so a screen closed without
        // setting that result, for example with back, does not cause a reload.
        if (requestCode == 6000 && resultCode == 6000) {
            mPresenter.getYuanGongList(null);
        }
    }
}
