package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * PAYMENTRECORDS's answer: the user's paid bills and top-ups.
 */
public class PaymentRecordsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One payment: what was paid, when, and how much (yuan). */
    public static class ListBean {
        private String name;
        private String pay_time;
        private String money;

        public String getName() {
            return name;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
