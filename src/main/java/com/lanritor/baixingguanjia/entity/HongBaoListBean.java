/*
 * Holds one red-packet record: its time, description, amount and the balance after it, all as
 * strings, the same four fields as LiShiJiLuListBean's rows.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * A red packet in the user's balance records.
 */
public class HongBaoListBean {

    private String create_time;
    private String desc;
    private String money;
    private String user_balance;

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getUser_balance() {
        return user_balance;
    }
}
