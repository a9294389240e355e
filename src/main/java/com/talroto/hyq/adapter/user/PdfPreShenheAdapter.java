/*
 * Lists attachments from URLResponse items as numbered rows, each with a delete icon. Tapping the
 * icon hands that row's URLResponse back to the OnXClickListerer supplied at construction. The
 * adapter never removes the item itself, so the listener has to update the list and refresh the
 * view. Row labels come only from position, not from any field of the response.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.resposne.main.URLResponse;

import java.util.List;

public class PdfPreShenheAdapter extends BaseAdapter {
    private List<URLResponse> imagsAndpdf;
    private Context context;
    private final LayoutInflater inflater;
    private OnXClickListerer listerer;
    public PdfPreShenheAdapter(List<URLResponse> imagsAndpdf, Context context, OnXClickListerer listerer) {
        this.imagsAndpdf = imagsAndpdf;
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.listerer = listerer;
    }

    @Override
    public int getCount() {
        return imagsAndpdf.size();
    }

    @Override
    public Object getItem(int i) {
        return imagsAndpdf.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final URLResponse response=imagsAndpdf.get(i);
        View view1=inflater.inflate(R.layout.item_pdf_pre,null);
        TextView tv_name=view1.findViewById(R.id.tv_name);
        ImageView iv_delete=view1.findViewById(R.id.iv_delete);
        // The handler is OnClickEvent's singleClick. response is captured as final, so the
        // callback reports the item this row was built for.
        iv_delete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                listerer.delete(response);
            }
        });
        // Labels are 1-based: position 0 gives 附件1 and position 1 gives 附件2. After a deletion and
        // refresh, the remaining rows renumber consecutively.
        int temp = i + 1;
        tv_name.setText("附件"+temp);
        return view1;
    }
    /**
     * Callback for delete taps. It receives the very object stored in the list, not its index.
     */
    public interface OnXClickListerer{
        void delete(URLResponse response);
    }

}
