/*
 * The constructor builds two children: a strip of tabs and a FrameLayout panel that starts GONE.
 * setValue adds one equal-width tab per title and stores the matching views and the shade, while
 * open holds the index of the shown view or -1. A tab tap calls show, which swaps that tab's view
 * into the panel, or calls onPressBack when that tab is already open.
 */
package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of filter tabs; a tap on a tab opens its view below the row (and shows the shade view),
 * a second tap or onPressBack closes it.
 */
public class ExpandTabView extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout panel;
    private final ArrayList<TextView> titles = new ArrayList<>();
    /**
     * Needs one entry per title index, since show reads views.get(index) and throws when the list
     * is shorter.
     */
    private ArrayList<View> views;
    private View shade;
    /**
     * -1 means no view is open, which is what onPressBack tests with open < 0.
     */
    private int open = -1;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(ArrayList<String> titleTexts, ArrayList<View> tabViews, View bg) {
        views = tabViews;
        shade = bg;
        // A second call to setValue appends more tabs and titles instead of replacing the first
        // set.
        for (int i = 0; i < titleTexts.size(); i++) {
            // A final copy of i is needed because the anonymous listener captures it; each tab
            // keeps its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titleTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 16, 8, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (open == index) {
                        onPressBack();
                    } else {
                        show(index);
                    }
                }
            });
            titles.add(tab);
            // Width 0 with weight 1 splits the row equally, e.g. three tabs each take a third.
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void show(int index) {
        // Clearing first keeps a single view in the panel when switching, e.g. from tab 0 to tab
        // 2.
        panel.removeAllViews();
        panel.addView(views.get(index));
        panel.setVisibility(VISIBLE);
        // The shade is optional, and a null bg skips it.
        if (shade != null) {
            shade.setVisibility(VISIBLE);
        }
        open = index;
    }

    /** Closes the open tab view; false when none was open. */
    public boolean onPressBack() {
        if (open < 0) {
            return false;
        }
        panel.removeAllViews();
        panel.setVisibility(GONE);
        if (shade != null) {
            shade.setVisibility(GONE);
        }
        open = -1;
        return true;
    }

    /**
     * A position outside the tabs added so far throws IndexOutOfBoundsException.
     */
    public String getTitle(int position) {
        return titles.get(position).getText().toString();
    }

    public void setTitle(String title, int position) {
        titles.get(position).setText(title);
    }
}
