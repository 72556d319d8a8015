/*
 * Holds one recruitment listing, filled from JSON by field name and read only through getters. It
 * is Serializable so a whole listing can travel as one Intent or Bundle extra. Every field is a
 * String, including time, phone and offline, so callers parse whatever they need as numbers or
 * dates themselves.
 */
package com.lanritor.baixingguanjia.entity;

import java.io.Serializable;
import java.util.List;

/** A recruitment listing (PUBLIC_LISTING_LIST kind recruit, PUBLIC_SERVICE_DTEAIL). */
public class Recruit implements Serializable {
    /**
     * Fixed at 1, so a serialized listing still reads back after fields are added, since adding
     * fields is a compatible change under Java serialization.
     */
    private static final long serialVersionUID = 1L;
    private String item_id;
    private String goods_type;
    private String logo_url;
    private String title;
    private String company;
    private String descriptions;
    private String welfare;
    private String time;
    private String phone;
    private String address;
    private String content;
    private String creator;
    private String video;
    private String offline;
    private String userid;
    /**
     * The gj-prefixed fields come as one group of strings, kept apart from creator and userid;
     * each may be absent from a reply and then stays null.
     */
    private String gjPhone;
    private String gjId;
    private String gjPromType;
    private String gjName;
    private String gjDescribe;
    private String gjUrlImg;
    /**
     * Typed List<Object>, so each element is whatever the JSON parser made of it and not
     * necessarily a String; readers must check or convert each element before using it as a path.
     */
    private List<Object> image_url;

    public String getItem_id() {
        return item_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getCreator() {
        return creator;
    }

    public String getVideo() {
        return video;
    }

    public String getOffline() {
        return offline;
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
