/*
 * Fills the listing hooks for the "recruit" kind, parsing rows as Recruit and showing them through
 * RecruitListViewAdapter over mList. A tap opens RecruitDetailActivity.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Recruit;
import com.lanritor.baixingguanjia.ui.activity.detail.RecruitDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.RecruitListViewAdapter;

/** The home grid's 招聘 (cell "5"): the community's recruitment listings. */
public class RecruitActivity extends ListingListActivity<Recruit> {

    @Override
    protected String kind() {
        return "recruit";
    }

    @Override
    protected Class<Recruit> rowClass() {
        return Recruit.class;
    }

    @Override
    protected String titleText() {
        return getString(R.string.listing_recruit);
    }

    @Override
    protected BaseAdapter adapter() {
        return new RecruitListViewAdapter(this, R.layout.item_recruit, mList);
    }

    @Override
    protected void open(Recruit item, int position) {
        // Besides the shared extras, with item_id as "goodsid", the whole Recruit goes along as a
        // Serializable under "recruit", so Recruit has to stay Serializable.
        Bundle bundle = detailExtras(item.getGoods_type(), item.getItem_id(), position);
        bundle.putSerializable("recruit", item);
        go(RecruitDetailActivity.class, bundle);
    }
}
