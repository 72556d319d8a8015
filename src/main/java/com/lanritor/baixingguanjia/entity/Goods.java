package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;

/**
 * A goods item as the hot-goods screens hand it on; times are the backend's seconds.
 */
public class Goods implements Serializable {

    private String goods_id;
    private String original_img;
    private String sales_sum;
    private long start_time;
    private long end_time;

    public String getGoods_id() {
        return goods_id;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
