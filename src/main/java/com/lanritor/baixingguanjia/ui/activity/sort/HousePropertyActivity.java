/*
 * Fills ListingListActivity's hooks for the "house" kind, parsing rows as HouseProperty. They are
 * shown through HousepropertyListViewAdapter in place of the default two-line rows. Taps open
 * nothing, because open is not overridden.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.widget.BaseAdapter;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.HouseProperty;
import com.lanritor.baixingguanjia.ui.adapter.HousepropertyListViewAdapter;

/** The home grid's 房产 (cell "1"): the community's houses to let or sell. */
public class HousePropertyActivity extends ListingListActivity<HouseProperty> {

    @Override
    protected String kind() {
        return "house";
    }

    @Override
    protected Class<HouseProperty> rowClass() {
        return HouseProperty.class;
    }

    @Override
    protected String titleText() {
        return getString(R.string.listing_house);
    }

    @Override
    protected BaseAdapter adapter() {
        // Passing mList itself lets this adapter show each reload once the base class calls
        // notifyDataSetChanged.
        return new HousepropertyListViewAdapter(this, R.layout.item_house_property, mList);
    }
}
