// Stand-in for XTabLayout (com.androidkun:xtablayout), which no registry serves: the design library's TabLayout, whose setupWithViewPager, setTabMode and MODE_FIXED the app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/** Tabs over a ViewPager: one tab per page, titled with the adapter's page titles. */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
