/*
 * Shows a shop's coordinates as one line of text. getBundleExtras keeps the two strings, and
 * onCreate formats them into the shop_location_at string, so they must be read before onCreate
 * reaches setText.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * A shop's place on the map. No map renderer is available here, so the screen shows the
 * coordinates it is handed (`address_location_lat`, `address_location_lon`).
 */
public class BaiduLocationDetatilActivity extends BaseActivity {

    private String lat;
    private String lon;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras, or missing keys, leave the coordinates null, and the formatted line then
        // shows them as null.
        if (extras != null) {
            lat = extras.getString("address_location_lat");
            lon = extras.getString("address_location_lon");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_location_detatil);
        ((TextView) findViewById(R.id.title)).setText(R.string.shop_location);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.location_text)).setText(getString(R.string.shop_location_at, lat, lon));
    }
}
