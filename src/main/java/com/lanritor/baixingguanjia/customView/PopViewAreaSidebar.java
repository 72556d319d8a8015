package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.widget.LinearLayout;

import com.lanritor.baixingguanjia.entity.Sheng;

/**
 * The area filter view with a sidebar; its screen sets it up but never opens it, so it holds no choices.
 */
public class PopViewAreaSidebar extends LinearLayout {

    public interface OnSelectListener {
        void getValue(Sheng s, int quPos, int xiaoquPos, String showText);
    }

    public PopViewAreaSidebar(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
    }
}
