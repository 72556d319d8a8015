package com.lanritor.baixingguanjia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanritor.baixingguanjia.base.BaseFragment;

/**
 * One tab of OrderManagementActivity: the merchant's (21) or community trade's (24) orders of one
 * status code (31–36, 51–56). The order list itself comes with the orders issue (#12); until then
 * the tab is an empty page.
 */
public class GoodsOrderFragment extends BaseFragment {

    public GoodsOrderFragment() {
        this(0, null);
    }

    public GoodsOrderFragment(int code, String prom_type) {
        Bundle args = new Bundle();
        args.putInt("code", code);
        args.putString("prom_type", prom_type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity());
    }
}
