package com.lanritor.baixingguanjia.utils;

import android.app.Activity;
import android.view.View;

import com.lanritor.baixingguanjia.R;

/**
 * Choosing a video: record one (takePhotoBtn) or pick one from the gallery (pickPhotoBtn).
 */
public class SelectVideoPopupWindow extends ChoicePopupWindow {

    public SelectVideoPopupWindow(Activity context, View.OnClickListener listener) {
        super(context, R.layout.popup_select_video, listener, R.id.takePhotoBtn, R.id.pickPhotoBtn);
    }
}
