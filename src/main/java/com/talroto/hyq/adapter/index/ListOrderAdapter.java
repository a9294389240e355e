/*
 * Feeds a list widget with IndexOrderEntry rows built from item_order_index. For each row, getView
 * picks a status icon, label and text color from the entry's type and then its state. It then
 * loads the thumbnail through the shared Glide RequestManager and writes the title and formatted
 * time. The list passed in is kept by reference, so getCount and getItem read it as it stands
 * whenever the widget asks. Every call starts from a freshly inflated layout.
 */
package com.talroto.hyq.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexOrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ListOrderAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Rows in display order. Positions handed in by the list widget index straight into this list,
     * so they must lie in 0..size-1.
     */
    private List<IndexOrderEntry> autoMenuList;
    private Context context;
    /**
     * Glide request manager supplied by the caller. Both the status icon and the thumbnail are
     * loaded through it, so their loads follow that manager's lifecycle.
     */
    private RequestManager requestManger;

    public ListOrderAdapter(Context context, List<IndexOrderEntry> autoMenuList,RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
        // Obtained once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return autoMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return autoMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot rather than the entry when the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call, so nothing from an
        // earlier row carries over. A type or state that matches no branch below simply keeps the
        // layout's own icon and text.
        View view = inflater.inflate(R.layout.item_order_index, parent, false);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        final ImageView iv_auto_menu = view.findViewById(R.id.iv_auto_menu);
        TextView tv_auto_menu = view.findViewById(R.id.tv_auto_menu);
        TextView tv_auto_time = view.findViewById(R.id.tv_auto_time);
        ImageView iv_state = view.findViewById(R.id.iv_state);
        TextView tv_state = view.findViewById(R.id.tv_state);

        IndexOrderEntry serviceEntry = autoMenuList.get(position);
        // The status table is chosen by type first. Types 0–3 share one table, 5 and 6 share
        // another, and 4 and 7 each have their own. Any other type leaves the status views
        // untouched. For example, type 2 with state 2 gets icon_shenqingshibai in red #F5222D.
        if (serviceEntry.getType() == 0 ||
                serviceEntry.getType() == 1 ||
                serviceEntry.getType() == 2 ||
                serviceEntry.getType() == 3) {
            // States 0 and 3 render identically in this table (icon_daichuli, blue #1486F0). A
            // state outside 0–4 leaves the status views as inflated.
            if (serviceEntry.getState() == 0) {
                requestManger.load(R.mipmap.icon_daichuli).into(iv_state);
                tv_state.setText("待确认");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 1) {
                requestManger.load(R.mipmap.icon_shenqingchenggong).into(iv_state);
                tv_state.setText("已完成");
                tv_state.setTextColor(Color.parseColor("#52C41B"));
            } else if (serviceEntry.getState() == 2) {
                requestManger.load(R.mipmap.icon_shenqingshibai).into(iv_state);
                tv_state.setText("已终止");
                tv_state.setTextColor(Color.parseColor("#F5222D"));
            } else if (serviceEntry.getState() == 3) {
                requestManger.load(R.mipmap.icon_daichuli).into(iv_state);
                tv_state.setText("待确认");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 4) {
                requestManger.load(R.mipmap.icon_quxiaodingdan).into(iv_state);
                tv_state.setText("已取消");
                tv_state.setTextColor(Color.parseColor("#B0B8C0"));
            }
        } else if (serviceEntry.getType() == 5 || serviceEntry.getType() == 6) {
            if (serviceEntry.getState() == 0) {
                requestManger.load(R.mipmap.icon_shenbao).into(iv_state);
                tv_state.setText("待审核");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 1) {
                requestManger.load(R.mipmap.icon_chulizhong).into(iv_state);
                tv_state.setText("服务中");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 2) {
                requestManger.load(R.mipmap.icon_shenqingshibai).into(iv_state);
                tv_state.setText("审核驳回");
                tv_state.setTextColor(Color.parseColor("#F5222D"));
            } else if (serviceEntry.getState() == 3) {
                requestManger.load(R.mipmap.icon_shenqingchenggong).into(iv_state);
                tv_state.setText("订单完成");
                tv_state.setTextColor(Color.parseColor("#52C41B"));
            } else if (serviceEntry.getState() == 4) {
                requestManger.load(R.mipmap.icon_quxiaodingdan).into(iv_state);
                tv_state.setText("取消订单");
                tv_state.setTextColor(Color.parseColor("#B0B8C0"));
            } else if (serviceEntry.getState() == 5) {
                requestManger.load(R.mipmap.icon_weidachenghezuo).into(iv_state);
                tv_state.setText("订单终止");
                tv_state.setTextColor(Color.parseColor("#F5222D"));
            } else if (serviceEntry.getState() == 6) {
                requestManger.load(R.mipmap.icon_daichuli).into(iv_state);
                tv_state.setText("待确认");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 7) {
                requestManger.load(R.mipmap.icon_shenqingshibai).into(iv_state);
                tv_state.setText("确认驳回");
                tv_state.setTextColor(Color.parseColor("#F5222D"));
            }
            // This second chain is independent of the first, but the state values don't overlap,
            // so at most one branch across both chains runs. For example, state 9 passes through
            // the first chain unmatched and ends on icon_wanshan in orange #FF8500.
            if (serviceEntry.getState() == 8) {
                requestManger.load(R.mipmap.icon_daifenpei).into(iv_state);
                tv_state.setText("待分配");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 9) {
                requestManger.load(R.mipmap.icon_wanshan).into(iv_state);
                tv_state.setText("请完善订单");
                tv_state.setTextColor(Color.parseColor("#FF8500"));
            }
        }else if(serviceEntry.getType()==4) {
            if (serviceEntry.getState() == 0) {
                requestManger.load(R.mipmap.icon_daichuli).into(iv_state);
                tv_state.setText("待处理");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 1) {
                requestManger.load(R.mipmap.icon_shenqingchenggong).into(iv_state);
                tv_state.setText("已完成");
                tv_state.setTextColor(Color.parseColor("#52C41B"));
            }
        }else if(serviceEntry.getType()==7) {
            if (serviceEntry.getState() == 0) {
                requestManger.load(R.mipmap.icon_daichuli).into(iv_state);
                tv_state.setText("待确认");
                tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (serviceEntry.getState() == 1) {
                requestManger.load(R.mipmap.icon_shenqingchenggong).into(iv_state);
                tv_state.setText("已完成");
                tv_state.setTextColor(Color.parseColor("#52C41B"));
            } else if (serviceEntry.getState() == 2) {
                requestManger.load(R.mipmap.icon_shenqingshibai).into(iv_state);
                tv_state.setText("已驳回");
                tv_state.setTextColor(Color.parseColor("#F5222D"));
            } else if (serviceEntry.getState() == 3) {
                requestManger.load(R.mipmap.icon_quxiaodingdan).into(iv_state);
                tv_state.setText("已取消");
                tv_state.setTextColor(Color.parseColor("#B0B8C0"));
            }
        }

        // The title is set for every type, including types that got no status mapping.
        tv_auto_menu.setText(serviceEntry.getTitle());
        // All four branches issue the same request: the entry's thumbnail, CenterCrop followed by
        // GlideRoundTransform with CommonUtils.px2dp(context, 8), and icon_placeholder while
        // loading. The type therefore has no visible effect on the thumbnail here.
        if (serviceEntry.getType() == 1) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_placeholder).
                    into(iv_auto_menu);
        } else if (serviceEntry.getType() == 2) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(iv_auto_menu);
        } else if (serviceEntry.getType() == 3) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_placeholder).
                    into(iv_auto_menu);
        } else {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(iv_auto_menu);
        }

        // The entry's getTime value is turned into text by CommonUtils.int2Second.
        tv_auto_time.setText(CommonUtils.int2Second(serviceEntry.getTime()));
        return view;
    }
}
