/*
 * Supplies image cells to an AdapterView from a list of image URL strings and shows at most the
 * first three entries. The literal entry "select" is given the image_select background. Each
 * getView call inflates a new item_image view instead of reusing the passed-in one.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
   private List<String> images;
   private Context context;
   private RequestManager requestManager;
   private final LayoutInflater inflater;

   public ImageAdapter(Context context, List<String> images, RequestManager requestManager) {
      this.context = context;
      this.images = images;
      this.requestManager = requestManager;
      inflater = LayoutInflater.from(context);
   }

   @Override
   public int getCount() {
      int size;
      // Caps the count at three: a list of 5 reports 3 and a list of 2 reports 2.
      size = images.size() <= 3 ? images.size() : 3;
      return size;
   }

   @Override
   public Object getItem(int i) {
      return images.get(i);
   }

   @Override
   public long getItemId(int i) {
      return i;
   }

   @Override
   public View getView(int i, View view, ViewGroup viewGroup) {
      view=inflater.inflate(R.layout.item_image,null);
      ImageView image=view.findViewById(R.id.image);
      requestManager.load(images.get(i)).into(image);
      // The literal "select" gets the image_select background, and every other entry gets a Glide
      // load into the same view.
      if(images.get(i).equals("select")){
         image.setBackgroundResource(R.mipmap.image_select);
      }else{
         requestManager.load(images.get(i)).into(image);
      }
      return view;
   }
}
