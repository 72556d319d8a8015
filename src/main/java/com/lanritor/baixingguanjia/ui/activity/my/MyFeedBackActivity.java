package com.lanritor.baixingguanjia.ui.activity.my;

import com.lanritor.baixingguanjia.R;

/**
 * The user's feedback records.
 */
public class MyFeedBackActivity extends TabTitleActivity {

    @Override
    protected int titleRes() {
        return R.string.my_feedback;
    }

    @Override
    protected int tabsRes() {
        return 0;
    }
}
