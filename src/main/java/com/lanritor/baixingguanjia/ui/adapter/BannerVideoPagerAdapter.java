/*
 * Feeds a ViewPager with a page built fresh for each position: the first character of each entry
 * picks a video player or an image, and the rest is the URL. instantiateItem adds each page to the
 * container and destroyItem removes it. The page view itself is the key object, which
 * isViewFromObject compares by identity.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The pictures and video of a detail page. Each entry is "v" + a video's URL (a player) or
 * "i" + a picture's URL.
 */
public class BannerVideoPagerAdapter extends PagerAdapter {

    private final Context context;
    private List<String> list = new ArrayList<>();

    public BannerVideoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        // A null list is accepted; getCount then reports no pages.
        this.list = list;
        notifyDataSetChanged();
    }

    /** Stops any video playing. */
    public void stopVideo() {
        // releaseAllVideos is static, so it stops every JCVideoPlayer, not just the ones in this
        // pager.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String entry = list.get(position);
        // Drops the one-character marker; for example, "i" followed by a URL becomes just that
        // URL.
        String url = entry.substring(1);
        View page;
        // Only "v" makes a player; any other first character is treated as a picture.
        if (entry.startsWith("v")) {
            JCVideoPlayerStandard player = new JCVideoPlayerStandard(context);
            // The player gets the normal in-page layout and an empty title.
            player.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
            page = player;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // R.drawable.default_pic_show is passed along with the URL for when there is no
            // picture to show.
            ImageUtils.setDefaultImage(image, url, R.drawable.default_pic_show);
            page = image;
        }
        // Each page fills the pager in both directions.
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, since that view was returned as the page's
        // key.
        container.removeView((View) object);
    }
}
