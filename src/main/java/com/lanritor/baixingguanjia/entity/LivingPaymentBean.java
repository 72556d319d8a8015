package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * PAYMONEY's answer: the amounts a bill or top-up can be paid with.
 */
public class LivingPaymentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String set_money;

        public String getSet_money() {
            return set_money;
        }
    }
}
