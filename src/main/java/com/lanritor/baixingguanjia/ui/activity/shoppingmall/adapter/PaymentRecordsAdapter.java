/*
 * Lists payment records in a RecyclerView, one row per record with its name, payment time and
 * amount. The amount text gets a leading "-". Data arrives through setList, which does not refresh
 * the view, so the caller must notify the adapter afterwards.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.PaymentRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordsAdapter extends RecyclerView.Adapter<PaymentRecordsAdapter.MyVh> {
    private Context context;
    private List<PaymentRecordsBean.ListBean> list;
    public PaymentRecordsAdapter(Context context) {
        this.context=context;
        // Starts with an empty list, so the view shows no rows before setList is called.
        list=new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying observers; null is tolerated by getItemCount.
     */
    public void setList(List<PaymentRecordsBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_layout_paymentrecords,parent,false);
        MyVh holder=new MyVh(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.name.setText(list.get(position).getName());
        holder.payTime.setText(list.get(position).getPay_time());
        // The minus sign is added as text to whatever getMoney returns, so "12.50" is shown as
        // "-12.50".
        holder.money.setText("-"+list.get(position).getMoney());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list==null?0:list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{
        private final TextView name;
        private final TextView payTime;
        private final TextView money;

        public MyVh(View itemView) {
            super(itemView);
            name= (TextView) itemView.findViewById(R.id.name);
            payTime= (TextView) itemView.findViewById(R.id.pay_time);
            money= (TextView) itemView.findViewById(R.id.money);
        }
    }
}
