package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * One of the user's list screens, opened at the tab its callers name (int extra `position`, 0
 * when none): the title and that tab's name. Its lists come with a later issue.
 */
public abstract class TabTitleActivity extends BaseActivity {

    private int position;

    protected abstract int titleRes();

    /** The tabs' names (a string-array), or 0 for a screen without tabs. */
    protected abstract int tabsRes();

    @Override
    protected void getBundleExtras(Bundle extras) {
        position = extras == null ? 0 : extras.getInt("position", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_title);
        ((TextView) findViewById(R.id.title)).setText(titleRes());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String[] tabs = tabsRes() == 0 ? new String[0] : getResources().getStringArray(tabsRes());
        TextView tab = (TextView) findViewById(R.id.tab_name);
        if (position >= 0 && position < tabs.length) {
            tab.setText(tabs[position]);
        } else {
            tab.setVisibility(View.GONE);
        }
    }
}
