/*
 * Searches policy entries by keyword and keeps a local search history that is shown as tags.
 * Pressing the keyboard search action, or tapping a history tag, moves the term to the newest
 * history record through SearchHistoryDao, asks SearchsPresenter for results, and swaps the
 * history panel for the result list. The presenter answers through the SearchsView callbacks:
 * these switch the multiply container between numbered states and feed PolicyAdapter, while
 * load-more and item taps go back to the presenter. The history list is shared by the tag adapter
 * and every refresh path, so it is always cleared and refilled in place rather than replaced.
 */
package com.talroto.hyq.ui.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PolicyAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivitySearchBinding;
import com.talroto.hyq.db.SearchHistoryDao;
import com.talroto.hyq.model.db.SearchHistoryEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.main.SearchsPresenter;
import com.talroto.hyq.ui.news.PolicyDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.main.SearchsView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchsActivity extends BaseActivity<SearchsView, SearchsPresenter> implements SearchsView, XRecyclerView.LoadingListener, PolicyAdapter.OnItemClickListener {
    private ActivitySearchBinding mBindView;
    private SearchsPresenter mPresenter;
    private LayoutInflater mInflater;
    private RequestManager requestManager;
    private PolicyAdapter mAdapter;
    /**
     * Handed to the tag adapter when the field initializers run, so every refresh below clears and
     * refills this same instance and then calls notifyDataChanged; assigning a new list would
     * leave the tags showing the old entries.
     */
    private List<SearchHistoryEntry> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchsPresenter initPresenter() {
        mPresenter = new SearchsPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBindView = (ActivitySearchBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        initEdit();
        requestManager = Glide.with(this);
        mBindView.recyclerview.setLinearLayoutManager(this, true, true, this);
        mBindView.recyclerview.addItemDecoration(new RecycleViewDivider(
                this, 1, CommonUtils.dp2px(this, 1.0F), Color.parseColor("#E4E4E4")));
        // Pull-to-refresh is off and load-more is on, so onRefresh stays empty and only onLoadMore
        // reaches the presenter.
        mBindView.recyclerview.setPullRefreshEnabled(false);
        mBindView.recyclerview.setLoadingMoreEnabled(true);
        mInflater = LayoutInflater.from(this);
        // Seeds the tags from stored history before the adapter is attached in the next step, so
        // the first layout already shows them.
        SearchHistoryDao dao = new SearchHistoryDao(this);
        List<SearchHistoryEntry> data = dao.getAllSearchHistory();
        if (list != null) {
            list.clear();
            list.addAll(data);
        }

        // The tag adapter's getView uses mInflater, which is assigned above; the order matters
        // because tags are inflated once the adapter is attached.
        mBindView.flowlayout.setAdapter(adapter);
        mBindView.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchHistoryDao dao = new SearchHistoryDao(SearchsActivity.this);
                SearchHistoryEntry entry = new SearchHistoryEntry();
                entry.setContent(list.get(position).getContent());
                entry.setUpdatetime(System.currentTimeMillis());
                if (dao.isExist(list.get(position).getContent())) {
                    dao.deleteItem(list.get(position).getContent());
                }
                dao.insertSearchHistory(entry);
                mBindView.etKeyword.setText(list.get(position).getContent());
                mPresenter.getSearchList(list.get(position).getContent(), false);
                // Only switches panels when the history is showing; a search started from the
                // result view just reloads the list.
                if (mBindView.recyclerview.getVisibility() != View.VISIBLE) {
                    mBindView.recyclerview.setVisibility(View.VISIBLE);
                    mBindView.llSearchHistory.setVisibility(View.GONE);
                    mBindView.ivBack.setVisibility(View.VISIBLE);
                    mBindView.tvCancle.setVisibility(View.GONE);
                }
                return true;
            }
        });
        mBindView.tvCancle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // From the result view this returns to history: it re-reads the stored terms,
                // because searches since the last load have inserted new ones, and it clears the
                // keyword. From the history view it closes the screen.
                if (mBindView.recyclerview.getVisibility() == View.VISIBLE) {
                    SearchHistoryDao dao = new SearchHistoryDao(SearchsActivity.this);
                    List<SearchHistoryEntry> data = dao.getAllSearchHistory();
                    mBindView.etKeyword.setText("");
                    if (list != null) {
                        list.clear();
                        list.addAll(data);
                    }
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                    mBindView.recyclerview.setVisibility(View.GONE);
                    mBindView.llSearchHistory.setVisibility(View.VISIBLE);
                    // Sets state 0, so a loading or error state left by the last search does not
                    // cover the history panel.
                    showContentView();
                } else {
                    finish();
                }
            }
        });
        // Does the same reset as the back key in onKeyDown, including putting the back icon and
        // cancel text back; it does nothing while the history panel is showing.
        mBindView.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mBindView.recyclerview.getVisibility() == View.VISIBLE) {
                    SearchHistoryDao dao = new SearchHistoryDao(SearchsActivity.this);
                    List<SearchHistoryEntry> data = dao.getAllSearchHistory();
                    mBindView.etKeyword.setText("");
                    if (list != null) {
                        list.clear();
                        list.addAll(data);
                    }
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                    mBindView.recyclerview.setVisibility(View.GONE);
                    mBindView.llSearchHistory.setVisibility(View.VISIBLE);
                    mBindView.ivBack.setVisibility(View.INVISIBLE);
                    mBindView.tvCancle.setVisibility(View.VISIBLE);
                    showContentView();
                }
            }
        });

        mBindView.ivDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                SearchHistoryDao dao = new SearchHistoryDao(SearchsActivity.this);
                // Re-reads after the delete instead of just clearing, so the tags match whatever
                // the store actually holds afterwards.
                dao.deleteSearchHistory();
                List<SearchHistoryEntry> data = dao.getAllSearchHistory();
                if (list != null) {
                    list.clear();
                    list.addAll(data);
                }
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Each retry target lives in a different state view of multiply (indexes 4, 5, 1 and 2, the
     * same states showNoView picks for codes 700, 404, 500 and 300). Each one shows the loading
     * state and reruns the search with the current edit-box text.
     */
    private void initClick() {
        mBindView.multiply.getView(4).findViewById(R.id.
                ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getSearchList(mBindView.etKeyword.getText().toString(), false);
            }
        });

        mBindView.multiply.getView(5).findViewById(R.id.
                ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getSearchList(mBindView.etKeyword.getText().toString(), false);
            }
        });

        mBindView.multiply.getView(1).findViewById(R.id.
                ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getSearchList(mBindView.etKeyword.getText().toString(), false);
            }
        });

        mBindView.multiply.getView(2).findViewById(R.id.
                ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.getSearchList(mBindView.etKeyword.getText().toString(), false);
            }
        });
    }

    /**
     * Inflates one TextView per history entry from R.layout.tv without attaching it, because the
     * flow layout adds the returned view itself.
     */
    TagAdapter adapter = new TagAdapter<SearchHistoryEntry>(list) {
        @Override
        public View getView(FlowLayout parent, int position, SearchHistoryEntry o) {
            TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                    mBindView.flowlayout, false);
            tv.setText(o.getContent());
            return tv;
        }
    };

    private void initEdit() {
        mBindView.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the search action is handled and consumed; any other action returns false so the
        // default editor handling still runs.
        mBindView.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = mBindView.etKeyword.getText().toString();
                    // An empty keyword only shows a short toast: no history record is written and
                    // no request is sent.
                    if (TextUtils.isEmpty(input)) {
                        ToastTextUtil.ToastTextShort(SearchsActivity.this, "关键字不能为空");
                    } else if (!TextUtils.isEmpty(input)) {
                        // Shows the loading state before the request, so the previous content is
                        // hidden until the presenter calls back.
                        showLoadingProgressBar(false, "");
                        SearchHistoryDao dao = new SearchHistoryDao(SearchsActivity.this);
                        SearchHistoryEntry entry = new SearchHistoryEntry();
                        entry.setContent(mBindView.etKeyword.getText().toString());
                        entry.setUpdatetime(System.currentTimeMillis());
                        if (dao.isExist(input)) {
                            dao.deleteItem(input);
                        }
                        dao.insertSearchHistory(entry);
                        mPresenter.getSearchList(input, false);
                        if (mBindView.recyclerview.getVisibility() != View.VISIBLE) {
                            mBindView.recyclerview.setVisibility(View.VISIBLE);
                            mBindView.llSearchHistory.setVisibility(View.GONE);
                            mBindView.tvCancle.setVisibility(View.GONE);
                            mBindView.ivBack.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        mBindView.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps the response code to a container state, for example 404 to state 5; a code outside
        // these four leaves the current state unchanged.
        switch (type) {
            case 300:
                mBindView.multiply.setViewState(2);
                break;
            case 500:
                mBindView.multiply.setViewState(1);
                break;
            case 404:
                mBindView.multiply.setViewState(5);
                break;
            case 700:
                mBindView.multiply.setViewState(4);
                break;
        }
    }

    @Override
    public void showContentView() {
        mBindView.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {
        mBindView.recyclerview.reset();
    }

    @Override
    public void setDataAdapter(List<PolicyEntry> mlists) {
        if (mAdapter == null) {
            mAdapter = new PolicyAdapter(this, mlists, requestManager, this);
            mBindView.recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
        mBindView.recyclerview.setNoMore(true);
    }

    @Override
    public void toDetailView(PolicyEntry policyEntry) {
        // The id is turned into a string by concatenation before it is put in the intent, while
        // type is passed as it is.
        startActivity(new Intent(this, PolicyDetailActivity.class)
                .putExtra("id", policyEntry.getId() + "").putExtra("type", policyEntry.getType()));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        mPresenter.onItemClick(this, itemView, pos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBindView.recyclerview.getVisibility() == View.VISIBLE) {
                SearchHistoryDao dao = new SearchHistoryDao(this);
                List<SearchHistoryEntry> data = dao.getAllSearchHistory();
                mBindView.etKeyword.setText("");
                if (list != null) {
                    list.clear();
                    list.addAll(data);
                }
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
                mBindView.recyclerview.setVisibility(View.GONE);
                mBindView.llSearchHistory.setVisibility(View.VISIBLE);
                mBindView.ivBack.setVisibility(View.INVISIBLE);
                mBindView.tvCancle.setVisibility(View.VISIBLE);
                showContentView();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
