/*
 * Fills a read-only adapter-backed list of an order's goods from OrderPriceBean. Each row shows
 * the goods name, the quantity as "X" plus the count, and the price with "￥" prefixed. Rows have
 * no click handling. Layout and formatting match PriceLvAdapter; only the source bean type
 * differs.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.OrderPriceBean;

import java.util.List;

public class OrderPriceLvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<OrderPriceBean.DataBean.GoodsBean> mCartBeen;
    public OrderPriceLvAdapter(List<OrderPriceBean.DataBean.GoodsBean> cartBeen, Context context) {
        this.mCartBeen=cartBeen;
        this.mContext=context;
        this.mInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are built.
        return mCartBeen==null? 0:mCartBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mCartBeen==null?null:mCartBeen.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Returns the position itself, so ids follow row order rather than the goods.
        return mCartBeen==null?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New rows are inflated and their text views are cached in a tagged holder. Recycled rows
        // fetch that holder instead of searching again.
        if(convertView==null){
            vh=new ViewHolder();
            convertView=mInflater.inflate(R.layout.item_price,parent,false);
            vh.mtv_title=(TextView)convertView.findViewById(R.id.item_price_title);
            vh.mtv_num=(TextView)convertView.findViewById(R.id.item_price_num);
            vh.mtv_price=(TextView)convertView.findViewById(R.id.item_price_price);
            convertView.setTag(vh);
        }else{
            vh=(ViewHolder)convertView.getTag();
        }
        OrderPriceBean.DataBean.GoodsBean cartBean=mCartBeen.get(position);
        vh.mtv_title.setText(cartBean.getGoodsName());
        // Quantity 2 becomes "X2" and a price of 15 becomes "￥15"; concatenation also keeps an int
        // count from being read as a resource id.
        vh.mtv_num.setText("X"+cartBean.getGoodsNum());
        vh.mtv_price.setText("￥"+cartBean.getGoodsPrice());
        return convertView;
    }
    class ViewHolder{
        TextView mtv_title,mtv_num,mtv_price;
    }
}
