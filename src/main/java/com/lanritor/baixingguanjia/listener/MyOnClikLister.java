package com.lanritor.baixingguanjia.listener;

import android.view.View;

/**
 * A tap on the row or cell at pos.
 */
public interface MyOnClikLister {
    void onClik(View view, int pos);
}
