/*
 * Lets the user type a place name and its coordinates, and returns them to the caller through
 * setResult. onCreate sets the title, makes back finish the screen, and turns the title bar's
 * right text into a confirm button that calls done(). done() checks the three fields through
 * within(). It then either shows a toast and keeps the screen open, or sets RESULT_OK with the
 * extras and finishes.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * Stands in for the map where a shop is located: the user types the place and its latitude and
 * longitude, and 确定 hands them back as "locationDescribe", "loa" (latitude) and "lon".
 */
public class BaiduLocationActivity extends BaseActivity {

    private EditText describe;
    private EditText lat;
    private EditText lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_location);
        ((TextView) findViewById(R.id.title)).setText(R.string.location_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes without setResult, so the caller gets RESULT_CANCELED and no
                // extras.
                finish();
            }
        });
        describe = (EditText) findViewById(R.id.location_describe);
        lat = (EditText) findViewById(R.id.location_lat);
        lon = (EditText) findViewById(R.id.location_lon);
        TextView done = (TextView) findViewById(R.id.right_text);
        done.setText(R.string.yes);
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private void done() {
        String place = describe.getText().toString().trim();
        // The name must be non-blank after trimming, and both numbers must parse with an absolute
        // value within range. For example, "39.9" and "116.4" pass, while "95" as latitude, "-181"
        // as longitude or "abc" fail and leave the screen open.
        if (TextUtils.isEmpty(place) || !within(lat, 90) || !within(lon, 180)) {
            showToast(R.string.location_bad);
            return;
        }
        // The extras carry the trimmed texts as typed, not the parsed doubles, so "  39.90 " comes
        // back as "39.90".
        setResult(RESULT_OK, new Intent()
                .putExtra("locationDescribe", place)
                .putExtra("loa", lat.getText().toString().trim())
                .putExtra("lon", lon.getText().toString().trim()));
        finish();
    }

    /**
     * Parses the trimmed text as a double. Empty or non-numeric text throws NumberFormatException
     * and counts as out of range, and NaN fails the comparison. The bounds are inclusive, so 90
     * and -180 pass.
     */
    private static boolean within(EditText field, double limit) {
        try {
            return Math.abs(Double.parseDouble(field.getText().toString().trim())) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
