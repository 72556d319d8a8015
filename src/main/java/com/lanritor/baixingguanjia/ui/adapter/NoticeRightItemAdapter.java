/*
 * Shows the name of each item of one notice category in a RecyclerView cell. setList swaps in a
 * new list and redraws everything, and a null list is stored as an empty one.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one notice category, a cell each.
 */
public class NoticeRightItemAdapter extends RecyclerView.Adapter<NoticeRightItemAdapter.MyVh> {

    private final Context context;
    private List<Notice.DataBean.ListBean> list = new ArrayList<>();

    public NoticeRightItemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Notice.DataBean.ListBean> list) {
        // Replacing null with an empty list keeps the invariant that list is never null. That lets
        // getItemCount call size() and onBindViewHolder call get() without checks.
        this.list = list == null ? new ArrayList<Notice.DataBean.ListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyVh(LayoutInflater.from(context).inflate(R.layout.item_layout_noticeright_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyVh holder, int position) {
        // Only the item's name is bound; the cell has no click handling here.
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyVh extends RecyclerView.ViewHolder {
        final TextView name;

        MyVh(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
