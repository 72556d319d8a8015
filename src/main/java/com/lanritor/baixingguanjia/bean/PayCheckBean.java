/*
 * Holds a list of DataBean entries, each pairing a money string with a silver_money string. Both
 * values stay text, so callers parse them before any arithmetic.
 */
package com.lanritor.baixingguanjia.bean;

import java.util.List;

/**
 * Top-up options: a price and the silver it buys.
 */
public class PayCheckBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String silver_money;

        public String getMoney() {
            return money;
        }

        public String getSilver_money() {
            return silver_money;
        }
    }
}
