/*
 * getBundleExtras fills pictures and position, and onCreate depends on both, so pictures must be
 * set before the adapter first asks for getCount. The adapter builds one ImageView per page when
 * the pager asks for it and removes it when the pager lets it go. The first display and every page
 * change both go through showTitle, so the title follows the page shown.
 */
package com.lanritor.baixingguanjia.utils;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures it is handed ("KEY_IMAGE_ITEMS": file paths or addresses), one a page,
 * from the one at "position"; the title says which one of how many.
 */
public class MultiPhotoViewActivity extends BaseActivity {

    private List<String> pictures;
    private int position;
    private TextView title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing bundle or key gives an empty list rather than null, so getCount and showTitle
        // can use the list without checks.
        ArrayList<String> handed = extras == null ? null : extras.getStringArrayList("KEY_IMAGE_ITEMS");
        pictures = handed == null ? new ArrayList<String>() : handed;
        position = extras == null ? 0 : extras.getInt("position", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_view);
        title = (TextView) findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, so matching a view to its key is a
                // plain identity test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView picture = new ImageView(MultiPhotoViewActivity.this);
                // Glide takes the same string whether it is a local file path or a network
                // address.
                Glide.with(MultiPhotoViewActivity.this).load(pictures.get(i)).into(picture);
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Takes out the view that instantiateItem added, so pages the pager drops don't
                // stay in the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showTitle(i);
            }
        });
        // Clamps the start page into range. With 3 pictures, position 5 gives 2 and position -1
        // gives 0. With no pictures, size-1 is -1, and max lifts the result to 0.
        int first = Math.max(0, Math.min(position, pictures.size() - 1));
        // showTitle is called directly afterwards, because moving to page 0 when the pager is
        // already there does not raise onPageSelected.
        pager.setCurrentItem(first);
        showTitle(first);
    }

    private void showTitle(int i) {
        // Titles count from 1, so index 1 of 4 pictures reads "2/4"; with no pictures the plain
        // title string is shown.
        title.setText(pictures.isEmpty() ? getString(R.string.photo_view) : (i + 1) + "/" + pictures.size());
    }
}
