/*
 * Lists top-level categories as buttons in a RecyclerView. On a tap, it reports the category id
 * and name to one of two listeners, depending on whether the category has subcategories. Both
 * listeners are set separately after construction, and the one a tapped category needs has to be
 * set before the tap.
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

public class MyDialogClassifyAdapter extends RecyclerView.Adapter<MyDialogClassifyAdapter.MyVh> {
    private List<CategoryBean.DataBean> list;
    private Context context;

    public MyDialogClassifyAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    /**
     * Replaces the list by reference; the caller has to refresh the adapter for the new list to
     * show.
     */
    public void setList(List<CategoryBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyDialogClassifyAdapter.MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_classify, parent, false);
        MyDialogClassifyAdapter.MyVh vh = new MyDialogClassifyAdapter.MyVh(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyDialogClassifyAdapter.MyVh holder, final int position) {
        // The click handler reads the element at this position again when tapped, so it uses
        // whatever list the field holds at click time.
        holder.item_btn.setText(list.get(position).getName());
        holder.item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单击的Click回调
                if (list.get(position).getList()!=null){
                    // A null or empty sublist goes to onItemClickListener with the id and name; a
                    // non-empty one goes to onItemClickListeneriii, which also receives the
                    // sublist. For example, a category with three children takes the second path.
                    if (list.get(position).getList().size()==0){
                        onItemClickListener.onItemClick(v,list.get(position).getId(),list.get(position).getName());
                    }else {
                        onItemClickListeneriii.onItemClickiii(v,list.get(position).getId(),list.get(position).getName(),list.get(position).getList());
                    }
                }else {
                    onItemClickListener.onItemClick(v,list.get(position).getId(),list.get(position).getName());
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list passed to setList gives zero rows.
        return list == null ? 0 : list.size();
    }


    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView item_btn;

        public MyVh(View itemView) {
            super(itemView);
            item_btn = (TextView) itemView.findViewById(R.id.item_Btn);

        }
    }

    /**
     * Called for categories whose sublist is null or empty.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view,String id,String name);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called only for categories with at least one subcategory.
     */
    private OnItemClickListeneriii onItemClickListeneriii;

    public interface OnItemClickListeneriii {
        void onItemClickiii(View view,String id,String name,List<CategoryBean.DataBean.ListBean> bean);

    }

    public void setOnItemClickListeneriii(OnItemClickListeneriii onItemClickListeneriii) {
        this.onItemClickListeneriii = onItemClickListeneriii;
    }
}
