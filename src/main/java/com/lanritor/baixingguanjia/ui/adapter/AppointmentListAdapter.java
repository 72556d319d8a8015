/*
 * Fills list rows from AppointmentListBean.DataBean entries with an avatar, the name and a phone
 * line. A tap on the row container hands that entry's extend list to the ItemClickLinstener from
 * setItemClickLinstener. The listener has to be set before any row is tapped, because the click
 * handler calls it directly.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.bean.AppointmentListBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AppointmentListAdapter extends CommonAdapter {
    private Context mContext;
    private List<AppointmentListBean.DataBean> mList;
    int width;
    private ItemClickLinstener itemClickLinstener;


    public AppointmentListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final Object item, final int position) {
        ImageView imageView = holder.getView(R.id.image);
        TextView nameTV = holder.getView(R.id.name);
        TextView phoneTV = holder.getView(R.id.phone);
        RelativeLayout llcrv = holder.getView(R.id.ll_crv);

        // A null or empty head URL goes to setDefaultImage with an empty URL and the default
        // picture. Otherwise the path is joined to the image base URL and shown through
        // setCircleImage.
        if (TextUtils.isEmpty(mList.get(position).getHead_url())){
            ImageUtils.setDefaultImage(imageView, "", R.drawable.default_pic_show);
        }else {
            ImageUtils.setCircleImage(imageView, ConnectUrl.REQUESTURL_IMAGE +mList.get(position).getHead_url());
        }

        nameTV.setText(mList.get(position).getName());
        phoneTV.setText("电话："+mList.get(position).getMobile());
        // The click passes the entry's whole nested extend list rather than an id, so the receiver
        // works on the ExtendBean data directly.
        llcrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLinstener.clickItem(mList.get(position).getExtend());
            }
        });

    }

    public void setItemClickLinstener(ItemClickLinstener itemClickLinstener) {
        this.itemClickLinstener = itemClickLinstener;
    }

    /**
     * Receives the extend list of the tapped row.
     */
    public interface ItemClickLinstener {
        void clickItem(List<AppointmentListBean.DataBean.ExtendBean> dataList);
    }


}
