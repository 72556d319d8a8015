/*
 * Fills a list from a List of Place, showing getName on each row, and tracks one selected index,
 * with -1 meaning none. getView styles each row from the current textSize, textColor and
 * selection. It also wires the row's click to setSelectedPosition, which redraws the list before
 * the listener is told.
 */
package com.lanritor.baixingguanjia.customView.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.baixingguanjia.entity.Place;

import java.util.List;

/**
 * The rows of an area picker's list: each place's name; a tap on a row selects it and tells the
 * listener. The selected row takes the selector's selected state, the others the background colour.
 */
public class PopListTextAdapter extends BaseAdapter {

    private final List<? extends Place> items;
    private final Context context;
    private final int bgColorRes;
    private final int selectorRes;
    /**
     * The size in sp, applied in getView; changing it redraws nothing until the next getView.
     */
    private int textSize = 14;
    private int textColor;
    /**
     * -1 matches no row, so at first every row uses the plain background when one is given.
     */
    private int selected = -1;
    private OnItemClickListener listener;

    public PopListTextAdapter(List<? extends Place> items, Context context, int bgColorRes, int selectorRes, int flag) {
        this.items = items;
        this.context = context;
        this.bgColorRes = bgColorRes;
        this.selectorRes = selectorRes;
        // The default colour is an opaque grey, which setTextColor replaces with an ARGB int.
        textColor = 0xFF333333;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection without a redraw, so rows already shown keep their old look until
     * getView runs again.
     */
    public void setSelectedPositionNoNotify(int position) {
        selected = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's position serves as its id, so ids are not stable if items changes order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses convertView and assumes every recycled view is a TextView made here.
        TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
        // Converts 12 dp to pixels, e.g. a density of 2.0 gives 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        row.setTextColor(textColor);
        row.setText(items.get(position).getName());
        // With bgColorRes 0 every row gets the selector; otherwise only the selected row does,
        // e.g. selected 2 puts the selector only on row 2.
        row.setBackgroundResource(bgColorRes != 0 && position != selected ? bgColorRes : selectorRes);
        row.setSelected(position == selected);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set before the listener runs, so the listener sees the adapter
                // already updated.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return row;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
