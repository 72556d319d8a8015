/*
 * Holds the order-detail reply as Gson fills it: the top level has the code and the data, and the
 * data has one order, its goods lines and a delivery fee. Each @SerializedName ties a snake_case
 * reply key to a camelCase field, so renaming a field means keeping its annotation or the value
 * stays unset. The classes have getters and no setters, so callers read the values as they were
 * parsed.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ORDERDETAIL's answer as AllStateActivity reads the prices, goods and address of a supermarket
 * order (the same answer gives SuperMarketOrderDetailsBean its status). shipping_code "1000" is
 * pickup at the store; pay_code "1" Alipay, "2" WeChat, "3" balance, "" unpaid; add_time is in
 * seconds.
 */
public class OrderPriceBean {

    /**
     * The reply's status code, kept as an int and read through getCode.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;
        private List<GoodsBean> goods;
        /**
         * The delivery fee is read as an int here, while the order's own shipping_price is kept as
         * text.
         */
        @SerializedName("deliver_fee")
        private int deliverFee;

        public OrderBean getOrder() {
            return order;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public int getDeliverFee() {
            return deliverFee;
        }

        /**
         * One order's money, delivery and address fields, all kept as strings exactly as the reply
         * sends them.
         */
        public static class OrderBean {

            /**
             * Prices are text, so any sum or comparison has to parse them first.
             */
            @SerializedName("shipping_price")
            private String shippingPrice;
            @SerializedName("goods_price")
            private String goodsPrice;
            @SerializedName("community_id")
            private String communityId;
            @SerializedName("shipping_code")
            private String shippingCode;
            @SerializedName("distribution_time")
            private String distributionTime;
            private String nickname;
            private String mobile;
            private String sheng;
            private String shi;
            private String qu;
            private String address;
            /**
             * Seconds as text; java.util.Date counts milliseconds, so multiply the parsed value by
             * 1000 before building a Date from it.
             */
            @SerializedName("add_time")
            private String addTime;
            @SerializedName("pay_code")
            private String payCode;
            @SerializedName("community_phone")
            private String communityPhone;

            public String getShippingPrice() {
                return shippingPrice;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getCommunityId() {
                return communityId;
            }

            public String getShippingCode() {
                return shippingCode;
            }

            public String getDistributionTime() {
                return distributionTime;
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

            public String getAddress() {
                return address;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getPayCode() {
                return payCode;
            }

            public String getCommunityPhone() {
                return communityPhone;
            }
        }

        /**
         * One goods line of the order; its goods_price key is the same as the order's, but it maps
         * to this separate object.
         */
        public static class GoodsBean {

            @SerializedName("goods_name")
            private String goodsName;
            /**
             * The count is a number, while the line's price stays text.
             */
            @SerializedName("goods_num")
            private int goodsNum;
            @SerializedName("goods_price")
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }
        }
    }
}
