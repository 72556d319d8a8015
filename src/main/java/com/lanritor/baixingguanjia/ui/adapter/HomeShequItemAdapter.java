/*
 * Fills list rows from HomeJindianTuijianBean items through CommonAdapter, which calls convert for
 * each row it displays. convert reads the bean from mList by position, not from the item argument.
 * It then sets the goods name, puts the shop_mobile value into the shop_name view, and loads
 * original_img with a default placeholder.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.HomeJindianTuijianBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeShequItemAdapter extends CommonAdapter {

    private Context  mContext;

    private List<HomeJindianTuijianBean> mList;

    private String promType;

    public void setPromType(String promType) {
        this.promType = promType;
    }

    /**
     * mList holds the same list reference passed to the base class. Its elements must be
     * HomeJindianTuijianBean, or the typed read in convert throws ClassCastException.
     */
    public HomeShequItemAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        TextView  goodName  = (TextView) holder.getView(R.id.goods_name);
        TextView  shopName  = (TextView) holder.getView(R.id.shop_name);
        TextView  price     = (TextView) holder.getView(R.id.price1);
        ImageView imageView = (ImageView) holder.getView(R.id.image);

        // Reads the bean by index from mList, which works because mList is the same list the base
        // class iterates.
        HomeJindianTuijianBean common = mList.get(position);

        goodName.setText(common.getName());

        shopName.setText(common.getShop_mobile());


        // Joins the REQUESTURL_IMAGE prefix with original_img and falls back to default_pic_show.
        ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE + common.getOriginal_img(), R.drawable.default_pic_show);

    }
}
