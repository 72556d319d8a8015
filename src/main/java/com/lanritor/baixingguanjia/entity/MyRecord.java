package com.lanritor.baixingguanjia.entity;

/**
 * A row of the user's own lists (PUBLIC_MY_APPOINTMENT_LIST, PUBLIC_MY_RELEASE_LIST,
 * PUBLIC_MY_FEEDBACK_LIST): what it names (goods_type, goodsid), its title, state and time, and
 * a feedback's text (content).
 */
public class MyRecord {
    private String goods_type;
    private String goodsid;
    private String title;
    private String state;
    private String time;
    private String content;

    public String getGoods_type() {
        return goods_type;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
