/*
 * Binds saved goods entries in a list, loading each image and choosing between a hot-sale layout
 * and a normal layout from the start and end times. Those times are stored in seconds and
 * multiplied by 1000 before DateTimeUtils uses them. Two cancel views in each row call the same
 * callback with the row position. Several views are kept in fields that each convert call
 * reassigns, so they refer to the row being bound at that moment.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Goods;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyCollectListViewAdapter extends CommonAdapter {
    TextView hot_describe;
    // 热卖剩余小时
    TextView hot_time;
    // 销量
    TextView num;
    TextView cancelone;
    // 不是热卖的 右布局
    RelativeLayout relative_layout;
    // 热卖类型的右布局
    RelativeLayout ll_hot;

    Context mContext;
    /**
     * The same list handed to the superclass, read by position in convert.
     */
    List<Goods> mList;

    /**
     * Has to be set before any cancel view is tapped, because both click handlers call it
     * directly.
     */
    public void setCancelClick(CancelClick cancelClick) {
        mCancelClick = cancelClick;
    }

    CancelClick mCancelClick;

    public MyCollectListViewAdapter(Context context,
                                    int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, Object t, final int position) {
        relative_layout = holder.getView(R.id.relative_layout);
        ll_hot = holder.getView(R.id.ll_hot);
        hot_time = holder.getView(R.id.hot_time);
        hot_describe = holder.getView(R.id.hot_describe);
        num = holder.getView(R.id.num);
        cancelone = holder.getView(R.id.cancelone);
        ImageView image = holder.getView(R.id.image);
        TextView time = holder.getView(R.id.time);
        TextView describe = holder.getView(R.id.describe);
        // The first time a describe view is seen, its layout text colors are saved in its tag, and
        // every later bind restores them. This stops a reused row from keeping the blue used for
        // events that don't start today.
        if (describe.getTag() == null) {
            describe.setTag(describe.getTextColors());
        }
        describe.setTextColor((ColorStateList) describe.getTag());
        TextView cancel = holder.getView(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelClick.cancelClick(position);
            }
        });
        ImageUtils.setDefaultNormalImage(image, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getOriginal_img(),
                R.drawable.default_pic_show);
        // 取当前时间戳 判断 是今日的热卖 还是其他的活动时间

        DateTimeUtils.formatMoth(mList.get(position).getStart_time() * 1000L);
        DateTimeUtils.formatMothHourNitice(mList.get(position).getStart_time() * 1000L);
        // Multiplying by 1000L keeps the arithmetic in long: for example, 3,000,000 seconds times
        // 1000 is 3,000,000,000, past the int maximum of 2,147,483,647. The result ti is later
        // shown in hot_time with an hours suffix.
        int ti = DateTimeUtils.dateTransformation(mList.get(position).getEnd_time() * 1000L);
        //判断活动是否今日开始
        int dade = DateTimeUtils.forToday(mList.get(position).getStart_time() * 1000L);

        // The hot layout needs forToday to return 1 for the start time and 0 for the end time;
        // every other combination shows relative_layout with formatted start text in describe.
        if (dade == 1) {  // 今日

            int date1 = DateTimeUtils.forToday(mList.get(position).getEnd_time() * 1000L);

            if (date1 == 0) {     // 活动
                // 今日的 热卖商品
                time.setBackgroundColor(Color.RED);
                relative_layout.setVisibility(View.GONE);
                ll_hot.setVisibility(View.VISIBLE);

                hot_time.setVisibility(View.VISIBLE);
                hot_time.setText(ti + "小时");
                num.setText(mList.get(position).getSales_sum() + "");
                describe.setText(DateTimeUtils.formatMoth(mList.get(position).getEnd_time() * 1000L));
                // 热卖已结束
                if (describe.getText().toString().equals("结束")) {
                    // When the formatted end time comes back as the end-marker text, time shows
                    // that word instead of the hot-sale badge.
                    time.setText("  结束");
                } else {
                    time.setText(" 今日热卖");
                    time.setBackgroundResource(R.drawable.icon_hot_red_corner);
                }
            } else {
                relative_layout.setVisibility(View.VISIBLE);
                ll_hot.setVisibility(View.GONE);
                describe.setText(DateTimeUtils.formatMoth(mList.get(position).getStart_time() * 1000L));
            }
        } else {
            relative_layout.setVisibility(View.VISIBLE);
            ll_hot.setVisibility(View.GONE);
            String hour = DateTimeUtils.formatMothHour(mList.get(position).getStart_time() * 1000L);
            describe.setText(hour);
            // Only this branch recolors describe, which is why convert restores the saved colors
            // at its start.
            describe.setTextColor(mContext.getResources().getColor(R.color.blue7BA));
        }
        cancelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelClick.cancelClick(position);
            }
        });
    }

    public interface CancelClick {
        void cancelClick(int position);
    }

}
