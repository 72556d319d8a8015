package com.lanritor.baixingguanjia.ui.activity.release;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.ui.activity.my.TabTitleActivity;

/**
 * The user's adverts (`position` 0 我的广告, 1 我的接青广告).
 */
public class AdvertisementActivity extends TabTitleActivity {

    @Override
    protected int titleRes() {
        return R.string.my_advertisement;
    }

    @Override
    protected int tabsRes() {
        return R.array.my_advertisement_tabs;
    }
}
