package com.lanritor.baixingguanjia.utils;

import android.app.Activity;
import android.view.View;

import com.lanritor.baixingguanjia.R;

/**
 * Choosing the kind of a booking-form row: text, choice, date or time.
 */
public class SelectTypePopupWindow extends ChoicePopupWindow {

    public SelectTypePopupWindow(Activity context, View.OnClickListener listener) {
        super(context, R.layout.popup_select_type, listener, R.id.textBtn, R.id.xuanzeBtn, R.id.dateBtn, R.id.timeBtn);
    }
}
