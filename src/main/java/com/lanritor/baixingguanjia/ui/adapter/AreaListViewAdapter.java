/*
 * Shows Areas messages as list rows, each with a fixed title string and icon plus the entry's
 * message text and add time.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Areas;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AreaListViewAdapter extends CommonAdapter {
    private Context mContext;
    private List<Areas> mList;
    int width;



    public AreaListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final Object item, final int position) {
        ImageView imageView = holder.getView(R.id.image_good);
        TextView title = holder.getView(R.id.title);
        TextView type = holder.getView(R.id.type_tv);
        TextView time = holder.getView(R.id.time);
        // Both branches of the category test set the same title, icon, message and time. Every row
        // therefore looks alike whatever its category. Because all four views are set on every
        // bind, a recycled row never keeps text from an earlier entry.
        final Areas listBean = mList.get(position);
        if (listBean.getCategory() == 0){
            title.setText(R.string.xiaoqu_message);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tipxitong));
            type.setText(listBean.getMessage());
            time.setText(listBean.getAdd_time());

        }else {
            title.setText(R.string.xiaoqu_message);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tipxitong));
            type.setText(listBean.getMessage());
            time.setText(listBean.getAdd_time());
        }
    }


}
