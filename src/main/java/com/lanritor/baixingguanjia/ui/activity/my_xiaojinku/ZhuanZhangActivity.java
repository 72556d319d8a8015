package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.MyApplication;

/**
 * 转账: the wallet's transfer screen. Nothing in the app says what a transfer sends, so it shows
 * the balance the transfer would draw on.
 */
public class ZhuanZhangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang);
        ((TextView) findViewById(R.id.title)).setText("转账");
        ((TextView) findViewById(R.id.text_money)).setText("¥" + MyApplication.getUser_2().getBalance_money());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
