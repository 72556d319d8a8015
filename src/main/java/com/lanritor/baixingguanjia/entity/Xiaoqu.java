package com.lanritor.baixingguanjia.entity;

/**
 * A community of a chosen area; as one of the user's delivery addresses in a community
 * (ADDRESSLIST) also the recipient, the phone and the address inside the community, and flag
 * marks the chosen one.
 */
public class Xiaoqu extends Place {

    private String username;
    private String phone;
    private String address;
    private String street;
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
}
