/*
 * A data-binding RecyclerView adapter for NewsList items that leaves holder creation and binding
 * to DataBindRecyclerBaseAdapter. It supplies news_item_one as the layout for every view type and
 * derives the view type from each item's style string. bindData adds no per-item work.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.text.TextUtils;

import com.talroto.hyq.R;
import com.talroto.hyq.base.DataBindRecyclerBaseAdapter;
import com.talroto.hyq.base.DataBindRecyclerViewHolder;
import com.talroto.hyq.model.news.NewsList;

import java.util.List;

public class NewsCommonAdapterDataBind extends DataBindRecyclerBaseAdapter<NewsList> {

    public NewsCommonAdapterDataBind(Context mContext,
                                     List<NewsList> mData,
                                     int variableId,
                                     OnItemClickListener mClickListener) {
        super(mContext, mData, variableId, mClickListener);
    }

    @Override
    public void bindData(DataBindRecyclerViewHolder holder, int position, NewsList item) {
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.news_item_one;
    }

    @Override
    public int getVariableId() {
        // Returns the fixed id 1. The variableId passed to the constructor goes only to the base
        // class.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty style and the style "1" both map to type 1. Any other style, for example
        // "2", maps to 3. Both types inflate the same layout.
        if (TextUtils.isEmpty(mData.get(position).getStyle())) {
            return 1;
        } else {
            if (mData.get(position).getStyle().equals("1")) {
                return 1;
            } else {
                return 3;
            }
        }
    }


}
