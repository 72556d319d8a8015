package com.lanritor.baixingguanjia.ui.activity.detail;

import android.app.Activity;
import android.os.Bundle;

import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * A hot goods item (`eventId`, `goodsId`, `prom_type`). OrderPayActivity closes the open one
 * through instence once it is paid.
 */
public class HotGoodsDetailActivity extends BaseActivity {

    public static Activity instence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instence = this;
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
}
