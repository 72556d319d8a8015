/*
 * Builds a sectioned right-hand list. Each row shows a section title wrapped as "- name -" above a
 * three-column grid of that section's children, drawn by NoticeRightItemAdapter. The caller passes
 * sections through setList, and each section's getList supplies its grid items.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeRightAdapter2 extends RecyclerView.Adapter<NoticeRightAdapter2.MyVh>{

    private Context context;
    private List<Notice.DataBean> list;
    public NoticeRightAdapter2(Context context){
        this.context=context;
        list=new ArrayList<>();
    }

    public void setList(List<Notice.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_layout_noticeright2,parent,false);
        return new MyVh(view);
    }


    @Override
    public void onBindViewHolder(MyVh holder, int position) {
        holder.textView.setText("- "+list.get(position).getName()+" -");
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows its current section's grid rather than the previous one's.
        holder.goodsRecy.setLayoutManager(new GridLayoutManager(context,3));
        NoticeRightItemAdapter noticeRightItemAdapter=new NoticeRightItemAdapter(context);
        noticeRightItemAdapter.setList(list.get(position).getList());
        holder.goodsRecy.setAdapter(noticeRightItemAdapter);

    }

    @Override
    public int getItemCount() {
        // The list starts as an empty ArrayList, so this returns 0 until setList is called.
        return list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{

        private final TextView textView;
        private final RecyclerView goodsRecy;

        public MyVh(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.recy_title);
            goodsRecy = (RecyclerView) itemView.findViewById(R.id.goods_revy);
        }
    }


}
