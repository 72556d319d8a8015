/*
 * The "awaiting review" tab of MerchantGoodsFragment: it asks for status "0" and shows the shared
 * rows through an AuditGoodsAdapter, without item actions.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.widget.BaseAdapter;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.ui.adapter.AuditGoodsAdapter;

/**
 * 待审核: the merchant's goods awaiting review (AuditGoodsAdapter).
 */
public class AuditGoodsFragment extends MerchantGoodsFragment {

    public AuditGoodsFragment() {
        this(null);
    }

    public AuditGoodsFragment(String prom_type) {
        super(prom_type);
    }

    @Override
    protected String status() {
        // Sent as the status parameter of every MERCHANTGOODSLIST request this tab makes.
        return "0";
    }

    @Override
    protected BaseAdapter adapter() {
        return new AuditGoodsAdapter(getActivity(), R.layout.item_merchant_goods, rows);
    }
}
