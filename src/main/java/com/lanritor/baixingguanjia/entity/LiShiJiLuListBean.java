/*
 * Holds one page of balance records as a list of rows, each with its time, amount, the balance
 * after it and a description, all as strings, matching HongBaoListBean's fields.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A page of the user's balance records (MONEYRECORD).
 */
public class LiShiJiLuListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String money;
        /**
         * The running balance is text; parse it before use.
         */
        private String user_balance;
        private String desc;

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getUser_balance() {
            return user_balance;
        }

        public String getDesc() {
            return desc;
        }
    }
}
