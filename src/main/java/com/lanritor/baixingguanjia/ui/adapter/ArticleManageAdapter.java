/*
 * Provides article rows for a RecyclerView. onCreateViewHolder inflates rv_article_23 into a VH
 * that caches the three text views. onBindViewHolder fills in the title and publish time and makes
 * the edit label open UploadArticleActivity. The constructor keeps the caller's list by reference,
 * and getItemCount reads its size, so changes to that list appear once the adapter is notified.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.ArticleList;
import com.lanritor.baixingguanjia.ui.activity.UploadArticleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArticleManageAdapter extends RecyclerView.Adapter<ArticleManageAdapter.VH> {

    Context context;
    List<ArticleList.DataBean> list;


    public ArticleManageAdapter(Context context, List<ArticleList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_article_23,parent,false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {

        holder.tv_name.setText(list.get(position).getTitle());
        // publish_time is a string of Unix seconds, multiplied by 1000 because Date takes
        // milliseconds; for example, "1500" becomes 1500000 ms. A null or non-numeric value makes
        // parseLong throw NumberFormatException.
        String timestamp = list.get(position).getPublish_time();
        Long time = Long.parseLong(timestamp);
        // SimpleDateFormat without a locale or zone argument formats in the device's default time
        // zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time*1000));
        holder.tv_date.setText(date);
        // The click uses the position captured at bind time and sends that entry's id under the
        // extra key article_id.
        holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploadArticleActivity.class);
                intent.putExtra("article_id",list.get(position).getArticle_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's three text views so binding skips findViewById on every bind.
     */
    public class VH extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_date;
        TextView tv_bianji;

        public VH(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_bianji = (TextView) itemView.findViewById(R.id.tv_bianji);
        }
    }
}
