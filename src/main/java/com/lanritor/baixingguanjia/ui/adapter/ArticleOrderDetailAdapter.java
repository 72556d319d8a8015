/*
 * Binds a list of ExtendBean entries into RecyclerView rows from item_order_form_row, one name and
 * value per row. AdvertisingOrderDetailAdapter and AppintmentListExtentAdapter reuse it without
 * changes.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.bean.ArticleOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an article order's booking form: each label with what was filled in.
 */
public class ArticleOrderDetailAdapter extends RecyclerView.Adapter<ArticleOrderDetailAdapter.VH> {

    private final Context context;
    /**
     * The wildcard accepts lists of any ExtendBean subtype. It starts empty, so getItemCount
     * returns 0 before setList is called.
     */
    private List<? extends ArticleOrderListBean.DataBean.ExtendBean> list = new ArrayList<>();

    public ArticleOrderDetailAdapter(Context context) {
        this.context = context;
    }

    /** A null list shows no rows. */
    public void setList(List<? extends ArticleOrderListBean.DataBean.ExtendBean> list) {
        // The given list is held as it is, not copied, so later changes made by the caller show
        // only after another notify.
        this.list = list == null ? new ArrayList<ArticleOrderListBean.DataBean.ExtendBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_order_form_row, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Rows are read by position from the held list, so that list must not shrink without a
        // notify.
        holder.name.setText(list.get(position).getName());
        holder.value.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.form_row_name);
            value = (TextView) itemView.findViewById(R.id.form_row_value);
        }
    }
}
