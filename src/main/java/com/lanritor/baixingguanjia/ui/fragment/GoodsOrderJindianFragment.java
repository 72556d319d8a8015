package com.lanritor.baixingguanjia.ui.fragment;

/**
 * One tab of OrderManagementJindianActivity: the store's (22) or housekeeper's (25) orders of one
 * status code (41, 42, 45). Like GoodsOrderFragment, an empty page until the orders issue (#12).
 */
public class GoodsOrderJindianFragment extends GoodsOrderFragment {

    public GoodsOrderJindianFragment() {
        super();
    }

    public GoodsOrderJindianFragment(int code, String prom_type) {
        super(code, prom_type);
    }
}
