/*
 * Lists order records in a ListView through the zhy CommonAdapter. Each row shows the title, buyer
 * name, phone, quantity, price, payment time and a write-off status label. The status label is
 * tappable and reports the order number and row position to ItemClickListener, which the caller
 * sets through setItemClickListener.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.GetArticleOrderList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDocumentsAdapter extends CommonAdapter{
    Context context;
    private ItemClickListener itemClickListener;
    List<GetArticleOrderList.DataBean> list ;
    /**
     * convert reads each row from list by position, so the raw list must hold
     * GetArticleOrderList.DataBean entries.
     */
    public OrderDocumentsAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext=context;
        this.list=datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        TextView tv_title =  holder.getView(R.id.tv_title);
        TextView tv_nickname =  holder.getView(R.id.tv_nickname);
        TextView tv_phone =  holder.getView(R.id.tv_phone);
        TextView tv_number =  holder.getView(R.id.tv_number);
        TextView tv_price =  holder.getView(R.id.tv_price);
        TextView tv_datetime =  holder.getView(R.id.tv_datetime);
        TextView tv_hexiao =  holder.getView(R.id.tv_hexiao);
        tv_title.setText(list.get(position).getTitle());
        tv_nickname.setText(list.get(position).getName());
        tv_phone.setText("手机号:"+list.get(position).getMobile());
        tv_number.setText("x"+list.get(position).getPay_number());
        tv_price.setText("￥"+list.get(position).getMoney());
        // The pay time is turned into a string and parsed as seconds, so a non-numeric value makes
        // parseLong throw. It is then multiplied by 1000 because Date takes milliseconds:
        // 1600000000 becomes 1600000000000, formatted in the device's default time zone.
        String timestamp=list.get(position).getPay_time()+"";
        Long time=Long.parseLong(timestamp);
        String date=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time*1000L));
        tv_datetime.setText(date);
        // "0" means not yet written off and shows white text on bg_button. Any other value shows
        // the hint colour with no background. getIs_write_off must not be null, since equals is
        // called on it.
        if (list.get(position).getIs_write_off().equals("0")){
            tv_hexiao.setText("未核销");
            tv_hexiao.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_hexiao.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button));
        }else {
            tv_hexiao.setText("已核销");
            tv_hexiao.setTextColor(mContext.getResources().getColor(R.color.colorHint));
            tv_hexiao.setBackground(null);
        }
        // The listener is attached on every bind whatever the status is, and setItemClickListener
        // must have run before the first tap.
        tv_hexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener.itemClick(list.get(position).getOrder_sn(),position);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener){

        this.itemClickListener=itemClickListener;
    }

    public interface ItemClickListener{
        void itemClick(String order_sn,int postion);

    }


}
