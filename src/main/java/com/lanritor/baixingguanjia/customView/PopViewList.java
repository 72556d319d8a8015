/*
 * Builds one padded TextView row per entry of items at construction. A tap on row i passes
 * values.get(i) and items.get(i) to the listener set afterwards. values must be at least as long
 * as items, since each tap reads the same index from both lists.
 */
package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter tab's list of choices; a tap hands the choice's value and label to the listener.
 */
public class PopViewList extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String value, String showText);
    }

    private OnSelectListener listener;

    public PopViewList(Context context, final List<String> items, final List<String> values, int flag) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index is kept for the click listener to capture.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnSelectListener are dropped.
                    if (listener != null) {
                        listener.getValue(values.get(index), items.get(index));
                    }
                }
            });
            addView(row);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
