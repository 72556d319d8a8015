package com.lanritor.baixingguanjia.utils;

import android.app.Activity;
import android.view.View;

import com.lanritor.baixingguanjia.R;

/**
 * Choosing a picture: take a photo (takePhotoBtn) or pick one from the gallery (pickPhotoBtn).
 */
public class SelectPicPopupWindow extends ChoicePopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener listener) {
        super(context, R.layout.popup_select_pic, listener, R.id.takePhotoBtn, R.id.pickPhotoBtn);
    }
}
