/*
 * Shows the activity_super_market layout when created and does nothing else: no fields, requests
 * or click handling.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanritor.baixingguanjia.R;

public class SuperMarketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_market);
    }
}
