package com.lanritor.bxgj.lib.pagegridview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * A grid that pages sideways: cells fill the given number of rows, column by column, and the
 * grid scrolls horizontally. Its adapter gives its data and the entry that pads a page.
 */
public class PageGridView extends RecyclerView {

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRows(1);
    }

    /** Lays the cells out in this many rows. */
    public void setRows(int rows) {
        setLayoutManager(new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false));
    }

    /** Adapter of a PageGridView. */
    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {

        /** The cells' data. */
        public abstract List getData();

        /** What stands in an empty cell that pads the last page. */
        public abstract Object getEmpty();
    }

    /** A tap on the cell at position. */
    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }
}
