package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside an area list. The area pickers list their places unsorted, so it only
 * keeps the TextView that would show the touched letter.
 */
public class SideBar extends View {

    private TextView textView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
