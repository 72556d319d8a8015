/*
 * Lists published ad entries, each row showing the ad image, the ad name, the number of
 * submissions and the balance. A tap on the row container passes that entry's ad id to the
 * ItemClickLinstener from setItemClickLinstener. The listener must be set before any row is
 * tapped, because the handler calls it without a check.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GuanggaoPublishBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GuangGaoPublishListViewAdapter extends CommonAdapter {
    private Context mContext;
    private List<GuanggaoPublishBean.DataBean> mList;
    int width;
    private ItemClickLinstener itemClickLinstener;


    public GuangGaoPublishListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final Object item, final int position) {
        ImageView imageView = holder.getView(R.id.image);
        TextView titleTV = holder.getView(R.id.name);
        TextView locationTV = holder.getView(R.id.location);
        TextView price1 = holder.getView(R.id.price1);
        LinearLayout llcrv = holder.getView(R.id.ll_crv);

        // A null or empty ad code passes an empty URL so only the default picture can show.
        // Otherwise the code is joined to the image base URL, with the same default as fallback.
        if (TextUtils.isEmpty(mList.get(position).getAd_code())){
            ImageUtils.setDefaultImage(imageView, "", R.drawable.default_pic_show);
        }else {
            ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE +mList.get(position).getAd_code(), R.drawable.default_pic_show);
        }
        titleTV.setText(mList.get(position).getAd_name());
        // Concatenating with fixed text turns both values into strings, so setText always gets a
        // CharSequence and never an int that would be read as a resource id.
        locationTV.setText(mList.get(position).getAppointment()+"人已提交");
        price1.setText("余额"+mList.get(position).getBalance() );


        llcrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed is the entry's ad id, captured by this bind's position.
                itemClickLinstener.clickItem(mList.get(position).getAd_id());
            }
        });

    }

    public void setItemClickLinstener(ItemClickLinstener itemClickLinstener) {
        this.itemClickLinstener = itemClickLinstener;
    }

    /**
     * Receives the ad id of the tapped row.
     */
    public interface ItemClickLinstener {
        void clickItem(String goodId);
    }


}
