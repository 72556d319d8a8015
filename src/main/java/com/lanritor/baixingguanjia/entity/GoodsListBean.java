package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A list of goods: a merchant's own goods (id, name, price, picture path and review status), or
 * a category's goods (GOODS_LIST) with their shop's name, phone and distance in metres.
 */
public class GoodsListBean {

    private List<DataBean> data;

    public GoodsListBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    /** status: 0 awaiting review, 1 approved. */
    public static class DataBean {

        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String original_img;
        private int status;
        private String shop_name;
        private String shop_mobile;
        private int distance;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public int getStatus() {
            return status;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public int getDistance() {
            return distance;
        }
    }
}
