/*
 * Shows CategoryBean.DataBean entries as rows with a name and a checkbox. The check state lives in
 * each bean's ischecked flag. A tap on a row flips the checkbox and the flag together, without
 * calling a notify method. Because every bind copies the flag back into the checkbox, rows keep
 * the right state when they are scrolled off and recycled.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class MyGuanggaoClassifyAdapter extends RecyclerView.Adapter<MyGuanggaoClassifyAdapter.MyVh> {
    private       Context  context;
    private List<CategoryBean.DataBean> list;
    private String bankuainame = "";
    public MyGuanggaoClassifyAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }
    /**
     * Replaces the list reference without notifying. A null list gives zero rows.
     */
    public void setList(List<CategoryBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_popwindow_guanggaobankuai, parent, false);
        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(final MyVh holder, final int position) {

        holder.item_btn.setText(list.get(position).getName());
        // The checkbox is reset from the bean on every bind. Without this, a recycled holder would
        // show the previous row's check state.
        if (list.get(position).isIschecked()){
            holder.item_check.setChecked(true);
        }else {
            holder.item_check.setChecked(false);
        }


        // The holder is final so the click handler can update its checkbox directly, without a
        // rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: a checked entry becomes unchecked and the reverse. The view and the
                // bean are updated together so later binds agree with the screen.
                if (list.get(position).isIschecked()){
                    holder.item_check.setChecked(false);
                    list.get(position).setIschecked(false);
                }else {
                    holder.item_check.setChecked(true);
                    list.get(position).setIschecked(true);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Null gives zero rows; otherwise one row per list entry.
        return list == null ? 0 : list.size();
    }


    public class MyVh extends RecyclerView.ViewHolder {

        private final TextView item_btn;
        private final CheckBox item_check;

        public MyVh(View itemView) {
            super(itemView);
            item_btn = (TextView) itemView.findViewById(R.id.item_Btn);
            // Looks up the checkbox once per holder, so binds reuse it without another
            // findViewById.
            item_check = (CheckBox) itemView.findViewById(R.id.item_checkBox);
        }
    }



    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, String position,String posttypename);
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
