package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.widget.LinearLayout;

import com.lanritor.baixingguanjia.entity.Sheng;

/**
 * The area filter view; its screens set it up but never open it, so it holds no choices.
 */
public class PopViewArea extends LinearLayout {

    public interface OnSelectListener {
        void getValue(Sheng s, int quPos, int xiaoquPos, String showText);
    }

    public PopViewArea(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
    }
}
