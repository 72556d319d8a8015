package com.lanritor.baixingguanjia.entity;

/**
 * A delivery address as the address picker hands it on (EventFlag "selectedAddress"), or as
 * PUBLIC_PROUCT_GET_DEF_ADDRESS gives the user's default one with its region's ids and names.
 */
public class Address {

    private String shengid;
    private String shiid;
    private String quid;
    private String shengname;
    private String shiname;
    private String quname;
    private String xiaoquid;
    private String xiaoquname;
    private String username;
    private String street;
    private String phone;
    private String longAddress;

    public String getShengid() {
        return shengid;
    }

    public String getShiid() {
        return shiid;
    }

    public String getQuid() {
        return quid;
    }

    /** The region's names are "" when the address came without them (the picker gives none). */
    public String getShengname() {
        return shengname == null ? "" : shengname;
    }

    public String getShiname() {
        return shiname == null ? "" : shiname;
    }

    public String getQuname() {
        return quname == null ? "" : quname;
    }

    public String getXiaoquid() {
        return xiaoquid;
    }

    public void setXiaoquid(String xiaoquid) {
        this.xiaoquid = xiaoquid;
    }

    public String getXiaoquname() {
        return xiaoquname;
    }

    public void setXiaoquname(String xiaoquname) {
        this.xiaoquname = xiaoquname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLongAddress() {
        return longAddress;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }
}
