/*
 * Shows search-history keywords in a RecyclerView, one TextView per entry. The list starts empty,
 * and setList swaps in the caller's list without redrawing.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyVh> {
    private Context context;
    private List<SearchHistoryBean.DataBean> list;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<SearchHistoryBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_searchhistory, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, int position) {
        // Each row shows only the keyword of its entry; other fields of the entry are not
        // displayed.
        holder.text.setText(list.get(position).getKeyword());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so after setList(null) nothing is shown and no row is
        // bound.
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView text;

        public MyVh(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_title);
        }
    }
}
