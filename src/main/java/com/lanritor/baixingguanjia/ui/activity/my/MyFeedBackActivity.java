/*
 * Lists the user's sent feedback from PUBLIC_MY_FEEDBACK_LIST through the inherited tab list
 * screen and opens a tapped entry's text on its own screen.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.MyRecord;
import com.lanritor.baixingguanjia.ui.activity.detail.FeedBackDetailActivity;

/**
 * The feedback the user sent, newest first; a row opens its text (FeedBackDetailActivity).
 */
public class MyFeedBackActivity extends TabTitleActivity {

    @Override
    protected int titleRes() {
        return R.string.my_feedback;
    }

    @Override
    protected int tabsRes() {
        // Returns 0 where the other list screens return a tabs array resource.
        return 0;
    }

    @Override
    protected String url() {
        return ConnectUrl.PUBLIC_MY_FEEDBACK_LIST;
    }

    @Override
    protected void open(MyRecord row) {
        Bundle bundle = new Bundle();
        // Only the row's text is passed on; the detail screen gets nothing else.
        bundle.putString("content", row.getContent());
        go(FeedBackDetailActivity.class, bundle);
    }
}
