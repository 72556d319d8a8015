/*
 * Holds one housekeeping listing as both the list and the detail answer give it: the listing's id,
 * type, text, times, location names, state fields, video, contact, a gj-prefixed group of six
 * fields and its pictures. It implements Serializable so a listing can be written out whole; every
 * field is a String or a List.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/** A housekeeping listing (PUBLIC_LISTING_LIST kind housekeeping, PUBLIC_SERVICE_DTEAIL). */
public class Housekeeping implements Serializable {
    /**
     * A fixed id keeps a stored or passed instance readable after compatible field changes; fields
     * absent from the stream stay null.
     */
    private static final long serialVersionUID = 1L;
    private String husbandryid;
    private String goods_type;
    private String title;
    private String content;
    private String time;
    private String add_time;
    private String quname;
    private String xiaoquname;
    private String type;
    private String category;
    private String offline;
    private String video;
    private String phone;
    private String userid;
    private String gjPhone;
    private String gjId;
    private String gjPromType;
    private String gjName;
    private String gjDescribe;
    private String gjUrlImg;
    /**
     * The elements are untyped Object, unlike IdleGoods' List<String>, so each needs a cast or
     * toString before use; the list's runtime class must be serializable too.
     */
    private List<Object> image_url;

    public String getHusbandryid() {
        return husbandryid;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getQuname() {
        return quname;
    }

    public String getXiaoquname() {
        return xiaoquname;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getOffline() {
        return offline;
    }

    public String getVideo() {
        return video;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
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

    public List<Object> getImage_url() {
        return image_url;
    }
}
