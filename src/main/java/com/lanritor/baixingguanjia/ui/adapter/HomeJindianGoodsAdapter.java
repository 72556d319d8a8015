/*
 * Shows goods entries as cards, each with a shop name, a monthly price, an image, a goods name, a
 * phone number and a distance. The owner passes data in through setList. RecyclerView then reads
 * getItemCount, builds cards through onCreateViewHolder and VH, and fills each card by position in
 * onBindViewHolder.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeJindianGoodsAdapter extends RecyclerView.Adapter<HomeJindianGoodsAdapter.VH> {

    private Context context;
    private List<GoodsListBean.DataBean> list;

    /**
     * Swaps in the list by reference without notifying anyone, so the caller must call
     * notifyDataSetChanged afterwards; null is accepted and yields zero rows.
     */
    public void setList(List<GoodsListBean.DataBean> list) {
        this.list = list;
    }

    public HomeJindianGoodsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_jindiangoods, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.shop_name.setText(list.get(position).getShop_name());
        // Appends a per-month yuan suffix, so a price of 300 displays as 300元/月.
        holder.shop_price.setText(list.get(position).getShop_price()+"元/月");
        // The stored image value is a path joined to the image base URL, and Glide loads it
        // asynchronously into the recycled ImageView.
        String imageUrl = ConnectUrl.REQUESTURL_IMAGE + list.get(position).getOriginal_img();
        Glide.with(context).load(imageUrl).into(holder.original_img);
        holder.goods_name.setText(list.get(position).getGoods_name());
        holder.shop_mobile.setText(list.get(position).getShop_mobile());
        // Wraps the raw distance in a prefix and a metre unit, so 500 becomes 距离500米.
        holder.distance.setText("距离"+list.get(position).getDistance()+"米");
    }

    @Override
    public int getItemCount() {
        // Guards against a null list from setList, so no bind is attempted in that case.
        return list == null ? 0 : list.size();
    }


    /**
     * Caches the card's six views once per inflated layout, so binding does not repeat the
     * lookups.
     */
    public class VH extends RecyclerView.ViewHolder {

        ImageView original_img;
        TextView shop_name;
        TextView shop_price;
        TextView shop_mobile;
        TextView goods_name;
        TextView distance;

        public VH(View itemView) {
            super(itemView);

            original_img = (ImageView) itemView.findViewById(R.id.image);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            shop_price = (TextView) itemView.findViewById(R.id.shop_price);
            shop_mobile = (TextView) itemView.findViewById(R.id.shop_mobile);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            distance = (TextView) itemView.findViewById(R.id.distance);
        }

    }

}
