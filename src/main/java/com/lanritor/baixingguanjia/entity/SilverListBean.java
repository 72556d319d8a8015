/*
 * Holds one account record as four strings, read by getters only: the time, the name of the entry,
 * its detail and the balance, all formatted as the backend sends them.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * A record of the user's gold or silver account.
 */
public class SilverListBean {

    private String pay_time;
    private String pay_name;
    private String detailed;
    private String balance;

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getDetailed() {
        return detailed;
    }

    public String getBalance() {
        return balance;
    }
}
