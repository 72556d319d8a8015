/*
 * Drives a vertical category list in which exactly one row, the one at index thisPosition, is
 * drawn as selected. That row gets a white background and a visible marker. Every other row is
 * gray with its marker gone. A click forwards the row's position, id and name to the listener but
 * does not move the selection. To change the highlight, the caller must call setThisPosition and
 * then refresh the list, since neither setter notifies the adapter.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.XiaoquchashiBean;

import java.util.ArrayList;
import java.util.List;

public class LeftLvAdapter extends RecyclerView.Adapter<LeftLvAdapter.MyVh> {
    private Context context;
    private List<XiaoquchashiBean.DataBean> list;
    /**
     * Defaults to 0, so the first row shows as selected until the caller sets another index.
     */
    private int thisPosition;

    public LeftLvAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Swaps in the new list without notifying observers; a null list gives a count of zero.
     */
    public void setList(List<XiaoquchashiBean.DataBean> list) {
        this.list = list;
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
    private OnItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_noticeleft, parent, false);
        MyVh holder = new MyVh(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        // Both branches set the background and the marker, so a recycled row never keeps the
        // selected look from its previous position.
        if (position == getthisPosition()) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.view_true.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grayEEE));
            holder.view_true.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be registered before any row is tapped, since it is called here
                // without a null check. The item's id is passed in the parameter named Type.
                onRecyclerViewItemClickListener.onClick(position, list.get(position).getId(), list.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final TextView view_true;

        public MyVh(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.name);
            // view_true is used only as a selection marker whose visibility is toggled in
            // onBindViewHolder.
            view_true = (TextView) itemView.findViewById(R.id.view_true);
        }
    }

    /**
     * The second argument carries the item's id and the third its name.
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position 接收点击的位置
         */
        void onClick(int position, String Type, String Name);
    }
}
