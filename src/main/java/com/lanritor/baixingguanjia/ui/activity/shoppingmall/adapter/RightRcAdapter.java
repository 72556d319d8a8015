/*
 * Builds the right-hand goods pane as a list of sections. Each section row holds a title and a
 * nested three-column grid. On every bind, a fresh RightRcItemAdapter is created for that
 * section's goods, given the section index, and registered with this adapter as its click
 * callback. Plus and minus taps inside any grid come back through itemJiaJianclick. That method
 * relays them unchanged to the single outer listener, so the outer listener receives both the
 * section position and the values the item adapter supplies.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.XiaoquchashiBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingItemClicklinstener;
import com.lanritor.baixingguanjia.ui.adapter.RightRcItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class RightRcAdapter extends RecyclerView.Adapter<RightRcAdapter.ViewHolder> implements ShoppingItemClicklinstener{
    private List<XiaoquchashiBean.DataBean> mMapList;
    private Context context;
    public RightRcAdapter(Context context){
        this.context=context;
        this.mMapList=new ArrayList<>();
    }
    /**
     * Unlike the other adapters' setters, this one notifies immediately, so the pane redraws as
     * soon as the list is replaced.
     */
    public void setMapList(List<XiaoquchashiBean.DataBean> mapList) {
        this.mMapList = mapList;
        notifyDataSetChanged();
    }

    @Override
    public RightRcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_layout_noticeright2, parent, false);
        RightRcAdapter.ViewHolder viewHolder = new RightRcAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RightRcAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(mMapList.get(position).getName());
        // A new layout manager and item adapter are set on every bind. A recycled section row
        // therefore keeps nothing from the section it last showed.
        holder.goodsRecy.setLayoutManager(new GridLayoutManager(context,3));
        RightRcItemAdapter noticeRightItemAdapter=new RightRcItemAdapter(context);
        noticeRightItemAdapter.setShoppingItemClicklinstener(RightRcAdapter.this);
        noticeRightItemAdapter.setList(mMapList.get(position).getList());
        noticeRightItemAdapter.setPosition(position);
        holder.goodsRecy.setAdapter(noticeRightItemAdapter);
    }

    @Override
    public int getItemCount() {
        return mMapList==null?0:mMapList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        private final RecyclerView goodsRecy;
        public ViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.recy_title);
            goodsRecy= (RecyclerView) itemView.findViewById(R.id.goods_revy);
        }
    }

    @Override
    public void itemJiaJianclick(String goods_id, int position, int subPosition, int id, int goods_num) {
        // The outer listener must be set through setItemClickListener before any plus or minus
        // tap, since it is called without a null check.
        itemClickListener.itemJiaJianclick(goods_id, position, subPosition, id, goods_num);
    }

    public interface itemClickListener {
        /**
         * 商品加减点击回调
         */
        void itemJiaJianclick(String goodsId, int position, int subPosition, int id, int goodsNum);
    }

    /**
     * The field shares its simple name with the interface type. Inside method bodies the name
     * resolves to this field, which is why the relay call above reaches the listener.
     */
    private itemClickListener itemClickListener;

    /**
     * 点击事件
     */
    public void setItemClickListener(itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
