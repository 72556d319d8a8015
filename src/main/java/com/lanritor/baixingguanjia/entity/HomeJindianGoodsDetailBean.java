package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of a shop or steward (GETGOODS, HOUSEKEEPERGETGOODS), handed on to the order
 * confirmation. Prices and counts are Strings; times are Unix seconds.
 */
public class HomeJindianGoodsDetailBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String market_price;
        private String store_count;
        private String original_img;
        private List<String> images;
        private String video;
        private String goods_content;
        private String goods_content2;
        private String sales_sum;
        private String end_time;
        private ShopInfoBean shop_info;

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

        public List<String> getImages() {
            return images;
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

        public String getEnd_time() {
            return end_time;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }
    }

    /** The shop selling it. */
    public static class ShopInfoBean implements Serializable {
        private String shop_user_id;
        private String shop_name;
        private String shop_mobile;
        private String shop_address;
        private String image;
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
