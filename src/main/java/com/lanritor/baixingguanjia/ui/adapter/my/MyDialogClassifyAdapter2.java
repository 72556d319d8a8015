/*
 * Lists subcategories as buttons in a RecyclerView. On a tap, it reports the item's id and name
 * together with a parent name held by the adapter. It uses the same item layout and view id as the
 * top-level category adapter.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class MyDialogClassifyAdapter2 extends RecyclerView.Adapter<MyDialogClassifyAdapter2.MyVh> {
    private Context context;
    private List<CategoryBean.DataBean.ListBean> list;
    /**
     * Passed as parentname on every click; it stays null until setName is called, and one value
     * applies to all rows.
     */
    private String name;

    public MyDialogClassifyAdapter2(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the list by reference; refreshing the view is left to the caller.
     */
    public void setList(List<CategoryBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_classify, parent, false);
        MyVh vh = new MyVh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.item_btn.setText(list.get(position).getName());
        holder.item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单击的Click回调
                onItemClickListener.onItemClick(v, list.get(position).getId(), list.get(position).getName(), name);


            }
        });


    }

    @Override
    public int getItemCount() {
        // Gives zero rows when setList was given null.
        return list == null ? 0 : list.size();
    }


    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView item_btn;

        public MyVh(View itemView) {
            super(itemView);
            item_btn = (TextView) itemView.findViewById(R.id.item_Btn);

        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String id, String name, String parentname);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
