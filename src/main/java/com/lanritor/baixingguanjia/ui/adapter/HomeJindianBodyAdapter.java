/*
 * Binds recommended shop entries into list rows with a name, the shop phone and shop name, a ¥
 * price and an image from the image base URL joined to the entry's images path. setPromType sets a
 * mode that convert reads on every bind, so it should be called before the list is shown or
 * followed by a refresh. When the mode is "22", the price is hidden and a distance in m or km is
 * shown instead.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.HomeJindianTuijianBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeJindianBodyAdapter extends CommonAdapter {
    private Context mContext;
    private List<HomeJindianTuijianBean> mList;
    private String promType;

    public HomeJindianBodyAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    public void setPromType(String promType) {
        this.promType = promType;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        TextView title = (TextView) holder.getView(R.id.goods_name);
        TextView time = (TextView) holder.getView(R.id.shop_mobile);
        TextView location = (TextView) holder.getView(R.id.shop_name);
        TextView price = (TextView) holder.getView(R.id.price1);
        TextView distance = (TextView) holder.getView(R.id.distance);
        ImageView imageView = (ImageView) holder.getView(R.id.image);

        HomeJindianTuijianBean common = mList.get(position);
        title.setText(common.getName());
        time.setText(common.getShop_mobile());
        location.setText(common.getShop_name());
        price.setText("¥" + common.getShop_price());
        // Calling equals on the literal lets a null promType simply skip the distance mode.
        if ("22".equals(promType)) {
            price.setVisibility(View.GONE);
            int distance1 = common.getDistance();
            // Values above 999 are divided by 1000f and shown in km, so 1500 gives 1.5km and 1000
            // gives 1.0km. Values of 999 or less stay in metres, so 850 gives 850m.
            if (distance1 > 999) {
                float i = distance1 / 1000f;
                distance.setText(i + "km");
            } else {
                distance.setText(distance1 + "m");
            }
        }

        ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE+common.getImages(), R.drawable.default_pic_show);
    }

}
