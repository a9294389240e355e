/*
 * Feeds banner ads to a list-style widget. Each position maps, modulo the list size, to an
 * IndexBannerAd whose thumbnail is loaded through the supplied Glide RequestManager. Tapping the
 * image either opens the ad URL with a VIEW intent or starts a detail screen with the URL as an
 * id, depending on the ad type. setData swaps the backing list and noCorner turns off corner
 * rounding for later binds; neither one notifies the widget itself.
 */
package com.talroto.hyq.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexBannerAd;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.ui.news.PolicyDetailActivity;
import com.talroto.hyq.ui.news.ServiceAndJinrongDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;

import java.util.List;

public class BannerAdapter extends BaseAdapter {
    private List<IndexBannerAd> list;
    private Context context;
    private RequestManager requestManager;
    boolean noCorner;

    public BannerAdapter(Context context, List<IndexBannerAd> list, RequestManager requestManager) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero, and any other list yields its real size, even though
        // positions are later wrapped with modulo.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Wraps the position with modulo: position 7 over 3 ads gives item 1. A null list returns
        // null.
        return list != null ? list.get(position % list.size()) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the wrapped index, so the list must be non-empty here; for example, position 5
        // with 2 ads gives 1.
        return position % list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // This wrapped index is used for binding, so the list must be non-null and non-empty.
        int pos = position % list.size();
        // Inflates lunbo_item only when no recycled view is offered, and caches the ImageView in a
        // ViewHolder tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = (LinearLayout) View.inflate(context, R.layout.lunbo_item, null);
            holder = new ViewHolder();
            holder.imgView = (ImageView) convertView.findViewById(R.id.imgView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a recycled view always gets the current item's image and
        // click handler.
        setView(pos, holder);
        return convertView;
    }

    private void setView(int pos, ViewHolder holder) {
        IndexBannerAd item = list.get(pos);

        // Center-crop first, then, unless noCorner() was called, round the corners with a radius from px2dp(context, 8f).
        BitmapTransformation[] transforms = noCorner
                ? new BitmapTransformation[]{new CenterCrop(context)}
                : new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8f))};
        // The placeholder shows until the thumbnail finishes loading into the cached ImageView.
        requestManager.load(item.getThumbnail())
                .transform(transforms)//规定转换
                .placeholder(R.mipmap.index_banner_placeholder).into(holder.imgView);
        // The listener uses the item captured at bind time; rebinding a recycled view replaces it
        // with a listener for the new item.
        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Type 0 is an external link: a null or empty URL does nothing, and any other
                    // URL is opened with an ACTION_VIEW intent.
                    if (item.getType() == 0) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        if(item.getUrl()==null||item.getUrl().equals("")){

                        }else{
                        Uri content_url = Uri.parse(item.getUrl());
                        intent.setData(content_url);
                        context.startActivity(intent);}
                    } else if (item.getType() == 1) {
                        context.startActivity(new Intent(context, PolicyDetailActivity.class)
                                .putExtra("id", item.getUrl() + "").putExtra("type",item.getType()));
                    } else {
                        context.startActivity(new Intent(context, ServiceAndJinrongDetailActivity.class)
                                .putExtra("id", item.getUrl() + "").putExtra("type",item.getType()));
                    }

                } catch (Exception exception) {
                    // Any exception while starting an activity, such as no app being able to
                    // handle the URL, is shown as a short toast instead of propagating.
                    ToastTextUtil.ToastTextShort(context, exception.toString());
                }

            }
        });
    }

    /**
     * Replaces the backing list without calling notifyDataSetChanged.
     */
    public void setData(List<IndexBannerAd> list) {
        this.list = list;
    }

    /**
     * Affects only views bound after the call; images already loaded keep their rounded corners.
     */
    public void noCorner() {
        noCorner = true;
    }

    class ViewHolder {
        ImageView imgView;
    }
}
