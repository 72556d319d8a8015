package com.lanritor.baixingguanjia.ui.activity.sort;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Housekeeping;

/** The home grid's 家政 (cell "2"): the community's housekeeping listings. */
public class HousekeepingActivity extends ListingListActivity<Housekeeping> {

    @Override
    protected String kind() {
        return "housekeeping";
    }

    @Override
    protected Class<Housekeeping> rowClass() {
        return Housekeeping.class;
    }

    @Override
    protected String titleText() {
        return getString(R.string.listing_housekeeping);
    }

    @Override
    protected String rowTitle(Housekeeping item) {
        return item.getTitle();
    }

    @Override
    protected String rowDetail(Housekeeping item) {
        return item.getQuname() + "-" + item.getXiaoquname() + "  " + item.getTime();
    }
}
