package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

/**
 * A bare answer read only for its code (CLEARALL). DataBean is held as a field type only.
 */
public class GoodsListBean {

    private int code;

    public int getCode() {
        return code;
    }

    public static class DataBean {
    }
}
