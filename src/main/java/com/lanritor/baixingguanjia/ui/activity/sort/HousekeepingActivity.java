/*
 * Fills the listing hooks for the "housekeeping" kind: each row shows its title, then
 * quname-xiaoquname and the time. A tap opens HousekeepingDetailActivity with the row's type, id
 * and position. The screen also subscribes to EventBus, so a row can be dropped when its position
 * comes back in an "offlineKeeping" flag.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Housekeeping;
import com.lanritor.baixingguanjia.ui.activity.detail.HousekeepingDetailActivity;

import org.greenrobot.eventbus.Subscribe;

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

    @Override
    protected void open(Housekeeping item, int position) {
        // The husbandry id goes in as the "goodsid" extra, and position goes with it so the row
        // can be named again later.
        go(HousekeepingDetailActivity.class, detailExtras(item.getGoods_type(), item.getHusbandryid(), position));
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true asks the base screen to bind EventBus here, which the onEvent subscriber
        // below needs.
        return true;
    }

    /** A listing booked on its detail screen and so taken down leaves the list. */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Any other flag is ignored. The flag's object is cast to Integer and used as the row
        // position, and removeRow skips values out of range.
        if (eventFlag.getFlag().equals("offlineKeeping")) {
            removeRow((Integer) eventFlag.getObject());
        }
    }
}
