/*
 * Holds one public welfare row as the list reply sends it, with getters only. Every value is text
 * except image_url.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A public welfare listing, as PUBLIC_WELFARE_LIST rows send it.
 */
public class PublicWelfare {

    private String gyid;
    private String goods_type;
    private String title;
    private String time;
    private String address;
    /**
     * A list rather than one string, so a listing can carry several pictures or none.
     */
    private List<String> image_url;

    public String getGyid() {
        return gyid;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getImage_url() {
        return image_url;
    }
}
