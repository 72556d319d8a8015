/*
 * Shows a list of history records in a RecyclerView, one inflated row per DataBean, setting the
 * time, amount, balance and description text. The list starts empty and is replaced as a whole by
 * setList.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.LiShiJiLuListBean;

import java.util.ArrayList;
import java.util.List;

public class LishijiluListAdapter extends RecyclerView.Adapter<LishijiluListAdapter.VH> {

    private Context context;
    private List<LiShiJiLuListBean.DataBean> list;

    public LishijiluListAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * Replaces the backing list by reference without notifying the RecyclerView, so the caller has
     * to refresh the adapter afterwards; getItemCount treats null as zero rows.
     */
    public void setList(List<LiShiJiLuListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public LishijiluListAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_silverlist_recyler, parent, false);
        LishijiluListAdapter.VH vh = new LishijiluListAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(LishijiluListAdapter.VH holder, int position) {
            holder.tv_name.setText(list.get(position).getCreate_time());
            // The amount gets a currency prefix; the view held in original_img receives the user
            // balance.
            holder.shop_price.setText("￥："+list.get(position).getMoney());
            holder.original_img.setText(list.get(position).getUser_balance());
            holder.tv_bianji.setText(list.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_name, shop_price, tv_bianji, original_img;

        public VH(View itemView) {
            super(itemView);
            // Field names differ from the view ids they bind: original_img holds the name view,
            // tv_name the time view and shop_price the remaining-amount view.
            original_img = (TextView) itemView.findViewById(R.id.name);
            //时间
            tv_name = (TextView) itemView.findViewById(R.id.time);
            //剩余
            shop_price = (TextView) itemView.findViewById(R.id.shengyu);
            //详情
            tv_bianji = (TextView) itemView.findViewById(R.id.detailed);

        }
    }

}
