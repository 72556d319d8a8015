/*
 * A flat, Serializable holder for one education listing: the posting's own fields, a group of
 * gj-prefixed fields, and a list of image URLs. Serializable lets a whole listing travel as an
 * Intent or Bundle extra.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An education listing, as PUBLIC_EDUCATION_LIST rows and PUBLIC_SERVICE_DTEAIL send it.
 */
public class Education implements Serializable {

    /**
     * Every value here is a String, so ids and flags such as offline are compared as text.
     */
    private String family_id;
    private String goods_type;
    private String offline;
    private String video;
    private String userid;
    private String phone;
    private String gjPhone;
    private String gjId;
    private String gjPromType;
    private String gjName;
    private String gjDescribe;
    private String gjUrlImg;
    private String title;
    private String category;
    private String time;
    private String content;
    private String address;
    /**
     * For serialization to succeed, the list object placed here at runtime must itself be
     * Serializable, as ArrayList is.
     */
    private List<String> image_url;

    public String getFamily_id() {
        return family_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getOffline() {
        return offline;
    }

    public String getVideo() {
        return video;
    }

    public String getUserid() {
        return userid;
    }

    public String getPhone() {
        return phone;
    }

    public String getGjPhone() {
        return gjPhone;
    }

    public String getGjId() {
        return gjId;
    }

    public String getGjPromType() {
        return gjPromType;
    }

    public String getGjName() {
        return gjName;
    }

    public String getGjDescribe() {
        return gjDescribe;
    }

    public String getGjUrlImg() {
        return gjUrlImg;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns null when the listing has no image_url key, so callers have to check before
     * iterating.
     */
    public List<String> getImage_url() {
        return image_url;
    }
}
