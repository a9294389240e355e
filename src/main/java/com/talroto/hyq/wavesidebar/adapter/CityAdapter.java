/*
 * Shows a flat list of YuanGongEntry rows in which entries of type 1 are letter headers and all
 * others are employees, and it builds each row's views in code. The list is kept by reference, so
 * the caller's changes appear after a notify call. getLetterPosition finds a header for a jump by
 * letter. The tap and long press of employee rows go to one listener, together with the entry
 * bound to that row. Header rows get no listeners.
 */
package com.talroto.hyq.wavesidebar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.List;

/**
 * The employee list grouped by initial: a letter header row (type 1) before the employees
 * (type 0) whose names start with it. A tap on an employee opens it, a long press offers to
 * delete it; headers do nothing. The rows are built in code.
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values match YuanGongEntry.type, which getItemViewType and getLetterPosition compare
     * with TYPE_HEADER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private Context context;
    private List<YuanGongEntry> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(YuanGongEntry item);

        void onItemLongClick(YuanGongEntry item);
    }

    public CityAdapter(Context context, List<YuanGongEntry> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The position of the header row of a letter, or -1 when no row has that letter.
     */
    public int getLetterPosition(String letter) {
        // This is a linear scan, and the first matching header wins. TextUtils.equals also counts
        // two nulls as equal.
        for (int i = 0; i < data.size(); i++) {
            YuanGongEntry entry = data.get(i);
            if (entry.getType() == TYPE_HEADER && TextUtils.equals(entry.getStandingInitial(), letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 is shown as an employee row.
        return data.get(position).getType() == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView letter = new TextView(context);
            // The header has a fixed 28 dp height, which PinnedHeaderDecoration takes as an exact
            // height when it measures the pinned copy.
            letter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));
            letter.setGravity(Gravity.CENTER_VERTICAL);
            letter.setPadding(dp(15), 0, dp(15), 0);
            letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            letter.setTextColor(Color.parseColor("#666666"));
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return new HeaderHolder(letter);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(dp(15), dp(10), dp(15), dp(10));
        row.setBackgroundColor(Color.WHITE);
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#1A1A1A"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        TextView detail = new TextView(context);
        detail.setTextColor(Color.parseColor("#999999"));
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        row.addView(name);
        row.addView(detail);
        return new ItemHolder(row, name, detail);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture this entry. They are set again at every bind, so a recycled
        // row always reports the entry it shows now.
        final YuanGongEntry entry = data.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).letter.setText(entry.getStandingInitial());
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.name.setText(entry.getUserName());
        // Example: job "Sales" and no phone builds "Sales  ", which trim turns into "Sales". With
        // neither value the second line is empty.
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(entry.getJob())) {
            detail.append(entry.getJob()).append("  ");
        }
        if (!TextUtils.isEmpty(entry.getContactPhone())) {
            detail.append(entry.getContactPhone());
        }
        itemHolder.detail.setText(detail.toString().trim());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(entry);
                }
            }
        });
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(entry);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel. Example: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The views carry no ids, so the holders keep direct references for binding.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView letter;

        HeaderHolder(TextView itemView) {
            super(itemView);
            letter = itemView;
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView detail;

        ItemHolder(View itemView, TextView name, TextView detail) {
            super(itemView);
            this.name = name;
            this.detail = detail;
        }
    }
}
