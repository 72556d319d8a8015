/*
 * Binds Message.DataBean items into list rows through CommonAdapter.convert. Each row shows the
 * title, the content, the add time text and an image from the REQUESTURL_IMAGE host. A message_num
 * view is shown only when the state equals "1". Taps on the delete text send the position and id
 * to ItemClickLinstener.onDeleteClick. Taps on the whole row send the position, the jump value and
 * the bean to onClick. The listener has to be set before either tap.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Message;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MessageAdapter extends CommonAdapter {

    private Context context;

    private List<Message.DataBean> list;

    public MessageAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        // mContext here is the field inherited from CommonAdapter.
        mContext = context;
        // Same list reference as the base class; convert reads its elements as Message.DataBean by
        // position.
        this.list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {

        TextView           text_title  = (TextView) holder.getView(R.id.text_title);
        ConstraintLayout ll_all=(ConstraintLayout)holder.getView(R.id.ll_all);
        TextView           text_time   = (TextView) holder.getView(R.id.text_time);
        TextView           text_message= (TextView) holder.getView(R.id.text_message);
        TextView           messageNum  = (TextView) holder.getView(R.id.message_num);
        ImageView          image       = (ImageView) holder.getView(R.id.image);
        TextView img_activity_item_delete = (TextView)holder.getView(R.id.img_activity_item_delete);

        text_title.setText(list.get(position).getTitle());
        text_message.setText(list.get(position).getContent());
        text_time.setText(list.get(position).getAdd_time());
        ImageUtils.setImage(image, ConnectUrl.REQUESTURL_IMAGE + list.get(position).getImage());
        // Putting the literal first makes the check null-safe, so a null state hides the view.
        if ("1".equals(list.get(position).getState())) {
            messageNum.setVisibility(View.VISIBLE);
        }else{
            messageNum.setVisibility(View.GONE);
        }
        // Each convert sets a new listener, so a recycled row's listener always captures the
        // position it is currently showing.
        img_activity_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLinstener.onDeleteClick(position,list.get(position).getId());
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean itself as well, so the listener can read fields beyond jump.
                itemClickLinstener.onClick(position, list.get(position).getJump(),list.get(position));
            }
        });
    }

    private ItemClickLinstener itemClickLinstener;

    public void setItemClickLinstener(ItemClickLinstener itemClickLinstener) {
        this.itemClickLinstener=itemClickLinstener;
    }

    /**
     * Row callbacks: onClick for the whole row and onDeleteClick for the delete text.
     */
    public interface ItemClickLinstener {
        void onClick(int positon, int jump,Message.DataBean dataBean);
        void onDeleteClick(int positon, String id);
    }
}
