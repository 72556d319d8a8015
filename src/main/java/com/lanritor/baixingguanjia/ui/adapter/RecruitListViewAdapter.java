/*
 * Fills recruitment rows in a ListView through the zhy CommonAdapter, one row per Recruit in the
 * list given to the constructor. Each row shows a logo, title, company, monthly figure and time.
 * The logo goes through ImageUtils.setDefaultImage with the default_pic_show placeholder.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Recruit;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class RecruitListViewAdapter extends CommonAdapter {
    private Context mContext;
    private List<Recruit> mList;

    /**
     * Rows are read from mList by position rather than from item, so the raw list must hold
     * Recruit objects.
     */
    public RecruitListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext=context;
        this.mList=datas;
    }
    int width;
    @Override
    protected void convert(ViewHolder holder, Object item, int position) {

        ImageView imageView=holder.getView(R.id.image);
        TextView titleTV=holder.getView(R.id.title);
        TextView locationTV=holder.getView(R.id.location);
        TextView scaleTV=holder.getView(R.id.price1);
        TextView timeTV=holder.getView(R.id.time);

        // An empty or null logo path is passed as an empty string rather than as the image base
        // URL alone. Otherwise the base URL is put in front of the stored path.
        if(TextUtils.isEmpty(mList.get(position).getLogo_url())){
            ImageUtils.setDefaultImage(imageView, "", R.drawable.default_pic_show);
        }else{
            ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getLogo_url(), R.drawable.default_pic_show);
        }

        String fuli=mList.get(position).getWelfare();
        if(!TextUtils.isEmpty(fuli)){
            if(fuli.contains("|||")){
                String[] str=fuli.split("|||");
                fuli=str[0]+"-"+str[1];
            }
        }
        titleTV.setText(mList.get(position).getTitle());
        locationTV.setText(mList.get(position).getCompany());
        // The descriptions value is shown as a monthly figure by appending "/月".
        scaleTV.setText(mList.get(position).getDescriptions()+"/月");
        timeTV.setText(mList.get(position).getTime());

    }
}
