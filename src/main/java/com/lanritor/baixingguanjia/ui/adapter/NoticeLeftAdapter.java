/*
 * Drives a left-hand category list with one highlighted row. The row whose index equals
 * thisPosition gets a white background and a visible marker view; every other row gets a grey
 * background and a hidden marker. Tapping a row reports its position, id and name to
 * OnItemClickListener. The adapter never moves the highlight itself, so the caller must call
 * setThisPosition and refresh the list.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeLeftAdapter extends RecyclerView.Adapter<NoticeLeftAdapter.MyVh>{

    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * call.
     */
    private int thisPosition;

    public int getthisPosition(){
        return thisPosition;
    }

    /**
     * Only stores the index, and rows show the new highlight once the caller notifies the adapter.
     * For example, setThisPosition(2) followed by a refresh turns row 2 white and row 0 grey.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    private List<Notice.DataBean> list;
    public NoticeLeftAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }

    public void setList(List<Notice.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_layout_noticeleft,parent,false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {

        holder.textView.setText(list.get(position).getName());
        // Both branches set the background and the marker, since a recycled holder keeps whatever
        // the previous row set.
        if (position==getthisPosition()){
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.view_true.setVisibility(View.VISIBLE);
        }else{
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grayEEE));
            holder.view_true.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnRecyclerViewItemClickListener must have been called before this runs. The
                // position is the one captured at bind time.
                onRecyclerViewItemClickListener.onClick(position,list.get(position).getId(),list.get(position).getName());



            }
        });




    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{

        private final TextView textView;
        private final TextView view_true;

        public MyVh(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.name);
            view_true = (TextView) itemView.findViewById(R.id.view_true);
        }
    }
    private OnItemClickListener onRecyclerViewItemClickListener;


    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        onRecyclerViewItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onClick(int position,String id,String name);
    }


}
