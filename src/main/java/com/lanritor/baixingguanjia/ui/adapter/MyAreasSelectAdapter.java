/*
 * Lists an array of strings as buttons in a RecyclerView. Tapping a button passes the view and
 * that string to OnItemClickListener. The adapter starts with an empty array. setList swaps the
 * array without notifying, so the caller must refresh the view.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

public class MyAreasSelectAdapter extends RecyclerView.Adapter<MyAreasSelectAdapter.MyVh> {
    private       Context  context;
    private       String[] list;
    public MyAreasSelectAdapter(Context context) {
        this.context = context;
        // The empty array makes getItemCount return 0 before setList is called.
        this.list = new String[0];
    }
    public void setList(String[] list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dialog_classify, parent, false);
        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {

        // Each row's button text is the array entry at that position.
        holder.item_btn.setText(list[position]);

        holder.item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the string list[position], not an index.
                onItemClickListener.onItemClick(v,list[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array, which setList allows, gives zero rows.
        return list == null ? 0 : list.length;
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
        void onItemClick(View v, String position);
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
