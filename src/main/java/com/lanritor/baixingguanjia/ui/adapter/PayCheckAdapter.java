/*
 * Shows recharge options, each row giving a price with a yuan sign and its matching silver amount.
 * The row at the index stored by getIndex gets a blue border and the others a grey one. Taps
 * report position, money and silver amount to ItemClickListener. The adapter does not move the
 * border itself, so the caller must pass the tapped index to getIndex and refresh the list.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.bean.PayCheckBean;

import java.util.ArrayList;
import java.util.List;

public class PayCheckAdapter extends RecyclerView.Adapter<PayCheckAdapter.MyVh>{

    private Context context;
    private List<PayCheckBean.DataBean> list;

    public PayCheckAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }

    public void setList(List<PayCheckBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Index of the selected row. It starts at 0, so the first option is selected by default, and a
     * value outside the list leaves no row highlighted.
     */
    private int myposition=0;
    /**
     * Sets, not returns, the selected index. The new border appears only after the list is
     * rebound.
     */
    public void getIndex(int i){
        myposition=i;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_paycheck_baiyin,parent,false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        holder.name.setText("¥"+list.get(position).getMoney());
        holder.num.setText(list.get(position).getSilver_money());
        // Both branches set a background because a recycled holder keeps the previous row's
        // drawable. For example, with myposition 1, row 1 gets the blue border and rows 0 and 2
        // get the grey one.
        if (myposition==position){
           holder.ll_sil.setBackground(context.getResources().getDrawable(R.drawable.background_corner_line_blue));
        }else{
            holder.ll_sil.setBackground(context.getResources().getDrawable(R.drawable.background_textview_6dp_corner_line_gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener must be set before any tap. The position is the one captured
                // at bind time.
                itemClickListener.OnItemClick(position,list.get(position).getMoney(),list.get(position).getSilver_money());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ?0:list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{
        private final TextView name;
        private final TextView num;
        private final LinearLayout ll_sil;

        public MyVh(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text_money);
            num = (TextView) itemView.findViewById(R.id.text_num);
            ll_sil = (LinearLayout) itemView.findViewById(R.id.ll_sil);
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void OnItemClick(int position,String name,String num);
    }

}
