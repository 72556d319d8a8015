/*
 * Feeds a RecyclerView with the home page's hot-sale entries. setList swaps in the data.
 * onCreateViewHolder inflates one item layout per holder. onBindViewHolder sizes the image, loads
 * it with Glide, shows the sales count, starts a countdown to the entry's end time and wires a
 * click that opens the goods detail screen. getItemCount reports 0 while the list is null.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.HomeBean;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerHotAdapter extends RecyclerView.Adapter<HomeRecyclerHotAdapter.MyVh> {

    private Context context;
    /**
     * Starts empty; setList replaces the reference without copying, and it may pass null, which
     * getItemCount tolerates.
     */
    private List<HomeBean.DataBean> list;

    public HomeRecyclerHotAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Later binds and clicks read whichever list is stored here at that moment.
     */
    public void setList(List<HomeBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {

        // Image height is 2/5 of the screen width minus the margin
        int width = new ScreenUtil(context).getScreenSize("width");
        // Example: a 1080px screen at density 3 loses 45px to 1035, and 1035 / 5 * 2 gives 414px.
        // Dividing first truncates, so the result is always a multiple of 2.
        int tmpWidth = width - UnitUtils.dp2px(context, 15);
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.height = tmpWidth / 5 * 2;
        holder.image.setLayoutParams(layoutParams);

        // The entry holds a relative image path that is appended to the base image URL; if loading
        // fails, the fixed placeholder drawable is shown instead.
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE + list.get(position).getOriginal_img())
                .error(R.drawable.guanggaofengmian)
                .into(holder.image);

        holder.num.setText(list.get(position).getSales_sum());
        // end_time is in seconds
        long timeInterval = DateTimeUtils.compareTime(list.get(position).getEnd_time()*1000L);
        // Only the second countdown view is started, and it restarts from the recomputed interval
        // on every rebind of a recycled holder.
        holder.countdownView2.start(timeInterval);
        // A fresh listener replaces the old one on each bind; it keeps the position from bind time
        // but reads the list when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HotGoodsDetailActivity.class);
                intent.putExtra("eventId", list.get(position).getId());
                intent.putExtra("goodsId", list.get(position).getGoods_id());
                // Every hot item opens the detail screen with the same promotion type.
                intent.putExtra("prom_type", "21");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Inner, non-static holder; its package-private fields let the binder in the same package
     * assign them.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.countdownView)
        CountdownView countdownView;
        @Bind(R.id.countdownView2)
        CountdownView countdownView2;
        @Bind(R.id.hot_time)
        TextView hotTime;
        @Bind(R.id.ll_jinriremai)
        LinearLayout llJinriremai;
        @Bind(R.id.finish_event)
        RelativeLayout finishEvent;
        @Bind(R.id.not_finish)
        RelativeLayout notFinish;

        public MyVh(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once, so later binds reuse the same view
            // references.
            ButterKnife.bind(this, itemView);
        }
    }
}
