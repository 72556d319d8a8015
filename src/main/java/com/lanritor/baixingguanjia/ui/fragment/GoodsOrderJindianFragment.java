package com.lanritor.baixingguanjia.ui.fragment;

/**
 * One tab of OrderManagementJindianActivity: the store's (22) or housekeeper's (25) orders of one
 * status code (41 all, 42 paid, 45 written off), listed as GoodsOrderFragment lists them.
 */
public class GoodsOrderJindianFragment extends GoodsOrderFragment {

    public GoodsOrderJindianFragment() {
        super();
    }

    public GoodsOrderJindianFragment(int code, String prom_type) {
        super(code, prom_type);
    }
}
