package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

/**
 * A goods item's details; ShoppingActivity holds DataBean as a field type only.
 */
public class GoodsDetailR {

    public static class DataBean {
    }
}
