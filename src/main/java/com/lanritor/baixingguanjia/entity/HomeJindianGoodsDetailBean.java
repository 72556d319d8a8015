/*
 * Holds the single-goods answer: a wrapper whose data carries the goods' pictures, prices, stock,
 * media, description, category, origin fields, raffle prizes and its shop. The wrapper, the data
 * record, each prize and the shop all implement Serializable, because serializing the wrapper
 * writes the whole graph, and a member type that was not serializable would throw
 * NotSerializableException. ShopInfoBean sits on the outer class rather than inside DataBean, so
 * other answers such as GetInfo reuse it as HomeJindianGoodsDetailBean.ShopInfoBean.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * GETGOODS's answer: one goods item. Picture and video paths are relative to REQUESTURL_IMAGE;
 * goods_content2 is the description's HTML; raffle holds the six prizes when is_raffle is "1".
 * The shop's and steward's goods pages (also HOUSEKEEPERGETGOODS) read its shop (shop_info) and
 * hand the item on to the order confirmation; sales_sum is how many were sold.
 */
public class HomeJindianGoodsDetailBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list object itself is serialized with the rest, so its runtime class must be
         * serializable as well.
         */
        private List<String> images;
        private String goods_id;
        private String goods_name;
        /**
         * Both prices are strings; parse them, e.g. with BigDecimal, before comparing shop_price
         * with market_price.
         */
        private String shop_price;
        private String market_price;
        /**
         * Stock is text; parse it before checking a wanted count against it.
         */
        private String store_count;
        private String original_img;
        private String video;
        private String goods_content;
        private String goods_content2;
        private String sales_sum;
        private ShopInfoBean shop_info;
        private String chandi;
        private String changjia;
        private String cat_name;
        private String cat_id;
        /**
         * A string flag, unlike GetArticle's int is_raffle; test "1".equals(is_raffle) before
         * reading raffle.
         */
        private String is_raffle;
        private List<RaffleBean> raffle;

        public List<String> getImages() {
            return images;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getVideo() {
            return video;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getGoods_content2() {
            return goods_content2;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public String getChandi() {
            return chandi;
        }

        public String getChangjia() {
            return changjia;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getIs_raffle() {
            return is_raffle;
        }

        public List<RaffleBean> getRaffle() {
            return raffle;
        }

        /** A prize: its name (key) and its chance in percent (value). */
        public static class RaffleBean implements Serializable {

            private String key;
            /**
             * The percent comes as text: "15" parses to 15, a fifteen percent chance.
             */
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /** The shop selling it. */
    public static class ShopInfoBean implements Serializable {
        private String shop_user_id;
        private String shop_name;
        private String shop_mobile;
        private String shop_address;
        private String image;
        /**
         * The coordinates are strings with longitude first; parse them with Double.parseDouble,
         * and mind the argument order of map APIs that take latitude first.
         */
        private String address_location_lon;
        private String address_location_lat;

        public String getShop_user_id() {
            return shop_user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getImage() {
            return image;
        }

        public String getAddress_location_lon() {
            return address_location_lon;
        }

        public String getAddress_location_lat() {
            return address_location_lat;
        }
    }
}
