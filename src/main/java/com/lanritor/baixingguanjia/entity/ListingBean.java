package com.lanritor.baixingguanjia.entity;

/** A plain community listing row (PUBLIC_LISTING_LIST kinds car and common). */
public class ListingBean {
    private String title;
    private String content;
    private String price;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
