package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;

/**
 * The form entries of one person who booked an ad, shown as an order's booked form is.
 */
public class AppintmentListExtentAdapter extends ArticleOrderDetailAdapter {

    public AppintmentListExtentAdapter(Context context) {
        super(context);
    }
}
