/*
 * Fills each raffle list row from the ChoujiangListBean at the row's position, setting the time,
 * name and description texts and hiding the detail text. The constructor keeps its own reference
 * to the same list it passes to CommonAdapter, and convert reads rows by index from that reference
 * rather than from the item argument.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.ChoujiangListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ChoujiangListViewAdapter extends CommonAdapter {
    private List<ChoujiangListBean> mList;
    private Context mContext;

    /* mlist 是list 集合
     layoutid  是item 布局
     */
    public ChoujiangListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mList = datas;
    }


    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        TextView mTimeTV = (TextView) holder.getView(R.id.time);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView mContent = (TextView) holder.getView(R.id.detailed);
        TextView shengyu = (TextView) holder.getView(R.id.shengyu);

        mTimeTV.setText(mList.get(position).getRaffle_time());
        name.setText(mList.get(position).getRaffle_name());
        // The detail view is hidden for every raffle row, so its text is never set here.
        mContent.setVisibility(View.GONE);
        shengyu.setText(mList.get(position).getRaffle_desc());
    }


}
