/*
 * Models the goods-list reply as categories, each with an id, a name and its goods rows. Only the
 * innermost row type is Serializable, so a single goods item can travel to the detail screen on
 * its own, while categories cannot. Every row field has a setter, so code holding a row can edit
 * it in place. goodsNum, the cart count, lives on the row itself, so each category's list doubles
 * as the cart state shown beside it.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * GETGOODSLIST's answer: the supermarket's categories of the user's community, each with its
 * goods. goodsNum is the app's own count of a goods item in the cart (the answer has none).
 */
public class XiaoquchashiBean {

    /**
     * One entry per category, in the order the reply lists them.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * The category's goods, parsed into the nested ListBean rows.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One goods item; passed to GoodDetailActivity as the "data" extra. */
        public static class ListBean implements Serializable {

            /**
             * Fixed at 1, so a row put into an Intent reads back as the same class version on the
             * detail screen even after fields are added.
             */
            private static final long serialVersionUID = 1L;

            private String goods_id;
            private String goods_name;
            private String goods_sn;
            private String cat_id;
            /**
             * Both prices are strings as sent. Code doing sums must parse them first; for example,
             * two rows at "12.50" with goodsNum 2 and 1 give 37.50 only after a decimal parse and
             * multiplication.
             */
            private String shop_price;
            private String market_price;
            private String original_img;
            /**
             * Stock is also text, so comparing it with goodsNum needs a numeric parse. Compared as
             * strings, "10" would sort before "9".
             */
            private String store_count;
            /** "1": taken off the shelf. */
            private String is_show;
            private String type;
            /**
             * An int, so every freshly parsed row starts at 0 and only setGoodsNum changes it.
             * Reloading the reply yields new rows back at 0, so any count kept across reloads has
             * to be copied over.
             */
            private int goodsNum;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getStore_count() {
                return store_count;
            }

            public void setStore_count(String store_count) {
                this.store_count = store_count;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            /**
             * No bounds are checked here; callers decide whether a count may go below 0 or above
             * store_count.
             */
            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
