/*
 * A read-only holder in which the top object wraps one DataBean, which pairs the merchant's
 * category with the order's goods list and a single OrderBean. Nothing in the code sets a field,
 * so anything the answer lacks stays null, or 0 for the int fields.
 */
package com.lanritor.baixingguanjia.bean;

import java.util.List;

/** GETORDERDETAILS: one order as its merchant sees it, with the merchant's category. */
public class OrderManagementJindianDetailBean {

    /**
     * Stays null when the answer carries no data object, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing category reads as 0 rather than null.
         */
        private int category;
        /**
         * Holds one entry per product line of the order, and is null when the answer has no goods
         * key.
         */
        private List<GoodsBean> goods;
        private OrderBean order;

        public int getCategory() {
            return category;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public OrderBean getOrder() {
            return order;
        }
    }

    public static class GoodsBean {
        private String original_img;
        private String goods_name;
        /**
         * The price is kept as text, so a caller must parse it before adding or multiplying, e.g.
         * by goods_num.
         */
        private String goods_price;
        /**
         * The count is an int, so a missing value reads as 0.
         */
        private int goods_num;

        public String getOriginal_img() {
            return original_img;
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
    }

    public static class OrderBean {
        private String order_sn;
        private String shipping_code;
        private String nickname;
        private String mobile;
        /**
         * sheng, shi and qu are separate strings beside address, and nothing here joins them.
         */
        private String sheng;
        private String shi;
        private String qu;
        private String community_id;
        private String address;
        /**
         * The total is kept as a String, separate from the per-goods prices.
         */
        private String total_amount;
        /**
         * add_time is text whose format is not fixed by this class.
         */
        private String add_time;
        private String pay_code;
        private String pay_name;
        private String community_phone;
        /**
         * write_off_code is text, and null when the order has none in the answer.
         */
        private String write_off_code;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSheng() {
            return sheng;
        }

        public String getShi() {
            return shi;
        }

        public String getQu() {
            return qu;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getAddress() {
            return address;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPay_code() {
            return pay_code;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getCommunity_phone() {
            return community_phone;
        }

        public String getWrite_off_code() {
            return write_off_code;
        }
    }
}
