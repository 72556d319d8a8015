/*
 * Binds goods entries into plain list rows with a name, a price and an image that Glide loads from
 * the image base URL joined to the entry's image path.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AuditGoodsAdapter extends CommonAdapter {

    private List<GoodsListBean.DataBean> list;
    private Context context;
    public AuditGoodsAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object o, final int position) {
        ImageView original_img = (ImageView) viewHolder.getView(R.id.original_img);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView shop_price = (TextView) viewHolder.getView(R.id.shop_price);
        tv_name.setText(list.get(position).getGoods_name());
        // The price is set exactly as the entry returns it, without the ¥ prefix that
        // AllGoodsAdapter adds.
        shop_price.setText(list.get(position).getShop_price());
        String url = ConnectUrl.REQUESTURL_IMAGE+list.get(position).getOriginal_img();

        // Passing the stored context to Glide ties the image load to that context's lifecycle.
        Glide.with(context).load(url).into(original_img);
    }
}
