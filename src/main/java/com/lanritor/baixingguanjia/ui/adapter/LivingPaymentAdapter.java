/*
 * Shows payment amounts from LivingPaymentBean.DataBean as tiles in a RecyclerView. The tile at
 * the index stored by getIndex gets the checked background and white text, and every other tile
 * gets the unchecked background and newblue text. A tap reports the position and the set_money
 * value to ItemClickListener. Neither setList nor getIndex calls a notify method, so the caller
 * has to trigger a rebind for new data or a new highlight to appear.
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
import com.lanritor.baixingguanjia.entity.LivingPaymentBean;

import java.util.ArrayList;
import java.util.List;

public class LivingPaymentAdapter extends RecyclerView.Adapter<LivingPaymentAdapter.MyVh> {
    private       Context          context;
    private       List<LivingPaymentBean.DataBean> list;
    /**
     * -1 matches no adapter position, so every tile binds as unchecked until getIndex stores a
     * real index.
     */
    private int myposition = -1;

    public LivingPaymentAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Swaps in the caller's list reference. A null list is allowed here, because getItemCount
     * treats null as zero rows.
     */
    public void setList(List<LivingPaymentBean.DataBean> list) {
        this.list = list;
    }



    /**
     * Only stores the index; the colours change on the next bind.
     */
    public void getIndex(int position){
        this.myposition=position;
    }
    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paycheck_livingpayment, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        // Concatenating with "" turns the set_money value into text, whatever its type.
        holder.name.setText("" + list.get(position).getSet_money());

        // At most one tile matches myposition, so at most one tile shows as checked at a time.
        if (myposition == position){
            holder.ll_sil.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_background_checked));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.ll_sil.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_background_unchecked));
            holder.name.setTextColor(context.getResources().getColor(R.color.newblue));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from the list when the tap happens, at the position captured
                // at bind time.
                itemClickListener.OnItemClick(position,list.get(position).getSet_money());
            }
        });

    }
    @Override
    public int getItemCount() {
        // Null gives zero rows; otherwise one row per list entry.
        return list == null ? 0 : list.size();
    }


    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView name;
        private final LinearLayout ll_sil;

        public MyVh(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text_money);
            ll_sil = (LinearLayout) itemView.findViewById(R.id.ll_sil);
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface ItemClickListener{
        /**
         * Receives the tapped position and that entry's set_money text.
         */
        void OnItemClick(int positon, String text_money);
    }
}
