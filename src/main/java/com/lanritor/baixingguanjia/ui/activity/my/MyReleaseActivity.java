package com.lanritor.baixingguanjia.ui.activity.my;

import com.lanritor.baixingguanjia.R;

/**
 * The user's listings by review state (`position` 0 已审核 … 3 审核失败).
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
}
