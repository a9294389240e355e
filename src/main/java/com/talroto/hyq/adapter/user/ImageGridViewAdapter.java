/*
 * Shows one image per address string in a grid and hands each load to the Glide RequestManager the
 * caller supplied. getCount and getItem read the shared list directly.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;

import java.util.List;

/**
 * Grid of uploaded images, each loaded by Glide from its address. The list is kept by reference,
 * so callers add or remove addresses and then notify.
 */
public class ImageGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Supplied by the caller, so image loads follow the lifecycle the manager was obtained for.
     */
    private RequestManager requestManager;
    private final LayoutInflater inflater;
    private List<String> imgsArray;

    public ImageGridViewAdapter(Context context, List<String> imgsArray, RequestManager requestManager) {
        this.context = context;
        this.imgsArray = imgsArray;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imgsArray.size();
    }

    @Override
    public Object getItem(int position) {
        return imgsArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh cell instead of reusing convertView, then starts a load into
        // its ImageView, which shows the placeholder until the image arrives.
        View view = inflater.inflate(R.layout.item_grid_image, parent, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        requestManager.load(imgsArray.get(position)).placeholder(R.mipmap.icon_placeholder).into(iv);
        return view;
    }
}
