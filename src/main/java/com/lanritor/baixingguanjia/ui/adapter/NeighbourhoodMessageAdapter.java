/*
 * Binds neighbourhood message rows in a ListView through the zhy CommonAdapter. Each row shows a
 * title, message text, time and an image that Glide loads from the image base URL plus the item's
 * path. A badge view appears only when the item's status is "1". The delete button reports
 * onDeleteClick and the whole row reports onClick, each with the row position and the item's id.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.NeighbourhoodBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class NeighbourhoodMessageAdapter extends CommonAdapter {

    private Context context;
    private List<NeighbourhoodBean.DataBean> list;



    /**
     * convert reads the typed bean from list by position rather than from item, so the raw list
     * must hold NeighbourhoodBean.DataBean entries.
     */
    public NeighbourhoodMessageAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context=context;
        this.list=datas;
    }

    private ItemClickLinstener itemClickLinstener;

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        TextView text_title=holder.getView(R.id.text_title);
        ConstraintLayout llAll=holder.getView(R.id.ll_all);
        TextView text_time=holder.getView(R.id.text_time);
        TextView text_message=holder.getView(R.id.text_message);
        TextView messageNum=holder.getView(R.id.message_num);
        ImageView image=holder.getView(R.id.image);
        TextView deleteBtn=holder.getView(R.id.img_activity_item_delete);



        text_message.setText(list.get(position).getMessage());
        text_time.setText(list.get(position).getAdd_time());
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE+list.get(position).getImage()).into(image);
        text_title.setText(list.get(position).getTitle());




        // Putting the literal first keeps a null status from throwing. Any value other than "1",
        // null included, hides the badge. Both branches set visibility because row views are
        // reused.
        if ("1".equals(list.get(position).getStatus())){
            messageNum.setVisibility(View.VISIBLE);
        }else{
            messageNum.setVisibility(View.GONE);
        }
        // Both listeners call itemClickLinstener directly, so setItemClickLinstener must be called
        // before a row is tapped.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLinstener.onDeleteClick(position,list.get(position).getId());
            }
        });

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickLinstener.onClick(position,list.get(position).getId());
            }
        });
    }

    public interface ItemClickLinstener{
        /**
         * 条目点击事件
         */
        void onClick(int position,String id);

        void onDeleteClick(int position, String id);
    }

    public void setItemClickLinstener(ItemClickLinstener itemClickLinstener) {
        this.itemClickLinstener = itemClickLinstener;
    }




}
