/*
 * Holds the article-order answer as a list of order rows, each with its number, article title,
 * buyer's name and phone, pay number, amount, pay time and write-off flag; only getters are given.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GETARTICLEORDERLIST's answer: the paid or booked orders of the user's articles.
 */
public class GetArticleOrderList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** pay_time is Unix seconds; is_write_off "0" until the booking is used. */
    public static class DataBean {

        private String order_sn;
        private String title;
        private String name;
        private String mobile;
        private String pay_number;
        /**
         * The amount is text, so parse it before summing.
         */
        private String money;
        private String pay_time;
        /**
         * A string flag: test it with "0".equals(is_write_off) rather than parsing it, which also
         * copes with null.
         */
        private String is_write_off;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPay_number() {
            return pay_number;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getIs_write_off() {
            return is_write_off;
        }
    }
}
