package com.lanritor.baixingguanjia.entity;

/**
 * A community of a chosen area; as one of the user's delivery addresses in a community
 * (ADDRESSLIST) also the recipient, the phone and the address inside the community, and flag
 * marks the chosen one; wuyeid its property company.
 */
public class Xiaoqu extends Place {

    private String username;
    private String phone;
    private String address;
    private String street;
    private String wuyeid;
    private boolean flag;



    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getWuyeid() {
        return wuyeid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWuyeid(String wuyeid) {
        this.wuyeid = wuyeid;
    }
}
