/*
 * Fills each review row from the Pingjia at the row's position, using the adapter's own reference
 * to the list passed to CommonAdapter. It shows a round head image built from the image base URL
 * plus the head path, with the pingjiatouxiang drawable also passed to ImageUtils. It also shows
 * the reviewer name, a line joining the formatted time and the spec name, and the review text.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Pingjia;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GoodPingjiaAdapter extends CommonAdapter {
    private List<Pingjia> mList;
    private Context mContext;

    /* mlist 是list 集合
     layoutid  是item 布局
     */
    public GoodPingjiaAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mList = datas;
    }


    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        ImageView image = (ImageView) viewHolder.getView(R.id.pingjia_image);
        TextView name = (TextView) viewHolder.getView(R.id.goods_pjname);
        TextView type = (TextView) viewHolder.getView(R.id.good_pjtype);
        TextView comment = (TextView) viewHolder.getView(R.id.good_pjcomment);
        ImageUtils.setCircleImage(image, R.drawable.pingjiatouxiang, ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getHead_url());
        name.setText(mList.get(position).getName());
        // add_time is treated as seconds and multiplied by 1000L for milliseconds; the L makes the
        // product long, so 1500000000 gives 1500000000000 with no int overflow. Four spaces
        // separate the time from the spec name.
        type.setText(DateTimeUtils.format(mList.get(position).getAdd_time()*1000L)+"    "+mList.get(position).getSpec_key_name());
        comment.setText(mList.get(position).getContent());


    }
}
