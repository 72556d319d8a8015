/*
 * Shows a list of goods in a RecyclerView, each row with name, image, price and a count that has
 * plus and minus buttons. The caller supplies the items through setList and a category index
 * through setPosition, and both are read again when a row is bound or clicked. Plus and minus
 * clicks change the count stored on the item itself. They then report the goods id, category
 * index, row position, which button was pressed and the new count to the listener. Tapping a row
 * opens GoodDetailActivity with a field-by-field copy of that item.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.XiaoquchashiBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.GoodDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingItemClicklinstener;

import java.util.ArrayList;
import java.util.List;

public class RightRcItemAdapter extends RecyclerView.Adapter<RightRcItemAdapter.MyVh> {
    private Context context;
    private List<XiaoquchashiBean.DataBean.ListBean> list;
    private ShoppingItemClicklinstener shoppingItemClicklinstener;
    /**
     * Index of the category the current list belongs to, 0 until setPosition is called. It is
     * passed unchanged to the listener so the receiver can tell which category a count change came
     * from.
     */
    private int categoryPosition;

    public RightRcItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setShoppingItemClicklinstener(ShoppingItemClicklinstener shoppingItemClicklinstener) {
        this.shoppingItemClicklinstener = shoppingItemClicklinstener;
    }

    /**
     * Keeps the given list itself rather than a copy, so counts changed by clicks are written into
     * the caller's items; this method does not redraw any rows.
     */
    public void setList(List<XiaoquchashiBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_shoppingright, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(final MyVh holder, final int position) {
        holder.textView.setText(list.get(position).getGoods_name());
        // The image address is the REQUESTURL_IMAGE prefix followed by the item's stored path, so
        // a path "a.jpg" loads prefix + "a.jpg".
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE + list.get(position).getOriginal_img()).into(holder.imageView);
        holder.textPriceView.setText("¥"+list.get(position).getShop_price());
        // Concatenating with "" turns the int into text; passing an int straight to setText would
        // be read as a string resource id.
        holder.rvNum.setText(""+list.get(position).getGoodsNum());
        holder.rvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the item, not from the TextView, so the item is the
                // source of truth. For example, 2 becomes 3, and that value is shown and stored
                // before the listener hears of it, with R.id.rv_jia marking an increase.
                int num = list.get(position).getGoodsNum();
                num++;
                holder.rvNum.setText(""+num);
                list.get(position).setGoodsNum(num);
                // A listener must have been set before any plus or minus click, because it is
                // called without a check.
                shoppingItemClicklinstener.itemJiaJianclick(list.get(position).getGoods_id(), categoryPosition, position, R.id.rv_jia, num);
            }
        });

        holder.rvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = list.get(position).getGoodsNum();
                // The count never goes below 0. At 0 a short toast is shown and the text is
                // refreshed, while nothing is stored and the listener is not called.
                if (num <= 0) {
                    Toast.makeText(context, "不能再减了", Toast.LENGTH_SHORT).show();
                    holder.rvNum.setText(num +"");
                } else {
                    num--;
                    holder.rvNum.setText(num +"");
                    list.get(position).setGoodsNum(num);
                    shoppingItemClicklinstener.itemJiaJianclick(list.get(position).getGoods_id(), categoryPosition, position, R.id.rv_jian, num);
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, GoodDetailActivity.class);
                // A new ListBean is filled with eleven fields copied from the row's item and sent
                // as the "data" extra, so the detail screen receives its own object.
                XiaoquchashiBean.DataBean.ListBean couponBean = new XiaoquchashiBean.DataBean.ListBean();
                couponBean.setGoods_sn(list.get(position).getGoods_sn());
                couponBean.setCat_id(list.get(position).getCat_id());
                couponBean.setGoods_id(list.get(position).getGoods_id());
                couponBean.setGoods_name(list.get(position).getGoods_name());
                couponBean.setGoodsNum(list.get(position).getGoodsNum());
                couponBean.setIs_show(list.get(position).getIs_show());
                couponBean.setMarket_price(list.get(position).getMarket_price());
                couponBean.setOriginal_img(list.get(position).getOriginal_img());
                couponBean.setShop_price(list.get(position).getShop_price());
                couponBean.setStore_count(list.get(position).getStore_count());
                couponBean.setType(list.get(position).getType());
                intent1.putExtra("data", couponBean);
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     /**
      * Looks up the row's six views by id once, when the row is inflated, so binding only fills
      * them in.
      */
     public class MyVh extends RecyclerView.ViewHolder {
         private final ImageView imageView;
         private final TextView textView;
         private final TextView textPriceView;
         private final ImageView rvJian;
         private final ImageView rvJia;
         private final TextView rvNum;

         public MyVh(View itemView) {
             super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.image);
            textView=(TextView)itemView.findViewById(R.id.recy_title);
            textPriceView=(TextView)itemView.findViewById(R.id.recy_price);
             rvJian = (ImageView) itemView.findViewById(R.id.rv_jian);
             rvJia = (ImageView) itemView.findViewById(R.id.rv_jia);
             rvNum = (TextView) itemView.findViewById(R.id.rv_num);

         }
     }
}
