/*
 * Binds goods entries into list rows, showing the name, a price with a ¥ prefix and an image that
 * Glide loads from the image base URL joined to the entry's image path. The entry's status decides
 * which action labels the row shows. A tap on either action label reports the goods id, and for
 * one of them also the row position, to the ItemClickListener from setItemClickListener. That
 * listener must be set before a visible action label is tapped, because the click handlers call it
 * without a check.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AllGoodsAdapter extends CommonAdapter {

    /**
     * This is the same list handed to the superclass, and convert reads entries from it by
     * position. The constructor takes a raw List, so the caller must fill it with
     * GoodsListBean.DataBean entries.
     */
    private List<GoodsListBean.DataBean> list;
    private Context mContext;
    private ItemClickListener itemClickListener;
    public AllGoodsAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        list = datas;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object o, final int position) {
        ImageView original_img = (ImageView) viewHolder.getView(R.id.original_img);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView shop_price = (TextView) viewHolder.getView(R.id.shop_price);
        TextView tv_bianji = (TextView) viewHolder.getView(R.id.tv_bianji);
        TextView tv_xiajia = (TextView) viewHolder.getView(R.id.tv_xiajia);
        TextView tv_daishenhe = (TextView) viewHolder.getView(R.id.tv_daishenhe);

        tv_name.setText(list.get(position).getGoods_name());
        shop_price.setText("¥"+list.get(position).getShop_price());

        String url = ConnectUrl.REQUESTURL_IMAGE+list.get(position).getOriginal_img();

        Glide.with(mContext).load(url).into(original_img);

        // Recycled rows keep their old visibility, so every branch sets all three
        int status = list.get(position).getStatus();
        // Status 0 shows only the pending label. Every other value, negative ones included, shows
        // the edit and delist labels instead.
        if (status==0){
            tv_daishenhe.setVisibility(View.VISIBLE);
            tv_bianji.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.GONE);
        }else {
            tv_bianji.setVisibility(View.VISIBLE);
            tv_xiajia.setVisibility(View.VISIBLE);
            tv_daishenhe.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's position, so a recycled row
        // reports its current entry. Concatenating with "" turns the goods id into the String the
        // callback expects.
        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.bianjiClick(""+list.get(position).getGoods_id());
            }
        });
        tv_xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position goes along with the id so the caller can find the affected row in
                // its list.
                itemClickListener.xiajiaClick(""+list.get(position).getGoods_id(),position);
            }
        });
    }

    /**
     * Callback for the two action labels, where gid is the goods id as text.
     */
    public interface ItemClickListener{
        void bianjiClick(String gid);
        void xiajiaClick(String gid,int position);
    }
}
