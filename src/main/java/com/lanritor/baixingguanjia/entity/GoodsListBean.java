package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GOODS_LIST's answer: goods of a category's shops.
 */
public class GoodsListBean {

    private List<DataBean> data;

    public GoodsListBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A goods item with its shop's name and phone, and the shop's distance in metres. */
    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String shop_name;
        private String shop_price;
        private String original_img;
        private String shop_mobile;
        private int distance;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public int getDistance() {
            return distance;
        }
    }
}
