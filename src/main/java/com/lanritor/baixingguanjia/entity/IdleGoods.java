/*
 * Holds one second-hand listing row: its id, type, title, price, address and picture paths.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A second-hand goods listing, as PUBLIC_IDLE_GOODS_LIST rows send it.
 */
public class IdleGoods {

    private String idleid;
    private String goods_type;
    private String title;
    private String price;
    private String address;
    /**
     * Typed as strings, unlike Housekeeping's Object list; the getter hands back this same list,
     * not a copy.
     */
    private List<String> image_url;

    public String getIdleid() {
        return idleid;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getImage_url() {
        return image_url;
    }
}
