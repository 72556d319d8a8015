/*
 * Holds one order row of the order list with ids, goods, amount, shop name, time, state codes and
 * shipping and write-off codes, and implements Serializable so the whole row can be written out.
 * Callers read it through getters only; category and order_status are ints, while pay_status and
 * shipping_status are strings.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;

/**
 * One of the user's orders in ORDERLIST. category: the row's kind (tens: 2 supermarket, 3 mall,
 * 4 store, 5 trade, 6 housekeeper) and state (units: 2 unpaid, 3 paid, 4 to receive, 5 done,
 * 7 cancelled). order_status: 0 open, 1 paid, 3 cancelled. add_time: Unix seconds.
 */
public class Order implements Serializable {

    private int order_id;
    private String order_sn;
    /**
     * Split it with division and remainder: 32 gives 32 / 10 = 3, a mall row, and 32 % 10 = 2,
     * unpaid.
     */
    private int category;
    private String order_prom_type;
    private String goods_id;
    private String goods_name;
    private int goods_num;
    /**
     * A double, while total_amount is text, so format the price before display: 9.9 times
     * goods_num 3 gives 29.700000000000003 as a double.
     */
    private double goods_price;
    private String spec_key_name;
    private String original_img;
    private String total_amount;
    private String supermarket_name;
    private String add_time;
    private int order_status;
    private String pay_status;
    private String shipping_status;
    private String shipping_code;
    private String write_off_code;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getCategory() {
        return category;
    }

    public String getOrder_prom_type() {
        return order_prom_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getSupermarket_name() {
        return supermarket_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getWrite_off_code() {
        return write_off_code;
    }
}
