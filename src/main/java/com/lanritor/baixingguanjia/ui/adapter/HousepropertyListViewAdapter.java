/*
 * Renders HouseProperty items as list rows: a logo, the title, the area with a ㎡ suffix, a price
 * whose unit depends on host_type, and a location line. CommonAdapter calls convert for each row.
 * convert reads every value from mList at the given position rather than from the item argument.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.HouseProperty;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.bxgj.lib.utils.DecimalUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HousepropertyListViewAdapter extends CommonAdapter {
    int width;

    private Context            mContext;
    private List<HouseProperty> mList;

    public HousepropertyListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        // Same list reference as the base class, so its indexes match the positions convert
        // receives.
        this.mList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        TextView  titleTV   = (TextView)  holder.getView(R.id.title);
        TextView  contentTV = (TextView)  holder.getView(R.id.type_tv);
        TextView  scaleTV   = (TextView)  holder.getView(R.id.price1);
        TextView  locationTV= (TextView)  holder.getView(R.id.location);

        // A null or empty logo URL skips the REQUESTURL_IMAGE prefix. Both branches use
        // default_pic_show as the fallback image.
        if (TextUtils.isEmpty(mList.get(position).getLogo_url())) {
            ImageUtils.setDefaultImage(imageView, "", R.drawable.default_pic_show);
        } else {
            ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getLogo_url(), R.drawable.default_pic_show);
        }
        titleTV.setText(mList.get(position).getTitle());
        // getArea must be numeric text: Double.parseDouble throws NumberFormatException for other
        // text and NullPointerException for null. The parsed value is formatted by
        // DecimalUtils.decimalFormatt before ㎡ is appended.
        contentTV.setText(DecimalUtils.decimalFormatt(Double.parseDouble(mList.get(position).getArea()))+"㎡");

        String host_type = mList.get(position).getHost_type();
        // equals is called on host_type, so a null value throws. With "2" and price "120" the row
        // shows 120万/套. Any other value, for example "1" with price "2000", shows 2000元/月.
        if (host_type.equals("2")){
            scaleTV.setText(mList.get(position).getPrice()+"万/套");
        }else {
            scaleTV.setText(mList.get(position).getPrice()+"元/月");
        }

        // Joins getQuname and getXiaoquname with a hyphen.
        locationTV.setText(mList.get(position).getQuname()+"-"+mList.get(position).getXiaoquname());
    }
}
