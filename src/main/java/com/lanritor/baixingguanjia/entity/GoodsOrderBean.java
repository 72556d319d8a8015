/*
 * Holds the order-list answer in the reduced form one adapter reads: a list of rows with goods
 * name, price, count, picture, order number, prom type, time and category. Order reads the same
 * answer with more fields.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * ORDERLIST's answer as GoodsOrderListViewAdapter reads it.
 */
public class GoodsOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** An order row: goods, price, count, time (seconds) and its category code. */
    public static class DataBean {
        private String goods_name;
        private String goods_price;
        private int goods_num;
        /**
         * Seconds as text; multiply by 1000 for millisecond APIs.
         */
        private String add_time;
        /**
         * Kept as an int like Order's category, where the tens and units coding is set out.
         */
        private int category;
        private String original_img;
        private String order_sn;
        private String order_prom_type;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_prom_type() {
            return order_prom_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getCategory() {
            return category;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }
}
