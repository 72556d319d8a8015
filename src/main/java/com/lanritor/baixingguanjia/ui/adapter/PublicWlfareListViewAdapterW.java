/*
 * Wraps a list of Areas in the zhy CommonAdapter and keeps its own references to the context and
 * the list; each row is inflated from the layout id the caller passes in.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;

import com.lanritor.baixingguanjia.entity.Areas;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class PublicWlfareListViewAdapterW extends CommonAdapter {
    private Context mContext;
    private List<Areas> mList;

    public PublicWlfareListViewAdapterW(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext=context;
        this.mList=datas;
    }
    int width;
    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
    }
}
