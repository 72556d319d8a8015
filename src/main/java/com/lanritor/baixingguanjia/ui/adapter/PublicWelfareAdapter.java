/*
 * Binds each PublicWelfare to a list row through CommonAdapter's convert: title, address and time
 * go to their text views. The picture is the server image prefix plus the item's first image path.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.PublicWelfare;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Public welfare rows: first picture, title, address and time.
 */
public class PublicWelfareAdapter extends CommonAdapter<PublicWelfare> {

    public PublicWelfareAdapter(Context context, int layoutId, List<PublicWelfare> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PublicWelfare item, int position) {
        ((TextView) holder.getView(R.id.title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.address)).setText(item.getAddress());
        ((TextView) holder.getView(R.id.time)).setText(item.getTime());
        List<String> images = item.getImage_url();
        // A null or empty image list passes an empty string rather than a URL, with
        // guanggaofengmian as the fallback drawable. For ["p1.jpg"] the URL is REQUESTURL_IMAGE +
        // "p1.jpg".
        ImageUtils.setDefaultImage((ImageView) holder.getView(R.id.image),
                images == null || images.isEmpty() ? "" : ConnectUrl.REQUESTURL_IMAGE + images.get(0), R.drawable.guanggaofengmian);
    }
}
