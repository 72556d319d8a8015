/*
 * Feeds a looping banner in a ViewPager. getCount reports Integer.MAX_VALUE, and each page
 * position maps to an entry through position % list.size(). With 3 entries, position 7 gives 7 % 3
 * = 1, the second entry. instantiateItem inflates a page, fills it and adds it to the container,
 * and destroyItem removes it again. setList must receive a non-empty list before any page is
 * created, because a null list throws and an empty one makes the modulo divide by zero.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.BannerBean;

import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {

    private  Context context;
    private List<BannerBean.DataBean> list ;
    public void setList(List<BannerBean.DataBean> list) {
        this.list = list;
    }

    private BannerClickListener bannerClickListener;

    public BannerViewPagerAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches each page to its view.
        return view==o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        final TextView textView = (TextView) view.findViewById(R.id.text);
        TextView textGuanggao = (TextView) view.findViewById(R.id.text_guanggao);
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE+list.get(position%list.size()).getAd_code())
              .error(R.drawable.guanggaofengmian).into(imageView);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setText(list.get(position%list.size()).getAd_name());
        // Only entries whose type equals "ad" show the ad tag label. Calling equals on the literal
        // keeps a null type from throwing.
        if ("ad".equals(list.get(position%list.size()).getType())){
            textGuanggao.setVisibility(View.VISIBLE);
        }


        container.addView(view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an entry with a null ad id does nothing. Otherwise the entry's id,
                // name, time, content and type go to the BannerClickListener, which must be set by
                // then.
                if (list.get(position%list.size()).getAd_id()!=null){
                    bannerClickListener.bannerclick(list.get(position%list.size()).getAd_id(),list.get(position%list.size()).getAd_name(),
                            list.get(position%list.size()).getTime(),
                            list.get(position%list.size()).getContent(),list.get(position%list.size()).getType());
                }

            }
        });


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object passed in is the view from instantiateItem, so removing it leaves only live
        // pages in the container.
        container.removeView((View) object);
    }

    public interface BannerClickListener{
        void bannerclick(String adId,String adName,String time,String content,String type);
    }
    public void setBannerClickListener(BannerClickListener bannerClickListener){
        this.bannerClickListener=bannerClickListener;
    }
}
