/*
 * Shows policy articles in a RecyclerView, one home_recycker_policy row per article. Each row
 * shows the title, a Glide thumbnail from the image base URL plus the thumb path, the click count,
 * the author and a yyyy/MM/dd date built from the add_time string. The adapter starts with an
 * empty list, and setList only swaps the reference without notifying, so callers must refresh the
 * adapter after calling it. A tap passes the view, the position and the article id to the listener
 * from setOnClikLister.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.ArticleBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomePolicyAdapter extends RecyclerView.Adapter<HomePolicyAdapter.MyVh> {

    private List<ArticleBean.DateBean.ArticleListBean> list;
    private Context context;
    private OnClikLister onClikLister;
    private int currentPos = -1;


    public HomePolicyAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<ArticleBean.DateBean.ArticleListBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_recycker_policy, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.title.setText(list.get(position).getTitle());

        //加载图片
        Glide.with(context)
                .load(ConnectUrl.REQUESTURL_IMAGE + list.get(position).getThumb())
                .into(holder.img);
        holder.num.setText(list.get(position).getClick());
        holder.newspaper.setText(list.get(position).getAuthor());

        // A new formatter is made on each bind and uses the device's default locale.
        SimpleDateFormat StringToDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        //把字符串转为日期类型
        long add_time = Long.parseLong(list.get(position).getAdd_time());
        String format = StringToDate.format(new Date(add_time * 1000));
        holder.tim.setText(format);


        final String article_id = list.get(position).getArticle_id();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from whatever list is set when the click happens, at the bound
                // position. The listener has no null check, so setOnClikLister must run before any
                // row can be tapped.
                onClikLister.onClik(v, position, list.get(position).getArticle_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView title;
        private final TextView newspaper;
        private final TextView tim;
        private final ImageView image;
        private final TextView num;

        /**
         * Each row view is looked up once by id here so that binding does not search the layout
         * again.
         */
        public MyVh(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.recycker_policy_img);
            title = (TextView) itemView.findViewById(R.id.recycker_policy_title);
            newspaper = (TextView) itemView.findViewById(R.id.recycker_policy_newspaper);
            tim = (TextView) itemView.findViewById(R.id.recycker_policy_tim);
            image = (ImageView) itemView.findViewById(R.id.recycker_policy_image);
            num = (TextView) itemView.findViewById(R.id.recycker_policy_num);
        }
    }

    public void setOnClikLister(OnClikLister onClikLister) {
        this.onClikLister = onClikLister;
    }

    public interface OnClikLister {
        void onClik(View v, int position, String id);
    }
}
