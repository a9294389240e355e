/*
 * Backs a ListView of CreatorInfoEntry rows, building a fresh item_company_creatorinfo view on
 * every getView call and filling it from the entry at that position. A text field is set only when
 * the entry's value is non-null, or non-zero for numeric fields, so unset values leave the
 * layout's own text. Numeric identity type and education values are turned into display names by
 * scanning the two OptionFirstEntry lists for a matching id. The photo is fetched through the
 * caller's Glide RequestManager.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.CreatorInfoEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.LogUtil;

import java.util.List;

public class CreatorInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CreatorInfoEntry> data;
    private final LayoutInflater inflater;
    private List<OptionFirstEntry> cretexueliList;
    private List<OptionFirstEntry> creteshenfenleibieList;

    /**
     * Image loads go through this caller-supplied manager, so they follow the lifecycle it was
     * obtained for.
     */
    private RequestManager requestManager;


    public CreatorInfoAdapter(Context context, List<CreatorInfoEntry> data, List<OptionFirstEntry> cretexueliList, List<OptionFirstEntry> creteshenfenleibieList, RequestManager requestManager) {
        this.requestManager = requestManager;
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.cretexueliList = cretexueliList;
        this.creteshenfenleibieList = creteshenfenleibieList;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so it names a slot rather than an entry and shifts
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            View view = inflater.inflate(R.layout.item_company_creatorinfo,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            CreatorInfoEntry entry = data.get(position);
            if (entry.getName() != null){
                tv_name.setText(entry.getName());
            }

            ImageView iv_photo = view.findViewById(R.id.iv_photo);

            if (entry.getPhoto() != null){
               // Transforms run in array order: the bitmap is center-cropped first, then its
               // corners are rounded with a radius from CommonUtils.px2dp(context, 8). The
               // placeholder shows until the load finishes, and with a null photo no request is
               // made, so the ImageView keeps its layout default.
               requestManager.load(entry.getPhoto()).transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))}).placeholder(R.mipmap.icon_placeholder).into(iv_photo);
            }

            TextView tv_phone = view.findViewById(R.id.tv_phone);
            if (entry.getContactType() != null){
                tv_phone.setText(entry.getContactType());
            }

            TextView tv_shenfenleibie = view.findViewById(R.id.tv_shenfenleibie);
            if (entry.getIdentityType() != 0){
                // The loop has no break, so if several options share the id, the last one's name
                // is kept; with no match, the text stays as laid out. For identity type 3 and
                // options with ids 1, 2 and 3, the name of id 3 is shown.
                for (OptionFirstEntry entry1 : creteshenfenleibieList){
                    if (entry1.getId() == entry.getIdentityType() ){
                        tv_shenfenleibie.setText(entry1.getName());
                    }
                }
            }


            TextView tv_zhiwu = view.findViewById(R.id.tv_zhiwu);
            if (entry.getJob() != null){
                tv_zhiwu.setText(entry.getJob());
            }

            TextView tv_biyexuexiao = view.findViewById(R.id.tv_biyexuexiao);
            if (entry.getGraduationSchool() != null){
                tv_biyexuexiao.setText(entry.getGraduationSchool());
            }

            TextView tv_biyeshijian = view.findViewById(R.id.tv_biyeshijian);
            // Zero counts as unset; any other value is passed to CommonUtils.int2format and
            // suffixed with 毕业.
            if (entry.getGraduationTime() != 0){
                tv_biyeshijian.setText(CommonUtils.int2format(entry.getGraduationTime())+"毕业");
            }

            TextView tv_xueli = view.findViewById(R.id.tv_xueli);
            if (entry.getEducation() != 0){
                for (OptionFirstEntry entry1 : cretexueliList){
                    if (entry1.getId() == entry.getEducation() ){
                        tv_xueli.setText(entry1.getName());
                    }
                }
            }

            TextView tv_gongzuojingli = view.findViewById(R.id.tv_gongzuojingli);
            if (entry.getWorkExperience() != null){
                tv_gongzuojingli.setText(entry.getWorkExperience());
            }

            return view;
        }catch (Exception e){
            LogUtil.d("exception",e.toString());
        }
        return null;
    }
}
