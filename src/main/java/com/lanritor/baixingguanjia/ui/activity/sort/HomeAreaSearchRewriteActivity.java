package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationDetatilActivity;

/**
 * The area picker the community pages open (`selectLocation`: the place now shown). Picking an
 * area is not part of this build: the screen shows the current place and goes back, and the
 * callers keep the area they have (SP "MyLife"/"MyTotalLinkage" stay as they are).
 */
public class HomeAreaSearchRewriteActivity extends BaseActivity {

    private String selectLocation;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            selectLocation = extras.getString("selectLocation");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String place = selectLocation == null || selectLocation.isEmpty() ? getString(R.string.area_none) : selectLocation;
        BaiduLocationDetatilActivity.show(this, R.string.area_current_title, getString(R.string.area_current, place));
    }
}
