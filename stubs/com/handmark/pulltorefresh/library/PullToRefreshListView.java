// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): only the members this app calls, with a plain drag gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A PullToRefreshBase around a ListView, made from XML layouts. The list always carries one header
 * row of its own, at position 0, before any header the app adds (so with no other header the
 * adapter's first item is at position 1), and one footer row after the items. Neither row is
 * clickable; they show "Refreshing…" and "Loading…" while a pull-down or pull-up refresh runs,
 * and have no height otherwise.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final TextView startLabel;
    private final TextView endLabel;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
        ListView list = getRefreshableView();
        startLabel = makeLabel(context, "Refreshing…");
        endLabel = makeLabel(context, "Loading…");
        list.addHeaderView(row(context, startLabel), null, false);
        list.addFooterView(row(context, endLabel), null, false);
    }

    private static TextView makeLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setVisibility(View.GONE);
        return label;
    }

    /** A list row holding the label: it keeps its place but has no height while the label is gone. */
    private static View row(Context context, TextView label) {
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                ListView.LayoutParams.WRAP_CONTENT));
        row.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Positions given to the listener count the header rows, this view's own first. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getChildCount();
        return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    protected void scrollToStart() {
        getRefreshableView().setSelection(0);
    }

    @Override
    protected void showRefreshing(Mode direction) {
        startLabel.setVisibility(direction == Mode.PULL_FROM_START ? View.VISIBLE : View.GONE);
        endLabel.setVisibility(direction == Mode.PULL_FROM_END ? View.VISIBLE : View.GONE);
    }
}
