/*
 * Holds one house listing row with its id, picture, title, area, host type, price and two location
 * names, all as strings read through getters.
 */
package com.lanritor.baixingguanjia.entity;


/** A house listing (PUBLIC_LISTING_LIST kind house). */
public class HouseProperty {
    private String house_id;
    private String logo_url;
    private String title;
    /**
     * Area and price are text; parse them before sorting or comparing, since "90" sorts after
     * "120" as a string.
     */
    private String area;
    private String host_type;
    private String price;
    private String quname;
    private String xiaoquname;

    public String getHouse_id() {
        return house_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getHost_type() {
        return host_type;
    }

    public String getPrice() {
        return price;
    }

    public String getQuname() {
        return quname;
    }

    public String getXiaoquname() {
        return xiaoquname;
    }
}
