// Stand-in for TagAdapter (com.zhy.view.flowlayout), which no registry serves: feeds a
// TagFlowLayout one view per item of a list that it keeps by reference; notifyDataChanged makes
// the layout rebuild its tags from the list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}
