/*
 * Shows one SilverListBean per list row, with its pay time, pay name, details and remaining
 * balance, reading each row by position from the list passed in at construction.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.SilverListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SilverListViewAdapter extends CommonAdapter {
    private Context mContext;
    private List<SilverListBean> mList;

    public SilverListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        TextView mTimeTV = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);
        TextView mContent = holder.getView(R.id.detailed);
        TextView shengyu = holder.getView(R.id.shengyu);
        mTimeTV.setText(mList.get(position).getPay_time());
        name.setText(mList.get(position).getPay_name());
        mContent.setText(mList.get(position).getDetailed());
        // The balance is placed between the fixed text "余额" and the unit "两"; for example, a
        // balance of 12 shows "余额12两".
        shengyu.setText("余额" + mList.get(position).getBalance() + "两");
    }

}
