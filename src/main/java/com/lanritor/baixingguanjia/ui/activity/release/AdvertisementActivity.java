package com.lanritor.baixingguanjia.ui.activity.release;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.baixingguanjia.ui.fragment.advertisement.PublishFragment;

import java.util.Arrays;

/**
 * The user's ads in two tabs (PublishFragment flg 0: unpaid or running, 1: ended or revoked);
 * the extra "position" picks the tab shown first. Coming back, both tabs load again.
 */
public class AdvertisementActivity extends BaseActivity {

    private final PublishFragment[] tabs = {new PublishFragment(0), new PublishFragment(1)};
    private int position;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        position = extras == null ? 0 : extras.getInt("position", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.title)).setText(R.string.entry_my_ads);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(tabs),
                new String[]{getString(R.string.ad_tab_running), getString(R.string.ad_tab_over)}));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        pager.setCurrentItem(position);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The tabs shown, which after a turn are the ones Android made again, not those in tabs.
        for (Fragment tab : getSupportFragmentManager().getFragments()) {
            if (tab instanceof PublishFragment && tab.getView() != null) {
                ((PublishFragment) tab).httpGetList();
            }
        }
    }
}
