/*
 * Shows a list of checkable labels. Each label's text comes from a list of strings, and its
 * checked state comes from a parallel list of GradeItemBean.DataBean at the same index. Checking
 * or unchecking a box writes the new state into that item and switches the box between a blue
 * checked style and a grey unchecked style. Every tap also hands the whole item list to
 * OnItemClickListener, so the caller reads all current selections at once.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.bean.GradeItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyHouseKepperPoptextAdapter extends RecyclerView.Adapter<MyHouseKepperPoptextAdapter.MyVh>{

    private Context context;
    private List<String> list;
    private String flag;

    /**
     * Both lists start empty, so getItemCount returns 0 until setList is called.
     */
    public MyHouseKepperPoptextAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
        itemlist=new ArrayList<>();
    }

    /**
     * Both lists must line up by index, and the item list must be at least as long as the string
     * list, since rows are counted from the strings.
     */
    public void setList(List<String> list,List<GradeItemBean.DataBean> itemlist) {
        this.list = list;
        this.itemlist=itemlist;
    }


    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(context).inflate(R.layout.item_pop_myhousekeppertext,parent,false);
        return new MyVh(view);

    }

    @Override
    public void onBindViewHolder(final MyVh holder, final int position) {



        holder.item_tv.setText(list.get(position));
        // The old listener is removed before setChecked because holders are recycled. Without
        // this, restoring the new row's state would fire the previous row's listener and write
        // into the wrong item.
        holder.item_tv.setOnCheckedChangeListener(null);
        // The state is read from the item, not from the view, so a recycled box shows its own
        // row's selection. For example, if row 2's holder is reused for row 7 and item 7 is
        // unchecked, the box is set to false with the grey style.
        boolean checked = itemlist.get(position).isIschecked();
        holder.item_tv.setChecked(checked);
        holder.item_tv.setBackground(context.getResources().getDrawable(checked ? R.drawable.background_corner_textview_shenlan_color_line : R.drawable.background_textview_corner_line_gray_yuanjiao));
        holder.item_tv.setTextColor(context.getResources().getColor(checked ? R.color.shenlan0F81A7 : R.color.gray8e8e));
        holder.item_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    itemlist.get(position).setIschecked(isChecked);
                    holder.item_tv.setBackground(context.getResources().getDrawable(R.drawable.background_corner_textview_shenlan_color_line));
                    holder.item_tv.setTextColor(context.getResources().getColor(R.color.shenlan0F81A7));
                }else{
                    itemlist.get(position).setIschecked(false);
                    holder.item_tv.setBackground(context.getResources().getDrawable(R.drawable.background_textview_corner_line_gray_yuanjiao));
                    holder.item_tv.setTextColor(context.getResources().getColor(R.color.gray8e8e));
                }

            }
        });
        // On a tap, CompoundButton toggles first, which runs the checked-change listener and
        // updates the item. The list handed to onItemClick therefore already holds the new state.
        // onItemClickListener must be set before the first tap.
        holder.item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(itemlist);


            }
        });


    }

    @Override
    public int getItemCount() {
        // Rows are counted from the string list only.
        return list == null?0:list.size();

    }
    public class MyVh extends RecyclerView.ViewHolder{

        private final CheckBox item_tv;


        public MyVh(View itemView) {
            super(itemView);
            item_tv = (CheckBox) itemView.findViewById(R.id.text1);

        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Parallel to list: entry i holds the checked flag for label i.
     */
    private List<GradeItemBean.DataBean> itemlist;

    public interface OnItemClickListener {
        void onItemClick(List<GradeItemBean.DataBean> list);
    }

}
