package com.lanritor.baixingguanjia.ui.activity.my;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;

/**
 * The listings the user published by review state (`position` 0 已审核 … 3 审核失败); a row
 * opens the listing.
 */
public class MyReleaseActivity extends TabTitleActivity {

    @Override
    protected int titleRes() {
        return R.string.my_release;
    }

    @Override
    protected int tabsRes() {
        return R.array.my_release_tabs;
    }

    @Override
    protected String url() {
        return ConnectUrl.PUBLIC_MY_RELEASE_LIST;
    }
}
