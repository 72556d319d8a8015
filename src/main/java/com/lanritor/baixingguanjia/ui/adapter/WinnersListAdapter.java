/*
 * Shows raffle winners in a RecyclerView, each row with the winner's nickname and the name of the
 * raffle. The list starts empty, and setList swaps in the caller's list without redrawing.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.bean.CheckRaffleBean;

import java.util.ArrayList;
import java.util.List;

public class WinnersListAdapter extends RecyclerView.Adapter<WinnersListAdapter.MyVh> {
    private Context context;
    private List<CheckRaffleBean.DataBean> list;

    public WinnersListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<CheckRaffleBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_winnerslist_layout, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, int position) {
        holder.nameTv.setText(list.get(position).getNickname());
        holder.redmsg.setText(list.get(position).getRaffle_name());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so after setList(null) nothing is shown and no row is
        // bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the row's two TextViews once, when the row is inflated, so binding only sets their
     * text.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView redmsg;

        public MyVh(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            redmsg = (TextView) itemView.findViewById(R.id.red_msg);
        }
    }
}
