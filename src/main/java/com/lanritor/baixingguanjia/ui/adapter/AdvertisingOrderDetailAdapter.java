package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;

/**
 * The rows of an ad order's booked form, shown as an article order's are.
 */
public class AdvertisingOrderDetailAdapter extends ArticleOrderDetailAdapter {

    public AdvertisingOrderDetailAdapter(Context context) {
        super(context);
    }
}
