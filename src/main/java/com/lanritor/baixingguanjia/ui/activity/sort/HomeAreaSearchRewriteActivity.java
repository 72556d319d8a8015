package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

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
        setContentView(R.layout.activity_baidu_location_detatil);
        ((TextView) findViewById(R.id.title)).setText(R.string.area_current_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String place = selectLocation == null || selectLocation.isEmpty() ? getString(R.string.area_none) : selectLocation;
        ((TextView) findViewById(R.id.location_text)).setText(getString(R.string.area_current, place));
    }
}
