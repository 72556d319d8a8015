/*
 * Fills each row of the HongBaoListBean list by position, using the adapter's own reference to the
 * list passed to CommonAdapter. The time view gets the creation time, the name view the
 * description, the detail view the money value and the shengyu view the user balance.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.HongBaoListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HongbaoListViewAdapter extends CommonAdapter {
    private List<HongBaoListBean> mList;
    private Context mContext;

    /* mlist 是list 集合
     layoutid  是item 布局
     */
    public HongbaoListViewAdapter(Context context, int layoutId, List datas) {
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

        mTimeTV.setText(mList.get(position).getCreate_time());
        name.setText(mList.get(position).getDesc());
        // Unlike ChoujiangListViewAdapter, the detail view stays visible here and shows the money
        // value.
        mContent.setText(mList.get(position).getMoney());
        shengyu.setText(mList.get(position).getUser_balance());
    }
}
