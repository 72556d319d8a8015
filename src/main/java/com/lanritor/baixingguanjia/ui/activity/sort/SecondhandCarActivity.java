/*
 * Fills the listing hooks for the "car" kind using ListingBean rows and the default two-line
 * layout. Taps open nothing.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.ListingBean;

/** The home grid's 二手车 (cell "7"): the community's cars for sale. */
public class SecondhandCarActivity extends ListingListActivity<ListingBean> {

    @Override
    protected String kind() {
        return "car";
    }

    @Override
    protected Class<ListingBean> rowClass() {
        return ListingBean.class;
    }

    @Override
    protected String titleText() {
        return getString(R.string.listing_car);
    }

    @Override
    protected String rowTitle(ListingBean item) {
        return item.getTitle();
    }

    @Override
    protected String rowDetail(ListingBean item) {
        // Builds the detail line from price, content and time, with two spaces between each.
        return item.getPrice() + "  " + item.getContent() + "  " + item.getTime();
    }
}
